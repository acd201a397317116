package com.lc.ibps.base.core.util;

import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for the platform's bean helper: emptiness of values, strings, collections and maps.
 */
public final class BeanUtils {
	private BeanUtils() {
	}

	public static boolean isEmpty(Object value) {
		if (value instanceof CharSequence) {
			return ((CharSequence) value).length() == 0;
		}
		if (value instanceof Collection) {
			return ((Collection<?>) value).isEmpty();
		}
		if (value instanceof Map) {
			return ((Map<?, ?>) value).isEmpty();
		}
		return value == null;
	}

	public static boolean isNotEmpty(Object value) {
		return !isEmpty(value);
	}
}
