/*
 * Registers the hybrid web screen with the router: loadActivityTable puts a RouteInfo built from
 * WebActivity and the value 1 under the key HybridWebActivity.
 */
package com.elnolin.card.library.onlyfor.route;

import com.elnolin.card.library.router.RouterLoader;
import com.elnolin.card.library.router.annotation.RouteInfo;
import com.elnolin.library.hybrid.WebActivity;

import java.util.Map;

public class Loadermodule_hybrid implements RouterLoader {
    @Override
    public void loadActivityTable(Map<String, RouteInfo> routeTable) {
        routeTable.put("HybridWebActivity", RouteInfo.build(WebActivity.class,1));
    }
}
