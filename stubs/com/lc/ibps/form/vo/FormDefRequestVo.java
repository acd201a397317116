package com.lc.ibps.form.vo;

import com.lc.ibps.form.form.persistence.entity.FormDefPo;

/**
 * Stand-in for the form module's request to save a form definition.
 */
public class FormDefRequestVo {
	private FormDefPo formDef;

	public FormDefPo getFormDef() {
		return formDef;
	}

	public void setFormDef(FormDefPo formDef) {
		this.formDef = formDef;
	}
}
