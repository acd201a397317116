package com.lc.ibps.cloud.entity;

import java.util.Map;

/**
 * Stand-in for the platform's query request: {"parameters":{"typeId":"t1"},"pageNo":1,"limit":10}.
 */
public class APIRequest {
	private Map<String, Object> parameters;
	private Integer pageNo;
	private Integer limit;

	public Map<String, Object> getParameters() {
		return parameters;
	}

	public void setParameters(Map<String, Object> parameters) {
		this.parameters = parameters;
	}

	public Integer getPageNo() {
		return pageNo;
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	public Integer getLimit() {
		return limit;
	}

	public void setLimit(Integer limit) {
		this.limit = limit;
	}
}
