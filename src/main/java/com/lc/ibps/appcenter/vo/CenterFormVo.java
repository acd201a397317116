/*
 * Request body for saving a form, matching the form tests: data holds the form fields as a JSON
 * string, saveAndDeploy selects deploy over draft, and parentId places a new menu entry.
 */
package com.lc.ibps.appcenter.vo;

/**
 * 应用中心表单请求对象
 */
public class CenterFormVo {
	private String data;
	private boolean saveAndDeploy;
	private String parentId;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public boolean isSaveAndDeploy() {
		return saveAndDeploy;
	}

	public void setSaveAndDeploy(boolean saveAndDeploy) {
		this.saveAndDeploy = saveAndDeploy;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
}
