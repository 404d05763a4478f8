/*
 * Implemented by per-module loader classes that PostRouter instantiates by name to add path
 * entries into its shared table.
 */
package com.elnolin.card.library.router;

import com.elnolin.card.library.router.annotation.RouteInfo;

import java.util.Map;

/**
 * 路由表载入接口
 */
public interface RouterLoader {
    void loadActivityTable(Map<String,RouteInfo> MAPPING);
}
