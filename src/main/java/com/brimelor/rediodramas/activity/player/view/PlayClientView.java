/*
 * Floating mini-player bar that mirrors the application-wide PlayerClient held by
 * DramaApplication: it shows the current drama's name, a round cover, a blurred backdrop and a
 * play/pause button. At construction initView reads the playing MusicItem's extra bundle once,
 * then two listeners held in fields keep the icon and cover in step; removeLister detaches them
 * again. Tapping the bar rebuilds a DramaBean from JSON cached in MMKV and opens the player
 * activity, and the more button opens an episode picker dialog.
 */
package com.brimelor.rediodramas.activity.player.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.GsonUtil;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.PartDramaDialogFragment;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaPlayerResult;
import com.brimelor.rediodramas.utils.ActivityStack;

import java.util.List;
import java.util.Objects;

import jp.wasabeef.glide.transformations.BlurTransformation;

import snow.player.PlaybackState;
import snow.player.Player;
import snow.player.PlayerClient;
import snow.player.audio.MusicItem;

public class PlayClientView extends LinearLayout {

    /**
     * Kept so the item listener can load covers with Glide; the listener returns early while it is
     * null.
     */
    private Context context;
    PlayerClient playerClient;
    private ImageView iv_play_bg;
    private ImageView iv_paly_big_bg;
    private RelativeLayout rl_play_view;
    private ImageView iv_play_status;
    private TextView tv_song_name;
    private ImageView iv_more;
    /**
     * Drama info read from the playing item's extra under the key "partDramaInfoBean"; replaced by
     * initView and by each item-change callback, and null when the extra lacks it.
     */
    private DramaPlayerResult.PartDramaInfoBean partDramaInfoBean;
    private RelativeLayout rl_play_view_onclick;

    public PlayClientView(Context context) {
        this(context, null);
    }

