/*
 * Tags a type with its route keys; CLASS retention keeps the annotation out of runtime reflection.
 */
package com.elnolin.card.library.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 路由key，路由表 Loader 由此生成
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Route {
    String[] value();
}
