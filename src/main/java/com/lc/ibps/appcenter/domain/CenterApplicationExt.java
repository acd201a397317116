/*
 * Resolves the data template tied to a form within an application. getDataTemplate finds the link
 * rows for the pair and loads the template by id; getBuildData builds on it and asks the data
 * template service for that template's build data by key.
 */
package com.lc.ibps.appcenter.domain;

import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.appcenter.repository.CenterApplicationExtRepository;
import com.lc.ibps.form.api.IDataTemplateService;
import com.lc.ibps.form.data.persistence.entity.DataTemplatePo;
import com.lc.ibps.form.data.repository.DataTemplateRepository;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 应用扩展信息（应用、表单与数据模板的关联） 领域对象
 */
@Service
public class CenterApplicationExt extends AbstractDomain<CenterApplicationExtPo> {
	private final CenterApplicationExtRepository centerApplicationExtRepository;
	private final DataTemplateRepository dataTemplateRepository;
	private final IDataTemplateService dataTemplateService;

	public CenterApplicationExt(CenterApplicationExtRepository centerApplicationExtRepository,
			DataTemplateRepository dataTemplateRepository, IDataTemplateService dataTemplateService) {
		super(centerApplicationExtRepository);
		this.centerApplicationExtRepository = centerApplicationExtRepository;
		this.dataTemplateRepository = dataTemplateRepository;
		this.dataTemplateService = dataTemplateService;
	}

	/**
	 * 应用中与表单关联的数据模板，没有关联时返回null
	 */
	public DataTemplatePo getDataTemplate(String appId, String formId) {
		List<CenterApplicationExtPo> links = centerApplicationExtRepository.findByAppIdFormId(appId, formId);
		// When several link rows match, only the first one returned is used; its datatemId picks
		// the template.
		return links.isEmpty() ? null : dataTemplateRepository.get(links.get(0).getDatatemId());
	}

	/**
	 * 应用中与表单关联的数据模板的构建数据，没有关联时返回null
	 */
	public String getBuildData(String appId, String formId) {
		DataTemplatePo dataTemplate = getDataTemplate(appId, formId);
		// The template is passed on by key, not id, and getData() unwraps the service result; a
		// missing link returns null before the data template service is called.
		return dataTemplate == null ? null : dataTemplateService.getBuildDataByKey(dataTemplate.getKey(), true, true).getData();
	}
}