    public PlayClientView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayClientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors both end here, and field initializers, both
        // listeners included, run right after super(...) and before initView, so the listeners
        // already exist when initView registers them.
        initView(context);
    }

    /**
     * Reads the currently playing item once at construction, then keeps in step through the two
     * listeners registered before that read.
     */
    private void initView(Context context) {
        this.context = context;
        // 关联布局文件并设置点击事件等操作
        LayoutInflater.from(context).inflate(R.layout.play_client_view, this);
        iv_play_bg = findViewById(R.id.iv_play_bg);
        rl_play_view = findViewById(R.id.rl_play_view);
        iv_play_status = findViewById(R.id.iv_play_status);
        tv_song_name = findViewById(R.id.tv_song_name);
        iv_more = findViewById(R.id.iv_more);
        iv_paly_big_bg = findViewById(R.id.iv_paly_big_bg);
        rl_play_view_onclick = findViewById(R.id.rl_play_view_onclick);
        iv_play_status.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only toggles playback; the icon is not changed here but follows from
                // playerStateClientListener.
                DramaApplication.getInstance().getPlayClient().playPause();
            }
        });

        findViewById(R.id.rl_play_view_onclick).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                //点击悬浮view 进入播放页面
                getMainActivityIntent();
            }
        });


        iv_more.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                //分集选择
                chooseSeries();
            }
        });
        DramaApplication.getInstance().mPlayerClient.addOnPlaybackStateChangeListener(playerStateClientListener);
        DramaApplication.getInstance().mPlayerClient.addOnPlayingMusicItemChangeListener(playerItemClientListener);

        //初始化item
        MusicItem pos = DramaApplication.getInstance().mPlayerClient.getPlayingMusicItem();
        // With no playing item the else branch hides both the bar and its round cover container.
        if (pos != null) {
            Bundle bundle = pos.getExtra();
            if (bundle != null) {
                try {
                    // Any failure reading or casting the extra, such as a ClassCastException when
                    // another Serializable is stored there, is treated as no drama info.
                    partDramaInfoBean = (DramaPlayerResult.PartDramaInfoBean) bundle.getSerializable("partDramaInfoBean");
                } catch (Exception e) {
                    partDramaInfoBean = null;
                }

                // Without drama info the bar is hidden and the play/pause icon setup below is
                // skipped.
                if (partDramaInfoBean == null) {
                    findViewById(R.id.rl_play_crle).setVisibility(GONE);
                    rl_play_view.setVisibility(GONE);
                    // The listeners and the more button handler are already registered above, so
                    // a bar created without drama info still updates later.
                    return;
                }
                findViewById(R.id.rl_play_crle).setVisibility(VISIBLE);
                rl_play_view.setVisibility(VISIBLE);
                if (partDramaInfoBean != null) {
                    tv_song_name.setText(partDramaInfoBean.dramaName);
                    // Same cover URL twice, after passing dramaImg through
                    // StringUtil.checkUrlProfix: circle-cropped for the small thumbnail, then
                    // center-cropped and blurred to fill the backdrop.
                    Glide.with(context)
                            .load(StringUtil.checkUrlProfix(partDramaInfoBean.dramaImg))
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(iv_play_bg);

                    Glide.with(context)
                            .load(StringUtil.checkUrlProfix(partDramaInfoBean.dramaImg))
                            .apply(new RequestOptions().transform(new CenterCrop(),
                                    new BlurTransformation(20, 3)))
                            .into(iv_paly_big_bg);
                }
            }
            // Initial icon: the pause image while playing, the play image otherwise.
            if (DramaApplication.getInstance().mPlayerClient.isPlaying()) {
                iv_play_status.setBackgroundResource(R.mipmap.icon_play_pause_write);
            } else {
                iv_play_status.setBackgroundResource(R.mipmap.icon_play_write);
            }
            // Also reached when the item has no extra bundle, so the bar shows without a name or
            // cover.
            findViewById(R.id.rl_play_crle).setVisibility(VISIBLE);
            rl_play_view.setVisibility(VISIBLE);
        } else {
            findViewById(R.id.rl_play_crle).setVisibility(View.GONE);
            rl_play_view.setVisibility(GONE);

        }
    }

    public void setClient(PlayerClient playerClient) {
        this.playerClient = playerClient;
    }

    /**
     * Pairs with the registration in initView: the listeners sit on the application-wide client
     * and, as inner instances, hold a reference to this view until they are removed here.
     */
    public void removeLister(){
        DramaApplication.getInstance().mPlayerClient.removeOnPlaybackStateChangeListener(playerStateClientListener);
        DramaApplication.getInstance().mPlayerClient.removeOnPlayingMusicItemChangeListener(playerItemClientListener);
    }
    /**
     * Shows the episode dialog on the activity from ActivityStack.getFirstActivity();
     * requireNonNull makes a missing activity fail right here with a NullPointerException, and the
     * cast requires that activity to be a BaseActivity.
     */
    private void chooseSeries() {
        PartDramaTopDialogFragment dialogFragment = PartDramaTopDialogFragment.newInstance();
        Activity firstActivity = ActivityStack.getFirstActivity();
        Objects.requireNonNull(firstActivity);
        dialogFragment.show(((BaseActivity) firstActivity).getSupportFragmentManager(), PartDramaDialogFragment.class.getSimpleName());
        dialogFragment.setOnPartDramaClickListener((partPosition, dramaPosition) -> {
            //点击分段选择集数


        });
    }



    PlayerClient.OnPlaybackStateChangeListener playerStateClientListener = new PlayerClient.OnPlaybackStateChangeListener() {
        @Override
        public void onPlaybackStateChanged(PlaybackState playbackState, boolean isBuffering) {
            // Only PLAYING is rechecked with isPlaying(); when true the bar is shown again, which
            // also brings back a bar hidden in initView. Every other state shows the play icon,
            // and isBuffering is not consulted.
            switch (playbackState) {
                case PLAYING:
                    if (DramaApplication.getInstance().mPlayerClient.isPlaying()) {
                        iv_play_status.setBackgroundResource(R.mipmap.icon_play_pause_write);
                        findViewById(R.id.rl_play_crle).setVisibility(VISIBLE);
                        rl_play_view.setVisibility(VISIBLE);
                    } else {
                        iv_play_status.setBackgroundResource(R.mipmap.icon_play_write);
                    }
                    break;
                default:
                    iv_play_status.setBackgroundResource(R.mipmap.icon_play_write);
            }
        }
    };

    Player.OnPlayingMusicItemChangeListener playerItemClientListener = new Player.OnPlayingMusicItemChangeListener() {

        @Override
        public void onPlayingMusicItemChanged(MusicItem musicItem, int reason, int playingIndex) {
            //当前播放的是哪条
            DramaApplication.getInstance().mPlayerClient.getPlayingMusicItem();
            // A null item, null extra or null context ends the callback without touching the
            // views; unlike initView, visibility is never changed here.
            if (musicItem == null) {
                return;
            }
            Bundle bundle = musicItem.getExtra();
            if (bundle == null) {
                return;
            }
            if (context == null) {
                return;
            }
            // A missing key yields null, which leaves the previous name and images on screen.
            partDramaInfoBean = (DramaPlayerResult.PartDramaInfoBean) bundle.getSerializable("partDramaInfoBean");

            if (partDramaInfoBean != null) {
                tv_song_name.setText(partDramaInfoBean.dramaName);
                Glide.with(context)
                        .load(StringUtil.checkUrlProfix(partDramaInfoBean.dramaImg))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(iv_play_bg);
                Glide.with(context)
                        .load(StringUtil.checkUrlProfix(partDramaInfoBean.dramaImg))
                        .apply(new RequestOptions().transform(new CenterCrop(),
                                new BlurTransformation(20, 3)))
                        .into(iv_paly_big_bg);
            }
        }
    };

    /**
     * Three ids saved per account (key is account plus a suffix, -1 when absent) select the cached
     * DramaPlayerResult JSON; when nothing is cached for them the tap does nothing.
     */
    private void getMainActivityIntent() {
        int dramaId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioPartDramaId", -1);
        int partId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioPartId", -1);
        int radioId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioId", -1);
        // String concatenation, not addition: partId 5, dramaId 12 and radioId 3 give the key
        // "play_choose_item_25123".
        String glossary = MMKVUtil.getString("play_choose_item_2" + partId + dramaId + radioId);
        DramaBean dramaBean = new DramaBean();
        if (!TextUtils.isEmpty(glossary)) {
            DramaPlayerResult dramaPlayerResult = GsonUtil.jsonToObj(glossary, DramaPlayerResult.class);
            dramaBean.setDramaImg(dramaPlayerResult.result.radioImg);
            dramaBean.setId(dramaId);
            dramaBean.setDramaName(dramaPlayerResult.result.radioDramaName);
            dramaBean.setCategory(dramaPlayerResult.result.category);
            dramaBean.setRadioId(radioId);
            // Radio part id is filled with partId.
            dramaBean.setRadioPartId(partId);
            List<DramaPlayerResult.PartInfoBean> partInfoBeans = dramaPlayerResult.result.partList;
            List<DramaPlayerResult.PartDramaInfoBean> partMyDramas = dramaPlayerResult.result.partDramas;
            // fileType comes from the partDramas entry whose id equals dramaId, found by
            // getSelectPartDramaPosition.
            dramaBean.setFileType(partMyDramas.get(getSelectPartDramaPosition(partMyDramas, dramaId)).fileType);

            Intent intent = new Intent(Intent.ACTION_MAIN);
            // SINGLE_TOP lets an existing player activity at the top of its task receive the
            // intent through onNewIntent instead of a second copy being stacked; the target is
            // named by its class string.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Both positions are looked up by id and are -1 when the id is not in its list; the
            // receiving side has to read these exact key spellings.
            intent.putExtra("partPosion", getSelectPartPosition(partInfoBeans, partId));
            intent.putExtra("dramaPosion", getSelectPartDramaPosition(partMyDramas, dramaId));
            intent.putExtra("dramaBean", dramaBean);
            intent.setComponent(new ComponentName(DramaApplication.getInstance(), "com.brimelor.rediodramas.activity.player.activity.DramaPlayerActivity"));
            ActivityStack.getFirstActivity().startActivity(intent);
        }
    }

    /**
     * Linear search returning the index of the first part whose id equals id, or -1 for a null
     * list or no match; ids [7, 9, 11] with id 9 give 1.
     */
    private int getSelectPartPosition(List<DramaPlayerResult.PartInfoBean> dramaBeans, int id) {
        if (dramaBeans == null) {
            return -1;
        }
        for (int i = 0; i < dramaBeans.size(); i++) {
            if (id == dramaBeans.get(i).id.intValue()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search over the drama list, matched on each entry's id.
     */
    private int getSelectPartDramaPosition(List<DramaPlayerResult.PartDramaInfoBean> partMyDramas, int id) {
        if (partMyDramas == null) {
            return -1;
        }
        for (int i = 0; i < partMyDramas.size(); i++) {
            if (id == partMyDramas.get(i).id.intValue()) {
                return i;
            }
        }
        return -1;
    }
}
