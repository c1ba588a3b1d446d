/*
 * Serializable holder that merges user profile fields, token fields (access_token, expires_in,
 * refresh_token, scope), a result status (ErrorCode, Success, Msg) and a nested pair of app id and
 * secret strings into one type.
 */
package com.pelretor.yun.model;

import java.io.Serializable;
import java.util.List;

public class WxModel implements Serializable {

    public String openid;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public List privilege;
    public String unionid;

    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String scope;


    public String language;
    public int ErrorCode;
    public boolean Success;
    public Object Msg;


    public DataBean Data;

    public static class DataBean {
        public String WXAppId;
        public String WXAppSecret;
    }
}
