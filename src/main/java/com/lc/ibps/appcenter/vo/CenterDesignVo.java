/*
 * Request wrapper pairing an application id with a typed payload, matching the appId and data body
 * of the design tests.
 */
package com.lc.ibps.appcenter.vo;

/**
 * 应用中心设计请求对象
 */
public class CenterDesignVo<T> {
	private String appId;
	private T data;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
