package com.lc.ibps.api.base.query;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's paged list: one page of rows that also carries the total row count.
 */
public class PageList<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;

	private final int page;
	private final int limit;
	private final long totalCount;

	public PageList(List<T> rows, int page, int limit, long totalCount) {
		super(rows);
		this.page = page;
		this.limit = limit;
		this.totalCount = totalCount;
	}

	public int getPage() {
		return page;
	}

	public int getLimit() {
		return limit;
	}

	public long getTotalCount() {
		return totalCount;
	}
}
