/*
 * Reads and deletes the menu entries of an application. Menus are filtered by their hidden flag on
 * read, and deletion can follow parentId links down to every descendant.
 */
package com.lc.ibps.appcenter.domain;

import com.lc.ibps.appcenter.persistence.entity.CenterResPo;
import com.lc.ibps.appcenter.repository.CenterResRepository;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 应用中心资源（菜单） 领域对象
 */
@Service
public class CenterRes extends AbstractDomain<CenterResPo> {
	private final CenterResRepository centerResRepository;

	public CenterRes(CenterResRepository centerResRepository) {
		super(centerResRepository);
		this.centerResRepository = centerResRepository;
	}

	/**
	 * 应用的菜单，按序号排列；needHiddenMenu不为"true"时不含隐藏的菜单
	 */
	public List<CenterResPo> getMenuData(String appId, String needHiddenMenu) {
		List<CenterResPo> menus = centerResRepository.findByAppIdOrderBySn(appId);
		if (!"true".equals(needHiddenMenu)) {
			// Only "Y" is filtered, so a null hidden counts as visible; removeIf needs the list
			// from the repository to be modifiable.
			menus.removeIf(menu -> "Y".equals(menu.getHidden()));
		}
		return menus;
	}

	/**
	 * 删除菜单；cascade为true时连同其全部下级菜单
	 */
	@Transactional
	public void removeCascade(String id, boolean cascade) {
		// List.of rejects a null id. The list grows as the loop walks it, so children found for
		// one id are searched in turn; with cascade false the loop never runs and only id is
		// deleted. Example: m1 with children m2 and m3, and m2 with child m4, gives [m1, m2, m3,
		// m4].
		List<String> ids = new ArrayList<>(List.of(id));
		for (int i = 0; cascade && i < ids.size(); i++) {
			centerResRepository.findByParentId(ids.get(i)).forEach(child -> ids.add(child.getId()));
		}
		repository.deleteAllByIdInBatch(ids);
	}
}
