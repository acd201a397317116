package com.lc.ibps.form.provider;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.form.api.IFormDefService;
import com.lc.ibps.form.form.persistence.entity.FormDefPo;
import com.lc.ibps.form.form.repository.FormDefRepository;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the form module's form service: it reads the form from the shared database.
 */
@Service
public class FormDefProvider implements IFormDefService {
	private final FormDefRepository formDefRepository;

	public FormDefProvider(FormDefRepository formDefRepository) {
		this.formDefRepository = formDefRepository;
	}

	@Override
	public APIResult<Map<String, Object>> getFormData(String formKey, String pk, String params, String mode, boolean internal) {
		APIResult<Map<String, Object>> result = new APIResult<>();
		FormDefPo form = formDefRepository.findFirstByKey(formKey);
		Map<String, Object> data = new HashMap<>();
		data.put("key", form.getKey());
		data.put("name", form.getName());
		data.put("data", JacksonUtil.toMap(form.getData()));
		result.setData(data);
		return result;
	}
}
