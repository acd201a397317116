/*
 * Saves design artifacts (business objects, forms, datasets, data templates and BPM models) by
 * unpacking each CenterDesignVo into its data and application id and delegating to
 * CenterDesignService. Four of the methods put the id returned by the service into the result
 * data. The BPM modeler method instead passes the result object itself to the service. Each method
 * catches any Exception and maps it to an error code specific to the artifact type, rather than a
 * shared app-center code.
 */
package com.lc.ibps.appcenter.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.appcenter.api.ICenterDesignService;
import com.lc.ibps.appcenter.service.CenterDesignService;
import com.lc.ibps.appcenter.vo.CenterDesignVo;
import com.lc.ibps.base.core.util.I18nUtil;
import com.lc.ibps.bpmn.vo.ModelerVo;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.form.data.persistence.entity.DatasetPo;
import com.lc.ibps.form.vo.BoDefRequestVo;
import com.lc.ibps.form.vo.DataTemplateRequestVo;
import com.lc.ibps.form.vo.FormDefRequestVo;

import io.swagger.annotations.Api;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：应用中心设计 服务实现类
 * </pre>
 */
@Api(tags = "应用中心设计管理", value = "应用中心设计数据")
@Service
public class CenterDesignProvider extends GenericProvider implements ICenterDesignService {
    /**
     * Service that performs every save; this provider adds only result wrapping, messages and
     * error mapping.
     */
    private CenterDesignService centerDesignService;

    @Autowired
    public void setCenterDesignService(CenterDesignService centerDesignService) {
        this.centerDesignService = centerDesignService;
    }

    @Override
    public APIResult<String> saveBo(CenterDesignVo<BoDefRequestVo> vo) {
        APIResult<String> result = new APIResult<>();
        try {
            // The payload and the app id are passed separately to the service, and the id it
            // returns becomes the result data.
            String id = centerDesignService.saveBo(vo.getData(), vo.getAppId());
            result.setMessage(I18nUtil.getMessage("com.lc.ibps.form.provider.BoDefProvider.saveVo"));
            result.setData(id);
        } catch (Exception e) {
            // Failures here are reported under the business-object error code, so callers can tell
            // which artifact type failed.
            setExceptionResult(result, StateEnum.ERROR_FORM_BO.getCode(), StateEnum.ERROR_FORM_BO.getText(), e);
        }
        return result;
    }

    @Override
    public APIResult<String> saveForm(CenterDesignVo<FormDefRequestVo> vo) {
        APIResult<String> result = new APIResult<>();
        try {
            // Same pattern as saveBo, but for a form definition; the returned form id becomes the
            // data.
            String id = centerDesignService.saveForm(vo.getData(), vo.getAppId());
            result.setMessage(I18nUtil.getMessage("com.lc.ibps.form.provider.FormDefProvider.saveVo"));
            result.setData(id);
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_FORM.getCode(), StateEnum.ERROR_FORM.getText(), e);
        }
        return result;
    }

    @Override
    public APIResult<String> saveDataset(CenterDesignVo<DatasetPo> vo) {
        APIResult<String> result = new APIResult<>();
        try {
            // The dataset entity goes to the service as is, tied to the vo's app id.
            String id = centerDesignService.saveDataset(vo.getData(), vo.getAppId());
            result.setMessage(I18nUtil.getMessage("com.lc.ibps.form.provider.DatasetProvider.save"));
            result.setData(id);
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_FORM_DATASET.getCode(), StateEnum.ERROR_FORM_DATASET.getText(), e);
        }
        return result;
    }

    @Override
    public APIResult<String> saveDataTemplate(CenterDesignVo<DataTemplateRequestVo> vo) {
        APIResult<String> result = new APIResult<>();
        try {
            // The data template payload is saved under the vo's app id, and the returned id is set
            // as data.
            String id = centerDesignService.saveDataTemplate(vo.getData(), vo.getAppId());
            result.setMessage(I18nUtil.getMessage("com.lc.ibps.form.provider.DataTemplateProvider.save"));
            result.setData(id);
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_FORM_DATATPL.getCode(), StateEnum.ERROR_FORM_DATATPL.getText(), e);
        }
        return result;
    }

    @Override
    public APIResult<String> saveBpmModeler(CenterDesignVo<ModelerVo> vo) {
        APIResult<String> result = new APIResult<>();
        try {
            // The result object is handed to the service and no data is set here, so anything the
            // result carries back besides the message comes from the service.
            centerDesignService.saveBpmModeler(vo.getData(), vo.getAppId(),result);
            // The message is set only when the service call returns without throwing.
            result.setMessage(I18nUtil.getMessage("com.lc.ibps.form.provider.BpmModelerProvider.save"));
        } catch (Exception e) {
            // Failures are reported under the BPMN error code rather than a form-related one.
            setExceptionResult(result, StateEnum.ERROR_BPMN.getCode(), StateEnum.ERROR_BPMN.getText(), e);
        }
        return result;
    }
}
