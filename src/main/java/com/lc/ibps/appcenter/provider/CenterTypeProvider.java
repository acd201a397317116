/*
 * Exposes app-center type records as service operations that answer with an APIResult instead of
 * throwing an Exception. query, get and findTreeData read through the repository, while save and
 * remove write through the CenterType domain object. Both fields are set only by the autowired
 * setters, so the bean must be wired before any call. Each operation routes any Exception, with
 * the ERROR_APP_CENTER code and text, to the inherited setExceptionResult and still returns its
 * result.
 */
package com.lc.ibps.appcenter.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.appcenter.api.ICenterTypeService;
import com.lc.ibps.appcenter.domain.CenterType;
import com.lc.ibps.appcenter.persistence.entity.CenterTypePo;
import com.lc.ibps.appcenter.repository.CenterTypeRepository;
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
 * 应用中心分类ServiceProviderImpl
 *
 */
@Api(tags = "应用中心分类管理", value = "应用中心分类数据")
@Service
public class CenterTypeProvider extends GenericProvider implements ICenterTypeService {
	/**
	 * Read-side dependency behind query, get and findTreeData.
	 */
	private CenterTypeRepository centerTypeRepository;
	/**
	 * Write-side dependency behind save and remove.
	 */
	private CenterType domain;

	public CenterTypeProvider() {

	}

	@Autowired
	public void setCenterTypeRepository(CenterTypeRepository centerTypeRepository) {
		this.centerTypeRepository = centerTypeRepository;
	}

	@Autowired
	public void setDomain(CenterType domain) {
		this.domain = domain;
	}

	/**
	 * The request is turned into a QueryFilter by the inherited getQueryFilter, run by the
	 * repository, and wrapped for paging by getAPIPageList; a failure at any step skips setData.
	 */
	@ApiOperation(value = "应用中心分类列表(分页条件查询)数据", notes = "应用中心分类列表(分页条件查询)数据")
	@Override
	public APIResult<APIPageList<CenterTypePo>> query(
			@ApiParam(name = "request", value = "传入查询请求json字符串", required = true) @RequestBody(required = true) APIRequest request){
		APIResult<APIPageList<CenterTypePo>> result = new APIResult<APIPageList<CenterTypePo>>();
		try{

			QueryFilter queryFilter = getQueryFilter(request);
			List<CenterTypePo> data = centerTypeRepository.query(queryFilter);
			APIPageList<CenterTypePo> apiPageData = getAPIPageList(data);
			result.setData(apiPageData);
		}
		catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(),  StateEnum.ERROR_APP_CENTER.getText(), e);
		}
		return result;
	}

	/**
	 * The repository result becomes the data as is, so a missing id is not turned into an error by
	 * this method.
	 */
	@ApiOperation(value = "根据id查询应用中心分类", notes = "根据id查询应用中心分类")
	@Override
	public APIResult<CenterTypePo> get(
			@ApiParam(name = "id", value = "查询id", required = true) @RequestParam(name = "id",required = true) String id){
		APIResult<CenterTypePo> result = new APIResult<CenterTypePo>();
		try{
			CenterTypePo centerTypePo = centerTypeRepository.get(id);
			result.setData(centerTypePo);
		}
		catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(),  StateEnum.ERROR_APP_CENTER.getText(), e);
		}
		return result;
	}

	/**
	 * Logging, saving and the success message happen in that order inside one try, so the message
	 * appears only when domain.save returns normally.
	 */
	@ApiOperation(value = "保存", notes = "保存应用中心分类信息", extensions = @Extension(properties = {@ExtensionProperty(name = "submitCtrl", value = "Y")}))
	@Override
	public APIResult<Void> save(@ApiParam(name ="centerTypePo", value = "应用中心分类对象", required = true) @RequestBody(required = true) CenterTypePo centerTypePo){
		APIResult<Void> result = new APIResult<Void>();
		try{
			// A null body makes toString throw inside the try, giving an error result instead of
			// an uncaught exception.
			logger.info(" com.lc.ibps.appcenter.provider.CenterTypeProvider.save()--->centerTypePo: {}", centerTypePo.toString());
			domain.save(centerTypePo);
			result.setMessage(I18nUtil.getMessage(
					"com.lc.ibps.appcenter.provider.CenterTypeProvider.save"));
		}
		catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(),  StateEnum.ERROR_APP_CENTER.getText(), e);
		}

		return result;
	}

	/**
	 * All ids are handed to the domain object in a single call; on failure the error fields
	 * replace the success message.
	 */
	@ApiOperation(value = "删除", notes = "删除应用中心分类", extensions = @Extension(properties = {@ExtensionProperty(name = "submitCtrl", value = "Y")}))
	@Override
	public APIResult<Void> remove(
			@ApiParam(name = "ids", value = "应用中心分类ID数组", required = true) @RequestParam(name = "ids",required = true) String[] ids){
		APIResult<Void> result = new APIResult<Void>();
		try{
			domain.deleteByIds(ids);
			result.setMessage(I18nUtil.getMessage(
					"com.lc.ibps.appcenter.provider.CenterTypeProvider.remove"));
		}
		catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(),  StateEnum.ERROR_APP_CENTER.getText(), e);
		}
		return result;
	}

	/**
	 * The request is accepted but never read: every record from findAll is returned as one flat
	 * list, with no filter, paging or nesting applied here.
	 */
	@ApiOperation(value = "应用中心分类树数据", notes = "应用中心分类树数据")
	@Override
	public APIResult<List<CenterTypePo>> findTreeData(
			@ApiParam(name = "request", value = "传入查询请求json字符串", required = true) @RequestBody(required = true) APIRequest request){
		APIResult<List<CenterTypePo>> result = new APIResult<List<CenterTypePo>>();
		try{

			List<CenterTypePo> data = centerTypeRepository.findAll();
			result.setData(data);
		}
		catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(),  StateEnum.ERROR_APP_CENTER.getText(), e);
		}
		return result;
	}
}
