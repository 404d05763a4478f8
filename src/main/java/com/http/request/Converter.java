/*
 * Converts a value into a result type; each factory returns a matching converter, or null.
 */
package com.http.request;

import android.support.annotation.Nullable;

/**
 * desc: 转换器，负责将处理数据的结果转换为特定类型的结果
 */
public interface Converter<R,T> {

    T convert(R r);

    abstract class ConverterFactory<R,T> {

        @Nullable
        public abstract Converter<R,T> createConverter(Object object);
    }


}
