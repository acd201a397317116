/*
 * Serves application categories, adding nothing to the inherited save and bulk delete over
 * CenterTypeRepository.
 */
package com.lc.ibps.appcenter.domain;

import com.lc.ibps.appcenter.persistence.entity.CenterTypePo;
import com.lc.ibps.appcenter.repository.CenterTypeRepository;

import org.springframework.stereotype.Service;

/**
 * 应用中心分类 领域对象
 */
@Service
public class CenterType extends AbstractDomain<CenterTypePo> {
	public CenterType(CenterTypeRepository repository) {
		super(repository);
	}
}
