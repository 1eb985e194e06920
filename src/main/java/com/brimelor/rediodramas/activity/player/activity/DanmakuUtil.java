/*
 * Drives a DanmakuFlameMaster comment overlay during playback. initdanmakuView configures a
 * DanmakuContext with an empty parser and starts drawing once the view reports it is prepared.
 * showDanmaku is called with the playback position in seconds. It fetches comments per minute
 * through BarrageManager, caches the latest list and marks that minute in lockBarage. praDanmaku
 * then picks the comments stamped with the current second and pushes each one through sendDanmaku.
 * All of this state lives on the one shared instance, and initdanmakuView must run first, because
 * sendDanmaku needs its context and a prepared view.
 */
package com.brimelor.rediodramas.activity.player.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Display;

import com.brimelor.rediodrama.lib.http.HttpClient;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodrama.lib.util.GsonUtil;
import com.brimelor.rediodrama.lib.util.LogUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.bean.BarageListResult;
import com.brimelor.rediodramas.bean.BarrageFilterResult;
import com.brimelor.rediodramas.bean.DramaPlayerResult;
import com.brimelor.rediodramas.utils.ActivityStack;
import com.brimelor.rediodramas.utils.BarrageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 弹幕工具类
 * 功能：初始化弹幕控制器，并进行弹幕管理
 */
public class DanmakuUtil {
    /**
     * Created on the first getInstance call and returned on every later one, so the view, context
     * and caches are shared by all callers.
     */
    private static DanmakuUtil singletonLazy;
    /**
     * Set by setDanmakuView or initdanmakuView and nulled by release; most methods return early or
     * do nothing while it is null.
     */
    public DanmakuView danmakuView;
    /**
     * Built in initdanmakuView; sendDanmaku needs its danmaku factory and returns early while this
     * is null.
     */
    private DanmakuContext danmakuContext;
    private BaseDanmakuParser baseDanmakuParser;
    //已加载过弹幕的分钟段（值为1表示已加载）
    private Map<Integer, Integer> lockBarage = new HashMap<>();
    /**
     * Holds the list from the most recent successful BarrageManager fetch; showDanmaku reuses it
     * while the current minute is marked in lockBarage.
     */
    private List<BarageListResult.BarageContent> mbarageContents = null;
    /**
     * Written by the draw callback's updateTimer with the renderer clock in milliseconds.
     */
    private long currMillisecond = 0;

    //单例模式
    public static DanmakuUtil getInstance() {
        // Returns the existing instance; otherwise it creates one, stores it and returns it in a
        // single step.
        if (singletonLazy != null) {
            return singletonLazy;
        }
        return singletonLazy = new DanmakuUtil();
    }

    /**
     * Only stores the view without preparing it, so sendDanmaku keeps returning early until the
     * view is prepared and a context exists.
     */
    public void setDanmakuView(DanmakuView danmakuView) {
        this.danmakuView = danmakuView;
    }

    public void initdanmakuView(DanmakuView danmakuViews) {
        if (danmakuViews == null) {
            return;
        }
        this.danmakuView = danmakuViews;


        //设置是否最大显示行数
        HashMap<Integer, Integer> maxLine = new HashMap<>();
        // Keys are danmaku type codes; 1 is TYPE_SCROLL_RL, the type sendDanmaku creates, capped
        // here at 100 lines.
        maxLine.put(1, 100);

        //设置是否禁止重叠
        HashMap<Integer, Boolean> overlapping = new HashMap<>();
        overlapping.put(1, true);
        overlapping.put(5, true);


        // Reads the display of the activity ActivityStack reports first, so that activity must
        // exist when this runs.
        Display display = ActivityStack.getFirstActivity().getWindowManager().getDefaultDisplay();
        float refreshRate = display.getRefreshRate();
        // Converts the refresh rate to a frame interval in milliseconds; a 60 Hz display gives
        // 1000 / 60, truncated to 16.
        int maxFrameRate = (int) (1000 / refreshRate);
        danmakuContext = DanmakuContext.create();
        danmakuContext.setFrameUpateRate(maxFrameRate);
        danmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
                .setDuplicateMergingEnabled(true)
                .setScrollSpeedFactor(1.1f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new BarrageManager.BackgroundCacheStuffer(), null)
                .setMaximumLines(maxLine)
                .preventOverlapping(overlapping);


        /** 弹幕解析器 */
        baseDanmakuParser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };


