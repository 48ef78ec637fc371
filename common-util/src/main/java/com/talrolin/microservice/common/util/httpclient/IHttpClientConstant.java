package com.talrolin.microservice.common.util.httpclient;

public interface IHttpClientConstant {

	/**
	 * The Http GET method constant.
	 */
	public static final String HTTP_METHOD_GET = "GET";
	
	/**
	 * The Http POST method constant.
	 */
	public static final String HTTP_METHOD_POST = "POST";


}
