/*
 * Declares the /center/form endpoints for forms inside an application: design, single and batch
 * save of a CenterFormVo, reading and saving form attributes, and reading the data template or
 * index data for an application and form pair.
 */
package com.lc.ibps.appcenter.api;

import com.lc.ibps.appcenter.vo.CenterFormAttrVo;
import com.lc.ibps.appcenter.vo.CenterFormVo;
import com.lc.ibps.cloud.entity.APIResult;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 应用中心表单管理 接口
 */
@RequestMapping("/center/form")
@ResponseBody
public interface ICenterFormService {
	@PostMapping("/design")
	APIResult<String> design(@RequestBody(required = true) CenterFormVo centerFormVo);

	@PostMapping("/saveVo")
	APIResult<Void> saveVo(@RequestBody(required = true) CenterFormVo centerFormVo);

	@PostMapping("/saveVoBatch")
	APIResult<Void> saveVoBatch(@RequestBody(required = true) CenterFormVo centerFormVo);

	@GetMapping("/getFormAttrs")
	APIResult<String> getFormAttrs(@RequestParam(name = "formId", required = true) String formId);

	/**
	 * Mapped to /saveFormAttrs and takes a request body, yet the Java method reuses the name
	 * getFormAttrs, overloading the getter above; callers must go by the path.
	 */
	@PostMapping("/saveFormAttrs")
	APIResult<Void> getFormAttrs(@RequestBody(required = true) CenterFormAttrVo centerFormAttrVo);

	@GetMapping("/getDataTemplate")
	APIResult<String> getDataTemplate(@RequestParam(name = "appId", required = true) String appId, @RequestParam(name = "formId", required = true) String formId);

	/**
	 * The payload type is Object, so its shape is not fixed by this contract.
	 */
	@GetMapping("/index")
	APIResult<Object> index(@RequestParam(name = "appId", required = true) String appId, @RequestParam(name = "formId", required = true) String formId);
}
