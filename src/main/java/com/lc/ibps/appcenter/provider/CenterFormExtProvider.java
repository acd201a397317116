/*
 * Exposes list, lookup, save and delete operations on app form extension records as a Spring
 * service with Swagger descriptions. Reads go straight to CenterFormExtRepository, while save and
 * remove go through the injected CenterFormExt domain bean. Each operation builds its own
 * APIResult and fills it with data or a localized message on success. A caught exception is
 * written into that same result with the generic error code, so callers get a result object
 * instead of an exception.
 */
package com.lc.ibps.appcenter.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.appcenter.api.ICenterFormExtService;
import com.lc.ibps.appcenter.domain.CenterFormExt;
import com.lc.ibps.appcenter.persistence.entity.CenterFormExtPo;
import com.lc.ibps.appcenter.repository.CenterFormExtRepository;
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
 * 应用表单扩展信息
 *
 */
@Api(tags = "应用表单扩展信息管理", value = "应用表单扩展信息数据")
@Service
public class CenterFormExtProvider extends GenericProvider implements ICenterFormExtService {

	/**
	 * Used only by the read operations: query, get and getByFormId.
	 */
	private CenterFormExtRepository centerFormExtRepository;//  bean注入

	/**
	 * Used only by save and remove, which are the two write paths.
	 */
	private CenterFormExt domain; //  bean注入

	/**
	 * bean Setter注入
	 */
	@Autowired
	public void setCenterFormExtRepository(CenterFormExtRepository centerFormExtRepository) {
		this.centerFormExtRepository = centerFormExtRepository;
	}

	/**
	 * bean Setter注入
	 */
	@Autowired
	public void setDomain(CenterFormExt domain) {
		this.domain = domain;
	}



	/**
	 * 应用表单扩展信息列表(分页条件查询)
	 */
	@ApiOperation(value = "应用表单扩展信息列表(分页条件查询)数据", notes = "应用表单扩展信息列表(分页条件查询)数据")
	@Override
	public APIResult<APIPageList<CenterFormExtPo>> query(
			@ApiParam(name="request", value="传入查询请求json字符串", required=true)
			@RequestBody(required = true)
				APIRequest request) {
		APIResult<APIPageList<CenterFormExtPo>> result = new APIResult<APIPageList<CenterFormExtPo>>();
		try {
			// The inherited getQueryFilter builds the filter from the request, and getAPIPageList
			// wraps the rows returned for it into the paged response shape.
			QueryFilter queryFilter = getQueryFilter(request);
			List<CenterFormExtPo> data = this.centerFormExtRepository.query(queryFilter);
			APIPageList<CenterFormExtPo> apiPageData = getAPIPageList(data);
			result.setData(apiPageData);
	    } catch (Exception e) {
	    	// Failures are not rethrown: the error code, its text and the exception are written
	    	// into the result, which is still returned.
	    	setExceptionResult(result,StateEnum.ERROR.getCode(), StateEnum.ERROR.getText(), e);
	    }
		return result;
	}

	/**
	 *根据id查询应用表单扩展信息
	 */
	@ApiOperation(value = "根据id查询应用表单扩展信息", notes = "根据id查询应用表单扩展信息")
	@Override
	public APIResult<CenterFormExtPo> get(
			@ApiParam(name="id", value="查询id", required=true)
			@RequestParam(name="id", required=true)
			String id) {
		APIResult<CenterFormExtPo> result = new APIResult<CenterFormExtPo>();
		try {
			// Whatever the repository returns is set as the data unchanged; there is no existence
			// check here.
			CenterFormExtPo centerFormExtPo = this.centerFormExtRepository.get(id);
			result.setData(centerFormExtPo);
	    } catch (Exception e) {
	    	setExceptionResult(result,StateEnum.ERROR.getCode(), StateEnum.ERROR.getText(), e);
	    }
		return result;
	}

	/**
	 * 保存应用表单扩展信息信息
	 */
	@ApiOperation(value = "保存", notes = "保存应用表单扩展信息信息",extensions= {
			@Extension(properties = {@ExtensionProperty(name = "submitCtrl", value = "Y")})
	})
	@Override
	public APIResult<Void> save(
			@ApiParam(name="centerFormExtPo",value="应用表单扩展信息对象",required=true)
			@RequestBody(required=true)
				CenterFormExtPo centerFormExtPo) {
		APIResult<Void> result = new APIResult<Void>();
		try {
			// toString is called before the save, so a null body fails at this line and is
			// reported as an error result by the catch below.
			logger.info(" com.lc.ibps.appcenter.provider.CenterFormExtProvider.save()--->centerFormExtPo: {}", centerFormExtPo.toString());
			// 保存到数据库
			this.domain.save(centerFormExtPo);
			// The success message is set only after the domain save returns without throwing.
			result.setMessage(I18nUtil.getMessage("com.lc.ibps.appcenter.provider.CenterFormExtProvider.save"));
		} catch (Exception e) {
	    	setExceptionResult(result,StateEnum.ERROR.getCode(), StateEnum.ERROR.getText(), e);
		}
		return result;
	}

	/**
	 * 根据应用表单扩展信息ID批量删除应用表单扩展信息
	 */
	@ApiOperation(value = "删除", notes = "删除应用表单扩展信息",extensions= {
			@Extension(properties = {@ExtensionProperty(name = "submitCtrl", value = "Y")})
	})
	@Override
	public APIResult<Void> remove(
			@ApiParam(name="ids",value="应用表单扩展信息ID数组",required=true)
			@RequestParam(name="ids", required=true)
				String[] ids) {
		APIResult<Void> result = new APIResult<Void>();
		try {
			// The whole id array is handed to the domain in a single call.
			this.domain.deleteByIds(ids);
			result.setMessage(I18nUtil.getMessage("com.lc.ibps.appcenter.provider.CenterFormExtProvider.remove"));
		} catch (Exception e) {
	    	setExceptionResult(result,StateEnum.ERROR.getCode(), StateEnum.ERROR.getText(), e);
		}
		return result;
	}

	@ApiOperation(value = "根据表单和应用主键查询应用表单扩展信息", notes = "根据表单和应用主键查询应用表单扩展信息")
	@Override
	public APIResult<CenterFormExtPo> getByFormId(
			@ApiParam(name="formId", value="表单id", required=true)
			@RequestParam(name="formId", required=true)
			String formId,

			@ApiParam(name="appId", value="应用id", required=true)
			@RequestParam(name="appId", required=true)
			String appId) {
		APIResult<CenterFormExtPo> result = new APIResult<CenterFormExtPo>();
		try {
			// appId is passed first and formId second, which is the reverse of this method's own
			// parameter order; keep that order when editing this call.
			CenterFormExtPo centerFormExtPo = this.centerFormExtRepository.getByFormId(appId,formId);
			result.setData(centerFormExtPo);
		} catch (Exception e) {
	    	setExceptionResult(result,StateEnum.ERROR.getCode(), StateEnum.ERROR.getText(), e);
	    }
		return result;
	}
}