        /** 设置弹幕监听 */
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // The view may have been released before preparation finished, so start is skipped
                // when the field is already null.
                if (DanmakuUtil.this.danmakuView != null) {
                    DanmakuUtil.this.danmakuView.start();
                }
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {
                currMillisecond = timer.currMillisecond;
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void drawingFinished() {
            }
        });
        // Preparation finishes later through the prepared() callback above, which starts drawing.
        danmakuView.prepare(baseDanmakuParser, danmakuContext);
        danmakuView.showFPS(false);
        danmakuView.enableDanmakuDrawingCache(true);

        // Applies the user's saved on/off switch right after preparing.
        initShowBarrage(danmakuView);
    }

    //清除已经锁定的弹幕段
    public void clearLockBra() {
        // A fresh map means every minute is treated as not yet loaded, so showDanmaku fetches
        // again.
        lockBarage = new HashMap<>();
    }

    //清除已有的弹幕
    public void clearBrageContent() {
        // Replaces the cached list with an empty one rather than null, so a locked minute now
        // matches no comments.
        mbarageContents = new ArrayList<>();
    }

    public void release() {
        if (danmakuView != null) {
            danmakuView.release();
        }
        danmakuView = null;
    }

    //弹幕开关
    public void initShowBarrage(DanmakuView danmakuView) {
        //弹幕初始化
        if (MMKVUtil.getBoolean("userIDbarrage_switch", true)) {
            danmakuView.show();
        } else {
            danmakuView.hide();
        }
    }

    //发布弹幕（isMysend发送模式）
    public void sendDanmaku(String sendContent, int i, boolean isMysend) {
        if (this.danmakuView == null) {
            return;
        }
        if (danmakuView == null || danmakuContext == null) {
            return;
        }
        //是否初始化
        if (!danmakuView.isPrepared()) {
            return;
        }
        /**
         * TYPE_SCROLL_RL 表示 从右到左的滚动弹幕
         */
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);

        if (danmaku != null && sendContent != null) {
            // Pads the text with three spaces on each side.
            danmaku.text = "   " + sendContent + "   ";
            danmaku.isLive = false;
            // Staggers comments that share a second: index 2 is scheduled 240 ms after the view's
            // current time.
            danmaku.setTime(danmakuView.getCurrentTime() + i * 120);
            danmaku.textSize = DensityUtil.dp2px(14);
            if (isMysend) {
                danmaku.textColor = Color.WHITE;
                danmaku.priority = 1;
            } else {
                danmaku.textColor = Color.WHITE;
                danmaku.priority = 9;
            }
            danmakuView.addDanmaku(danmaku);
        }
    }


    /**
     * 发送弹幕到服务器并在本地显示
     */
    public void doSendBarrage(String content, long relativeTime, int radioPartDramaId) {
        Map<String, Object> param = new HashMap<>();
        param.put("relativeTime", relativeTime);
        param.put("content", content);
        param.put("dramaId", radioPartDramaId);
        // The response is ignored, and the local display below runs at once whatever the server
        // returns.
        HttpClient.post("v1/barrage/", param, new SimpleHttpListener<DramaPlayerResult>() {
            @Override
            public void onSucceed(DramaPlayerResult result) {
            }
        });
        sendDanmaku(content, 0, true);

    }


    //时间刷新接口
    public void showDanmaku(int progressSec) {//进度 秒
        // Integer division buckets progress into minutes; 125 seconds gives minute 2, the key used
        // for caching and fetching.
        final int minute = progressSec / 60; //进度分钟
        if (danmakuView == null) {
            return;
        }
        //弹幕是否暂停
        if (danmakuView.isPaused()) {
            danmakuView.resume();
        }
        // Both IDs are stored per account under the account name plus a suffix, and -1 is used
        // when the key is absent.
        final int radioPartDramaId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioPartDramaId", -1);
        final int radioId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioId", -1);

        LogUtil.d("弹幕进度时间分钟：剧集id:" + radioPartDramaId + "-广播剧id" + radioId);
        LogUtil.d("进度时间分钟：" + minute);

        // When the minute is already loaded and a list is cached, comments come from the cache
        // without a new fetch; a null cache falls through to a fetch.
        if (lockBarage.get(minute) != null && lockBarage.get(minute) == 1) {
            if (mbarageContents != null) {
                praDanmaku(progressSec, mbarageContents);
                return;
            }
        }

        if (progressSec % 10 == 0) {
            return;
        }
        BarrageManager.getCurBarrage(minute, radioId, radioPartDramaId, new BarrageManager.CallBack() {
            @Override
            public void onSucceed(List<BarageListResult.BarageContent> barageContents) {
                // Caches the fetched list and marks the minute as loaded before displaying, so the
                // following seconds of this minute use the cache.
                mbarageContents = barageContents;
                lockBarage.put(minute, 1);

                praDanmaku(progressSec, mbarageContents);
            }
        });


    }

    /**
     * 循环请求的弹幕内容
     */
    public void praDanmaku(int progressSec, List<BarageListResult.BarageContent> barageContents) {
        List<BarageListResult.BarageContent> mbarageContent = new ArrayList<>();
        if (barageContents == null) {
            return;
        }
        for (BarageListResult.BarageContent barageBean : barageContents) {
            // relativeTime is in milliseconds; 65400 / 1000 is 65, so that comment is shown when
            // progressSec is 65.
            if (barageBean.relativeTime / 1000 == progressSec) {
                mbarageContent.add(barageBean);
            }
        }

        for (int i = 0; i < mbarageContent.size(); i++) {
            if (ActivityStack.getFirstActivity() instanceof DramaPlayerActivity) {
                // While DramaPlayerActivity is first on the stack, only indices 0 to 5 are
                // considered, at most six per second; filtered entries still use up an index.
                if (i > 5) {
                    return;
                }
            }
            if (!isFilter(mbarageContent.get(i).userId)) {
                sendDanmaku(mbarageContent.get(i).content, i, false);
            }
        }
    }

    /**
     * 判断是否为过滤弹幕方法
     */
    private static boolean isFilter(int userId) {
        // Reads and parses the stored filter list again on every call; an empty or missing string
        // means nothing is filtered.
        String json = MMKVUtil.getString("filterUser");
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        BarrageFilterResult result = GsonUtil.jsonToObj(json, BarrageFilterResult.class);
        if (result.result.users != null && result.result.users.size() >= 1) {
            for (int i = 0; i < result.result.users.size(); i++) {
                String getUserID = MMKVUtil.getString("userID");
                int userID = -1;
                if (!TextUtils.isEmpty(getUserID)) {
                    userID = Integer.valueOf(getUserID);
                }

                // A user is filtered only when listed and different from the stored current user
                // ID, so the user's own comments are never hidden.
                if (userId == result.result.users.get(i).userId && userId != userID) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 消息清除
     */
    public void clear() {
        if (danmakuView != null) {
            danmakuView.clear();
        }
    }

    //弹幕onResume接口
    public void onResume() {
        // Resumes only a prepared view that is paused, so calling this before preparation has no
        // effect.
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }
    }

    //弹幕是否暂停
    public boolean isPause() {
        if (danmakuView != null) {
            return danmakuView.isPaused();
        }
        // With no view the overlay counts as paused.
        return true;
    }


    public void onPause() {
        // Pausing is skipped until the view is prepared.
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }
}
