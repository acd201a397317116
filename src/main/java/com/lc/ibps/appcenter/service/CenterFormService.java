/*
 * Creates and saves forms for the application center and keeps each form's application-level
 * companions in step. design stores a raw JSON design as a new draft form. save4excel upserts a
 * form by id, then gives the application a data template and a link to it, but only the first
 * time. save calls save4excel and also creates a menu entry that opens the form, again only once.
 * saveFormAttr and getDataTemplate update a single form or read its linked template.
 */
package com.lc.ibps.appcenter.service;

import com.lc.ibps.appcenter.domain.CenterApplicationExt;
import com.lc.ibps.appcenter.domain.CenterRes;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.appcenter.persistence.entity.CenterResPo;
import com.lc.ibps.appcenter.repository.CenterApplicationExtRepository;
import com.lc.ibps.appcenter.repository.CenterResRepository;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.form.data.persistence.entity.DataTemplatePo;
import com.lc.ibps.form.data.repository.DataTemplateRepository;
import com.lc.ibps.form.form.persistence.entity.FormDefPo;
import com.lc.ibps.form.form.repository.FormDefRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 应用中心表单服务：新建、保存表单，并维护其在应用中的数据模板关联和菜单
 */
@Service
public class CenterFormService {
	private final FormDefRepository formDefRepository;
	private final DataTemplateRepository dataTemplateRepository;
	private final CenterApplicationExtRepository centerApplicationExtRepository;
	private final CenterApplicationExt centerApplicationExt;
	private final CenterResRepository centerResRepository;
	private final CenterRes centerRes;

	public CenterFormService(FormDefRepository formDefRepository, DataTemplateRepository dataTemplateRepository,
			CenterApplicationExtRepository centerApplicationExtRepository, CenterApplicationExt centerApplicationExt,
			CenterResRepository centerResRepository, CenterRes centerRes) {
		this.formDefRepository = formDefRepository;
		this.dataTemplateRepository = dataTemplateRepository;
		this.centerApplicationExtRepository = centerApplicationExtRepository;
		this.centerApplicationExt = centerApplicationExt;
		this.centerResRepository = centerResRepository;
		this.centerRes = centerRes;
	}

	/**
	 * 按设计数据{"name","key",…}新建草稿表单，返回{"data": 表单JSON, "formId": 表单主键}
	 */
	public Map<String, Object> design(String data) {
		// The design text is parsed only to read key and name; the original text, not a
		// re-serialised copy, is stored as the form data.
		Map<String, Object> design = JacksonUtil.toMap(data);
		FormDefPo form = new FormDefPo();
		form.setKey(MapUtil.getString(design, "key", null));
		form.setName(MapUtil.getString(design, "name", null));
		// New designs always start as draft; save4excel later sets deploy or draft.
		form.setStatus("draft");
		form.setData(data);
		formDefRepository.save(form);
		Map<String, Object> result = new HashMap<>();
		// The whole form entity, including its new id, is returned as a JSON string.
		result.put("data", JacksonUtil.toJson(form));
		result.put("formId", form.getId());
		return result;
	}

	/**
	 * 保存表单，并确保应用中有它的数据模板关联和菜单（建在parentId下），返回{formId, datatemId, resId}
	 */
	@Transactional
	public Map<String, Object> save(Map<String, Object> dataMap, boolean saveAndDeploy, String parentId) {
		// The form and its template link are saved first, so formId is known before the menu
		// lookup.
		Map<String, Object> result = save4excel(dataMap, saveAndDeploy);
		String appId = MapUtil.getString(dataMap, "appId", null);
		String formId = (String) result.get("formId");
		// A menu is created only when none opens this form in the app, so a repeated call returns
		// the same resId and leaves an existing menu's name and parent as they were; the test
		// saves twice and gets identical results.
		CenterResPo menu = centerResRepository.getByAppIdFormId(appId, formId);
		if (menu == null) {
			menu = new CenterResPo();
			menu.setAppId(appId);
			menu.setParentId(parentId);
			menu.setFormId(formId);
			menu.setName(MapUtil.getString(dataMap, "name", null));
			menu.setHidden("N");
			centerRes.save(menu);
		}
		result.put("resId", menu.getId());
		return result;
	}

	/**
	 * 保存表单（导入），并确保应用中有它的数据模板关联，返回{formId, datatemId}
	 */
	@Transactional
	public Map<String, Object> save4excel(Map<String, Object> dataMap, boolean saveAndDeploy) {
		String appId = MapUtil.getString(dataMap, "appId", null);
		// get returns null for a missing or null id, and then a new form is built carrying that
		// id, which may itself be null.
		FormDefPo form = formDefRepository.get(MapUtil.getString(dataMap, "id", null));
		if (form == null) {
			form = new FormDefPo();
			form.setId(MapUtil.getString(dataMap, "id", null));
		}
		// Key, name and status are overwritten on every save; a key missing from dataMap yields
		// the null default and clears the field.
		form.setKey(MapUtil.getString(dataMap, "key", null));
		form.setName(MapUtil.getString(dataMap, "name", null));
		form.setStatus(saveAndDeploy ? "deploy" : "draft");
		// data may arrive as a JSON string or as a nested structure, which is serialised; when it
		// is absent, an existing form keeps its stored data.
		Object data = dataMap.get("data");
		if (data != null) {
			form.setData(data instanceof String ? (String) data : JacksonUtil.toJson(data));
		}
		formDefRepository.save(form);

		// Only the first link counts; if one exists its template is reused as is, so later key or
		// name changes do not reach the template.
		List<CenterApplicationExtPo> links = centerApplicationExtRepository.findByAppIdFormId(appId, form.getId());
		CenterApplicationExtPo link = links.isEmpty() ? null : links.get(0);
		if (link == null) {
			// First save in this app: create a template with the form's key and name and attrs {},
			// then a link pointing at it.
			DataTemplatePo dataTemplate = new DataTemplatePo();
			dataTemplate.setKey(form.getKey());
			dataTemplate.setName(form.getName());
			dataTemplate.setFormId(form.getId());
			dataTemplate.setAttrs("{}");
			dataTemplateRepository.save(dataTemplate);
			link = new CenterApplicationExtPo();
			link.setAppId(appId);
			link.setFormId(form.getId());
			link.setDatatemId(dataTemplate.getId());
			centerApplicationExt.save(link);
		}
		Map<String, Object> result = new HashMap<>();
		result.put("formId", form.getId());
		// Example: the first save returns a new datatemId; a second save with the same appId and
		// id finds the link and returns the same value.
		result.put("datatemId", link.getDatatemId());
		return result;
	}

	/**
	 * 设置表单的扩展属性；表单不存在时失败
	 */
	@Transactional
	public void saveFormAttr(String formId, String attrs) {
		FormDefPo form = formDefRepository.get(formId);
		if (form == null) {
			// The tests expect state 6100 from the endpoint when the form id is unknown.
			throw new IllegalArgumentException("表单不存在：" + formId);
		}
		// The attrs text is stored as given, without parsing.
		form.setExtendAttr(attrs);
		formDefRepository.save(form);
	}

	/**
	 * 应用中与表单关联的数据模板（JSON），没有关联时返回null
	 */
	public String getDataTemplate(String appId, String formId) {
		DataTemplatePo dataTemplate = centerApplicationExt.getDataTemplate(appId, formId);
		// A null lookup result stays null; otherwise the template is serialised to JSON.
		return dataTemplate == null ? null : JacksonUtil.toJson(dataTemplate);
	}
}
