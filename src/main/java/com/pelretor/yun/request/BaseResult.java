/*
 * Common result wrapper with a status code, a message, a server time, a success flag and a count,
 * exposed through getters and setters. isRequestSuccess maps the status code to pass or fail
 * against a fixed set of codes. isTokenError checks for code 103 and, as a side effect, overwrites
 * rstMsg with a re-login message. success starts as false; every other field starts null.
 */
package com.pelretor.yun.request;

import java.io.Serializable;

public class BaseResult implements Serializable {

	private static final long serialVersionUID = -3028229037070391389L;

	private Integer rstCode;

	private String rstMsg;

	private Long serverTime;

	/**
	 * success is a boxed Boolean, so setSuccess(null) makes isSuccess return null, and unboxing
	 * that value would throw.
	 */
	private Boolean success = false;

	private Integer count;

	public BaseResult() {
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
	 * Returns true only for code 103; a null code gives false. On a match it replaces rstMsg, so a
	 * message read after this call is the re-login text, not the server's.
	 */
	public boolean isTokenError() {
		if (this.getRstCode() != null && this.getRstCode().intValue() == 103) {
			this.setRstMsg("登录超时或已经在其他设备登录，请重新登录");
			return true;
		}
		return false;
	}

	/**
	 * 根据状态码判断请求是否成功
	 *
	 * @return
	 */
	public boolean isRequestSuccess() {
		// A null rstCode fails every branch and returns false. The accepted codes are 100, 104,
		// 115, 127, 138, 139, 143, 144, 149, 156, 160, 161, 200, 203, 204, 301, 302, 303, 405,
		// 406, 500, 503, 1007, 1008 and 1009, and branch order does not matter because every
		// branch returns true. Code 103, the one isTokenError matches, is not in this set, so for
		// example rstCode 103 yields false here.
		if (rstCode != null && rstCode.intValue() == 100) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 203) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 503) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 138) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 139) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 115) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 149) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 200) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 160) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 161) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 204) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 405) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 406) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 500) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 156) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 301) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 302) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 303) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 104) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 1007) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 1008) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 1009) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 127) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 143) {
			return true;
		} else if (rstCode != null && rstCode.intValue() == 144) {
			return true;
		}
		return false;
	}

	public Long getServerTime() {
		return serverTime;
	}

	public void setServerTime(Long serverTime) {
		this.serverTime = serverTime;
	}

	@Override
	public String toString() {
		// Prints all five fields; any null value appears as the text "null".
		return "BaseResult{" +
				"rstCode=" + rstCode +
				", rstMsg='" + rstMsg + '\'' +
				", serverTime=" + serverTime +
				", success=" + success +
				", count=" + count +
				'}';
	}
}
