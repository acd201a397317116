/*
 * Turns stored rights rows, either application rights or form rights, into the JSON array string
 * shown below. Both public methods map each row to the same small map through right, so the two
 * kinds serialize identically.
 */
package com.lc.ibps.appcenter.builder;

import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;
import com.lc.ibps.appcenter.persistence.entity.CenterRightsPo;
import com.lc.ibps.base.core.util.JacksonUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 把权限记录构建成权限JSON数组：[{"type":"user","id":"u1","name":"Ann"},{"type":"all"}]
 */
public final class CenterRightsBuilder {
	private CenterRightsBuilder() {
	}

	/**
	 * An empty list yields an empty JSON array; a null list fails on the stream call.
	 */
	public static String buildRights(List<CenterRightsPo> rights) {
		return JacksonUtil.toJson(rights.stream().map(po -> right(po.getType(), po.getEntityId(), po.getEntityName())).collect(Collectors.toList()));
	}

	public static String buildFormRights(List<CenterFormRightsPo> rights) {
		return JacksonUtil.toJson(rights.stream().map(po -> right(po.getType(), po.getEntityId(), po.getEntityName())).collect(Collectors.toList()));
	}

	/**
	 * LinkedHashMap fixes the key order to type, id, name; a null id or name is left out rather
	 * than written as null, so a row of type all with no entity becomes {"type":"all"}.
	 */
	private static Map<String, String> right(String type, String id, String name) {
		Map<String, String> right = new LinkedHashMap<>();
		right.put("type", type);
		if (id != null) {
			right.put("id", id);
		}
		if (name != null) {
			right.put("name", name);
		}
		return right;
	}
}
