/*
 * Holds one record carrying an application id, a secret key and a version string.
 */
package com.pelretor.yun.model;

public class AppIdBean extends BaseBean {

    public DataBean Data;

    public static class DataBean {
        public String AppId;
        public String SecretKey;
        public String Version;
    }
}
