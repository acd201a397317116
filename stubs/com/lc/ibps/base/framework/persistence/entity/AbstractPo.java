package com.lc.ibps.base.framework.persistence.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.UniqueIdUtil;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;

import org.springframework.data.domain.Persistable;

/**
 * Stand-in for the platform's entity base: a string id, and a new id where a save finds it empty.
 */
@MappedSuperclass
public abstract class AbstractPo implements Persistable<String> {
	@Id
	private String id;

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@JsonIgnore
	@Override
	public boolean isNew() {
		return BeanUtils.isEmpty(id);
	}

	@PrePersist
	void generateId() {
		if (isNew()) {
			id = UniqueIdUtil.getId();
		}
	}
}
