package com.lc.ibps.base.core.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's JSON helper, on Jackson. A text that is no valid JSON fails with IllegalArgumentException.
 */
public final class JacksonUtil {
	private static final ObjectMapper MAPPER = new ObjectMapper();

	private JacksonUtil() {
	}

	/** The JSON object as a map; an empty map for an empty text. */
	public static Map<String, Object> toMap(String json) {
		return BeanUtils.isEmpty(json) ? new HashMap<>() : read(json, new TypeReference<Map<String, Object>>() {});
	}

	/** As toMap, and string values that hold a JSON object or array are parsed as well. */
	public static Map<String, Object> toMapRecursion(String json) {
		Map<String, Object> map = toMap(json);
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			if (entry.getValue() instanceof String) {
				String text = ((String) entry.getValue()).trim();
				if (text.startsWith("{")) {
					entry.setValue(toMapRecursion(text));
				} else if (text.startsWith("[")) {
					entry.setValue(read(text, new TypeReference<List<Object>>() {}));
				}
			}
		}
		return map;
	}

	public static List<Map<String, Object>> toListMap(String json) {
		return read(json, new TypeReference<List<Map<String, Object>>>() {});
	}

	public static Map<String, Object> toMap(Object bean) {
		return MAPPER.convertValue(bean, new TypeReference<Map<String, Object>>() {});
	}

	public static <T> T toBean(Map<String, Object> map, Class<T> type) {
		return MAPPER.convertValue(map, type);
	}

	public static String toJson(Object value) {
		try {
			return MAPPER.writeValueAsString(value);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static <T> T read(String json, TypeReference<T> type) {
		try {
			return MAPPER.readValue(json, type);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
