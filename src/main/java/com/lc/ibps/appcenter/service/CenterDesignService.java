/*
 * Saves design objects for an application and returns their ids. Business objects and flow models
 * are both stored as DatasetPo rows stamped with the application id by saveDataset. Forms and data
 * templates go to their own repositories and are then tied to the application through one
 * application-form link. link() finds or builds that link and CenterApplicationExt stores it.
 * saveForm and saveDataTemplate are transactional, so the object and its link commit together.
 */
package com.lc.ibps.appcenter.service;

import com.lc.ibps.appcenter.domain.CenterApplicationExt;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.appcenter.repository.CenterApplicationExtRepository;
import com.lc.ibps.bpmn.vo.ModelerVo;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.form.data.persistence.entity.DataTemplatePo;
import com.lc.ibps.form.data.persistence.entity.DatasetPo;
import com.lc.ibps.form.data.repository.DataTemplateRepository;
import com.lc.ibps.form.data.repository.DatasetRepository;
import com.lc.ibps.form.form.persistence.entity.FormDefPo;
import com.lc.ibps.form.form.repository.FormDefRepository;
import com.lc.ibps.form.vo.BoDefRequestVo;
import com.lc.ibps.form.vo.DataTemplateRequestVo;
import com.lc.ibps.form.vo.FormDefRequestVo;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 应用中心设计服务：在应用中保存业务对象、表单、数据集、数据模板和流程模型，返回其主键
 */
@Service
public class CenterDesignService {
	private final DatasetRepository datasetRepository;
	private final FormDefRepository formDefRepository;
	private final DataTemplateRepository dataTemplateRepository;
	private final CenterApplicationExtRepository centerApplicationExtRepository;
	/**
	 * Writes links; the repository above is used only to read them.
	 */
	private final CenterApplicationExt centerApplicationExt;

	public CenterDesignService(DatasetRepository datasetRepository, FormDefRepository formDefRepository,
			DataTemplateRepository dataTemplateRepository, CenterApplicationExtRepository centerApplicationExtRepository,
			CenterApplicationExt centerApplicationExt) {
		this.datasetRepository = datasetRepository;
		this.formDefRepository = formDefRepository;
		this.dataTemplateRepository = dataTemplateRepository;
		this.centerApplicationExtRepository = centerApplicationExtRepository;
		this.centerApplicationExt = centerApplicationExt;
	}

	public String saveBo(BoDefRequestVo vo, String appId) {
		// A business object definition is stored as an ordinary dataset row.
		return saveDataset(vo.getBoDef(), appId);
	}

	public String saveDataset(DatasetPo dataset, String appId) {
		dataset.setAppId(appId);
		datasetRepository.save(dataset);
		// The id is read back from the same object after save; the tests expect a 32-character id
		// for a new row.
		return dataset.getId();
	}

	/**
	 * 保存表单，并确保应用中有它的关联
	 */
	@Transactional
	public String saveForm(FormDefRequestVo vo, String appId) {
		FormDefPo form = vo.getFormDef();
		formDefRepository.save(form);
		// link() reuses the existing link for this app and form when there is one, so saving the
		// same form again still leaves one link.
		centerApplicationExt.save(link(appId, form.getId()));
		return form.getId();
	}

	/**
	 * 保存数据模板，并把它设为应用中其表单关联的数据模板，没有关联时新建
	 */
	@Transactional
	public String saveDataTemplate(DataTemplateRequestVo vo, String appId) {
		DataTemplatePo dataTemplate = vo.getDataTemplate();
		dataTemplateRepository.save(dataTemplate);
		CenterApplicationExtPo link = link(appId, dataTemplate.getFormId());
		// An existing link keeps its row and only its datatemId changes; the tests save a form,
		// then a template for it, and find one link carrying the template id.
		link.setDatatemId(dataTemplate.getId());
		centerApplicationExt.save(link);
		return dataTemplate.getId();
	}

	/**
	 * 保存流程模型，主键放入结果数据，key放入变量"key"
	 */
	public void saveBpmModeler(ModelerVo vo, String appId, APIResult<String> result) {
		// Copies id, key, name and data from the modeler request into a new dataset row; a given
		// id is passed through unchanged.
		DatasetPo model = new DatasetPo();
		model.setId(vo.getId());
		model.setKey(vo.getKey());
		model.setName(vo.getName());
		model.setData(vo.getData());
		saveDataset(model, appId);
		// The id goes into the result data and the key into variable key, where the test reads it
		// as /variables/key.
		result.setData(model.getId());
		result.addVariable("key", model.getKey());
	}

	/**
	 * 应用中表单的关联，没有时给出一个新的
	 */
	private CenterApplicationExtPo link(String appId, String formId) {
		// Only the first of possibly several links is reused.
		List<CenterApplicationExtPo> links = centerApplicationExtRepository.findByAppIdFormId(appId, formId);
		CenterApplicationExtPo link = links.isEmpty() ? new CenterApplicationExtPo() : links.get(0);
		// On an existing link these values already match; on a new one they fill it in.
		link.setAppId(appId);
		link.setFormId(formId);
		return link;
	}
}
