package com.lc.ibps.cloud.entity;

import java.util.List;

/**
 * Stand-in for the platform's page answer: the rows of one page and where that page stands.
 */
public class APIPageList<T> {
	private List<T> dataResult;
	private PageResult pageResult;

	public List<T> getDataResult() {
		return dataResult;
	}

	public void setDataResult(List<T> dataResult) {
		this.dataResult = dataResult;
	}

	public PageResult getPageResult() {
		return pageResult;
	}

	public void setPageResult(PageResult pageResult) {
		this.pageResult = pageResult;
	}

	public static class PageResult {
		private final int page;
		private final int limit;
		private final long totalCount;

		public PageResult(int page, int limit, long totalCount) {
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

		public long getTotalPages() {
			return limit == 0 ? 0 : (totalCount + limit - 1) / limit;
		}
	}
}
