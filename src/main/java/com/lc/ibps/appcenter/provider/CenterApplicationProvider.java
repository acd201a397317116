/*
 * Serves application records through list, lookup, save, delete, copy, enable and disable
 * operations, each wrapped in an APIResult. The list goes through the rights-aware repository
 * query. A lookup can optionally be rights-checked, and it attaches the first extension record
 * found for the same application id as the variable "ext". Save and copy return the affected id in
 * the variable "id". Enable and disable differ only in the ApplicationStatus value passed to the
 * domain's updateStatus. Success messages come from I18nUtil keys, and every method catches any
 * Exception and reports it with the app-center error code instead of throwing.
 */
package com.lc.ibps.appcenter.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.appcenter.api.ICenterApplicationService;
import com.lc.ibps.appcenter.constants.ApplicationStatus;
import com.lc.ibps.appcenter.domain.CenterApplication;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationPo;
import com.lc.ibps.appcenter.repository.CenterApplicationExtRepository;
import com.lc.ibps.appcenter.repository.CenterApplicationRepository;
import com.lc.ibps.base.core.util.BeanUtils;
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
 * 描述：应用信息管理 服务实现类
 * </pre>
 */
@Api(tags = "应用信息管理", value = "应用信息数据")
@Service
public class CenterApplicationProvider extends GenericProvider implements ICenterApplicationService {
    /**
     * Repository used for all read paths: queryByRights for lists, and getWithRights or get for
     * single lookups.
     */
    private CenterApplicationRepository applicationRepository;
    /**
     * Domain object that performs every write here: save, deleteByIds, copy and updateStatus.
     */
    private CenterApplication domain;

    /**
     * Extension repository, used only by get to attach the first extension record of the
     * application.
     */
    private CenterApplicationExtRepository centerApplicationExtRepository;

    @Autowired
    public void setApplicationRepository(CenterApplicationRepository applicationRepository) {
        this.applicationRepository = applicationRepository;
    }

    @Autowired
    public void setDomain(CenterApplication domain) {
        this.domain = domain;
    }
    @Autowired
    public void setCenterApplicationExtRepository(CenterApplicationExtRepository centerApplicationExtRepository) {
        this.centerApplicationExtRepository = centerApplicationExtRepository;
    }

