/*
 * Exposes list, lookup, save, delete and build-data operations for application extension records,
 * with each method returning an APIResult instead of throwing. The query and get methods read
 * straight from the repository. The save, remove and getBuildData methods go through the injected
 * CenterApplicationExt domain object. Each method catches any Exception and records it on the
 * result with the app-center error code and text, so callers must check the result state. Both
 * collaborators are supplied through autowired setters and must be set before any method is
 * called.
 */
package com.lc.ibps.appcenter.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.appcenter.api.ICenterApplicationExtService;
import com.lc.ibps.appcenter.domain.CenterApplicationExt;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.appcenter.repository.CenterApplicationExtRepository;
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
 * 描述：应用扩展信息管理 服务实现类
 * </pre>
 */
@Api(tags = "应用扩展信息管理", value = "应用扩展信息数据")
@Service
public class CenterApplicationExtProvider extends GenericProvider implements ICenterApplicationExtService {
    /**
     * Repository used only for the read paths, query and get; no write goes through it.
     */
    private CenterApplicationExtRepository centerApplicationExtRepository;
    /**
     * Domain object that carries out save, deleteByIds and getBuildData; a single injected
     * instance is held in this field and used by every write call.
     */
    private CenterApplicationExt domain;

    @Autowired
    public void setCenterApplicationExtRepository(CenterApplicationExtRepository centerApplicationExtRepository) {
        this.centerApplicationExtRepository = centerApplicationExtRepository;
    }

    @Autowired
    public void setDomain(CenterApplicationExt domain) {
        this.domain = domain;
    }

    /**
     * 查询应用扩展信息列表数据
     *
     * @param request 请求实体
     * @return APIResult<APIPageList<CenterApplicationExtPo>>
     */
    @ApiOperation(value = "应用扩展信息列表(分页条件查询)数据", notes = "应用扩展信息列表(分页条件查询)数据")
    @Override
    public APIResult<APIPageList<CenterApplicationExtPo>> query(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true)@RequestBody(required = true) APIRequest request) {
        APIResult<APIPageList<CenterApplicationExtPo>> result = new APIResult<>();
        try {
            // The inherited getQueryFilter builds the filter from the request, so a malformed
            // request fails here and is reported through the catch block below.
            QueryFilter queryFilter = this.getQueryFilter(request);
            List<CenterApplicationExtPo> data = centerApplicationExtRepository.query(queryFilter);
            // The plain list from the repository is wrapped by the inherited getAPIPageList before
            // being set as data.
            APIPageList<CenterApplicationExtPo> apiPageData = getAPIPageList(data);
            result.setData(apiPageData);
        } catch (Exception e) {
            // On any failure the data stays unset and only the app-center error code, text and
            // exception are recorded; nothing propagates to the caller.
            setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(), e);
        }
        return result;
    }

    /**
     * 根据主键获取应用扩展信息数据
     *
     * @param id 主键
     * @return APIResult<CenterApplicationExtPo>
     */
    @ApiOperation(value = "根据id查询应用扩展信息", notes = "根据id查询应用扩展信息")
    @Override
    public APIResult<CenterApplicationExtPo> get(@ApiParam(name = "id", value = "查询id", required = true)@RequestParam(name = "id", required = true) String id) {
        APIResult<CenterApplicationExtPo> result = new APIResult<>();
        try {
            // Whatever the repository returns for this id is set as data directly, with no
            // existence check in this method.
            CenterApplicationExtPo centerApplicationExtPo = centerApplicationExtRepository.get(id);
            result.setData(centerApplicationExtPo);
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(), e);
        }
        return result;
    }

    /**
     * 保存应用扩展信息信息到数据库
     *
     * @param centerApplicationExtPo 应用扩展信息对象
     * @return APIResult<Void>
     */
    @ApiOperation(value = "保存", notes = "保存应用扩展信息信息", extensions = @Extension(properties = @ExtensionProperty(name = "submitCtrl", value = "Y")))
    @Override
    public APIResult<Void> save(@ApiParam(name = "centerApplicationExtPo", value = "应用扩展信息对象", required = true)@RequestBody(required = true) CenterApplicationExtPo centerApplicationExtPo) {
        APIResult<Void> result = new APIResult<>();
        try {
            // Calling toString on the argument runs before domain.save, so a failure here is
            // caught and reported the same way as a save failure.
            logger.info(" com.lc.ibps.appcenter.provider.CenterApplicationExtProvider.save()--->centerApplicationExtPo: {}", centerApplicationExtPo.toString());
            domain.save(centerApplicationExtPo);
            // The success message is set only when domain.save returned without throwing.
            result.setMessage("保存应用扩展信息成功");
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(), e);
        }
        return result;
    }

    /**
     * 删除应用扩展信息
     *
     * @param ids 应用扩展信息ID数组
     * @return APIResult<Void>
     */
    @ApiOperation(value = "删除", notes = "删除应用扩展信息", extensions = @Extension(properties = @ExtensionProperty(name = "submitCtrl", value = "Y")))
    @Override
    public APIResult<Void> remove(@ApiParam(name = "ids", value = "应用扩展信息ID数组", required = true)@RequestParam(name = "ids", required = true) String[] ids) {
        APIResult<Void> result = new APIResult<>();
        try {
            // The whole id array goes to the domain in one call; if it throws, no success message
            // is set.
            domain.deleteByIds(ids);
            result.setMessage("删除应用扩展信息成功");
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(), e);
        }
        return result;
    }

    /**
     * 查询应用扩展信息
     *
     * @param appId  应用主键
     * @param formId 表单主键
     * @return APIResult<String>
     */
    @ApiOperation(value = "查询应用扩展信息", notes = "查询应用扩展信息")
    @Override
    public APIResult<String> getBuildData(@ApiParam(name = "appId", value = "应用主键", required = true)@RequestParam(name = "appId", required = true) String appId,@ApiParam(name = "formId", value = "表单主键", required = true)@RequestParam(name = "formId", required = true) String formId) {
        APIResult<String> result = new APIResult<>();
        try {
            // Both appId and formId are forwarded unchanged, and the string the domain returns
            // becomes the result data.
            result.setData(domain.getBuildData(appId,formId));
            result.setMessage("查询应用扩展信息成功");
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(), e);
        }
        return result;
    }
}
