package com.lc.ibps.form.api;

import com.lc.ibps.cloud.entity.APIResult;

/**
 * Stand-in for the form module's data template service: the template found by key, as JSON.
 */
public interface IDataTemplateService {
	APIResult<String> getBuildDataByKey(String key, boolean internal, boolean build);
}
