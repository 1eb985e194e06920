/*
 * Connects the app's shared player client to screen-level listeners and pauses paid episodes once
 * their free listening runs out. getInstance creates the single instance once and calls
 * initLister, which builds a ProgressClock around callBack and registers item-change,
 * seek-complete and playback-state listeners on the player. Each of these passes its events on to
 * the static listener lists that callers fill through the set and remove methods. Episode details
 * are cached in MMKV under "play_choose_item_2" keys; when none is cached, playback pauses while
 * getDramaDetailData fetches the collection and then the detail, caches it, posts a
 * DramaPlayerEvent and resumes. start() must run before item changes do more than clear danmaku,
 * because it sets isSwitch.
 */
package com.brimelor.rediodramas.activity.player.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.luck.picture.lib.utils.ToastUtils;
import com.brimelor.rediodrama.lib.http.HttpClient;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.GsonUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.activity.home.BuyDramaDialogFragment;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.CollectDramaBean;
import com.brimelor.rediodramas.bean.CollectDramaResult;
import com.brimelor.rediodramas.bean.DramaPayParam;
import com.brimelor.rediodramas.bean.DramaPlayerResult;
import com.brimelor.rediodramas.event.DramaPlayerEvent;
import com.brimelor.rediodramas.utils.ActivityStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import org.greenrobot.eventbus.EventBus;

import snow.player.PlayMode;
import snow.player.PlaybackState;
import snow.player.Player;
import snow.player.PlayerClient;
import snow.player.SoundQuality;
import snow.player.audio.MusicItem;
import snow.player.util.ProgressClock;

/**
 * 播放监听
 */
public class PlayLister {

    /**
     * These listener lists are static and shared by every caller, so a listener keeps receiving
     * events until it is removed; the player callbacks loop over them directly.
     */
    private static List<AddProgressClock> progressClock = new ArrayList<>();
    private static List<AddChangeItem> addChangeItem = new ArrayList<>();
    private static List<AddSeekComplete> addSeekComplete = new ArrayList<>();
    private static List<AddPlaybackStateChanged> addPlaybackStateChange = new ArrayList<>();
    private static List<AddVedioChanged> addVedioChangedList = new ArrayList<>();
    /**
     * Held so that showPayDialog can refuse to open a second buy dialog while this one is still
     * added.
     */
    private static BuyDramaDialogFragment dialogFragment;
    /**
     * The last episode detail loaded from the MMKV cache or the network; callBack, start and
     * postAddPlayTimes all read it.
     */
    private static DramaPlayerResult dramaPlayerResult;
    /**
     * Set from the playing item's extras on each item change; showBuyDialog returns without a
     * dialog while it is null.
     */
    private static DramaPlayerResult.PartDramaInfoBean partDramaInfoBean;
    private static PlayLister singletonLazy;
    private static DanmakuContext danmakuContext;
    private BaseDanmakuParser baseDanmakuParser;
    /**
     * Stays false until start() runs; until then the item-change listener returns right after
     * clearing danmaku.
     */
    private static boolean isSwitch = false;
    /**
     * Created in initLister; the player listeners start it with the current progress and cancel it
     * when playback leaves PLAYING.
     */
    private static ProgressClock clock;
    private MusicItem musicItem;

