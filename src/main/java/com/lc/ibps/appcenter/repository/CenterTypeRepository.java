package com.lc.ibps.appcenter.repository;

import com.lc.ibps.appcenter.persistence.entity.CenterTypePo;

/**
 * 应用中心分类 仓库接口
 */
public interface CenterTypeRepository extends GenericRepository<CenterTypePo> {
}
