/*
 * Exposes app-center rights records as service operations that answer with an APIResult instead of
 * throwing an Exception. Reads (query, get) go straight to the repository, while writes (save,
 * saveVo, remove) go through the CenterRights domain object. Both dependencies are filled only by
 * the autowired setters after the empty constructor, so Spring must wire the bean before any call
 * works. Every operation wraps its work in one try, passes any Exception with the ERROR_APP_CENTER
 * code and text to the inherited setExceptionResult, and returns the result object it built at the
 * start.
 */
package com.lc.ibps.appcenter.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.appcenter.api.ICenterRightsService;
import com.lc.ibps.appcenter.domain.CenterRights;
import com.lc.ibps.appcenter.persistence.entity.CenterRightsPo;
import com.lc.ibps.appcenter.repository.CenterRightsRepository;
import com.lc.ibps.appcenter.vo.CenterRightsVo;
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
 * 应用中心权限ServiceProviderImpl
 *
 */
@Api(tags = "应用中心权限管理", value = "应用中心权限数据")
@Service
public class CenterRightsProvider extends GenericProvider implements ICenterRightsService {
	/**
	 * Read-side dependency, used only by query and get.
	 */
	private CenterRightsRepository centerRightsRepository;
	/**
	 * Write-side dependency: save, saveVo and remove all delegate to it rather than to the
	 * repository.
	 */
	private CenterRights domain;

	public CenterRightsProvider() {

	}

	@Autowired
	public void setCenterRightsRepository(CenterRightsRepository centerRightsRepository) {
		this.centerRightsRepository = centerRightsRepository;
	}

	@Autowired
	public void setDomain(CenterRights domain) {
		this.domain = domain;
	}

	/**
	 * The inherited getQueryFilter turns the JSON request into a QueryFilter, the repository runs
	 * it, and getAPIPageList wraps the returned list for paging; if any step throws, setData is
	 * never reached and only the error fields are filled.
	 */
	@ApiOperation(value = "应用中心权限列表(分页条件查询)数据", notes = "应用中心权限列表(分页条件查询)数据")
	@Override
	public APIResult<APIPageList<CenterRightsPo>> query(
			@ApiParam(name = "request", value = "传入查询请求json字符串", required = true) @RequestBody(required = true) APIRequest request){
		APIResult<APIPageList<CenterRightsPo>> result = new APIResult<APIPageList<CenterRightsPo>>();
		try{

			QueryFilter queryFilter = getQueryFilter(request);
			List<CenterRightsPo> data = centerRightsRepository.query(queryFilter);
			APIPageList<CenterRightsPo> apiPageData = getAPIPageList(data);
			result.setData(apiPageData);
		}
		catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(),  StateEnum.ERROR_APP_CENTER.getText(), e);
		}
		return result;
	}

	/**
	 * The id goes straight to the repository, and whatever comes back becomes the data unchecked,
	 * so a miss is not reported as an error here.
	 */
	@ApiOperation(value = "根据id查询应用中心权限", notes = "根据id查询应用中心权限")
	@Override
	public APIResult<CenterRightsPo> get(
			@ApiParam(name = "id", value = "查询id", required = true) @RequestParam(name = "id",required = true) String id){
		APIResult<CenterRightsPo> result = new APIResult<CenterRightsPo>();
		try{
			CenterRightsPo centerRightsPo = centerRightsRepository.get(id);
			result.setData(centerRightsPo);
		}
		catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(),  StateEnum.ERROR_APP_CENTER.getText(), e);
		}
		return result;
	}

	/**
	 * The success message is set only after domain.save returns; the submitCtrl=Y extension marks
	 * this write operation in the API description, as on remove and saveVo.
	 */
	@ApiOperation(value = "保存", notes = "保存应用中心权限信息", extensions = @Extension(properties = {@ExtensionProperty(name = "submitCtrl", value = "Y")}))
	@Override
	public APIResult<Void> save(@ApiParam(name ="centerRightsPo", value = "应用中心权限对象", required = true) @RequestBody(required = true) CenterRightsPo centerRightsPo){
		APIResult<Void> result = new APIResult<Void>();
		try{
			// toString runs inside the try, so a null body ends as an error result rather than an
			// uncaught exception.
			logger.info(" com.lc.ibps.appcenter.provider.CenterRightsProvider.save()--->centerRightsPo: {}", centerRightsPo.toString());
			domain.save(centerRightsPo);
			result.setMessage(I18nUtil.getMessage(
					"com.lc.ibps.appcenter.provider.CenterRightsProvider.save"));
		}
		catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(),  StateEnum.ERROR_APP_CENTER.getText(), e);
		}

		return result;
	}

	/**
	 * The whole id array goes to the domain object in one call; if it throws, no success message
	 * is set.
	 */
	@ApiOperation(value = "删除", notes = "删除应用中心权限", extensions = @Extension(properties = {@ExtensionProperty(name = "submitCtrl", value = "Y")}))
	@Override
	public APIResult<Void> remove(
			@ApiParam(name = "ids", value = "应用中心权限ID数组", required = true) @RequestParam(name = "ids",required = true) String[] ids){
		APIResult<Void> result = new APIResult<Void>();
		try{
			domain.deleteByIds(ids);
			result.setMessage(I18nUtil.getMessage(
					"com.lc.ibps.appcenter.provider.CenterRightsProvider.remove"));
		}
		catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(),  StateEnum.ERROR_APP_CENTER.getText(), e);
		}
		return result;
	}

	/**
	 * Unlike save, the VO is split into its app id and its rights and passed to the two-argument
	 * save overload; the same message key as save is used, so clients see the same success text.
	 */
	@ApiOperation(value = "保存应用中心权限信息", notes = "保存应用中心权限信息", extensions = @Extension(properties = {@ExtensionProperty(name = "submitCtrl", value = "Y")}))
	@Override
	public APIResult<Void> saveVo(@ApiParam(name ="centerRightsVo", value = "应用中心权限对象", required = true) @RequestBody(required = true) CenterRightsVo centerRightsVo) {
		APIResult<Void> result = new APIResult<Void>();
		try{
			logger.info(" com.lc.ibps.appcenter.provider.CenterRightsProvider.saveVo()--->centerRightsVo: {}", centerRightsVo.toString());
			domain.save(centerRightsVo.getAppId(),centerRightsVo.getRights());
			result.setMessage(I18nUtil.getMessage(
					"com.lc.ibps.appcenter.provider.CenterRightsProvider.save"));
		}
		catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(),  StateEnum.ERROR_APP_CENTER.getText(), e);
		}
		return result;
	}
}
