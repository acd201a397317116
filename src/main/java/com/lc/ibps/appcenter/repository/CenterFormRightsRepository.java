/*
 * Repository for form publishing rights keyed by application and form: list them per application
 * or per pair, and delete all rows of one application-form pair.
 */
package com.lc.ibps.appcenter.repository;

import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;

import java.util.List;

import org.springframework.data.jpa.repository.Query;

/**
 * 应用中心表单发布权限 仓库接口
 */
public interface CenterFormRightsRepository extends GenericRepository<CenterFormRightsPo> {
	List<CenterFormRightsPo> findByAppId(String appId);

	@Query("from CenterFormRightsPo where appId = ?1 and formId = ?2")
	List<CenterFormRightsPo> findByAppIdFormId(String appId, String formId);

	void deleteByAppIdAndFormId(String appId, String formId);
}
