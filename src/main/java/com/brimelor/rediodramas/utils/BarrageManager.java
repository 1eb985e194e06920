/*
 * Loads danmaku (barrage) comments for one minute of a drama, serving a cached copy from MMKV at
 * once and then refreshing it from the v1/barrage/list2 endpoint. Each minute's data lives under
 * keys of the form radioId&dramaId&minute&suffix. A shared index of these keys limits how many
 * minutes stay cached. A request also sends the stored dataVersion when one exists.
 * BackgroundCacheStuffer changes how the danmaku library measures and draws each item.
 */
package com.brimelor.rediodramas.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.brimelor.rediodrama.lib.http.HttpClient;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodrama.lib.util.GsonUtil;
import com.brimelor.rediodrama.lib.util.LogUtil;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.bean.BarageListResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

public class BarrageManager {
    /**
     * Number of recorded minute keys above which the cache trim in setBarrageCacheKey runs.
     */
    public static int maxSize = 5;// key最多保存个数
    /**
     * Access-ordered map from index key to key prefix; replaced by the stored index on each
     * setBarrageCacheKey call.
     */
    public static Map<String, String> keyList = new LinkedHashMap<String, String>(100, 0.5f, true);// 保存操作过key
    public static String VERSION = "version";
    public static String BARRAGES = "barrages";
    public static String BARRAGES_INDEX = "barrages_index";

    /**
     * @param currentTime 视频的当前时间
     */
    public static void getCurBarrage(int currentTime, long radioId, long dramaId, CallBack callBack) {
        // The current minute goes to the callback; the next minute is requested without one, only
        // to fill the cache ahead of playback. The long ids are narrowed to int here.
        getDramaDetailData((int) radioId, (int) dramaId, currentTime, callBack);
        getDramaDetailData((int) radioId, (int) dramaId, currentTime + 1, null);
    }

    public static void getDramaDetailData(Integer radioId, final Integer dramaId, int minute, CallBack callBack) {
        // Both keys come from the same radioId, dramaId and minute; e.g. 3, 7, 12 give
        // "3&7&12&version" and "3&7&12&barrages".
        final int dataVersion = MMKVUtil.getInt(getSaveBarrageVersion(radioId, dramaId, minute));
        final String barrageJson = MMKVUtil.getString(getSaveBarrageList(radioId, dramaId, minute));
        // A cached list is delivered at once and the callback is then cleared, so for this call
        // the network result only refreshes the cache.
        if (!TextUtils.isEmpty(barrageJson)) {
            final List<BarageListResult.BarageContent> cachedList = GsonUtil.newInstance().fromJson(barrageJson, new TypeToken<List<BarageListResult.BarageContent>>() {
            }.getType());
            if (callBack != null) {
                callBack.onSucceed(cachedList);
                // 已用缓存回调过，网络结果不再回调
                callBack = null;
            }
        }


        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("dramaId", dramaId);
        parameterMap.put("minute", minute);
        // -1 marks a stored response that had no dataVersion; in that case the parameter is left
        // out of the request.
        if (dataVersion != -1) {
            parameterMap.put("dataVersion", dataVersion);
        }
        final CallBack finalCallBack = callBack;
        HttpClient.get("v1/barrage/list2", parameterMap, new SimpleHttpListener<BarageListResult>() {
            @Override
            public void onSucceed(BarageListResult results) {
                // A response without a result or without a barrage list leaves both the cache and
                // the callback untouched.
                if (results.result == null)
                    return;
                if (results.result.barrages == null)
                    return;
                if (results.result.dataVersion == null) {
                    // Cache writes use the dramaId from the response, not the one that was
                    // requested.
                    MMKVUtil.putInt(getSaveBarrageVersion(radioId, results.result.dramaId, minute), -1);

                } else {
                    MMKVUtil.putInt(getSaveBarrageVersion(radioId, results.result.dramaId, minute), results.result.dataVersion);
                }
                MMKVUtil.putString(getSaveBarrageList(radioId, results.result.dramaId, minute), GsonUtil.objToString(results.result.barrages));
                if (finalCallBack != null) {
                    finalCallBack.onSucceed(results.result.barrages);
                }
                // The key is recorded after the write, so a later trim step can delete this
                // minute's entries.
                setBarrageCacheKey(radioId, results.result.dramaId, minute);
            }
        });
    }

    public static String getSaveBarrageVersion(Integer radioId, Integer dramaId, int minute) {
        // A null id yields an empty key; the other two key builders behave the same way.
        if (dramaId == null || radioId == null) {
            return "";
        }
        return radioId + "&" + dramaId + "&" + minute + "&" + VERSION;
    }

    public static String getSaveBarrageList(Integer radioId, Integer dramaId, int minute) {
        if (dramaId == null || radioId == null) {
            return "";
        }
        return radioId + "&" + dramaId + "&" + minute + "&" + BARRAGES;
    }

    public static String getBarragesIndex(Integer radioId, Integer dramaId, int minute) {
        if (dramaId == null || radioId == null) {
            return "";
        }
        return radioId + "&" + dramaId + "&" + minute + "&" + BARRAGES_INDEX;
    }

    /**
     * Records this key in a single index stored under the BARRAGES_INDEX key, shared by all
     * radios, dramas and minutes. Once the index holds more than maxSize keys, the first maxSize
     * in iteration order are removed along with their MMKV entries.
     */
    public static void setBarrageCacheKey(Integer radioId, Integer dramaId, int minute) {
        keyList = StringUtil.transStringToMap(MMKVUtil.getString(BARRAGES_INDEX));
        if (keyList == null) {
            keyList = new LinkedHashMap<String, String>(100, 0.5f, true);
        }
        // The value is the key prefix, so appending VERSION or BARRAGES rebuilds the two data keys
        // that the trim deletes.
        keyList.put(getBarragesIndex(radioId, dramaId, minute), radioId + "&" + dramaId + "&" + minute + "&");
        LogUtil.e("保存key：" + getBarragesIndex(radioId, dramaId, minute));

        if (keyList.size() > maxSize) {
            //清理缓存
            String[] keys = keyList.keySet().toArray(new String[0]);
            for (int i = 0; i < maxSize; i++) {
                String prefix = keyList.remove(keys[i]);
                MMKVUtil.remove(prefix + VERSION);
                MMKVUtil.remove(prefix + BARRAGES);
                LogUtil.e("删除key：" + keys[i]);
            }

        }
        MMKVUtil.putString(BARRAGES_INDEX, StringUtil.transMapToString(keyList));
    }

    public static void getSaveBarrageList() {
    }

    public interface CallBack {
        void onSucceed(List<BarageListResult.BarageContent> result);
    }

    /**
     * Danmaku styling with 2dp padding around the text and no stroke or background.
     */
    public static class BackgroundCacheStuffer extends SpannedCacheStuffer {
        // 通过扩展SimpleTextCacheStuffer或SpannedCacheStuffer个性化你的弹幕样式
        final Paint paint = new Paint();

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            // Padding is set before super.measure so the measured size already includes it.
            danmaku.padding = DensityUtil.dp2px(2);
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
            // 禁用描边绘制
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {

        }
    }
}
