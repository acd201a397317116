/*
 * Maps a CENTER_FORM_RIGHTS row: one entry granting publishing rights for a form within an
 * application, either to everyone or to a named entity.
 */
package com.lc.ibps.appcenter.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * <pre>
 * 描述：应用中心表单发布权限 实体对象
 * </pre>
 */
@Entity
@Table(name = "CENTER_FORM_RIGHTS")
public class CenterFormRightsPo extends AbstractPo {
	private String appId;
	private String formId;
	/** 权限类型：all（所有人）或 user（指定用户） */
	private String type;
	/**
	 * Null for type all; filled from the "id" key of a rights JSON entry and left out of built
	 * JSON when null.
	 */
	private String entityId;
	/**
	 * Kept beside entityId so rights JSON can show a name; null is left out of built JSON.
	 */
	private String entityName;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
}
