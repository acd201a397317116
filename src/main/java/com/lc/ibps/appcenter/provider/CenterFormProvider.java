/*
 * Serves app-center form operations: designing, saving and importing forms, reading and writing
 * form extension attributes, fetching a data template, and resolving which page to show for an
 * app's form. Write operations turn the VO's data into a map and delegate to CenterFormService.
 * Read operations combine the repositories with the form and data-template services. index is the
 * most involved path. It finds the app extension row for the app and form, loads that row's data
 * template, and then either builds the template page or loads the form definition, depending on
 * the template's appShowIndex attribute. Each endpoint catches exceptions and reports them in its
 * APIResult with an app-center or form error code.
 */
package com.lc.ibps.appcenter.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.appcenter.api.ICenterFormService;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.appcenter.repository.CenterApplicationExtRepository;
import com.lc.ibps.appcenter.service.CenterFormService;
import com.lc.ibps.appcenter.vo.CenterFormAttrVo;
import com.lc.ibps.appcenter.vo.CenterFormVo;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.framework.utils.ElasticsearchPropertyUtil;
import com.lc.ibps.base.framework.validation.handler.HandlerValidationUtil;
import com.lc.ibps.base.framework.validation.handler.IHandlerValidator;
import com.lc.ibps.base.framework.validation.handler.impl.UniqueHandlerValidation;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.form.api.IDataTemplateService;
import com.lc.ibps.form.api.IFormDefService;
import com.lc.ibps.form.data.persistence.entity.DataTemplatePo;
import com.lc.ibps.form.data.repository.DataTemplateRepository;
import com.lc.ibps.form.form.persistence.entity.FormDefPo;
import com.lc.ibps.form.form.repository.FormDefRepository;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.Extension;
import io.swagger.annotations.ExtensionProperty;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <pre>
 * 描述：应用中心表单 Controller定义
 * </pre>
 */
@Api(tags = "应用中心表单管理", value = "应用中心表单数据")
@Service
public class CenterFormProvider extends GenericProvider implements ICenterFormService {
	/**
	 * This and the collaborators below are each set once through their autowired setters.
	 */
	private CenterFormService centerFormService;
	private CenterApplicationExtRepository centerApplicationExtRepository;
	private FormDefRepository formDefRepository;
	private IFormDefService formDefService;
	private DataTemplateRepository dataTemplateRepository;
	private IDataTemplateService dataTemplateService;

	@Autowired
	public void setCenterFormService(CenterFormService centerFormService) {
		this.centerFormService = centerFormService;
	}

	@Autowired
	public void setCenterApplicationExtRepository(CenterApplicationExtRepository centerApplicationExtRepository) {
		this.centerApplicationExtRepository = centerApplicationExtRepository;
	}

	@Autowired
	public void setFormDefRepository(FormDefRepository formDefRepository) {
		this.formDefRepository = formDefRepository;
	}

	@Autowired
	public void setFormDefService(IFormDefService formDefService) {
		this.formDefService = formDefService;
	}

	@Autowired
	public void setDataTemplateRepository(DataTemplateRepository dataTemplateRepository) {
		this.dataTemplateRepository = dataTemplateRepository;
	}

	@Autowired
	public void setDataTemplateService(IDataTemplateService dataTemplateService) {
		this.dataTemplateService = dataTemplateService;
	}