    /**
     * Runs on every clock tick: it syncs danmaku, notifies listeners, handles loop and timer ends,
     * saves position and enforces the paid-episode limit.
     */
    private static ProgressClock.Callback callBack = new ProgressClock.Callback() {
        @Override
        public void onUpdateProgress(int progress, int max) {

            // The playing item's extras carry the three ids that build every cache key used below.
            Bundle bundle = DramaApplication.getInstance().getPlayClient().getPlayingMusicItem().getExtra();
            if (bundle == null) {
                return;
            }
            int radioPartDramaId = bundle.getInt("radioPartDramaId");
            int radioPartId = bundle.getInt("radioPartId");
            int radioId = bundle.getInt("radioId");
            DramaPlayerResult.PartDramaInfoBean partDramaInfoBean = null;
            try {
                partDramaInfoBean = (DramaPlayerResult.PartDramaInfoBean) bundle.getSerializable("partDramaInfoBean");
            } catch (Exception e) {
            }

            // Danmaku runs only while audio is actually playing and not stalled, so buffering
            // freezes the comments as well.
            if (DramaApplication.getInstance().mPlayerClient.isPlaying() && !DramaApplication.getInstance().mPlayerClient.isStalled()) {
                DanmakuUtil.getInstance().onResume();
            } else {
                DanmakuUtil.getInstance().onPause();
            }
            if(progressClock != null) {
                for (AddProgressClock addProgressClock : progressClock) {
                    addProgressClock.onUpdateProgress(progress, max);
                }
            }
            doSetTimer(progress, max);
            // At the end of an item in LOOP mode the clock rewinds to 0, unless a sleep timer is
            // running with wait-for-completion set, in which case the item is left to end.
            if (progress == max && DramaApplication.getInstance().mPlayerClient.getPlayMode() == PlayMode.LOOP) {
                if (!(DramaApplication.getInstance().getPlayClient().isSleepTimerStarted() && DramaApplication.getInstance().getPlayClient().isWaitPlayComplete())) {
                    DramaApplication.getInstance().mPlayerClient.seekTo(0);
                    DramaApplication.getInstance().mPlayerClient.setSoundQuality(SoundQuality.STANDARD);
                }
            }
            if ( !DanmakuUtil.getInstance().isPause()) {
                DanmakuUtil.getInstance().showDanmaku(progress);
            }
            // The ids are joined with no separator; for example radioPartId 1, radioPartDramaId 23
            // and radioId 4 give the key "play_choose_item_21234".
            String dramaData = MMKVUtil.getString("play_choose_item_2" + radioPartId + radioPartDramaId + radioId);
            //记录位置
            if (progress > 5) {
                if (progress == max) {
                    MMKVUtil.remove("play_progressSec" + radioPartId + radioPartDramaId + radioId);
                } else {
                    MMKVUtil.putInt("play_progressSec" + radioPartId + radioPartDramaId + radioId, progress);
                }
            }
            // With no cached detail, playback is toggled off and the detail is fetched; the return
            // skips the fee check, because there is nothing to check against yet.
            if (TextUtils.isEmpty(dramaData)) {
                DramaApplication.getInstance().getPlayClient().playPause();
                getDramaDetailData(radioId, radioPartId, radioPartDramaId);
                return;
            }
            // The last played ids are stored under the account so that start() can reload the
            // matching cache entry later.
            MMKVUtil.putInt(DramaApplication.getInstance().getUserInfo().getAccount()+"radioPartDramaId", radioPartDramaId);
            MMKVUtil.putInt(DramaApplication.getInstance().getUserInfo().getAccount()+"radioPartId", radioPartId);
            MMKVUtil.putInt(DramaApplication.getInstance().getUserInfo().getAccount()+"radioId", radioId);
            dramaPlayerResult = GsonUtil.jsonToObj(dramaData, DramaPlayerResult.class);
            MMKVUtil.putInt(DramaApplication.getInstance().getUserInfo().getAccount()+radioId + "record", radioPartDramaId);
            // The parsed detail is serialised and written back under the same key.
            MMKVUtil.putString("play_choose_item_2" + radioPartId + radioPartDramaId + radioId, GsonUtil.objToString(dramaPlayerResult));
            // The fee check runs only when partDramaNeedFee is 2 and both partDramaBought and
            // bought are 1, as read from the cached detail.
            if (dramaPlayerResult != null && dramaPlayerResult.result.partDramaNeedFee == 2 && dramaPlayerResult.result.partDramaBought == 1 &&  dramaPlayerResult.result.bought == 1) {
               // A positive freeDuration allows listening up to that progress; for example, with
               // freeDuration 60, the tick at 61 pauses playback and opens the buy dialog.
               if(dramaPlayerResult.result.freeDuration !=null && dramaPlayerResult.result.freeDuration>0){
                    if(progress > dramaPlayerResult.result.freeDuration) {
                        DramaApplication.getInstance().mPlayerClient.pause();
                        // A buyType other than 1 selects the per-part ("suit") purchase in
                        // showBuyDialog.
                        showBuyDialog(dramaPlayerResult.result.buyType != 1, dramaPlayerResult.result, bundle);
                        ToastUtils.showToast(DramaApplication.getInstance(), "试听已结束");
                    }
               }else{
                   DramaApplication.getInstance().mPlayerClient.pause();
                   showBuyDialog(dramaPlayerResult.result.buyType != 1, dramaPlayerResult.result, bundle);
               }
            }

        }
    };

    private PlayLister() {
    }

    /**
     * Not synchronized. initLister runs only when the instance is first created, so the player
     * listeners are registered a single time.
     */
    public static PlayLister getInstance() {
        if (singletonLazy == null) {
            singletonLazy = new PlayLister();
            initLister();
        }
        return singletonLazy;
    }

