/*
 * Declares the REST contract under /center/rights for application access rights: row-level query,
 * get, save and bulk removal, plus saving a whole rights set through CenterRightsVo.
 */
package com.lc.ibps.appcenter.api;

import com.lc.ibps.appcenter.persistence.entity.CenterRightsPo;
import com.lc.ibps.appcenter.vo.CenterRightsVo;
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
 * 应用中心权限管理 接口
 */
@RequestMapping("/center/rights")
@ResponseBody
public interface ICenterRightsService {
	@PostMapping("/query")
	APIResult<APIPageList<CenterRightsPo>> query(@RequestBody(required = true) APIRequest request);

	@GetMapping("/get")
	APIResult<CenterRightsPo> get(@RequestParam(name = "id", required = true) String id);

	@PostMapping("/save")
	APIResult<Void> save(@RequestBody(required = true) CenterRightsPo centerRightsPo);

	@PostMapping("/remove")
	APIResult<Void> remove(@RequestParam(name = "ids", required = true) String[] ids);

	/**
	 * The whole-set save matches CenterRights.save, which deletes all rights rows of the
	 * application before writing the new entries.
	 */
	@PostMapping("/saveVo")
	APIResult<Void> saveVo(@RequestBody(required = true) CenterRightsVo centerRightsVo);
}
