package com.b.a.request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeReference<T> {
    protected Type type;

    public TypeReference(){
        // Needs a direct subclass with a concrete argument, such as new
        // TypeReference<List<String>>(){}. A raw subclass makes this cast throw.
        this.type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
    public final Type getType() {
        return type;
    }
}
