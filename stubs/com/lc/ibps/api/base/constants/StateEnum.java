package com.lc.ibps.api.base.constants;

/**
 * Stand-in for the platform's shared result states: only the states the app center reports.
 */
public enum StateEnum {
	SUCCESS(200, "操作成功"),
	ERROR(500, "操作失败"),
	ERROR_APP_CENTER(6000, "应用中心操作失败"),
	ERROR_FORM(6100, "表单操作失败"),
	ERROR_FORM_BO(6101, "业务对象操作失败"),
	ERROR_FORM_DATASET(6102, "数据集操作失败"),
	ERROR_FORM_DATATPL(6103, "数据模板操作失败"),
	ERROR_BPMN(6200, "流程模型操作失败");

	private final int code;
	private final String text;

	StateEnum(int code, String text) {
		this.code = code;
		this.text = text;
	}

	public int getCode() {
		return code;
	}

	public String getText() {
		return text;
	}
}
