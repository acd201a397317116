/*
 * Stores the publishing rights of one form within one application, replacing the whole set at once
 * from a JSON array of type, id and name entries.
 */
package com.lc.ibps.appcenter.domain;

import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;
import com.lc.ibps.appcenter.repository.CenterFormRightsRepository;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.MapUtil;

import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 应用中心表单发布权限 领域对象
 */
@Service
public class CenterFormRights extends AbstractDomain<CenterFormRightsPo> {
	private final CenterFormRightsRepository centerFormRightsRepository;

	public CenterFormRights(CenterFormRightsRepository centerFormRightsRepository) {
		super(centerFormRightsRepository);
		this.centerFormRightsRepository = centerFormRightsRepository;
	}

	/**
	 * 用权限JSON数组替换应用中该表单的全部权限记录，每项一条
	 */
	@Transactional
	public void save(String appId, String formId, String rights) {
		// Delete and inserts share one transaction, so a runtime failure on a later entry also
		// undoes the delete; an empty array "[]" just clears the form's rights.
		centerFormRightsRepository.deleteByAppIdAndFormId(appId, formId);
		for (Map<String, Object> right : JacksonUtil.toListMap(rights)) {
			CenterFormRightsPo po = new CenterFormRightsPo();
			po.setAppId(appId);
			po.setFormId(formId);
			// Keys absent from an entry are stored as null, so {"type":"all"} yields a row with
			// only a type, which CenterRightsBuilder.buildFormRights turns back into the same
			// entry.
			po.setType(MapUtil.getString(right, "type", null));
			po.setEntityId(MapUtil.getString(right, "id", null));
			po.setEntityName(MapUtil.getString(right, "name", null));
			// Calls the inherited single-row save, not this three-argument overload.
			save(po);
		}
	}
}
