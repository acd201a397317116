package com.lc.ibps.form.api;

import com.lc.ibps.cloud.entity.APIResult;

import java.util.Map;

/**
 * Stand-in for the form module's form service: the form found by key, with its parsed design.
 */
public interface IFormDefService {
	APIResult<Map<String, Object>> getFormData(String formKey, String pk, String params, String mode, boolean internal);
}
