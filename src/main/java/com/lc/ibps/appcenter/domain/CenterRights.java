/*
 * Stores the access rights of one application, replacing the whole set at once from a JSON array
 * of type, id and name entries.
 */
package com.lc.ibps.appcenter.domain;

import com.lc.ibps.appcenter.persistence.entity.CenterRightsPo;
import com.lc.ibps.appcenter.repository.CenterRightsRepository;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.MapUtil;

import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 应用中心权限 领域对象
 */
@Service
public class CenterRights extends AbstractDomain<CenterRightsPo> {
	private final CenterRightsRepository centerRightsRepository;

	public CenterRights(CenterRightsRepository centerRightsRepository) {
		super(centerRightsRepository);
		this.centerRightsRepository = centerRightsRepository;
	}

	/**
	 * 用权限JSON数组替换应用的全部权限记录，每项一条
	 */
	@Transactional
	public void save(String appId, String rights) {
		// Delete and inserts share one transaction, so a runtime failure on a later entry also
		// restores the old rights; "[]" leaves the application with none.
		centerRightsRepository.deleteByAppId(appId);
		for (Map<String, Object> right : JacksonUtil.toListMap(rights)) {
			CenterRightsPo po = new CenterRightsPo();
			po.setAppId(appId);
			// Missing keys are stored as null, which CenterRightsBuilder.buildRights then leaves
			// out when turning rows back into JSON.
			po.setType(MapUtil.getString(right, "type", null));
			po.setEntityId(MapUtil.getString(right, "id", null));
			po.setEntityName(MapUtil.getString(right, "name", null));
			save(po);
		}
	}
}
