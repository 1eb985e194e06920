/*
 * Collects request parameters into a HashMap through chained put calls, for HttpClient methods
 * that take a Map.
 */
package com.brimelor.rediodrama.lib.http;

import java.util.HashMap;
import java.util.Map;

/**
 * 链式拼请求参数：new ReqParameterBuilder().put("a", 1).put("b", "x").build()
 */
public class ReqParameterBuilder {

    private final Map<String, Object> mParams = new HashMap<>();

    public ReqParameterBuilder put(String key, Object value) {
        // A repeated key overwrites the earlier value; null values are kept here and skipped later
        // by HttpClient.
        mParams.put(key, value);
        return this;
    }

    public Map<String, Object> build() {
        // Returns the live map rather than a copy, so later put calls on this builder change a map
        // already handed out.
        return mParams;
    }
}
