/*
 * Forms the shared base of the domain services: each subclass passes its own JPA repository in,
 * and save and deleteByIds delegate straight to it.
 */
package com.lc.ibps.appcenter.domain;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Arrays;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.transaction.annotation.Transactional;

/**
 * 领域对象的公共部分：保存（主键为空时生成新主键，新增或更新）与按主键批量删除。
 */
public abstract class AbstractDomain<T extends AbstractPo> {
	protected final JpaRepository<T, String> repository;

	protected AbstractDomain(JpaRepository<T, String> repository) {
		this.repository = repository;
	}

	public void save(T po) {
		repository.save(po);
	}

	@Transactional
	public void deleteByIds(String... ids) {
		// deleteAllByIdInBatch removes all given ids with one bulk query, without loading the
		// entities first.
		repository.deleteAllByIdInBatch(Arrays.asList(ids));
	}
}
