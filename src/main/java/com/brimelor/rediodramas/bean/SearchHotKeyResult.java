/*
 * Response model for the hot search words: each SearchHotKey carries a single string, keyName, and
 * the list keeps the server's order.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Hot search words (v1/hotkey/search/hotkey).
 */
public class SearchHotKeyResult extends BaseResultBean {
    private List<SearchHotKey> result;

    public List<SearchHotKey> getResult() {
        return result;
    }

    public static class SearchHotKey {
        private String keyName;

        public String getKeyName() {
            return keyName;
        }
    }
}
