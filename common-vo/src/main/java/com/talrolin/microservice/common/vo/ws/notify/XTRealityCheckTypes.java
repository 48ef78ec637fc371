/*
 * Three reality-check choices for a notify.
 */
package com.talrolin.microservice.common.vo.ws.notify;

public enum XTRealityCheckTypes {
	CONTINUE,
	VIEW_ACCOUNT_HISTORY,
	CLOSE
}
