/*
 * Declares the REST contract under /center/form/ext for per-application form extension rows: paged
 * query, fetch by id, save, bulk removal, and lookup by form and application together.
 */
package com.lc.ibps.appcenter.api;

import com.lc.ibps.appcenter.persistence.entity.CenterFormExtPo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 应用表单扩展信息管理 接口
 */
@RequestMapping("/center/form/ext")
@ResponseBody
public interface ICenterFormExtService {
	@PostMapping("/query")
	APIResult<APIPageList<CenterFormExtPo>> query(@RequestBody(required = true) APIRequest request);

	@GetMapping("/get")
	APIResult<CenterFormExtPo> get(@RequestParam(name = "id", required = true) String id);

	@PostMapping("/save")
	APIResult<Void> save(@RequestBody(required = true) CenterFormExtPo centerFormExtPo);

	@PostMapping("/remove")
	APIResult<Void> remove(@RequestParam(name = "ids", required = true) String[] ids);

	/**
	 * Note the parameter order, formId before appId; both are required because an extension row
	 * belongs to one form within one application.
	 */
	@GetMapping("/getByFormId")
	APIResult<CenterFormExtPo> getByFormId(@RequestParam(name = "formId", required = true) String formId, @RequestParam(name = "appId", required = true) String appId);
}
