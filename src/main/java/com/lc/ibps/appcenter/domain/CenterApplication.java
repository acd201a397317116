/*
 * Copies applications and switches their status. copy reads the source application, saves a fresh
 * copy under a new name, then hands each related table (rights, menus, application extensions,
 * form extensions, form rights) to copyRows, which clones the rows with new ids under the new
 * application. All of it runs in one transaction, so a failure part-way leaves no half-copied
 * application.
 */
package com.lc.ibps.appcenter.domain;

import com.lc.ibps.appcenter.persistence.entity.CenterApplicationPo;
import com.lc.ibps.appcenter.repository.CenterApplicationExtRepository;
import com.lc.ibps.appcenter.repository.CenterApplicationRepository;
import com.lc.ibps.appcenter.repository.CenterFormExtRepository;
import com.lc.ibps.appcenter.repository.CenterFormRightsRepository;
import com.lc.ibps.appcenter.repository.CenterResRepository;
import com.lc.ibps.appcenter.repository.CenterRightsRepository;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 应用信息 领域对象
 */
@Service
public class CenterApplication extends AbstractDomain<CenterApplicationPo> {
	private final CenterApplicationRepository centerApplicationRepository;
	private final CenterRightsRepository centerRightsRepository;
	private final CenterResRepository centerResRepository;
	private final CenterApplicationExtRepository centerApplicationExtRepository;
	private final CenterFormExtRepository centerFormExtRepository;
	private final CenterFormRightsRepository centerFormRightsRepository;

	public CenterApplication(CenterApplicationRepository centerApplicationRepository, CenterRightsRepository centerRightsRepository,
			CenterResRepository centerResRepository, CenterApplicationExtRepository centerApplicationExtRepository,
			CenterFormExtRepository centerFormExtRepository, CenterFormRightsRepository centerFormRightsRepository) {
		super(centerApplicationRepository);
		this.centerApplicationRepository = centerApplicationRepository;
		this.centerRightsRepository = centerRightsRepository;
		this.centerResRepository = centerResRepository;
		this.centerApplicationExtRepository = centerApplicationExtRepository;
		this.centerFormExtRepository = centerFormExtRepository;
		this.centerFormRightsRepository = centerFormRightsRepository;
	}

	/**
	 * 复制应用：以新名称保存一个新应用，并复制其权限、菜单、应用扩展、表单扩展和表单权限。源应用不存在时返回null
	 */
	@Transactional
	public CenterApplicationPo copy(String id, String name) {
		CenterApplicationPo source = centerApplicationRepository.get(id);
		if (source == null) {
			return null;
		}
		// Round-tripping through a map gives a separate entity instance with the same fields;
		// clearing the id makes the save create a new application rather than overwrite the
		// source.
		CenterApplicationPo copy = JacksonUtil.toBean(JacksonUtil.toMap(source), CenterApplicationPo.class);
		copy.setId(null);
		copy.setName(name);
		// Must come before copyRows: every copied row takes its application id from copy.getId()
		// after this save.
		save(copy);
		copyRows(centerRightsRepository, centerRightsRepository.findByAppId(id), copy.getId());
		// Menus are read in sn order; copyRows remaps their parentId so the copied menu tree
		// points at copied parents.
		copyRows(centerResRepository, centerResRepository.findByAppIdOrderBySn(id), copy.getId());
		copyRows(centerApplicationExtRepository, centerApplicationExtRepository.findByAppId(id), copy.getId());
		copyRows(centerFormExtRepository, centerFormExtRepository.findByAppId(id), copy.getId());
		copyRows(centerFormRightsRepository, centerFormRightsRepository.findByAppId(id), copy.getId());
		return copy;
	}

	/**
	 * 以新主键把记录复制到另一个应用；指向被复制记录的上级主键（菜单的parentId）改指向其副本
	 */
	@SuppressWarnings("unchecked")
	private <T extends AbstractPo> void copyRows(JpaRepository<T, String> rowRepository, List<T> rows, String appId) {
		// All new ids are drawn before any row is written, so a child listed before its parent
		// still finds the parent's new id. Example: rows a1 and b1 with b1.parentId a1 give {a1 to
		// n1, b1 to n2}, and b1 is saved as n2 with parentId n1.
		Map<String, String> newIds = new HashMap<>();
		rows.forEach(row -> newIds.put(row.getId(), UniqueIdUtil.getId()));
		for (T row : rows) {
			Map<String, Object> copy = JacksonUtil.toMap(row);
			copy.put("id", newIds.get(row.getId()));
			copy.put("appId", appId);
			// computeIfPresent skips a missing or null parentId, and a parentId outside the copied
			// rows keeps its old value; among the shown entities only CenterResPo has this field.
			copy.computeIfPresent("parentId", (key, parentId) -> newIds.getOrDefault(parentId, (String) parentId));
			// The unchecked cast holds because row.getClass() is the runtime entity class of the
			// row being copied.
			rowRepository.save(JacksonUtil.toBean(copy, (Class<T>) row.getClass()));
		}
	}

	/**
	 * 更新应用状态
	 */
	@Transactional
	public void updateStatus(String[] ids, String status) {
		// Ids with no stored application are skipped without error, and the status string is
		// written exactly as given.
		List<CenterApplicationPo> applications = centerApplicationRepository.findAllById(Arrays.asList(ids));
		applications.forEach(application -> application.setStatus(status));
		centerApplicationRepository.saveAll(applications);
	}
}
