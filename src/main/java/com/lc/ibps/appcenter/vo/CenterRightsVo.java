/*
 * Request body pairing an application id with its whole rights list as a JSON array string, as the
 * tests send to rights/saveVo.
 */
package com.lc.ibps.appcenter.vo;

/**
 * 应用中心权限请求对象
 */
public class CenterRightsVo {
	private String appId;
	private String rights;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getRights() {
		return rights;
	}

	public void setRights(String rights) {
		this.rights = rights;
	}
}
