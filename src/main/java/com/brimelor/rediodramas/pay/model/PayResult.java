/*
 * Scans every key once and keeps only the two it knows; other map entries are ignored, and a
 * missing key leaves its field null.
 */
package com.brimelor.rediodramas.pay.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's payV2 result map read into two of its keys: resultStatus (9000 paid, 8000 pending,
 * 4000 failed, 6001 cancelled, 6002 network error) and result (the signed answer to verify).
 * A null map leaves both null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            // TextUtils.equals is null-safe, so a null key in the map is skipped rather than
            // throwing.
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
