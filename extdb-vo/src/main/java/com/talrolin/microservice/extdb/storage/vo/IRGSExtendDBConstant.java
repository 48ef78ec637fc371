/*
 * Shared string constants for namespaced keys and for a comma-separated preload namespace list
 * property.
 */
package com.talrolin.microservice.extdb.storage.vo;

public interface IRGSExtendDBConstant {
	public static final String NAMESAPCE_KEY_SEPERATOR = "::";
	/**
	 * For example, formatting namespace "a" and key "b" gives "a::b".
	 */
	public static final String CONCRETE_KEY_FORMAT = "%s" + NAMESAPCE_KEY_SEPERATOR + "%s";
	
	public static final String RGSEXTDB_PRELOAD_KEY_NAMESPACE_LIST = "extdb.preload.keyNamespaceList";
	public static final String RGSEXTDB_PRELOAD_KEY_NAMESPACE_LIST_ELEMENT_SEPERATOR = ",";
}
