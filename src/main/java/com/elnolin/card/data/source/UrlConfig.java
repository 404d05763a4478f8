package com.elnolin.card.data.source;

/**
 * Web pages whose addresses the server config provides.
 */
public interface UrlConfig {

    String getSponsorUrl();

    String getSponsorRuleUrl();
}
