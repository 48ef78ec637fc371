/*
 * Close reply that adds nothing to WSResponse.
 */
package com.talrolin.microservice.common.vo.ws.close;

import com.talrolin.microservice.common.vo.ws.WSResponse;

public class CloseWSResponse extends WSResponse {

	public CloseWSResponse() {
		
	}

}
