/*
 * Common response base holding a status code, message, server timestamp, success flag and record
 * count, each reached through getters and setters. isTokenError and isRequestSuccess read the
 * status code. isTokenError also overwrites the message when it matches, so call order matters if
 * a caller reads getRstMsg afterwards.
 */
package chihane.jdaddressselector.model;

import java.io.Serializable;

/**
 * 基础返回类
 */
public class BaseResult implements Serializable {

    /**
     * Fixed id that keeps the serialized form readable after later changes to the class.
     */
    private static final long serialVersionUID = -3028229037070391389L;

    
    /**
     * 状态码， 100：成功
     */
    private Integer rstCode;

    
    /**
     * 提示消息
     */
    private String rstMsg;
    
    /**
     * 服务器时间戳
     */
    private Long serverTime;


    /**
     * 是否成功标识(True:成功)
     */
    private Boolean success;
    
    /**
     * 当前总记录数
     */
    private Integer count;

    /**
     * success starts as false rather than null, so isSuccess returns false until setSuccess is
     * called.
     */
    public BaseResult() {
        success = false;
    }

    public Integer getRstCode() {
        return rstCode;
    }

    public void setRstCode(Integer rstCode) {
        this.rstCode = rstCode;
    }

    public String getRstMsg() {
        return rstMsg;
    }

    public void setRstMsg(String rstMsg) {
        this.rstMsg = rstMsg;
    }
    /**
     * Returns the boxed value, which is null if setSuccess(null) was called, so unboxing it
     * directly can throw.
     */
    public Boolean isSuccess() {
        return success;
    }
    public void setSuccess(Boolean success) {
        this.success = success;
    }


    
    public Integer getCount() {
        return count;
    }

    
    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * token过期
     */
    public boolean isTokenError() {
        // The null check comes before unboxing, so a missing code returns false instead of
        // throwing. On a match the message is replaced with the fixed re-login text, so this is
        // not a read-only check.
        if (getRstCode() != null && getRstCode() == 103) {
            setRstMsg("登录超时或已经在其他设备登录，请重新登录");
            return true;
        }
        return false;
    }

    /**
     * 返回码是否正常
     */
    public boolean isRequestSuccess() {
        // True only for the listed codes; null and every other value give false. For example, 100
        // or 1008 returns true, while 101 or null returns false.
        if (rstCode != null && rstCode == 100) {
            return true;
        } else if (rstCode != null && rstCode == 203) {
            return true;
        } else if (rstCode != null && rstCode == 503) {
            return true;
        } else if (rstCode != null && rstCode == 138) {
            return true;
        } else if (rstCode != null && rstCode == 139) {
            return true;
        } else if (rstCode != null && rstCode == 115) {
            return true;
        } else if (rstCode != null && rstCode == 149) {
            return true;
        } else if (rstCode != null && rstCode == 200) {
            return true;
        } else if (rstCode != null && rstCode == 160) {
            return true;
        } else if (rstCode != null && rstCode == 161) {
            return true;
        } else if (rstCode != null && rstCode == 204) {
            return true;
        } else if (rstCode != null && rstCode == 405) {
            return true;
        } else if (rstCode != null && rstCode == 406) {
            return true;
        } else if (rstCode != null && rstCode == 500) {
            return true;
        } else if (rstCode != null && rstCode == 156) {
            return true;
        } else if (rstCode != null && rstCode == 301) {
            return true;
        } else if (rstCode != null && rstCode == 302) {
            return true;
        } else if (rstCode != null && rstCode == 303) {
            return true;
        } else if (rstCode != null && rstCode == 104) {
            return true;
        } else if (rstCode != null && rstCode == 1007) {
            return true;
        } else if (rstCode != null && rstCode == 1008) {
            return true;
        } else if (rstCode != null && rstCode == 1009) {
            return true;
        } else if (rstCode != null && rstCode == 127) {
            return true;
        } else if (rstCode != null && rstCode == 143) {
            return true;
        } else if (rstCode != null && rstCode == 144) {
            return true;
        }else {
            return false;
        }
    }

    
    public Long getServerTime() {
        return serverTime;
    }

    
    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

    
    @Override
    public String toString() {
        // Prints all five fields in declaration order; any unset field appears as "null".
        return "BaseResult{" +
                "rstCode=" + rstCode +
                ", rstMsg='" + rstMsg + '\'' +
                ", serverTime=" + serverTime +
                ", success=" + success +
                ", count=" + count +
                '}';
    }

}
