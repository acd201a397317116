/*
 * Declares the REST contract under /center/application for applications: paged query, fetch with
 * optional rights, save, removal, copying under a new name, and switching several applications on
 * or off. The copy and status endpoints line up with CenterApplication.copy and
 * CenterApplication.updateStatus.
 */
package com.lc.ibps.appcenter.api;

import com.lc.ibps.appcenter.persistence.entity.CenterApplicationPo;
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
 * 应用信息管理 接口
 */
@RequestMapping("/center/application")
@ResponseBody
public interface ICenterApplicationService {
	@PostMapping("/query")
	APIResult<APIPageList<CenterApplicationPo>> query(@RequestBody(required = true) APIRequest request);

	/**
	 * needRights is false when the caller omits it; CenterApplicationPo has a transient rights
	 * field for that JSON.
	 */
	@GetMapping("/get")
	APIResult<CenterApplicationPo> get(@RequestParam(name = "id", required = true) String id,
			@RequestParam(name = "needRights", defaultValue = "false") Boolean needRights);

	@PostMapping("/save")
	APIResult<Void> save(@RequestBody(required = true) CenterApplicationPo applicationPo);

	@PostMapping("/remove")
	APIResult<Void> remove(@RequestParam(name = "ids", required = true) String[] ids);

	/**
	 * Both id and name are required, matching CenterApplication.copy, which saves a new
	 * application with that name and duplicates its related rows.
	 */
	@PostMapping("/copy")
	APIResult<Void> copy(@RequestParam(name = "id", required = true) String id, @RequestParam(name = "name", required = true) String name);

	/**
	 * Takes several ids at once, like disable below, matching updateStatus, which sets one status
	 * on every application found.
	 */
	@PostMapping("/enable")
	APIResult<Void> enable(@RequestParam(name = "ids", required = true) String[] ids);

	@PostMapping("/disable")
	APIResult<Void> disable(@RequestParam(name = "ids", required = true) String[] ids);
}
