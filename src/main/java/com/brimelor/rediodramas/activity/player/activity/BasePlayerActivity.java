/*
 * Keeps the player screen's per-item state (ids, backgrounds, lyrics) in step with what the player
 * is playing, and relays the player's callbacks to the subclass in a fixed order. Every callback
 * of an item change first runs readItem, so onChangeItem only reads fields that are already up to
 * date, except lrcMap, which starts as null and is filled later from a background download. The
 * four listeners are registered in onCreate and removed in onDestroy using the same field
 * instances. mProgressSec is written by the progress listener and read when a barrage is sent,
 * which ties each barrage to the last tick.
 */
package com.brimelor.rediodramas.activity.player.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.viewbinding.ViewBinding;

import com.google.gson.reflect.TypeToken;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.util.GsonUtil;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.view.inputDialog.InputTextMsgDialog;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.BuyDramaDialogFragment;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.DramaBgStrModel;
import com.brimelor.rediodramas.bean.DramaPayParam;
import com.brimelor.rediodramas.bean.DramaPlayerResult;
import com.brimelor.rediodramas.constant.API;
import com.brimelor.rediodramas.event.DramaPlayerEvent;
import com.brimelor.rediodramas.share.ShareDialogFragment;
import com.brimelor.rediodramas.share.ShareInfo;
import com.brimelor.rediodramas.utils.LrcUtil;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import snow.player.PlaybackState;
import snow.player.audio.MusicItem;

/**
 * Base of the two player screens. It listens to the player through PlayLister for as long as the
 * screen lives and hands progress, item changes, seeks and state changes to the subclass. On each
 * item change it first takes the item's ids, its timed backgrounds (bgMap) and its lyrics (lrcMap,
 * downloaded from the item's subtitle file). It also holds the barrage input, sharing and the
 * purchase dialog that both screens use.
 */
public abstract class BasePlayerActivity<T extends ViewBinding> extends BaseActivity<T> {

    /**
     * Filled by readItem from the item's extras; Bundle.getInt gives 0 when a key is missing.
     */
    protected int radioId;
    protected int radioPartId;
    protected int radioPartDramaId;
    /**
     * Null when the extras hold no such entry or hold a value of another type (the catch in
     * readItem).
     */
    protected DramaPlayerResult.PartDramaInfoBean partDramaInfoBean;
    /**
     * 背景图：播放秒数 → 图片地址，取当前秒或之前最近的一张
     */
    protected Map<Integer, String> bgMap;
    /**
     * 歌词：播放秒数 → 该秒开始的一行，null 表示没有字幕
     */
    protected Map<Long, Object> lrcMap;
    /**
     * 弹幕输入框
     */
    protected InputTextMsgDialog inputTextMsgDialog;
    /**
     * Created on first use by showSoft and reused after that; onDestroy cancels it.
     */
    protected Timer timer;

    /**
     * Second of the last progress tick; a barrage is stamped with it.
     */
    private int mProgressSec;

