/*
 * Balance request that adds nothing to WSRequest.
 */
package com.talrolin.microservice.common.vo.ws.init;

import com.talrolin.microservice.common.vo.ws.WSRequest;

public class GetPlayerBalanceWSRequest extends WSRequest {

	public GetPlayerBalanceWSRequest() {
	}
}
