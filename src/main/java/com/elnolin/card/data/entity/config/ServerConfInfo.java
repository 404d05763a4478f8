/*
 * Collects the parsed server config: web URLs, hybrid settings, routers, countries and the scan
 * prompt. Each part has a getter and, except the scan prompt, a setter.
 */
package com.elnolin.card.data.entity.config;

import com.elnolin.card.presentation.common.widget.countrypicker.Country;

import java.util.List;

/**
 * The app config from the server, with each JSON string of ServerConfigJson parsed.
 */
public class ServerConfInfo {
    private ServerConfigWebUrl webUrls;
    private HybridConfigInfo hybrid;
    private List<RouterConfig> routers;
    private List<Country> countries;
    private ScanPromptInfo scanPrompt;

    public ServerConfigWebUrl getWebUrls() { return webUrls; }
    public void setWebUrls(ServerConfigWebUrl webUrls) { this.webUrls = webUrls; }
    public HybridConfigInfo getHybrid() { return hybrid; }
    public void setHybrid(HybridConfigInfo hybrid) { this.hybrid = hybrid; }
    public List<RouterConfig> getRouters() { return routers; }
    public void setRouters(List<RouterConfig> routers) { this.routers = routers; }
    public List<Country> getCountries() { return countries; }
    public void setCountries(List<Country> countries) { this.countries = countries; }
    /**
     * Has no setter, unlike the other parts, so it can only be filled when the object is built.
     */
    public ScanPromptInfo getScanPrompt() { return scanPrompt; }
}
