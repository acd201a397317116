package com.lc.ibps.form.provider;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.form.api.IDataTemplateService;
import com.lc.ibps.form.data.repository.DataTemplateRepository;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the form module's data template service: it reads the template from the shared database.
 */
@Service
public class DataTemplateProvider implements IDataTemplateService {
	private final DataTemplateRepository dataTemplateRepository;

	public DataTemplateProvider(DataTemplateRepository dataTemplateRepository) {
		this.dataTemplateRepository = dataTemplateRepository;
	}

	@Override
	public APIResult<String> getBuildDataByKey(String key, boolean internal, boolean build) {
		APIResult<String> result = new APIResult<>();
		result.setData(JacksonUtil.toJson(dataTemplateRepository.findFirstByKey(key)));
		return result;
	}
}
