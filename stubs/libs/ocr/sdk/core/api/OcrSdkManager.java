/*
 * Stand-in for an ID-card OCR SDK, which no registry serves (see the README): no recognition; the
 * result is the card of the webank.ocr.* settings (standin.IdCardSample), both sides.
 */
package ocr.sdk.core.api;

import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;

import standin.IdCardSample;

public class OcrSdkManager {

    private static final OcrSdkManager INSTANCE = new OcrSdkManager();

    public static OcrSdkManager getInstance() {
        return INSTANCE;
    }

    public EXIDCardResult getIdCardResult() {
        return IdCardSample.bothSides();
    }
}
