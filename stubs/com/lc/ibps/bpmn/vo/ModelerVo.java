package com.lc.ibps.bpmn.vo;

/**
 * Stand-in for the BPMN module's modeler request: the model to save.
 */
public class ModelerVo {
	private String id;
	private String key;
	private String name;
	private String data;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
