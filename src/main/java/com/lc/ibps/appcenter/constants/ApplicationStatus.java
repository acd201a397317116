/*
 * Lists the two application states, each paired with the lowercase string that value() returns.
 */
package com.lc.ibps.appcenter.constants;

/**
 * 应用状态
 */
public enum ApplicationStatus {
	/** 启用 */
	ENABLED("enabled"),
	/** 禁用 */
	DISABLED("disabled");

	private final String value;

	ApplicationStatus(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
