package com.lc.ibps.form.vo;

import com.lc.ibps.form.data.persistence.entity.DatasetPo;

/**
 * Stand-in for the form module's request to save a business object definition, which the stand-in stores as a dataset row.
 */
public class BoDefRequestVo {
	private DatasetPo boDef;

	public DatasetPo getBoDef() {
		return boDef;
	}

	public void setBoDef(DatasetPo boDef) {
		this.boDef = boDef;
	}
}
