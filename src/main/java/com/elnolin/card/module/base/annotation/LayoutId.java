/*
 * Declares a runtime-visible annotation for classes that names a layout resource, read by
 * LayoutIdResolver, with both attributes defaulting to -1.
 */
package com.elnolin.card.module.base.annotation;

import android.support.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 布局id注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface LayoutId {

    // The resolver takes this attribute when it is not -1, so it wins over value() if both are
    // set.
    @LayoutRes
    int layoutId() default -1;

    // Used only when layoutId() is left at -1, which allows the short form @LayoutId(R.layout.x).
    @LayoutRes
    int value() default -1;
}
