/*
 * Request body naming a form and the extended attribute text for it, matching the formId and attrs
 * body the tests post to saveFormAttrs.
 */
package com.lc.ibps.appcenter.vo;

/**
 * 应用中心表单属性请求对象
 */
public class CenterFormAttrVo {
	private String formId;
	private String attrs;

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getAttrs() {
		return attrs;
	}

	public void setAttrs(String attrs) {
		this.attrs = attrs;
	}
}
