/*
 * Repository for application menu entries: an application's entries ordered by sn, the children of
 * one parent entry, and the entry that opens a given form.
 */
package com.lc.ibps.appcenter.repository;

import com.lc.ibps.appcenter.persistence.entity.CenterResPo;

import java.util.List;

/**
 * 应用中心资源（菜单） 仓库接口
 */
public interface CenterResRepository extends GenericRepository<CenterResPo> {
	List<CenterResPo> findByAppIdOrderBySn(String appId);

	List<CenterResPo> findByParentId(String parentId);

	/**
	 * First match only; null when no entry opens the form, which CenterFormService.save uses to
	 * decide whether to create one.
	 */
	CenterResPo findFirstByAppIdAndFormId(String appId, String formId);

	/**
	 * 根据应用和表单获取打开该表单的菜单，没有时返回null
	 */
	default CenterResPo getByAppIdFormId(String appId, String formId) {
		return findFirstByAppIdAndFormId(appId, formId);
	}
}
