/*
 * String key names for request parameters. The values are the literal keys, so case matters: most
 * are lower-case, while PLAYER_SESSION_ID and WAGER_TYPE are camel-case.
 */
package com.talrolin.microservice.customer.shareddata;

public class RGSParamConstants {

    public static final String SOFTWARE_ID = "softwareid";
    public static final String LANGUAGE = "language";
    public static final String CURRENCY_CODE = "currencycode"; //currency
    public static final String PLAYER_IP_ADDRESS = "ipaddress"; //ip address
    public static final String CHANNEL = "channel";
    public static final String PRESENT_TYPE = "presenttype"; //presentation type
    public static final String INTEGRATION_MODE = "intmode"; //integration mode
    public static final String GAME_TITLE = "gametitle";
    public static final String PLAYER_SESSION_ID = "playerSessionId";
    public static final String WAGER_TYPE = "wagerType";
}
