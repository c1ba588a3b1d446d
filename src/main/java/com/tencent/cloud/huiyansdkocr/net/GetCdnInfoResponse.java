/*
 * Carries two phone-control fields as a serializable response and nests a helper for the bank-card
 * recognition request. GetBankCardResult.requestExec fills a RequestParam with device information
 * and the card image file. It then sends the param through post, body and execute on the given
 * service, and the typed response goes to the callback as GetBankCardResultResponse, whose payload
 * type is ResultOfBank.
 */
package com.tencent.cloud.huiyansdkocr.net;

import com.tencent.cloud.huiyansdkface.g.b0;
import com.tencent.cloud.huiyansdkface.g.c0;
import com.tencent.cloud.huiyansdkface.normal.net.BaseResponse;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetCdnInfoResponse implements Serializable {
    public CommonPhoneControlInfo other_phones;
    public SpecialPhoneControlInfo[] special_phones;

    public static class GetBankCardResult {

        /**
         * deviceInfo is read from Param at call time, while orderNo and ocrId are copied when the
         * RequestParam is constructed.
         */
        public static void requestExec(b0 requestService, String path, File file, c0.a_2<GetBankCardResult.GetBankCardResultResponse> callback) {
            RequestParam param = new RequestParam();
            param.deviceInfo = Param.getDeviceInfo();
            param.bankcardImage = file;
            requestService.post(path)
                    .body(param)
                    .execute(callback);
        }

        public static class GetBankCardResultResponse extends BaseResponse<ResultOfBank> {
        }

        public static class RequestParam extends Param {
            /**
             * Copied from Param's static getters when the object is created, so it reflects the
             * value at that moment, not at send time.
             */
            public final String orderNo = Param.getOrderNo();
            public String deviceInfo;
            public File bankcardImage;
            public final String force = "0";
            public final String ocrId = Param.getOcrId();

            public RequestParam() {
            }

            @Override
            public String toJson() {
                // The JSON carries orderNo, deviceInfo, ocrId and force, with force always 0;
                // bankcardImage is set on the object but not put into this map.
                Map map = new HashMap();
                map.put("orderNo", this.orderNo);
                map.put("deviceInfo", this.deviceInfo);
                map.put("ocrId",ocrId);
                map.put("force","0");
                return (new JSONObject(map)).toString();
            }
        }



    }


}
