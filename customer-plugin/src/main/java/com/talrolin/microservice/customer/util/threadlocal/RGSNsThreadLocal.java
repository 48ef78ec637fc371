/*
 * Keeps one parameter map per thread; setParams stores it, getParams returns it on that same
 * thread, and clear removes it.
 */
package com.talrolin.microservice.customer.util.threadlocal;

import java.util.Map;

public class RGSNsThreadLocal {

	private final static ThreadLocal<Map<String,Object>> thThreadLocal = new ThreadLocal<Map<String,Object>>();
	
	public static void setParams(Map<String,Object> params) {
		// A null map is ignored, leaving any earlier map in place.
		if (params != null) {
			thThreadLocal.set(params);
		}
		
	}

	public static Map<String,Object> getParams() {
		return thThreadLocal.get();
	}

	public static void clear() {
        thThreadLocal.remove();

    }
}
