/*
 * Marks a method to run once the permission for the given request code is granted; kept in class
 * files but not at runtime.
 */
package com.elnolin.card.library.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 授予某权限后续操作
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface PermissionGrant {
    int value();
}
