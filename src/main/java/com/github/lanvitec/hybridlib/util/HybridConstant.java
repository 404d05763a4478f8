/*
 * Holds three public string constants, the first with a leading space and trailing slash.
 */
package com.github.lanvitec.hybridlib.util;

public class HybridConstant {

    public static final String USER_AGENT_LAN = " hybridhost/";
    public static final String HYBRID_BRIDGE_NAME = "CardAppNative";


    /**
     * 标准接口：cardapp
     */
    public static final String HYBRID_FIREWAITER_SCHEME = "cardapp";
}
