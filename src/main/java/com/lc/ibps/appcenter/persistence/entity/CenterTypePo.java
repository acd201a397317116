/*
 * JPA entity for the CENTER_TYPE table: an application-center type with a name and a parent id,
 * both plain strings, plus whatever AbstractPo supplies.
 */
package com.lc.ibps.appcenter.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * <pre>
 * 描述：应用中心分类 实体对象
 * </pre>
 */
@Entity
@Table(name = "CENTER_TYPE")
public class CenterTypePo extends AbstractPo {
	private String name;
	private String parentId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
}