    /**
     * The listeners are kept in fields so that onDestroy can remove the very instances it
     * registered. A new lambda would not match them. The second is stored before it is forwarded,
     * so a barrage sent from within the callback already has the current time.
     */
    private final PlayLister.AddProgressClock mProgressClock = (progress, max) -> {
        mProgressSec = progress;
        onBaseUpdateProgress(progress, max);
    };
    /**
     * playbackPosition is not used. readItem resets lrcMap to null, so onChangeItem always sees
     * null lyrics for the new item until the download ends.
     */
    private final PlayLister.AddChangeItem mChangeItem = (musicItem, playingIndex, playbackPosition) -> {
        readItem(musicItem);
        onChangeItem(playingIndex, musicItem);
    };
    private final PlayLister.AddSeekComplete mSeekComplete = this::onMySeekComplete;
    private final PlayLister.AddPlaybackStateChanged mPlaybackStateChanged = this::onChangePlayStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lyrics and backgrounds of what is already playing, so a screen opened mid-item shows
        // them without waiting for the next item. Read before the screen takes the ids it is
        // opened with, so a chosen episode's ids win.
        MusicItem playing = DramaApplication.getInstance().getPlayClient().getPlayingMusicItem();
        if (playing != null) {
            readItem(playing);
        }
        super.onCreate(savedInstanceState);
        // Each set call here has a matching remove call in onDestroy.
        PlayLister.getInstance().setAddProgressClock(mProgressClock);
        PlayLister.getInstance().setAddChangeItem(mChangeItem);
        PlayLister.getInstance().setAddSeekComplete(mSeekComplete);
        PlayLister.getInstance().setAddPlaybackStateChange(mPlaybackStateChanged);
    }

    /**
     * Takes ids, backgrounds and lyrics from the item's extras (see DramaPlayerActivity's
     * createPlaylist for the keys).
     */
    private void readItem(MusicItem musicItem) {
        // A null item or an item with no extras leaves every field as it was for the previous
        // item.
        Bundle bundle = musicItem == null ? null : musicItem.getExtra();
        if (bundle == null) {
            return;
        }
        radioId = bundle.getInt("radioId");
        radioPartId = bundle.getInt("radioPartId");
        radioPartDramaId = bundle.getInt("radioPartDramaId");
        try {
            // The catch also covers a ClassCastException when the stored Serializable is not a
            // PartDramaInfoBean.
            partDramaInfoBean = (DramaPlayerResult.PartDramaInfoBean) bundle.getSerializable("partDramaInfoBean");
        } catch (Exception e) {
            partDramaInfoBean = null;
        }

        // A new map for each item, so the previous item's backgrounds never carry over. It stays
        // empty when bgstr is empty or fails to parse. For example, entries with times 0 and 30
        // give keys 0 and 30, and a later entry with the same time overwrites the earlier one.
        bgMap = new ArrayMap<>();
        String bgstr = bundle.getString("bgstr");
        if (!TextUtils.isEmpty(bgstr)) {
            try {
                Type type = new TypeToken<List<DramaBgStrModel>>() {
                }.getType();
                List<DramaBgStrModel> list = GsonUtil.newInstance().fromJson(bgstr, type);
                if (list != null) {
                    for (DramaBgStrModel model : list) {
                        bgMap.put(model.time, model.bgPath);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Cleared before loading, so the old item's lines are never shown against the new audio.
        // It stays null when the item has no subtitle path.
        lrcMap = null;
        loadLrc(bundle.getString("subtitlePath"), radioPartDramaId);
    }

    /**
     * Downloads and parses the subtitle file off the main thread. The result is dropped if the
     * item changed meanwhile.
     */
    private void loadLrc(String subtitlePath, final int dramaId) {
        if (TextUtils.isEmpty(subtitlePath)) {
            return;
        }
        final String url = StringUtil.checkUrlProfix(subtitlePath);
        // The download runs on its own thread because Android does not allow network I/O on the
        // main thread.
        new Thread(() -> {
            // Stays null on any download or parse failure, which then reads as "no subtitles".
            Map<Long, Object> map = null;
            try (InputStream inputStream = new URL(url).openStream()) {
                map = LrcUtil.getLrcText(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Map<Long, Object> result = map;
            runOnUiThread(() -> {
                // dramaId was captured when the request started. If another item has been read
                // since then, radioPartDramaId differs and the stale lyrics are discarded. The
                // check runs on the UI thread.
                if (dramaId == radioPartDramaId && !isFinishing()) {
                    lrcMap = result;
                }
            });
        }).start();
    }

    /**
     * Whether another lyric line starts within the next 4 seconds; if not, the caller clears the
     * shown line after 4 seconds.
     */
    protected boolean isHaveText(Map<Long, Object> lrcMap, long time) {
        // For time 10 it checks keys 11 to 14. i is a long, so it boxes to Long and matches the
        // map's keys; an int would box to Integer and never match.
        for (long i = time + 1; i <= time + 4; i++) {
            if (lrcMap.get(i) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 发弹幕：弹出输入框，发送时提交到当前秒并立刻显示在本地
     */
    protected void showSoft(final int radioPartDramaId) {
        // A new dialog is created on every call and replaces the field. The radioPartDramaId
        // parameter shadows the field, so the barrage goes to the episode that was passed in.
        inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
        inputTextMsgDialog.setHint("发个弹幕吧");
        if (timer == null) {
            timer = new Timer();
        }
        // The keyboard is requested just after the dialog shows; the timer runs off the main
        // thread, so the call is posted back to it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> inputTextMsgDialog.showKeyboard());
            }
        }, 100);
        inputTextMsgDialog.show();
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onInputTextString(String text) {
            }

            @Override
            public void onClickSend(String inputText) {
                // Null counts as empty, and trimming makes whitespace-only input show the toast.
                // Time is mProgressSec * 1000L, so tick 75 gives 75000; the long multiply keeps
                // large positions from overflowing int.
                String content = inputText == null ? "" : inputText.trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入内容");
                    return;
                }
                // Barrage times are in milliseconds.
                DanmakuUtil.getInstance().doSendBarrage(content, mProgressSec * 1000L, radioPartDramaId);
            }
        });
    }

    /**
     * 分享当前剧集；平台回报成功后计一次分享，分享数加一并通知播放页刷新
     */
    protected void doShare(final DramaPlayerResult dramaPlayerResult) {
        // Without a result there is no title to share, so no dialog is shown.
        if (dramaPlayerResult == null || dramaPlayerResult.result == null) {
            return;
        }
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(dramaPlayerResult.result.radioDramaName);
        shareInfo.setDescription("听姬app下载");
        // The link uses the ids current when the dialog opens. The success callback below reads
        // the fields again when it runs, so if the item changed in between, it posts the newer
        // ids.
        shareInfo.setUrl(API.STATIC_URI_SHARE_EPISODE + "radioId=" + radioId + "&radioPartDramaId=" + radioPartDramaId);
        ShareDialogFragment shareDialog = ShareDialogFragment.newInstance(shareInfo);
        shareDialog.setShareLister(() -> {
            Map<String, Object> map = new HashMap<>();
            map.put("radioId", radioId);
            map.put("dramaId", radioPartDramaId);
            doPost(API.URL_DRAMA_SHARE, map, false, new SimpleHttpListener<BaseResultBean>() {
                @Override
                public void onSucceed(BaseResultBean result) {
                    // This mutates the same result object the caller passed in, so every holder of
                    // it sees the new count; the event carries that object.
                    dramaPlayerResult.result.shareCount = dramaPlayerResult.result.shareCount + 1;
                    EventBus.getDefault().post(new DramaPlayerEvent(dramaPlayerResult));
                }
            });
        });
        shareDialog.show(getSupportFragmentManager(), ShareDialogFragment.class.getSimpleName());
    }

    /**
     * 购买弹窗；支付成功后刷新详情（updataDetail）
     */
    protected void showPayDialog(DramaPayParam payParam) {
        BuyDramaDialogFragment dialogFragment = BuyDramaDialogFragment.newInstance(payParam);
        // The base updataDetail does nothing, so only subclasses that override it refresh after
        // paying.
        dialogFragment.setOnPaySuccessClickListener(this::updataDetail);
        dialogFragment.show(getSupportFragmentManager(), BuyDramaDialogFragment.class.getSimpleName());
    }

    /**
     * Reloads the drama after a purchase; the detail screen overrides it.
     */
    protected void updataDetail() {
    }

    /**
     * Every progress tick, in seconds.
     */
    protected abstract void onBaseUpdateProgress(int progressSec, int durationSec);

    /**
     * The playing item changed; ids, bgMap and lrcMap already belong to the new item.
     */
    protected abstract void onChangeItem(int position, MusicItem musicItem);

    protected abstract void onMySeekComplete(int progressSec, long updateTime, boolean stalled);

    protected abstract void onChangePlayStatus(PlaybackState playbackState, boolean stalled);

    @Override
    protected void onDestroy() {
        // These are the same instances passed in onCreate, so the remove calls match them.
        PlayLister.getInstance().removeProgressClock(mProgressClock);
        PlayLister.getInstance().removeChangeItem(mChangeItem);
        PlayLister.getInstance().removeSeekComplete(mSeekComplete);
        PlayLister.getInstance().removePlaybackStateChange(mPlaybackStateChanged);
        // Also stops a pending keyboard task from touching a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
        // A dialog still showing is dismissed before the activity goes away, which avoids leaking
        // its window.
        if (inputTextMsgDialog != null && inputTextMsgDialog.isShowing()) {
            inputTextMsgDialog.dismiss();
        }
        super.onDestroy();
    }
}
