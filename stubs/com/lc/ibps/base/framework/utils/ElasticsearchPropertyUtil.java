package com.lc.ibps.base.framework.utils;

import com.lc.ibps.base.core.util.AppUtil;

/**
 * Stand-in for the platform's Elasticsearch switch: the property com.lc.ibps.elasticsearch.enabled, false by default.
 */
public final class ElasticsearchPropertyUtil {
	private ElasticsearchPropertyUtil() {
	}

	public static boolean isElasticsearchEnabled() {
		return AppUtil.getProperty("com.lc.ibps.elasticsearch.enabled", Boolean.class, false);
	}
}
