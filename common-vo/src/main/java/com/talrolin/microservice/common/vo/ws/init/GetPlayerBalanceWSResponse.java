/*
 * Balance reply that adds nothing to WSResponse.
 */
package com.talrolin.microservice.common.vo.ws.init;

import com.talrolin.microservice.common.vo.ws.WSResponse;

public class GetPlayerBalanceWSResponse extends WSResponse {

	public GetPlayerBalanceWSResponse() {
	}
}
