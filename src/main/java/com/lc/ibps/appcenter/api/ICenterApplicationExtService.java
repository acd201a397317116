/*
 * Declares the REST contract under /center/application/ext for records linking an application and
 * a form to a data template: paged query, fetch by id, save, bulk removal by several ids, and the
 * linked template's build data. Every answer is wrapped in APIResult.
 */
package com.lc.ibps.appcenter.api;

import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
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
 * 应用扩展信息管理 接口
 */
@RequestMapping("/center/application/ext")
@ResponseBody
public interface ICenterApplicationExtService {
	@PostMapping("/query")
	APIResult<APIPageList<CenterApplicationExtPo>> query(@RequestBody(required = true) APIRequest request);

	@GetMapping("/get")
	APIResult<CenterApplicationExtPo> get(@RequestParam(name = "id", required = true) String id);

	@PostMapping("/save")
	APIResult<Void> save(@RequestBody(required = true) CenterApplicationExtPo centerApplicationExtPo);

	@PostMapping("/remove")
	APIResult<Void> remove(@RequestParam(name = "ids", required = true) String[] ids);

	/**
	 * Both ids are required together; the pair is the same one CenterApplicationExt.getBuildData
	 * uses to find the link row and its data template.
	 */
	@GetMapping("/getBuildData")
	APIResult<String> getBuildData(@RequestParam(name = "appId", required = true) String appId, @RequestParam(name = "formId", required = true) String formId);
}
