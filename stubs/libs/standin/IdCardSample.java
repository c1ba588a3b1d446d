/*
 * The ID card that the OCR stand-ins (com.webank.mbank.ocr, com.idcard.ocr.core, ocr.sdk.core.api)
 * "read" (not part of any library): its fields come from the webank.ocr.* settings, its images from
 * the paths those settings name or, when none is named, from small JPEG files written here.
 */
package standin;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class IdCardSample {

    private static EXIDCardResult bothSides;

    private IdCardSample() {
    }

    /** Both sides of the card, read once: the result that the OCR managers hand out. */
    public static synchronized EXIDCardResult bothSides() {
        if (bothSides == null) {
            bothSides = new EXIDCardResult();
            fill(bothSides, 0, null);
        }
        return bothSides;
    }

    /**
     * Fills in the side that type names: 1 the front (portrait side), 2 the back (issuing office),
     * 0 both.
     */
    public static void fill(EXIDCardResult result, int type, String orderNo) {
        result.reset();
        result.type = type;
        if (type != 2) {
            result.name = Settings.get("webank.ocr.name");
            result.sex = Settings.get("webank.ocr.sex");
            result.nation = Settings.get("webank.ocr.nation");
            result.birth = Settings.get("webank.ocr.birth");
            result.address = Settings.get("webank.ocr.address");
            result.cardNum = Settings.get("webank.ocr.cardNum");
            result.frontFullImageSrc = image("webank.ocr.frontImage", Color.LTGRAY);
        }
        if (type != 1) {
            result.office = Settings.get("webank.ocr.office");
            result.validDate = Settings.get("webank.ocr.validDate");
            result.backFullImageSrc = image("webank.ocr.backImage", Color.GRAY);
        }
        result.ocrId = Settings.get("webank.ocr.ocrId");
        result.sign = Settings.get("webank.ocr.sign");
        result.orderNo = orderNo;
    }

    private static String image(String key, int color) {
        String path = Settings.get(key);
        if (path != null && !path.isEmpty()) {
            return path;
        }
        File file = new File(System.getProperty("java.io.tmpdir"), key + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file.getPath();
    }
}
