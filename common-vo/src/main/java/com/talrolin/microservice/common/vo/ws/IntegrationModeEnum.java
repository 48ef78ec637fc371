/*
 * Names the integration modes, each with a UI parameter and a database code, and resolves either
 * string back to a constant through two maps built at class load.
 */
package com.talrolin.microservice.common.vo.ws;

import java.util.HashMap;
import java.util.Map;

public enum IntegrationModeEnum {
	// UI parameter, DB code
	XT1("XT1", "XT1"), 
	XT2("XT2", "XT2"), 
	MX("MX", "MX");
	private String mUIParam;
	private String mDBCode;

	private static Map<String, IntegrationModeEnum> dbMap = new HashMap<String, IntegrationModeEnum>();
	private static Map<String, IntegrationModeEnum> uiMap = new HashMap<String, IntegrationModeEnum>();

	static {
		dbMap.put(XT1.dbCode(), XT1);
		dbMap.put(XT2.dbCode(), XT2);
		dbMap.put(MX.dbCode(), MX);

		uiMap.put(XT1.uiParam(), XT1);
		uiMap.put(XT2.uiParam(), XT2);
		uiMap.put(MX.uiParam(), MX);

	}

	private IntegrationModeEnum(String uiParam, String dbCode) {
		this.mDBCode = dbCode;
		this.mUIParam = uiParam;
	}

	public String dbCode() {
		return mDBCode;
	}

	public String uiParam() {
		return mUIParam;
	}

	/**
	 * Returns null for an unknown or null code, since HashMap.get finds no entry; each UI
	 * parameter currently equals its database code, so both lookups agree.
	 */
	public static IntegrationModeEnum getIntegrationModeFromDBCode(String description) {
		return dbMap.get(description);
	}

	public static IntegrationModeEnum getIntegrationModeFromUIParam(String description) {
		return uiMap.get(description);
	}

	/**
	 * True for XT1 and XT2, false for MX.
	 */
	public boolean isXT() {
		return this == XT1 || this == XT2;
	}
}
