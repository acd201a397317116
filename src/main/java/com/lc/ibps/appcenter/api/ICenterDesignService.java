/*
 * Declares the /center/design endpoints that save design artifacts owned by other modules:
 * business object definitions, forms, datasets, data templates and process models. Each body is a
 * CenterDesignVo typed by that artifact's request object, and each endpoint answers with a string
 * inside APIResult.
 */
package com.lc.ibps.appcenter.api;

import com.lc.ibps.appcenter.vo.CenterDesignVo;
import com.lc.ibps.bpmn.vo.ModelerVo;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.form.data.persistence.entity.DatasetPo;
import com.lc.ibps.form.vo.BoDefRequestVo;
import com.lc.ibps.form.vo.DataTemplateRequestVo;
import com.lc.ibps.form.vo.FormDefRequestVo;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 应用中心设计管理 接口
 */
@RequestMapping("/center/design")
@ResponseBody
public interface ICenterDesignService {
	/**
	 * The type argument of CenterDesignVo is what decides the body shape Spring binds for this
	 * endpoint.
	 */
	@PostMapping("/saveBo")
	APIResult<String> saveBo(@RequestBody(required = true) CenterDesignVo<BoDefRequestVo> vo);

	@PostMapping("/saveForm")
	APIResult<String> saveForm(@RequestBody(required = true) CenterDesignVo<FormDefRequestVo> vo);

	@PostMapping("/saveDataset")
	APIResult<String> saveDataset(@RequestBody(required = true) CenterDesignVo<DatasetPo> vo);

	@PostMapping("/saveDataTemplate")
	APIResult<String> saveDataTemplate(@RequestBody(required = true) CenterDesignVo<DataTemplateRequestVo> vo);

	@PostMapping("/saveBpmModeler")
	APIResult<String> saveBpmModeler(@RequestBody(required = true) CenterDesignVo<ModelerVo> vo);
}
