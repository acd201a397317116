/*
 * Repository for application rights rows, read and deleted as one set per application id.
 */
package com.lc.ibps.appcenter.repository;

import com.lc.ibps.appcenter.persistence.entity.CenterRightsPo;

import java.util.List;

/**
 * 应用中心权限 仓库接口
 */
public interface CenterRightsRepository extends GenericRepository<CenterRightsPo> {
	List<CenterRightsPo> findByAppId(String appId);

	void deleteByAppId(String appId);
}
