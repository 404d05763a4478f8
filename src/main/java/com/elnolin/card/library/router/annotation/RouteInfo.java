/*
 * Pairs a target class with its type code. The fields have no setters, so build is where both are
 * set, and a plain new RouteInfo() leaves them null and 0.
 */
package com.elnolin.card.library.router.annotation;

/**
 * 路由表项：目标类与类型（1 Activity，2 Fragment）
 */
public class RouteInfo {

    private Class activityClass;

    private int classType;

    public static RouteInfo build(Class activityClass, int classType) {
        RouteInfo info = new RouteInfo();
        info.activityClass = activityClass;
        info.classType = classType;
        return info;
    }

    public Class getActivityClass() {
        return activityClass;
    }

    public int getClassType() {
        return classType;
    }
}
