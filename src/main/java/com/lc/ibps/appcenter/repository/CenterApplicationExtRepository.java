/*
 * Spring Data repository over application-form links. It finds them by application, or by
 * application and form, or by application with the form and data-template keys filled in; the left
 * joins keep a link even when its form or template row is absent, leaving that key null.
 */
package com.lc.ibps.appcenter.repository;

import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;

import java.util.List;

import org.springframework.data.jpa.repository.Query;

/**
 * 应用扩展信息 仓库接口
 */
public interface CenterApplicationExtRepository extends GenericRepository<CenterApplicationExtPo> {
	/**
	 * Derived query returning every link whose appId equals the argument.
	 */
	List<CenterApplicationExtPo> findByAppId(String appId);

	/**
	 * Returns a list rather than one row because nothing here keeps (appId, formId) unique; the
	 * services take the first element.
	 */
	@Query("from CenterApplicationExtPo where appId = ?1 and formId = ?2")
	List<CenterApplicationExtPo> findByAppIdFormId(String appId, String formId);

	/**
	 * 应用的扩展信息，并从表单模块填充表单key和数据模板key
	 */
	@Query("select new com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo(e.id, e.appId, e.formId, e.datatemId, f.key, t.key)"
			+ " from CenterApplicationExtPo e left join FormDefPo f on f.id = e.formId left join DataTemplatePo t on t.id = e.datatemId"
			+ " where e.appId = ?1")
	List<CenterApplicationExtPo> findWithKeyByAppId(String appId);
}
