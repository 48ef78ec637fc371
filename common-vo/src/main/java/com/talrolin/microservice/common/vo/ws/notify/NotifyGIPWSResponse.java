/*
 * Reply to a GIP notify that adds nothing to WSResponse.
 */
package com.talrolin.microservice.common.vo.ws.notify;

import com.talrolin.microservice.common.vo.ws.WSResponse;

public class NotifyGIPWSResponse extends WSResponse {
	public NotifyGIPWSResponse() {
	}

}
