/*
 * Maps a CENTER_APPLICATION_EXT row, which links an application and a form to a data template by
 * id. Two transient key fields ride along for callers but are never stored, and
 * CenterApplicationExt looks rows up by the app and form pair to reach the template.
 */
package com.lc.ibps.appcenter.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * <pre>
 * 描述：应用扩展信息 实体对象
 * </pre>
 */
@Entity
@Table(name = "CENTER_APPLICATION_EXT")
public class CenterApplicationExtPo extends AbstractPo {
	private String appId;
	private String formId;
	/**
	 * Id of the linked data template; CenterApplicationExt.getDataTemplate loads the template with
	 * it.
	 */
	private String datatemId;
	/** 表单key，由表单模块填充 */
	@Transient
	private String formKey;
	/** 数据模板key，由表单模块填充 */
	@Transient
	private String datatemKey;

	public CenterApplicationExtPo() {
	}

	/**
	 * Fills the stored link ids and the two transient keys at once; the keys do not reach the
	 * table.
	 */
	public CenterApplicationExtPo(String id, String appId, String formId, String datatemId, String formKey, String datatemKey) {
		setId(id);
		this.appId = appId;
		this.formId = formId;
		this.datatemId = datatemId;
		this.formKey = formKey;
		this.datatemKey = datatemKey;
	}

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

	public String getDatatemId() {
		return datatemId;
	}

	public void setDatatemId(String datatemId) {
		this.datatemId = datatemId;
	}

	public String getFormKey() {
		return formKey;
	}

	public void setFormKey(String formKey) {
		this.formKey = formKey;
	}

	public String getDatatemKey() {
		return datatemKey;
	}

	public void setDatatemKey(String datatemKey) {
		this.datatemKey = datatemKey;
	}
}
