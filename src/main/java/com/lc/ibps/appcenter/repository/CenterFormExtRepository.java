/*
 * Repository for per-application form extension rows, found by application or by application and
 * form; getByFormId returns the first match or null.
 */
package com.lc.ibps.appcenter.repository;

import com.lc.ibps.appcenter.persistence.entity.CenterFormExtPo;

import java.util.List;

/**
 * 应用表单扩展信息 仓库接口
 */
public interface CenterFormExtRepository extends GenericRepository<CenterFormExtPo> {
	List<CenterFormExtPo> findByAppId(String appId);

	CenterFormExtPo findFirstByAppIdAndFormId(String appId, String formId);

	/**
	 * 根据应用和表单获取应用表单扩展信息，没有时返回null
	 */
	default CenterFormExtPo getByFormId(String appId, String formId) {
		return findFirstByAppIdAndFormId(appId, formId);
	}
}
