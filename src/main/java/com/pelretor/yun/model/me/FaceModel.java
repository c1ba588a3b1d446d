/*
 * Response envelope with a message, an error code and a success flag; Data holds bizSeqNo, sign,
 * faceId and orderNo strings.
 */
package com.pelretor.yun.model.me;

import java.io.Serializable;

public class FaceModel implements Serializable {

    public String Msg;
    public int ErrorCode;
    public boolean Success;
    public DataBean Data;

    public static class DataBean implements Serializable {

        public String bizSeqNo;
        public String sign;
        public String faceId;
        public String orderNo;
    }
}
