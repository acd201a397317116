/*
 * Serves per-application form extension rows, adding nothing to the inherited save and bulk delete
 * over CenterFormExtRepository.
 */
package com.lc.ibps.appcenter.domain;

import com.lc.ibps.appcenter.persistence.entity.CenterFormExtPo;
import com.lc.ibps.appcenter.repository.CenterFormExtRepository;

import org.springframework.stereotype.Service;

/**
 * 应用表单扩展信息 领域对象
 */
@Service
public class CenterFormExt extends AbstractDomain<CenterFormExtPo> {
	public CenterFormExt(CenterFormExtRepository repository) {
		super(repository);
	}
}
