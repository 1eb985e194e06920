/*
 * String helpers for display and storage: turning server-relative paths into full URLs,
 * null-to-empty, masking phone numbers, digit checks, dotted version comparison, and saving a
 * string map as JSON and reading it back into an access-ordered map.
 */
package com.brimelor.rediodrama.lib.util;

import android.text.TextUtils;

import com.brimelor.rediodrama.lib.config.ServerConfig;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 字符串工具。
 */
public class StringUtil {

    /**
     * 服务器返回的相对文件路径接在文件根地址（ServerConfig.getFileUrl()）后面；空值和完整地址原样返回。
     */
    public static String checkUrlProfix(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // One leading slash is dropped, so "/a.jpg" and "a.jpg" both end up as the file root
        // followed by a.jpg.
        return ServerConfig.getFileUrl() + (url.startsWith("/") ? url.substring(1) : url);
    }

    public static String getNullStr(String str) {
        return str == null ? "" : str;
    }

    /**
     * 手机号中间四位打码，例如 13812345678 显示为 138****5678；不足 11 位原样返回。
     */
    public static String getPhoneEncryption(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three and last four characters; a 12-character string loses its middle
        // five to the four stars.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 是否全为数字（空串不算）。
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode digit, not only 0-9.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 版本号逐段比较，newVersion 比 currentVersion 新时返回 true，例如 "2.5.0" 比 "2.4.1" 新。
     */
    public static boolean checkVersion(String newVersion, String currentVersion) {
        String[] newParts = newVersion.split("\\.");
        String[] curParts = currentVersion.split("\\.");
        // The shorter version is padded with zeros, so "2.4" equals "2.4.0" and the result is
        // false.
        int length = Math.max(newParts.length, curParts.length);
        for (int i = 0; i < length; i++) {
            int n = i < newParts.length ? parseInt(newParts[i]) : 0;
            int c = i < curParts.length ? parseInt(curParts[i]) : 0;
            if (n != c) {
                // The first differing segment decides; "2.10" is newer than "2.9" because segments
                // compare as numbers, 10 > 9.
                return n > c;
            }
        }
        return false;
    }

    /**
     * A segment that is not a number, such as "1-beta", counts as 0 instead of throwing.
     */
    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Map 存成字符串（JSON），与 transStringToMap 配对。
     */
    public static String transMapToString(Map<String, String> map) {
        return GsonUtil.objToString(map);
    }

    /**
     * transMapToString 存下的字符串还原成按访问顺序排列的 Map；空串返回 null。
     */
    public static Map<String, String> transStringToMap(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Map<String, String> parsed = GsonUtil.newInstance().fromJson(str, new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
        // Capacity 100, load factor 0.5 and accessOrder true: reading a key moves it to the end,
        // so iteration runs from least to most recently accessed.
        Map<String, String> map = new LinkedHashMap<>(100, 0.5f, true);
        map.putAll(parsed);
        return map;
    }
}
