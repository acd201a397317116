/*
 * Maps a CENTER_FORM_EXT row that attaches a text attrs value to one form within one application.
 */
package com.lc.ibps.appcenter.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * <pre>
 * 描述：应用表单扩展信息 实体对象
 * </pre>
 */
@Entity
@Table(name = "CENTER_FORM_EXT")
public class CenterFormExtPo extends AbstractPo {
	private String appId;
	private String formId;
	/**
	 * Stored as plain text; copying an application duplicates it unchanged under the new
	 * application id.
	 */
	private String attrs;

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

	public String getAttrs() {
		return attrs;
	}

	public void setAttrs(String attrs) {
		this.attrs = attrs;
	}
}
