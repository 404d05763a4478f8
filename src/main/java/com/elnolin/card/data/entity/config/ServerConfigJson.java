/*
 * Carries server configuration as raw JSON strings, one per section; nothing here parses them, and
 * the comment on webUrls links that section to ServerConfigWebUrl.
 */
package com.elnolin.card.data.entity.config;

public class ServerConfigJson {
    /**
     * Because each section is kept as text rather than a typed object, a malformed section fails
     * only where it is later parsed, not when this object is built.
     */
    private String webUrls;//ServerConfigWebUrl类json串
    private String hybrid;//hybrid配置json串
    private String routers;//无拦截跳转路由表json串
    private String countries;//国家列表

    public String getWebUrls() {
        return webUrls;
    }

    public void setWebUrls(String webUrls) {
        this.webUrls = webUrls;
    }

    public String getHybrid() {
        return hybrid;
    }

    public void setHybrid(String hybrid) {
        this.hybrid = hybrid;
    }

    public String getRouters() {
        return routers;
    }

    public void setRouters(String routers) {
        this.routers = routers;
    }

    public String getCountries() {
        return countries;
    }

    public void setCountries(String countries) {
        this.countries = countries;
    }
}
