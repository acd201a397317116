/*
 * Declares the REST contract under /center/res for application resources, which are menu entries:
 * paged query, get, save, bulk removal, an application's menu list, and lookup of the entry that
 * points at a given form.
 */
package com.lc.ibps.appcenter.api;

import com.lc.ibps.appcenter.persistence.entity.CenterResPo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 应用中心资源管理 接口
 */
@RequestMapping("/center/res")
@ResponseBody
public interface ICenterResService {
	@PostMapping("/query")
	APIResult<APIPageList<CenterResPo>> query(@RequestBody(required = true) APIRequest request);

	@GetMapping("/get")
	APIResult<CenterResPo> get(@RequestParam(name = "id", required = true) String id);

	@PostMapping("/save")
	APIResult<Void> save(@RequestBody(required = true) CenterResPo centerResPo);

	@PostMapping("/remove")
	APIResult<Void> remove(@RequestParam(name = "ids", required = true) String[] ids);

	/**
	 * needHiddenMenu is a string that defaults to "false"; CenterRes.getMenuData keeps hidden
	 * menus only for the exact value "true".
	 */
	@GetMapping("/getMenuData")
	APIResult<List<CenterResPo>> getMenuData(@RequestParam(name = "appId", required = true) String appId,
			@RequestParam(name = "needHiddenMenu", required = false, defaultValue = "false") String needHiddenMenu);

	/**
	 * Returns a single entry, so at most one menu entry is expected per application and form pair.
	 */
	@GetMapping("/getByAppIdFormId")
	APIResult<CenterResPo> getByAppIdFormId(@RequestParam(name = "appId", required = true) String appId, @RequestParam(name = "formId", required = true) String formId);
}
