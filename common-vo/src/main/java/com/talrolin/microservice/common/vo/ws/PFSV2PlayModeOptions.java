/*
 * Lists three play mode choices; UserInfo keeps one of them as playModeChoice.
 */
package com.talrolin.microservice.common.vo.ws;

public enum PFSV2PlayModeOptions {
	FREESPIN,WAGER,GIP;
}
