/*
 * Exposes create, read, update and delete operations for app-center form publish rights as an
 * annotated service. Reads go straight to CenterFormRightsRepository, while writes go through the
 * injected CenterFormRights domain object. Each method builds an APIResult and runs its work
 * inside a try block. On any exception it fills that result through setExceptionResult with the
 * ERROR_APP_CENTER code and text, so callers always get a result object back rather than a thrown
 * exception. Both collaborators arrive by setter injection and must be set before any method runs.
 */
package com.lc.ibps.appcenter.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.appcenter.api.ICenterFormRightsService;
import com.lc.ibps.appcenter.builder.CenterRightsBuilder;
import com.lc.ibps.appcenter.domain.CenterFormRights;
import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;
import com.lc.ibps.appcenter.repository.CenterFormRightsRepository;
import com.lc.ibps.appcenter.vo.CenterFormRightsVo;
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
 * 描述：应用中心表单发布权限控制器类
 * </pre>
 */
@Api(tags = "应用中心表单发布权限管理", value = "应用中心表单发布权限数据")
@Service
public class CenterFormRightsProvider extends GenericProvider implements ICenterFormRightsService {

	/**
	 * Used only for reads: the paged query, the lookup by id, and the app-and-form lookup behind
	 * getRights.
	 */
	private CenterFormRightsRepository centerFormRightsRepository;
	/**
	 * Handles every write in this class, since save, saveVo and remove all delegate to it.
	 */
	private CenterFormRights domain;

	@Autowired
	public void setCenterFormRightsRepository(CenterFormRightsRepository centerFormRightsRepository) {
		this.centerFormRightsRepository = centerFormRightsRepository;
	}

	@Autowired
	public void setDomain(CenterFormRights domain) {
		this.domain = domain;
	}

	@ApiOperation(value = "应用中心表单发布权限列表(分页条件查询)数据", notes = "应用中心表单发布权限列表(分页条件查询)数据")
	@Override
	public APIResult<APIPageList<CenterFormRightsPo>> query(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true) @RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<CenterFormRightsPo>> result = new APIResult<APIPageList<CenterFormRightsPo>>();
		try {
			// The request is first turned into a QueryFilter. The repository's list is then
			// wrapped by getAPIPageList into the paged form that the result carries.
			QueryFilter queryFilter = getQueryFilter(request);
			List<CenterFormRightsPo> data = centerFormRightsRepository.query(queryFilter);
			APIPageList<CenterFormRightsPo> apiPageData = getAPIPageList(data);
			result.setData(apiPageData);
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(),
					e);
		}
		return result;
	}

	@ApiOperation(value = "根据id查询应用中心表单发布权限", notes = "根据id查询应用中心表单发布权限")
	@Override
	public APIResult<CenterFormRightsPo> get(@ApiParam(name = "id", value = "查询id", required = true) @RequestParam(name = "id", required = true)String id) {
		APIResult<CenterFormRightsPo> result = new APIResult<CenterFormRightsPo>();
		try {
			// The id is passed through unchanged, and whatever the repository returns, including
			// null, becomes the result data without any error being set.
			CenterFormRightsPo centerFormRightsPo = centerFormRightsRepository.get(id);
			result.setData(centerFormRightsPo);
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(),
					e);
		}
		return result;
	}

	@ApiOperation(value = "保存", notes = "保存应用中心表单发布权限信息", extensions = { @Extension(properties = { @ExtensionProperty(name = "submitCtrl", value =  "Y") }) })
	@Override
	public APIResult<Void> save(@ApiParam(name = "centerFormRightsPo", value = "应用中心表单发布权限对象", required = true) @RequestBody(required = true)CenterFormRightsPo centerFormRightsPo) {
		APIResult<Void> result = new APIResult<Void>();
		try {
			// toString() is called explicitly, so a null body throws here and lands in the catch
			// block before anything is saved.
			logger.info(" com.lc.ibps.appcenter.provider.CenterFormRightsProvider.save()--->centerFormRightsPo: {}", centerFormRightsPo.toString());
			this.domain.save(centerFormRightsPo);

			// The success message is looked up by key through I18nUtil. It is set only after the
			// domain save has returned without throwing.
			result.setMessage(I18nUtil.getMessage("com.lc.ibps.appcenter.provider.CenterFormRightsProvider.save"));
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(),
					e);
		}
		return result;
	}

	@ApiOperation(value = "删除", notes = "删除应用中心表单发布权限", extensions = { @Extension(properties = { @ExtensionProperty(name = "submitCtrl", value =  "Y") }) })
	@Override
	public APIResult<Void> remove(@ApiParam(name = "ids", value = "应用中心表单发布权限ID数组", required = true) @RequestParam(name = "ids", required = true)String[] ids) {
		APIResult<Void> result = new APIResult<Void>();
		try {
			// The whole id array is handed to the domain in one call; no per-id loop or
			// empty-array check happens here.
			this.domain.deleteByIds(ids);

			result.setMessage(I18nUtil.getMessage("com.lc.ibps.appcenter.provider.CenterFormRightsProvider.remove"));
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(),
					e);
		}
		return result;
	}
	
	@ApiOperation(value = "保存", notes = "保存应用中心表单发布权限信息", extensions = { @Extension(properties = { @ExtensionProperty(name = "submitCtrl", value =  "Y") }) })
	@Override
	public APIResult<Void> saveVo(@ApiParam(name = "centerFormRightsVo", value = "应用中心表单权限请求对象", required = true) @RequestBody(required = true)CenterFormRightsVo centerFormRightsVo) {
		APIResult<Void> result = new APIResult<Void>();
		try {
			logger.info(" com.lc.ibps.appcenter.provider.CenterFormRightsProvider.saveVo()--->centerFormRightsVo: {}",
					centerFormRightsVo.toString());
			// Unlike save, this path does not persist the request object itself. It pulls the app
			// id, form id and rights out of the request and passes them to a different domain save
			// overload.
			this.domain.save(centerFormRightsVo.getAppId(), centerFormRightsVo.getFormId(), centerFormRightsVo.getRights());

			result.setMessage("保存应用中心表单发布权限成功");
			result.setMessage(I18nUtil.getMessage("com.lc.ibps.appcenter.provider.CenterFormRightsProvider.save"));
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(),
					e);
		}
		return result;
	}
	
	@ApiOperation(value = "查询应用中心表单发布权限", notes = "查询应用中心表单发布权限")
	@Override
	public APIResult<String> getRights(@ApiParam(name = "appId", value = "应用id", required = true) @RequestParam(name = "appId", required = true) String appId,
			@ApiParam(name = "formId", value = "表单id", required = true) @RequestParam(name = "formId", required = true) String formId){
		APIResult<String> result = new APIResult<String>();
		try {
			// All rows for the given app and form pair are fetched.
			// CenterRightsBuilder.buildFormRights then collapses that list into the single string
			// returned as data.
			List<CenterFormRightsPo> centerFormRightsPoList = this.centerFormRightsRepository.findByAppIdFormId(appId, formId);
			result.setData(CenterRightsBuilder.buildFormRights(centerFormRightsPoList));
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(), e);
		}
		return result;
	}
}
