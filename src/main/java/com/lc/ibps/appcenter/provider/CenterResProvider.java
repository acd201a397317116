/*
 * Serves app-center resources, including menu entries, through an annotated service. Lookups by
 * filter, by id and by app-and-form pair go directly to CenterResRepository. Saving, cascading
 * removal and menu listing go through the injected CenterRes domain object. Every method wraps its
 * work in try/catch and converts any exception into an ERROR_APP_CENTER result via
 * setExceptionResult, so a result object is always returned. The repository and domain are
 * supplied by setter injection and must be present before any call.
 */
package com.lc.ibps.appcenter.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.appcenter.api.ICenterResService;
import com.lc.ibps.appcenter.domain.CenterRes;
import com.lc.ibps.appcenter.persistence.entity.CenterResPo;
import com.lc.ibps.appcenter.repository.CenterResRepository;
import com.lc.ibps.base.core.util.I18nUtil;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.Extension;
import io.swagger.annotations.ExtensionProperty;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <pre> 
 * 描述：应用中心资源控制器类
 * </pre>
 */
@Api(tags = "应用中心资源管理", value = "应用中心资源数据")
@Service
public class CenterResProvider extends GenericProvider implements ICenterResService {

	/**
	 * Backs query, get and getByAppIdFormId directly, without going through the domain object.
	 */
	private CenterResRepository centerResRepository;
	/**
	 * Carries all writes and the menu listing, since save, remove and getMenuData delegate here.
	 */
	private CenterRes domain;

	@Autowired
	public void setCenterResRepository(CenterResRepository centerResRepository) {
		this.centerResRepository = centerResRepository;
	}

	@Autowired
	public void setDomain(CenterRes domain) {
		this.domain = domain;
	}

	@ApiOperation(value = "应用中心资源列表(分页条件查询)数据", notes = "应用中心资源列表(分页条件查询)数据")
	@Override
	public APIResult<APIPageList<CenterResPo>> query(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true) @RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<CenterResPo>> result = new APIResult<APIPageList<CenterResPo>>();
		try {
			// The request becomes a QueryFilter, the repository returns a plain list for it, and
			// getAPIPageList wraps that list into the paged result data.
			QueryFilter queryFilter = getQueryFilter(request);
			List<CenterResPo> data = centerResRepository.query(queryFilter);
			APIPageList<CenterResPo> apiPageData = getAPIPageList(data);
			result.setData(apiPageData);
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(),
					e);
		}
		return result;
	}

	@ApiOperation(value = "根据id查询应用中心资源", notes = "根据id查询应用中心资源")
	@Override
	public APIResult<CenterResPo> get(@ApiParam(name = "id", value = "查询id", required = true) @RequestParam(name = "id", required = true)String id) {
		APIResult<CenterResPo> result = new APIResult<CenterResPo>();
		try {
			CenterResPo centerResPo = centerResRepository.get(id);
			result.setData(centerResPo);
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(),
					e);
		}
		return result;
	}

	@ApiOperation(value = "保存", notes = "保存应用中心资源信息", extensions = { @Extension(properties = { @ExtensionProperty(name = "submitCtrl", value =  "Y") }) })
	@Override
	public APIResult<Void> save(@ApiParam(name = "centerResPo", value = "应用中心资源对象", required = true) @RequestBody(required = true)CenterResPo centerResPo) {
		APIResult<Void> result = new APIResult<Void>();
		try {
			// toString() is called explicitly, so a null body throws here and ends in the catch
			// block before the domain save runs.
			logger.info(" com.lc.ibps.appcenter.provider.CenterResProvider.save()--->centerResPo: {}", centerResPo.toString());
			this.domain.save(centerResPo);

			result.setMessage(I18nUtil.getMessage("com.lc.ibps.appcenter.provider.CenterResProvider.save"));
			// The id is read only after domain.save has returned, so the caller gets whatever id
			// the object holds once saving is done. It is added as the result variable "id" next
			// to the message.
			result.addVariable("id",centerResPo.getId());
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(),
					e);
		}
		return result;
	}

	@ApiOperation(value = "删除", notes = "删除应用中心资源", extensions = { @Extension(properties = { @ExtensionProperty(name = "submitCtrl", value =  "Y") }) })
	@Override
	public APIResult<Void> remove(@ApiParam(name = "ids", value = "应用中心资源ID数组", required = true) @RequestParam(name = "ids", required = true)String[] ids) {
		APIResult<Void> result = new APIResult<Void>();
		try {
			// Each id is removed on its own with removeCascade and the flag true. An exception on
			// one id leaves the loop, so later ids are not attempted and the success message is
			// not set. An empty array skips the loop entirely and still reports success.
			for(String id:ids){
				this.domain.removeCascade(id, true);
			}

			result.setMessage(I18nUtil.getMessage("com.lc.ibps.appcenter.provider.CenterResProvider.remove"));
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(),
					e);
		}
		return result;
	}
	
	@ApiOperation(value = "获取菜单资源数据-列表", notes = "获取菜单资源数据-列表")
	@Override
	public APIResult<List<CenterResPo>> getMenuData(@ApiParam(name = "appId", value = "所属应用Id", required = true) @RequestParam(name = "appId", required = true) String appId,
			@ApiParam(name = "needHiddenMenu", value = "是否返回隐藏的菜单", required = false) @RequestParam(required = false, defaultValue = "false", name = "needHiddenMenu") String needHiddenMenu) {
		// needHiddenMenu stays a string and defaults to "false" when the parameter is absent. It
		// is passed to the domain unchanged, so any hiding of menus happens there and not in this
		// method.
		APIResult<List<CenterResPo>> result = new APIResult<List<CenterResPo>>();
		try {
			// 数据
			List<CenterResPo> list = this.domain.getMenuData(appId, needHiddenMenu);
			// 构建返回
			result.setData(list);
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(),
					e);
		}
		return result;
	}
	
	@ApiOperation(value = "根据应用主键和表单主键查询应用中心资源", notes = "根据应用主键和表单主键查询应用中心资源")
	@Override
	public APIResult<CenterResPo> getByAppIdFormId(@ApiParam(name = "appId", value = "所属应用Id", required = true) @RequestParam(name = "appId", required = true) String appId,
			@ApiParam(name = "formId", value = "表单Id", required = true) @RequestParam(name = "formId", required = true) String formId) {
		APIResult<CenterResPo> result = new APIResult<CenterResPo>();
		try {
			// Looks up a single resource by the app and form pair. A null from the repository is
			// returned as data, with no error set on the result.
			CenterResPo centerResPo = centerResRepository.getByAppIdFormId(appId, formId);
			result.setData(centerResPo);
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(),
					e);
		}
		return result;
	}

}
