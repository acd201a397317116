package com.lc.ibps.api.base.query;

import java.util.Map;

/**
 * Stand-in for the platform's query filter: entity properties matched by equality, and an optional page.
 */
public class QueryFilter {
	private final Map<String, Object> params;
	private final int page;
	private final Integer limit;

	public QueryFilter(Map<String, Object> params, int page, Integer limit) {
		this.params = params;
		this.page = page;
		this.limit = limit;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public int getPage() {
		return page;
	}

	/** The page size, or null when the list is not paged. */
	public Integer getLimit() {
		return limit;
	}
}
