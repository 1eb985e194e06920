/*
 * Turns LRC lyric text into a map from whole seconds to line text. getLrcText reads the stream
 * into one string, and parseLrc splits it into lines. parseLine then pulls every bracketed tag off
 * the front of a line with the recursive getSplit. Str2Long turns each tag into seconds.
 */
package com.brimelor.rediodramas.utils;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LrcUtil {
    public static Map<Long, Object> getLrcText(InputStream inputStream) {
        if (inputStream == null){
            // A null stream gives an empty map, but a stream with no lines gives null, because
            // parseLrc returns null for empty text.
            return new ArrayMap<>();
        }
        String content = "";
        String str = null;
        try {
            InputStreamReader reader = new InputStreamReader(inputStream);
            BufferedReader buff = new BufferedReader(reader);
            while ((str = buff.readLine()) != null) {
                content += str + "\n";

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return parseLrc(content);


    }

    /**
     * 解析歌词
     */
    private static Map<Long, Object> parseLrc(String lrcText) {
        if (TextUtils.isEmpty(lrcText)){
            return null;
        }
        Map<Long, Object> map = new HashMap<Long, Object>();
        String[] textArray = lrcText.split("\\n");
        for (String str : textArray) {
            Map<Long, Object> lrcResult = parseLine(str);
            if (lrcResult == null || lrcResult.isEmpty()) {
                continue;
            }
            // putAll means a later line with the same time replaces an earlier one.
            map.putAll(lrcResult);
        }
        return map;
    }

    /**
     * 解析每一行
     */
    private static Map<Long, Object> parseLine(String line) {
        if (TextUtils.isEmpty(line)){
            return null;
        }
        line = line.trim();
        int startFlag = line.indexOf("[");
        int endFlag = line.indexOf("]");
        if (startFlag == -1 || endFlag == -1 || startFlag >= endFlag) {
            return null;
        }
        List<String> times = getSplit(line, null);
        // The text after the first closing bracket becomes the value for every time found on the
        // line.
        String content = line.substring(endFlag + 1);
        Map<Long, Object> map = new HashMap<Long, Object>();
        for (int i = 0; i < times.size(); i++) {
            map.put(Str2Long(times.get(i)), content);
        }
        return map;
    }

    /**
     * 取时间
     */
    private static List<String> getSplit(String line, List<String> list) {
        // The first call passes null, which starts a new list; each recursive call adds one
        // "[...]" tag and continues on the rest of the line.
        if (list == null || list.size() < 1) {
            list = new ArrayList<String>();
        }
        int startFlag = line.indexOf("[");
        int endFlag = line.indexOf("]");
        if (startFlag == -1 || endFlag == -1 || startFlag > endFlag) {
            return list;
        }
        list.add(line.substring(startFlag, endFlag + 1));
        line = line.substring(endFlag + 1);
        return getSplit(line, list);
    }

    /**
     * 时间转成整数
     */
    private static long Str2Long(String strTime) {
        long result = -1;
        try {
            // Example: "[01:02.50]" is stripped to "01:02.50", giving 1 * 60 + 2 = 62, and the
            // fraction is dropped. A tag such as "[ti:Title]" fails to parse and maps to -1.
            String[] s = strTime.substring(1, strTime.length() - 1).split(":");
            String[] ss = s[1].split("\\.");
            result = Long.parseLong(TextUtils.isEmpty(s[0]) ? "0" : s[0])
                    * 60L + Long.parseLong(TextUtils.isEmpty(ss[0]) ? "0" : ss[0]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return result;
    }
}
