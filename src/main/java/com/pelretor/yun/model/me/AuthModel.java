/*
 * Authentication response carrying a code, a message, sequence and time values, an access token
 * with its expiry, a success flag and a list of tickets.
 */
package com.pelretor.yun.model.me;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AuthModel implements Serializable {

    public String code;
    public String msg;
    public String transactionTime;
    public String bizSeqNo;
    public String access_token;
    public int expire_in;
    public String expire_time;
    public boolean success;
    public List<TicketsBean> tickets;

    public static class TicketsBean implements Serializable {

        public String value;
        @SerializedName("expire_in")
        public int expire_inX;
        @SerializedName("expire_time")
        public String expire_timeX;
    }
}
