/*
 * Declares the REST contract under /center/form/rights for the rights that govern publishing a
 * form inside an application. Besides row-level query, get, save and remove, it offers a whole-set
 * save and a read of one form's rights as a string.
 */
package com.lc.ibps.appcenter.api;

import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;
import com.lc.ibps.appcenter.vo.CenterFormRightsVo;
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
 * 应用中心表单发布权限管理 接口
 */
@RequestMapping("/center/form/rights")
@ResponseBody
public interface ICenterFormRightsService {
	@PostMapping("/query")
	APIResult<APIPageList<CenterFormRightsPo>> query(@RequestBody(required = true) APIRequest request);

	@GetMapping("/get")
	APIResult<CenterFormRightsPo> get(@RequestParam(name = "id", required = true) String id);

	@PostMapping("/save")
	APIResult<Void> save(@RequestBody(required = true) CenterFormRightsPo centerFormRightsPo);

	@PostMapping("/remove")
	APIResult<Void> remove(@RequestParam(name = "ids", required = true) String[] ids);

	/**
	 * Saves a full set at once, matching CenterFormRights.save, which replaces every rights row of
	 * an application and form with the entries of a JSON array.
	 */
	@PostMapping("/saveVo")
	APIResult<Void> saveVo(@RequestBody(required = true) CenterFormRightsVo centerFormRightsVo);

	/**
	 * Scoped to one application and one form, the same pair whose rows CenterFormRights.save
	 * replaces.
	 */
	@GetMapping("/getRights")
	APIResult<String> getRights(@RequestParam(name = "appId", required = true) String appId, @RequestParam(name = "formId", required = true) String formId);
}
