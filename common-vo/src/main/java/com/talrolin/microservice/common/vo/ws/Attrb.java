/*
 * Serializable name and value pair whose two strings stay null until set, with a fixed
 * serialVersionUID.
 */
package com.talrolin.microservice.common.vo.ws;

import java.io.Serializable;

/**
 * A name and value attribute of a CustomCommNode.
 */
public class Attrb implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
