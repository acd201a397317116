/*
 * Maps a CENTER_RES row, one menu entry of an application. Entries form a tree through parentId,
 * are ordered by sn, may point at a form, and can be hidden from the normal menu read.
 */
package com.lc.ibps.appcenter.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * <pre>
 * 描述：应用中心资源（菜单） 实体对象
 * </pre>
 */
@Entity
@Table(name = "CENTER_RES")
public class CenterResPo extends AbstractPo {
	private String appId;
	/**
	 * Id of the parent entry; removeCascade follows it downward, and copying an application remaps
	 * it to the copied parent.
	 */
	private String parentId;
	private String name;
	private String formId;
	/**
	 * Sort key for an application's menus; copying reads entries in this order.
	 */
	private Integer sn;
	/** 是否隐藏：Y/N */
	private String hidden;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	public String getHidden() {
		return hidden;
	}

	public void setHidden(String hidden) {
		this.hidden = hidden;
	}
}
