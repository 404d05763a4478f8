/*
 * Lets a target object receive grant or rationale callbacks for a permission request code.
 */
package com.elnolin.card.library.permission;

public interface PermissionProxy<T> {
    void grant(T obj, int requestCode);

    void rationale(T obj, int requestCode);

    boolean needShowRationale(int requestCode);
}
