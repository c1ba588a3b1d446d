/*
 * Stand-in for an ID-card OCR SDK, which no registry serves (see the README): no recognition; the
 * result is the card of the webank.ocr.* settings (standin.IdCardSample), both sides.
 */
package com.idcard.ocr.core;

import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;

import standin.IdCardSample;

public class IdCardOcrManager {

    private static final IdCardOcrManager INSTANCE = new IdCardOcrManager();

    public static IdCardOcrManager getInstance() {
        return INSTANCE;
    }

    public EXIDCardResult getIdCardResult() {
        return IdCardSample.bothSides();
    }
}
