/*
 * Request body carrying an application id, a form id and the rights for that pair as one unparsed
 * string.
 */
package com.lc.ibps.appcenter.vo;

/**
 * 应用中心表单权限请求对象
 */
public class CenterFormRightsVo {
	private String appId;
	private String formId;
	private String rights;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getRights() {
		return rights;
	}

	public void setRights(String rights) {
		this.rights = rights;
	}
}
