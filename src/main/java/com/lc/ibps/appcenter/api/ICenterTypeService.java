/*
 * Declares the REST contract under /center/type for application categories: paged query, get,
 * save, bulk removal, and a tree read.
 */
package com.lc.ibps.appcenter.api;

import com.lc.ibps.appcenter.persistence.entity.CenterTypePo;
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
 * 应用中心分类管理 接口
 */
@RequestMapping("/center/type")
@ResponseBody
public interface ICenterTypeService {
	@PostMapping("/query")
	APIResult<APIPageList<CenterTypePo>> query(@RequestBody(required = true) APIRequest request);

	@GetMapping("/get")
	APIResult<CenterTypePo> get(@RequestParam(name = "id", required = true) String id);

	@PostMapping("/save")
	APIResult<Void> save(@RequestBody(required = true) CenterTypePo centerTypePo);

	@PostMapping("/remove")
	APIResult<Void> remove(@RequestParam(name = "ids", required = true) String[] ids);

	/**
	 * Posted with a full APIRequest like query, yet it returns a flat list rather than a page.
	 */
	@PostMapping("/findTreeData")
	APIResult<List<CenterTypePo>> findTreeData(@RequestBody(required = true) APIRequest request);
}
