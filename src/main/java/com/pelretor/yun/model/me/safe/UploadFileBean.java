package com.pelretor.yun.model.me.safe;

import com.pelretor.yun.model.BaseBean;

/**
 * The reply of an upload: Data holds the stored file's address.
 */
public class UploadFileBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