	@ApiOperation(value = "新建表单数据", notes = "新建表单数据", extensions = { @Extension(properties = { @ExtensionProperty(name = "submitCtrl", value = "Y") }) })
	public APIResult<String> design(CenterFormVo centerFormVo) {
		APIResult<String> result = new APIResult<String>();
		try {
			// The service returns a map whose "data" entry becomes the result data. remove takes
			// it out, so the remaining entries go out as variables without repeating it. A
			// non-String value under "data" throws ClassCastException, which the catch reports.
			Map<String, Object> map = this.centerFormService.design(centerFormVo.getData());
			result.setData((String) map.remove("data"));
			result.setVariables(map);
		} catch (Exception e) {
			// App-center errors use ERROR_APP_CENTER, while the form attribute and page reads use
			// ERROR_FORM.
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(), e);
		}
		return result;
	}

	@ApiOperation(value = "保存表单数据", notes = "保存表单数据", extensions = { @Extension(properties = { @ExtensionProperty(name = "submitCtrl", value = "Y") }) })
	@Override
	public APIResult<Void> saveVo(
			@ApiParam(name = "centerFormVo", value = "应用中心表单请求vo", required = true)
			@RequestBody(required = true) CenterFormVo centerFormVo) {
				
		APIResult<Void> result = new APIResult<Void>();
		String message = "";
		IHandlerValidator<UniqueHandlerValidation> validator=null;
		try {
			if(logger.isDebugEnabled()){
				logger.debug("com.lc.ibps.appcenter.provider.CenterFormProvider.saveVo()--->data={}",centerFormVo.getData());
			}
			
			// The VO carries the form as data, which is converted to a map before the service sees
			// it.
			Map<String, Object> dataMap = JacksonUtil.toMapRecursion(centerFormVo.getData());
			// The save-and-deploy flag and the parent id are passed through, and the map the
			// service returns becomes the result variables unchanged.
			Map<String, Object> m = centerFormService.save(dataMap, centerFormVo.isSaveAndDeploy(), centerFormVo.getParentId());
			result.setVariables(m);
			result.setMessage(message);
		
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(), e);
		} finally {
			// Runs after both success and failure, because it sits in finally.
			HandlerValidationUtil.processAfterInvoke(validator);
		}
		return result;
	}

	@ApiOperation(value = "保存表单数据（导入）", notes = "保存表单数据（导入）", extensions = { @Extension(properties = { @ExtensionProperty(name = "submitCtrl", value = "Y") }) })
	@Override
	public APIResult<Void> saveVoBatch(
			@ApiParam(name = "centerFormVo", value = "应用中心表单请求vo", required = true)
			@RequestBody(required = true) CenterFormVo centerFormVo) {
				
		APIResult<Void> result = new APIResult<Void>();
		try {
			if(logger.isDebugEnabled()){
				logger.debug("com.lc.ibps.appcenter.provider.CenterFormProvider.saveVoBatch()--->data={}",centerFormVo.getData());
			}
			
			Map<String, Object> dataMap = JacksonUtil.toMapRecursion(centerFormVo.getData());
			// The import path calls save4excel, which takes the deploy flag but no parent id,
			// unlike save.
			Map<String, Object> m = centerFormService.save4excel(dataMap, centerFormVo.isSaveAndDeploy());
			result.setVariables(m);
		
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_APP_CENTER.getCode(), StateEnum.ERROR_APP_CENTER.getText(), e);
		}
		return result;
	}

	@ApiOperation(value = "获取表单属性", notes = "获取表单属性")
	@Override
	public APIResult<String> getFormAttrs(
			@ApiParam(name = "formId", value = "表单id", required = true)
			@RequestParam(name = "formId", required = true)
			String formId) {
				
		APIResult<String> result = new APIResult<String>();
		try {
			// If the repository returns null for an unknown id, the dereference below fails and
			// the catch reports it with ERROR_FORM.
			FormDefPo po = this.formDefRepository.get(formId);
			result.setData(po.getExtendAttr());
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_FORM.getCode(), StateEnum.ERROR_FORM.getText(), e);
		}
		return result;	
	}

	@ApiOperation(value = "保存表单属性", notes = "保存表单属性", extensions = { @Extension(properties = { @ExtensionProperty(name = "submitCtrl", value = "Y") }) })
	@Override
	public APIResult<Void> getFormAttrs(
			@ApiParam(name = "centerFormAttrVo", value = "应用中心表单属性请求对象", required = true)
			@RequestBody(required = true) CenterFormAttrVo centerFormAttrVo) {
				
		APIResult<Void> result = new APIResult<Void>();
		try {
			// Despite sharing the getFormAttrs name, this overload writes. The request's attrs are
			// saved for its form id, and success returns a result with no data or message.
			this.centerFormService.saveFormAttr(centerFormAttrVo.getFormId(),centerFormAttrVo.getAttrs());
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_FORM.getCode(), StateEnum.ERROR_FORM.getText(), e);
		}
		return result;
	}

	@ApiOperation(value = "获取数据模板数据", notes = "获取数据模板数据")
	@Override
	public APIResult<String> getDataTemplate(
			@ApiParam(name = "appId", value = "应用id", required = true)
			@RequestParam(name = "appId", required = true)
			String appId,
			@ApiParam(name = "formId", value = "表单id", required = true)
			@RequestParam(name = "formId", required = true)
			String formId) {
				
		APIResult<String> result = new APIResult<String>();
		try {
			if(logger.isDebugEnabled()){
				logger.debug("com.lc.ibps.appcenter.provider.CenterFormProvider.getFormDataByFormDefId()--->formDefId={}",formId);
			}
			String data = centerFormService.getDataTemplate(appId, formId);
			result.setData(data);
			
			// The flag is passed back as a variable alongside the template data.
			boolean elasticsearchEnabled = ElasticsearchPropertyUtil.isElasticsearchEnabled();
			result.addVariable("elasticsearchEnabled",elasticsearchEnabled);
			
			// Reads com.lc.ibps.async.data.template.enabled and falls back to false when the
			// property is absent.
			boolean async = AppUtil.getProperty("com.lc.ibps.async.data.template.enabled",Boolean.class,false);
			result.addVariable("async",async);
			
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_FORM.getCode(), StateEnum.ERROR_FORM.getText(), e);
		}
		return result;
	}

	@ApiOperation(value = "获取页面数据（表单或者模板）", notes = "表单或者模板（表单或者模板）")
	@Override
	public APIResult<Object> index(
			@ApiParam(name = "appId", value = "应用id", required = true)
			@RequestParam(name = "appId", required = true)
			String appId,
			@ApiParam(name = "formId", value = "表单id", required = true)
			@RequestParam(name = "formId", required = true)
			String formId) {
					
		APIResult<Object> result = new APIResult<Object>();
		try {
			if(logger.isDebugEnabled()){
				logger.debug("com.lc.ibps.appcenter.provider.CenterFormProvider.index()--->appId={}, formId={}",appId, formId);
			}
			// Only the first matching extension row is used when several match.
			List<CenterApplicationExtPo> extPoList = centerApplicationExtRepository.findByAppIdFormId(appId,formId);
			CenterApplicationExtPo extPo;
			if (BeanUtils.isNotEmpty(extPoList)) {
				extPo = extPoList.get(0);
			} else {
				// With no matching row, the method returns null rather than an APIResult.
				return null;
			}

			// The skip flag is switched on just for this one lookup and switched off right after,
			// even when the lookup throws, so later calls on the repository are not affected.
			dataTemplateRepository.setSkipInternal();
			DataTemplatePo dataTemplatePo;
			try {
				dataTemplatePo = dataTemplateRepository.get(extPo.getDatatemId());
			} finally {
				dataTemplateRepository.removeSkipInternal();
			}

			// The template's attrs JSON is parsed, and appShowIndex defaults to "N" when absent.
			// So attrs {"appShowIndex":"Y"} takes the template branch, while {} or
			// {"appShowIndex":"N"} takes the form branch.
			Map<String, Object> attrsMap = JacksonUtil.toMap(dataTemplatePo.getAttrs());
			// 判断当前模板是否为应用首页
			String appShowIndex = MapUtil.getString(attrsMap, "appShowIndex", "N");
			if ("Y".equals(appShowIndex)) {
				// Builds the template page by its key; the built result's data and variables are
				// copied into this result.
				APIResult<String> dataTempData = dataTemplateService.getBuildDataByKey(dataTemplatePo.getKey(), true, true);
				result.setData(dataTempData.getData());
				result.setVariables(dataTempData.getVariables());
			} else {
				// Uses the same switch-on and switch-off pattern as the data template lookup
				// above, this time for the form definition.
				formDefRepository.setSkipInternal();
				FormDefPo formDefPo;
				try {
					formDefPo = formDefRepository.get(formId);
				} finally {
					formDefRepository.removeSkipInternal();
				}
				// Form data is looked up by the form definition's key, with null for the second
				// and third arguments and "form" for the fourth.
				APIResult<Map<String, Object>> formData = formDefService.getFormData(formDefPo.getKey(), null, null, "form", true);
				result.setData(formData.getData());
				result.setVariables(formData.getVariables());
			}
			// Added after the variables were copied in by setVariables, so it appears alongside
			// the copied entries.
			result.addVariable("appShowIndex", appShowIndex);

		} catch (Exception e) {
			// This also catches a null template or form definition failing on dereference above.
			setExceptionResult(result, StateEnum.ERROR_FORM.getCode(), StateEnum.ERROR_FORM.getText(), e);
		}
		return result;
	}

}
