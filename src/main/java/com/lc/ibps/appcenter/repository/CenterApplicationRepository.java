/*
 * Repository for applications that adds two reads on top of GenericRepository. queryByRights runs
 * the same equality-and-paging query as GenericRepository.query, plus a Criteria condition built
 * from two correlated subqueries over the rights rows. That condition uses the current user id
 * taken from ContextUtil. getWithRights loads one application by id and attaches its rights rows,
 * rendered by CenterRightsBuilder.
 */
package com.lc.ibps.appcenter.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.appcenter.builder.CenterRightsBuilder;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationPo;
import com.lc.ibps.appcenter.persistence.entity.CenterRightsPo;
import com.lc.ibps.base.web.context.ContextUtil;

import java.util.List;

import javax.persistence.criteria.Root;
import javax.persistence.criteria.Subquery;

import org.springframework.data.jpa.repository.Query;

/**
 * 应用信息 仓库接口
 */
public interface CenterApplicationRepository extends GenericRepository<CenterApplicationPo> {
	@Query("from CenterRightsPo where appId = ?1")
	List<CenterRightsPo> findRightsByAppId(String appId);

	/**
	 * 按查询条件查询当前用户可见的应用：没有权限记录，或有类型为all的记录，或有当前用户的user记录
	 */
	default List<CenterApplicationPo> queryByRights(QueryFilter filter) {
		// Read once, outside the lambda; a null id means no current user, so only type all rows
		// can grant access.
		String userId = ContextUtil.getCurrentUserId();
		return query(filter, (root, query, cb) -> {
			// First subquery: any rights row at all for this application; when none exists the
			// application is open to everyone.
			Subquery<String> rights = query.subquery(String.class);
			Root<CenterRightsPo> right = rights.from(CenterRightsPo.class);
			rights.select(right.get("appId")).where(cb.equal(right.get("appId"), root.get("id")));
			// Second subquery: a rights row for this application that is either type all, or type
			// user with entityId equal to the current user.
			Subquery<String> granted = query.subquery(String.class);
			Root<CenterRightsPo> grant = granted.from(CenterRightsPo.class);
			// cb.disjunction() with no terms is always false, so with a null user id the user
			// branch matches nothing.
			granted.select(grant.get("appId")).where(cb.equal(grant.get("appId"), root.get("id")),
					cb.or(cb.equal(grant.get("type"), "all"), userId == null ? cb.disjunction()
							: cb.and(cb.equal(grant.get("type"), "user"), cb.equal(grant.get("entityId"), userId))));
			// Example: app A with no rights rows is visible to anyone; app B with only a user row
			// for u1 is visible to u1 but not to u2 or an anonymous caller; adding a type all row
			// for B opens it to all.
			return cb.or(cb.not(cb.exists(rights)), cb.exists(granted));
		});
	}

	/**
	 * 获取应用，并带上其权限（JSON数组）
	 */
	default CenterApplicationPo getWithRights(String id) {
		// get returns null for a null or unknown id, so the rights lookup runs only for an
		// existing application.
		CenterApplicationPo po = get(id);
		if (po != null) {
			po.setRights(CenterRightsBuilder.buildRights(findRightsByAppId(id)));
		}
		return po;
	}
}
