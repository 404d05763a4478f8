package com.elnolin.card.utils;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {

    /**
     * 判定该集合是否为空， 用法: CollectionUtils.isEmpty(list)
     *
     * @param collection 集合
     * @param <T>        泛型
     * @return 是否有内容
     */
    public static <T extends Collection> boolean isEmpty(T collection) {
        // Treats null the same as a collection with no elements.
        return collection == null || collection.size() <= 0;
    }

    public static <T extends Map> boolean isEmpty(T map) {
        return map == null || map.isEmpty();
    }
}
