package com.lc.ibps.form.vo;

import com.lc.ibps.form.data.persistence.entity.DataTemplatePo;

/**
 * Stand-in for the form module's request to save a data template.
 */
public class DataTemplateRequestVo {
	private DataTemplatePo dataTemplate;

	public DataTemplatePo getDataTemplate() {
		return dataTemplate;
	}

	public void setDataTemplate(DataTemplatePo dataTemplate) {
		this.dataTemplate = dataTemplate;
	}
}