    /**
     * Restores the detail from the account's last played ids when none is loaded. Missing ids
     * default to -1 and are built into the key, so in that case no cache entry is found and
     * nothing is loaded.
     */
    public void start() {
        isSwitch = true;
        if (dramaPlayerResult == null) {
            int radioPartDramaId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount()+"radioPartDramaId", -1);
            int radioPartId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount()+"radioPartId", -1);
            int radioId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount()+"radioId", -1);
            String dramaData = MMKVUtil.getString("play_choose_item_2" + radioPartId + radioPartDramaId + radioId);
            if (TextUtils.isEmpty(dramaData)) {
                return;
            }
            dramaPlayerResult = GsonUtil.jsonToObj(dramaData, DramaPlayerResult.class);
        }
    }

    /**
     * Adding the same listener twice makes it receive each event twice.
     */
    public void setAddProgressClock(AddProgressClock progressClocks) {
        progressClock.add(progressClocks);
    }

    /**
     * List.remove drops only the first matching entry.
     */
    public void removeProgressClock(AddProgressClock progressClocks) {
        if(progressClock !=null){
            progressClock.remove(progressClocks);
        }
    }

    public void setAddChangeItem(AddChangeItem progressClocks) {
        addChangeItem.add(progressClocks);
    }

    public void removeChangeItem(AddChangeItem progressClocks) {
        if(addChangeItem!=null) {
            addChangeItem.remove(progressClocks);
        }
    }

    public void setAddSeekComplete(AddSeekComplete progressClocks) {
        addSeekComplete.add(progressClocks);
    }

    public void removeSeekComplete(AddSeekComplete progressClocks) {
        if(addSeekComplete !=null){
            addSeekComplete.remove(progressClocks);
        }
    }

    public void setAddPlaybackStateChange(AddPlaybackStateChanged progressClocks) {
        addPlaybackStateChange.add(progressClocks);
    }

    public void removePlaybackStateChange(AddPlaybackStateChanged progressClocks) {
        if(addPlaybackStateChange != null) {
            addPlaybackStateChange.remove(progressClocks);
        }
    }

    public void setAddVedioChange(AddVedioChanged progressClocks) {
        addVedioChangedList.add(progressClocks);
    }

    public void removeVedioChange(AddVedioChanged changed) {
        if(addVedioChangedList !=null){
            addVedioChangedList.remove(changed);
        }
    }

    public ProgressClock getClock() {
        return clock;
    }

    /**
     * Must run after the application's player client exists, because it registers three listeners
     * on that client.
     */
    public static void initLister() {
        clock = new ProgressClock(callBack);
        clock.setEnabled(true);
        DramaApplication.getInstance().getPlayClient().addOnPlayingMusicItemChangeListener(new Player.OnPlayingMusicItemChangeListener() {
            @Override
            public void onPlayingMusicItemChanged(MusicItem musicItem, int playingIndex, int playbackPosition) {
                try{
                    // Danmaku is cleared before the isSwitch check, so it resets on every item
                    // change, even before start().
                    DanmakuUtil.getInstance().clearBrageContent();
                    DanmakuUtil.getInstance().clearLockBra();
                    if (!isSwitch) {
                        return;
                    }
                    // Restarts the clock from the player's own progress, update time, duration and
                    // speed, so the ticks match the new item.
                    if (DramaApplication.getInstance().mPlayerClient.isPlaying()) {
                        PlayLister.getInstance().getClock().start(DramaApplication.getInstance().mPlayerClient.getPlayProgress(), DramaApplication.getInstance().mPlayerClient.getPlayProgressUpdateTime(), DramaApplication.getInstance().mPlayerClient.getPlayingMusicItemDuration(), DramaApplication.getInstance().mPlayerClient.getSpeed());
                    }
                    if (musicItem == null) {
                        return;
                    }
                    Bundle bundle = musicItem.getExtra();
                    if (bundle == null) {
                        return;
                    }
                    int radioPartDramaId = bundle.getInt("radioPartDramaId");
                    int radioPartId = bundle.getInt("radioPartId");
                    int radioId = bundle.getInt("radioId");
                    // If the extra cannot be cast it becomes null, and showBuyDialog then shows no
                    // dialog for this item.
                    try {
                        partDramaInfoBean = (DramaPlayerResult.PartDramaInfoBean) bundle.getSerializable("partDramaInfoBean");
                    } catch (Exception e) {
                        partDramaInfoBean = null;
                    }
                    // Listeners hear about the new item before the cache lookup, so they are
                    // notified even when a fetch follows.
                    if(addChangeItem != null) {
                        for (AddChangeItem progressClocks : addChangeItem) {
                            progressClocks.onPlayingMusicItemChanged(musicItem, playingIndex, playbackPosition);
                        }
                    }
                    String dramaData = MMKVUtil.getString("play_choose_item_2" + radioPartId + radioPartDramaId + radioId);
                    if (!TextUtils.isEmpty(dramaData)) {
                        dramaPlayerResult = GsonUtil.jsonToObj(dramaData, DramaPlayerResult.class);
                    } else {
                        // Playback stays paused until getDramaDetailDataNew succeeds and calls
                        // play().
                        DramaApplication.getInstance().getPlayClient().pause();
                        getDramaDetailData(radioId, radioPartId, radioPartDramaId);
                    }
                }catch (Exception e){

                }

            }
        });

        DramaApplication.getInstance().getPlayClient().addOnSeekCompleteListener(new Player.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(int progress, long position, boolean playLoading) {
                // A seek clears all danmaku and restarts the clock at the new position before
                // listeners are told.
                DanmakuUtil.getInstance().clearBrageContent();
                DanmakuUtil.getInstance().clearLockBra();
                if (DramaApplication.getInstance().mPlayerClient.isPlaying()) {
                    PlayLister.getInstance().getClock().start(DramaApplication.getInstance().mPlayerClient.getPlayProgress(), DramaApplication.getInstance().mPlayerClient.getPlayProgressUpdateTime(), DramaApplication.getInstance().mPlayerClient.getPlayingMusicItemDuration(), DramaApplication.getInstance().mPlayerClient.getSpeed());
                }
                DanmakuUtil.getInstance().clear();
                if(addSeekComplete != null) {
                    for (AddSeekComplete addProgressClock : addSeekComplete) {
                        addProgressClock.onSeekComplete(progress, position, playLoading);
                    }
                }
            }
        });

        DramaApplication.getInstance().getPlayClient().addOnPlaybackStateChangeListener(new PlayerClient.OnPlaybackStateChangeListener() {
            @Override
            public void onPlaybackStateChanged(PlaybackState playbackState, boolean playLoading) {
                if(addPlaybackStateChange != null) {
                    for (AddPlaybackStateChanged addProgressClock : addPlaybackStateChange) {
                        addProgressClock.onPlaybackStateChanged(playbackState, playLoading);
                    }
                }

                // A stored close time later than now is treated as an absolute time in
                // milliseconds; doSetTimer reads the -8 and -1 values.
                long waitCloseTime = MMKVUtil.getLong("PLAY_WAIT_CLOSE_TIME", 0L);
                switch (playbackState) {
                    case PLAYING:
                        if (!DramaApplication.getInstance().mPlayerClient.isPlaying()) {
                            break;
                        }
                        PlayLister.getInstance().getClock().start(DramaApplication.getInstance().mPlayerClient.getPlayProgress(), DramaApplication.getInstance().mPlayerClient.getPlayProgressUpdateTime(), DramaApplication.getInstance().mPlayerClient.getPlayingMusicItemDuration(), DramaApplication.getInstance().mPlayerClient.getSpeed());
                        // If a stored close time is still ahead and no timer is running, the
                        // remaining time is rescheduled; for example, a close time 600000 ms ahead
                        // starts a 10-minute timer.
                        if (waitCloseTime > System.currentTimeMillis() && !DramaApplication.getInstance().getPlayClient().isSleepTimerStarted()) {
                            // When PLAY_ONE_COMPLETE is set, the timer waits for the current item
                            // to finish before stopping.
                            if(MMKVUtil.getBoolean("PLAY_ONE_COMPLETE",false)){
                                DramaApplication.getInstance().getPlayClient().setWaitPlayComplete(true);
                            }
                            DramaApplication.getInstance().getPlayClient().startSleepTimer(waitCloseTime - System.currentTimeMillis());
                        }
                        Bundle bundle = DramaApplication.getInstance().mPlayerClient.getPlayingMusicItem().getExtra();
                        if (bundle == null){
                            break;
                        }
                        // The listen count and history are posted each time PLAYING is reported,
                        // including when resuming after a pause.
                        postAddPlayTimes(bundle);
                        DanmakuUtil.getInstance().onResume();
                        break;
                    case PAUSED:
                        // A timer is cancelled once its close time has passed, unless it is
                        // waiting for the item to complete.
                        if (waitCloseTime < System.currentTimeMillis() && !DramaApplication.getInstance().getPlayClient().isWaitPlayComplete()&& DramaApplication.getInstance().getPlayClient().isSleepTimerStarted()) {
                            DramaApplication.getInstance().getPlayClient().cancelSleepTimer();
                        }
                    // PAUSED has no break, so it also runs this branch, which pauses danmaku and
                    // cancels the clock for every state other than PLAYING.
                    default:
                        DanmakuUtil.getInstance().onPause();
                        PlayLister.getInstance().getClock().cancel();
                }
            }
        });
    }

    /**
     * 执行关闭事件
     */
    private static void doSetTimer(int progress, int max) {
        long waitCloseTime = MMKVUtil.getLong("PLAY_WAIT_CLOSE_TIME", 0L);
        // Acts only when the stored value is -8 and the item has reached max; writing -1
        // afterwards makes it act once.
        if (waitCloseTime == -8L && progress == max) {
            DramaApplication.getInstance().getPlayClient().seekTo(0);
            DramaApplication.getInstance().getPlayClient().pause();
            MMKVUtil.putInt("TIMER_ACTIVITY_INDEX", 0);
            MMKVUtil.putLong("PLAY_WAIT_CLOSE_TIME", -1L);
        }
    }

    /**
     * 获取剧集
     */
    private static void getDramaDetailData(int radioId, int radioPartId, int radioPartDramaIdW) {
        // The first of two steps: it fetches the collection list for radioId, then passes it to
        // the detail request.
        Map<String, Object> map = new HashMap<>();
        map.put("radioId", radioId);
        HttpClient.get("v1/works/collect", map, new SimpleHttpListener<CollectDramaResult>() {
            @Override
            public void onSucceed(final CollectDramaResult result) {
                getDramaDetailDataNew(radioId, radioPartId, radioPartDramaIdW, result.getResult());
            }

            @Override
            public void onFailed(CollectDramaResult result) {
                super.onFailed(result);
            }
        });
    }

    private static void getDramaDetailDataNew(int radioId, int radioPartId, int radioPartDramaId, List<CollectDramaBean> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("radioId", radioId);
        map.put("partId", radioPartId);
        map.put("radioPartDramaId", radioPartDramaId);
        HttpClient.get("v2/works/drama/detail", map, new SimpleHttpListener<DramaPlayerResult>() {
            @Override
            public void onSucceed(DramaPlayerResult result) {
                // The result is stored and its part list is rebuilt before the null check; the
                // cache write, event and resume happen only when result is non-null.
                dramaPlayerResult = result;
                makePartList(dramaPlayerResult, list);
                if (dramaPlayerResult.result != null) {
                    MMKVUtil.putInt(DramaApplication.getInstance().getUserInfo().getAccount()+"radioPartDramaId", radioPartDramaId);
                    MMKVUtil.putInt(DramaApplication.getInstance().getUserInfo().getAccount()+"radioPartId", radioPartId);
                    MMKVUtil.putInt(DramaApplication.getInstance().getUserInfo().getAccount()+"radioId", radioId);
                    MMKVUtil.putInt(DramaApplication.getInstance().getUserInfo().getAccount()+radioId + "record", radioPartDramaId);
                    MMKVUtil.putString("play_choose_item_2" + radioPartId + radioPartDramaId + radioId, GsonUtil.objToString(dramaPlayerResult));
                    EventBus.getDefault().post(new DramaPlayerEvent(dramaPlayerResult));
                    // Resumes the playback that was paused while the detail was missing.
                    DramaApplication.getInstance().getPlayClient().play();
                }
            }
        });
    }

    /**
     * 设置列表
     */
    private static void makePartList(DramaPlayerResult playerInfo, List<CollectDramaBean> collectDramaBeans) {
        List<DramaPlayerResult.PartInfoBean> partInfoBeans = new ArrayList<>();
        // A null or empty list leaves the existing partList unchanged; a null result has none.
        if (collectDramaBeans == null || playerInfo.result == null) {
            return;
        }
        // Each collection entry becomes a PartInfoBean; id and radioId both take the entry's
        // radioId, narrowed from long to int.
        if (collectDramaBeans.size() >= 1) {
            for (CollectDramaBean bean : collectDramaBeans) {
                DramaPlayerResult.PartInfoBean partInfoBean = new DramaPlayerResult.PartInfoBean();
                partInfoBean.isCurrent = bean.current;
                partInfoBean.id = (int) bean.radioId;
                partInfoBean.radioId = (int) bean.radioId;
                partInfoBean.partName = bean.name;
                partInfoBeans.add(partInfoBean);
            }
            playerInfo.result.partList = partInfoBeans;
        }
    }

    public static void showPayDialog(final DramaPayParam payParam, Bundle bundle) {
        // The ids are read before the guards, so the success callback can refetch this same
        // episode.
        final int radioPartDramaId = bundle.getInt("radioPartDramaId");
        final int radioPartId = bundle.getInt("radioPartId");
        final int radioId = bundle.getInt("radioId");
        // Calls within 1500 ms of the last accepted call are ignored, which throttles the repeated
        // ticks that happen while progress stays past the free limit.
        if (isFastDoubleClick()) {
            return;
        }
        if (dialogFragment != null && dialogFragment.isAdded()) {
            return;
        }
        dialogFragment = BuyDramaDialogFragment.newInstance(payParam);
        // The dialog is attached to ActivityStack's first activity, cast to BaseActivity.
        dialogFragment.show(((BaseActivity) ActivityStack.getFirstActivity()).getSupportFragmentManager(), BuyDramaDialogFragment.class.getSimpleName());
        // After payment the detail is fetched again, which refreshes the cache and resumes
        // playback.
        dialogFragment.setOnPaySuccessClickListener(() -> getDramaDetailData(radioId, radioPartId, radioPartDramaId));
    }

    /**
     * 支付弹窗
     */
    private static void showBuyDialog(boolean isSuit, DramaPlayerResult.DramaPlayerInfo playerInfo, Bundle bundle) {
        DramaPayParam dramaPayParam;
        if (partDramaInfoBean == null) {
            return;
        }
        // The suit mode uses type 2, the part's id, partDramaFee and the part's oriFee; otherwise
        // it uses type 1, the drama's id, fee and oriFee.
        dramaPayParam = new DramaPayParam(isSuit ? 2 : 1, isSuit ? partDramaInfoBean.id : playerInfo.id, playerInfo.radioDramaName, playerInfo.radioImg, isSuit ? playerInfo.partDramaFee : playerInfo.fee);
        dramaPayParam.setOriFee(isSuit ? partDramaInfoBean.oriFee : playerInfo.oriFee);
        if (isSuit) {
            dramaPayParam.setDramaPartName(partDramaInfoBean.dramaName);
        }


        showPayDialog(dramaPayParam, bundle);
    }

    private static long lastClickTime;

    /**
     * The window is measured from the last accepted call, because rejected calls do not update
     * lastClickTime. For example, with lastClickTime 1000, calls at 2000 and 2400 return true and
     * a call at 2600 returns false. A difference of zero or less also returns false.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public interface AddProgressClock {
        void onUpdateProgress(int progress, int max);
    }

    public interface AddChangeItem {
        void onPlayingMusicItemChanged (MusicItem musicItem, int playingIndex, int playbackPosition);
    }

    public interface AddSeekComplete {
        void onSeekComplete(int progress, long position, boolean playLoading);
    }

    public interface AddPlaybackStateChanged {
        void onPlaybackStateChanged(final PlaybackState playbackState, boolean playLoading);
    }

    public interface AddVedioChanged {
        void onPlayStateChanged(int state);

        void setProgress(int progress, int totalTime);

        void onPlayerStateChanged(int state);
    }

    /**
     * The same map is posted to both endpoints, and both responses are ignored; when result is
     * null the category falls back to "drama".
     */
    private static void postAddPlayTimes(Bundle bundle) {
        if(dramaPlayerResult == null || bundle == null){
            return;
        }
        final int radioPartDramaId = bundle.getInt("radioPartDramaId");
        final int radioId = bundle.getInt("radioId");
        Map<String, Object> map = new HashMap<>();
        map.put("category", dramaPlayerResult.result == null?"drama":dramaPlayerResult.result.category);
        map.put("radioId", radioId);
        map.put("dramaId", radioPartDramaId);
        HttpClient.post("v1/works/radio/listen/addone", map, new SimpleHttpListener<BaseResultBean>(){

            @Override
            public void onSucceed(BaseResultBean result) {

            }
        });
        HttpClient.post("v1/watch/his/saveOrUpdate", map, new SimpleHttpListener<BaseResultBean>(){

            @Override
            public void onSucceed(BaseResultBean result) {

            }
        });
    }
}
