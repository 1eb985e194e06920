/*
 * Holds one shared Gson instance and routes all JSON parsing and serializing through it, so every
 * caller gets the same default configuration.
 */
package com.brimelor.rediodrama.lib.util;

import com.google.gson.Gson;

/**
 * Gson 单例及常用转换。
 */
public class GsonUtil {

    private static final Gson sGson = new Gson();

    public static Gson newInstance() {
        return sGson;
    }

    public static <T> T jsonToObj(String json, Class<T> clazz) {
        return sGson.fromJson(json, clazz);
    }

    public static String objToString(Object obj) {
        return sGson.toJson(obj);
    }
}
