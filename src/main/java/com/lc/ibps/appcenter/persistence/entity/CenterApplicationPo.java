/*
 * Maps a CENTER_APPLICATION row holding an application's name, category id and status string. A
 * transient rights field carries a JSON array for responses and is never stored.
 */
package com.lc.ibps.appcenter.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * <pre>
 * 描述：应用信息 实体对象
 * </pre>
 */
@Entity
@Table(name = "CENTER_APPLICATION")
public class CenterApplicationPo extends AbstractPo {
	private String name;
	private String typeId;
	/**
	 * Plain string; CenterApplication.updateStatus writes whatever it receives, and
	 * ApplicationStatus lists the values enabled and disabled.
	 */
	private String status;
	/** 权限（JSON数组），仅在查询权限时填充 */
	@Transient
	private String rights;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRights() {
		return rights;
	}

	public void setRights(String rights) {
		this.rights = rights;
	}
}
