/*
 * Marks a method that explains to the user why a permission is needed before requesting it, keyed
 * by request code.
 */
package com.elnolin.card.library.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求权限之前，向用户说明为什么需要
 */

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface ShowRequestPermissionRationale {
    int value();
}
