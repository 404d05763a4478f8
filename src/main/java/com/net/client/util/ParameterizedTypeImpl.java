/*
 * Builds ParameterizedType values at runtime. For example, List.class with {User.class} describes
 * List<User> and can serve as a Type argument.
 */
package com.net.client.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * ParameterizedType 的简单实现，ownerType 恒为 null
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class rawType;
    private final Type[] typeArguments;
    public ParameterizedTypeImpl(Class rawType, Type[] typeArguments){
        this.rawType = rawType;
        // A null argument array becomes an empty one, so getActualTypeArguments never returns
        // null.
        this.typeArguments = typeArguments != null ? typeArguments : new Type[0];
    }


    @Override
    public Type[] getActualTypeArguments() {
        // Returns the internal array itself, so changes the caller makes show through.
        return typeArguments;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
