/*
 * Base repository for the application center, with String ids, combining JpaRepository with
 * specification queries. get wraps findById with a null-id guard. query turns a QueryFilter into a
 * Specification, adds an optional extra condition and pages when a limit is given.
 */
package com.lc.ibps.appcenter.repository;

import com.lc.ibps.api.base.query.PageList;
import com.lc.ibps.api.base.query.QueryFilter;

import java.util.List;

import javax.persistence.criteria.Predicate;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * 应用中心仓库的公共部分：按主键获取，以及按查询条件（属性相等）分页查询。
 */
@NoRepositoryBean
public interface GenericRepository<T> extends JpaRepository<T, String>, JpaSpecificationExecutor<T> {
	/**
	 * 按主键获取，不存在时返回null
	 */
	default T get(String id) {
		// Spring Data's findById rejects a null id, hence the explicit check before it.
		return id == null ? null : findById(id).orElse(null);
	}

	default List<T> query(QueryFilter filter) {
		return query(filter, null);
	}

	/**
	 * 按查询条件查询，并加上附加条件；条件中的每个参数都是与属性值相等的比较，未给出每页条数时不分页
	 */
	default List<T> query(QueryFilter filter, Specification<T> condition) {
		// Each filter parameter becomes root.get(key) = value; an unknown property name fails when
		// the query runs, and an empty map gives cb.and() with no terms, which matches every row.
		Specification<T> params = (root, query, cb) -> cb.and(filter.getParams().entrySet().stream()
				.map(param -> cb.equal(root.get(param.getKey()), param.getValue())).toArray(Predicate[]::new));
		// Specification.and accepts a null right side, which lets query(filter) pass no condition.
		Specification<T> spec = params.and(condition);
		if (filter.getLimit() == null) {
			return findAll(spec);
		}
		// QueryFilter pages start at 1 and PageRequest pages at 0: page 2 with limit 2 becomes
		// PageRequest.of(1, 2), the third and fourth rows.
		Page<T> page = findAll(spec, PageRequest.of(filter.getPage() - 1, filter.getLimit()));
		return new PageList<>(page.getContent(), filter.getPage(), filter.getLimit(), page.getTotalElements());
	}
}
