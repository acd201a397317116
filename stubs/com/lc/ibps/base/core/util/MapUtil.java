package com.lc.ibps.base.core.util;

import java.util.Map;

/**
 * Stand-in for the platform's map helper.
 */
public final class MapUtil {
	private MapUtil() {
	}

	public static String getString(Map<String, Object> map, String key, String defaultValue) {
		Object value = map.get(key);
		return value == null ? defaultValue : value.toString();
	}
}