    /**
     * 查询应用信息列表数据
     *
     * @param request 请求实体
     * @return APIResult<APIPageList<CenterApplicationPo>>
     */
    @ApiOperation(value = "应用信息列表(分页条件查询)数据", notes = "应用信息列表(分页条件查询)数据")
    @Override
    public APIResult<APIPageList<CenterApplicationPo>> query(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true)@RequestBody(required = true) APIRequest request) {
        APIResult<APIPageList<CenterApplicationPo>> result = new APIResult<>();
        try {
            QueryFilter queryFilter = this.getQueryFilter(request);
            // The list comes from queryByRights rather than a plain query, so the rows depend on
            // the rights lookup that the repository applies.
            List<CenterApplicationPo> data = applicationRepository.queryByRights(queryFilter);
            APIPageList<CenterApplicationPo> apiPageData = getAPIPageList(data);
            result.setData(apiPageData);
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(), e);
        }
        return result;
    }

    /**
     * 根据主键获取应用信息数据
     *
     * @param id        应用主键
     * @param needRights 是否需要查询权限
     *
     * @return APIResult<CenterApplicationPo>
     */
    @ApiOperation(value = "根据id查询应用信息", notes = "根据id查询应用信息")
    @Override
    public APIResult<CenterApplicationPo> get(@ApiParam(name = "id", value = "查询id", required = true)@RequestParam(name = "id", required = true) String id,
                                              @ApiParam(name = "needRights", value = "是否查询权限", defaultValue = "false") @RequestParam(name = "needRights", defaultValue = "false") Boolean needRights) {
        APIResult<CenterApplicationPo> result = new APIResult<>();
        try {
            // needRights picks the lookup: true calls getWithRights(id), and false, the request
            // default, calls plain get(id).
            CenterApplicationPo applicationPo = needRights ? applicationRepository.getWithRights(id) : applicationRepository.get(id);

            // Extensions are looked up by the same id whether or not an application record was
            // found, so the two lookups are independent.
            List<CenterApplicationExtPo> exts = this.centerApplicationExtRepository.findWithKeyByAppId(id);
            // Only the first element is exposed. For example, three extension rows yield only
            // exts.get(0) as "ext", and an empty list adds no "ext" variable at all.
            if(BeanUtils.isNotEmpty(exts)){
                    result.addVariable("ext", exts.get(0));
            }

            // Data is set after the extension lookup, so an exception there leaves the data unset
            // even if the application itself loaded.
            result.setData(applicationPo);
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(), e);
        }
        return result;
    }

    /**
     * 保存应用信息信息到数据库
     *
     * @param applicationPo 应用信息对象
     * @return APIResult<Void>
     */
    @ApiOperation(value = "保存", notes = "保存应用信息信息", extensions = @Extension(properties = @ExtensionProperty(name = "submitCtrl", value = "Y")))
    @Override
    public APIResult<Void> save(@ApiParam(name = "applicationPo", value = "应用信息对象", required = true)@RequestBody(required = true) CenterApplicationPo applicationPo) {
        APIResult<Void> result = new APIResult<>();
        try {
            // toString on the argument runs before domain.save, so a failure here is caught and
            // reported like a save failure.
            logger.info(" com.lc.ibps.appcenter.provider.ApplicationProvider.save()--->applicationPo: {}", applicationPo.toString());
            domain.save(applicationPo);
            result.setMessage(I18nUtil.getMessage("com.lc.ibps.appcenter.provider.ApplicationProvider.save"));
            // The id is read from the same object after domain.save, so callers receive whatever
            // id that object carries once the save is done.
            result.addVariable("id",applicationPo.getId());
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(), e);
        }
        return result;
    }

    /**
     * 删除应用信息
     *
     * @param ids 应用信息ID数组
     * @return APIResult<Void>
     */
    @ApiOperation(value = "删除", notes = "删除应用信息", extensions = @Extension(properties = @ExtensionProperty(name = "submitCtrl", value = "Y")))
    @Override
    public APIResult<Void> remove(@ApiParam(name = "ids", value = "应用信息ID数组", required = true)@RequestParam(name = "ids", required = true) String[] ids) {
        APIResult<Void> result = new APIResult<>();
        try {
            // All ids are handed to the domain in a single call; the localized success message is
            // set only if that call completes.
            domain.deleteByIds(ids);
            result.setMessage(I18nUtil.getMessage("com.lc.ibps.appcenter.provider.ApplicationProvider.remove"));
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(), e);
        }
        return result;
    }

    /**
     * 复制应用信息
     *
     * @param id   应用主键
     * @param name 应用名称
     * @return APIResult<Void>
     */
    @ApiOperation(value = "复制应用信息", notes = "复制应用信息", extensions = @Extension(properties = @ExtensionProperty(name = "submitCtrl", value = "Y")))
    @Override
    public APIResult<Void> copy(@ApiParam(name = "id", value = "查询id", required = true)@RequestParam(name = "id", required = true) String id,@ApiParam(name = "name", value = "应用名称", required = true)@RequestParam(name = "name", required = true) String name) {
        APIResult<Void> result = new APIResult<>();
        try {
            // The copy is made from the source id under the given name, and the returned record's
            // id, not the source id, is exposed as the variable "id".
            CenterApplicationPo po  = domain.copy(id,name);
            result.addVariable("id",po.getId());
            result.setMessage(I18nUtil.getMessage("com.lc.ibps.appcenter.provider.ApplicationProvider.copy"));
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(), e);
        }
        return result;
    }

    /**
     * 启用应用
     *
     * @param ids 应用主键数组
     * @return APIResult<Void>
     */
    @ApiOperation(value = "启用应用", notes = "启用应用", extensions = @Extension(properties = @ExtensionProperty(name = "submitCtrl", value = "Y")))
    @Override
    public APIResult<Void> enable(@ApiParam(name = "ids", value = "应用信息ID数组", required = true)@RequestParam(name = "ids", required = true) String[] ids) {
        APIResult<Void> result = new APIResult<>();
        try {
            // Every id in the array is given the ENABLED status value in one domain call; this
            // method and disable share updateStatus and differ only in that value.
            domain.updateStatus(ids, ApplicationStatus.ENABLED.value());
            result.setMessage(I18nUtil.getMessage("com.lc.ibps.appcenter.provider.ApplicationProvider.enable"));
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(), e);
        }
        return result;
    }

    /**
     * 禁用应用
     *
     * @param ids 应用主键数组
     * @return APIResult<Void>
     */
    @ApiOperation(value = "禁用应用", notes = "禁用应用", extensions = @Extension(properties = @ExtensionProperty(name = "submitCtrl", value = "Y")))
    @Override
    public APIResult<Void> disable(@ApiParam(name = "ids", value = "应用信息ID数组", required = true)@RequestParam(name = "ids", required = true) String[] ids) {
        APIResult<Void> result = new APIResult<>();
        try {
            // The same updateStatus call as enable, but with DISABLED; on failure no message key
            // is resolved and the app-center error is recorded instead.
            domain.updateStatus(ids, ApplicationStatus.DISABLED.value());
            result.setMessage(I18nUtil.getMessage("com.lc.ibps.appcenter.provider.ApplicationProvider.disable"));
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(), e);
        }
        return result;
    }
}
