/*
 * Finds the layout resource for an Activity or Fragment by reading the LayoutId annotation on its
 * runtime class, climbing the superclass chain until one is found. It returns -1 when no class in
 * the chain is annotated.
 */
package com.elnolin.card.module.base.annotation;

import android.app.Activity;
import android.app.Fragment;

/**
 * 布局id解析器
 */

public class LayoutIdResolver {

    public static int getLayoutId(Activity activity) {
        return findLayoutId(activity);
    }

    public static int getLayoutId(Fragment fragment) {
        return findLayoutId(fragment);
    }


    /**
     * 沿继承链向上查找LayoutId注解，找不到时返回-1
     */
    private static int findLayoutId(Object target) {
        // Starts from the runtime class, so a subclass sees its own annotation before any
        // inherited one.
        Class clazz = target.getClass();
        LayoutId annotation = (LayoutId) clazz.getAnnotation(LayoutId.class);
        // Example: a subclass with no annotation that extends an annotated base gets the base's
        // id. If the climb passes Object and getSuperclass returns null, the result is -1.
        while (annotation == null) {
            clazz = clazz.getSuperclass();
            if (clazz == null) {
                return -1;
            }
            annotation = (LayoutId) clazz.getAnnotation(LayoutId.class);
        }
        // If both attributes are -1, the result is -1.
        return annotation.layoutId() != -1 ? annotation.layoutId() : annotation.value();
    }
}
