/*
 * Runs the full-screen playback screen for a radio drama: it shows the title, the background
 * image, the share, chase, reward and comment counts, the play-mode and barrage icons, and the
 * current lyric line. actionStart puts a DramaPlayerResult into the intent. initView reads it and
 * sets up playerViewModel, and initData depends on both of these, so initView has to run first.
 * initData reads the stored part ids, finds the current part, loads background timings from the
 * playlist and refreshes the views. Progress callbacks then choose the lyric from lrcMap and the
 * background from bgMap. Chase and reward results are posted on EventBus, and a type-2
 * DramaPlayerEvent received from EventBus reloads the whole screen.
 */
package com.brimelor.rediodramas.activity.player.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.common.reflect.TypeToken;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.GsonUtil;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.CommentListActivity;
import com.brimelor.rediodramas.activity.home.RewardDialogFragment;
import com.brimelor.rediodramas.activity.mine.TimerActivity;
import com.brimelor.rediodramas.base.statusbar.OsUtil;
import com.brimelor.rediodramas.bean.DramaBgStrModel;
import com.brimelor.rediodramas.bean.DramaPlayerResult;
import com.brimelor.rediodramas.databinding.ActivityFullScreenPlayerBinding;
import com.brimelor.rediodramas.event.DramaPlayerEvent;
import com.brimelor.rediodramas.event.UserMsg;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import snow.player.PlayMode;
import snow.player.PlaybackState;
import snow.player.audio.MusicItem;
import snow.player.lifecycle.PlayerViewModel;
import snow.player.playlist.Playlist;
import snow.player.playlist.PlaylistManager;

public class FullScreenPlayerActivity extends BasePlayerActivity<ActivityFullScreenPlayerBinding> implements LifecycleOwner {


    /**
     * Supplies the player client, play position and play mode. Data binding also uses it through
     * setViewModel.
     */
    private PlayerViewModel playerViewModel;
    /**
     * The drama currently shown. It is set from the intent in initView and onNewIntent, and
     * replaced by type-2 events. Chase and reward handlers change its counts in place and then
     * post it.
     */
    private DramaPlayerResult dramaPlayerResult;

    /**
     * The part whose id matches the stored radioPartDramaId. It is null when there is no match,
     * and every reader falls back to an empty string or skips the image.
     */
    private DramaPlayerResult.PartDramaInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivityFullScreenPlayerBinding getViewBinding() {
        return ActivityFullScreenPlayerBinding.inflate(getLayoutInflater());
    }


    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, starting this screen while it is already on top sends the new
     * drama to onNewIntent and does not create a second instance.
     */
    public static void actionStart(Context context, DramaPlayerResult dramaPlayerResult) {
        Intent intent = new Intent(context, FullScreenPlayerActivity.class);
        intent.putExtra("dramaPlayerResult", dramaPlayerResult);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extra. initData reuses
        // the dramaPlayerResult field, so it is reread from the new intent first.
        setIntent(intent);
        dramaPlayerResult = (DramaPlayerResult) intent.getSerializableExtra("dramaPlayerResult");
        initData();
    }

    @Override
    public void initView() {
        binding.setLifecycleOwner(this);
        // If the created view model is already initialized, its client becomes the application's
        // shared client. Otherwise the view model is initialized with the application's existing
        // client, so both paths end with one shared client.
        ViewModelProvider.AndroidViewModelFactory androidViewModelFactory = new ViewModelProvider.AndroidViewModelFactory(getApplication());
        playerViewModel = androidViewModelFactory.create(PlayerViewModel.class);
        if (playerViewModel.isInitialized()) {
            DramaApplication.getInstance().mPlayerClient = playerViewModel.getPlayerClient();
        } else {
            playerViewModel.init(this, DramaApplication.getInstance().mPlayerClient);
        }
        initTitleBar();
        binding.setViewModel(playerViewModel);
        DanmakuUtil.getInstance().initdanmakuView(binding.hotBarrageChatDkv);
        // This has to be set before initData, which reads dramaPlayerResult.result without a null
        // check.
        dramaPlayerResult = (DramaPlayerResult) getIntent().getSerializableExtra("dramaPlayerResult");
        // Sets the starting play/pause icon from the client's current state. Later changes come
        // through onChangePlayStatus.
        if (DramaApplication.getInstance().mPlayerClient.isPlaying()) {
            binding.ivPlayStatus.setBackgroundResource(R.mipmap.icon_drama_paus_status_write);
        } else {
            binding.ivPlayStatus.setBackgroundResource(R.mipmap.icon_drama_play_status_write);
        }
        registerEventBus();
    }


    @Override
    public void initData() {


        // Each id is stored under the account name followed by a fixed suffix, so every account
        // keeps its own last-played ids. -1 is returned when nothing is stored.
        radioPartDramaId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioPartDramaId", -1);
        radioPartId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioPartId", -1);
        radioId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioId", -1);
        // bean may be null, whether the list is empty or the id is not in it. The cover below is
        // only loaded on a match.
        bean = getCurrentDrame(dramaPlayerResult.result.partDramas, radioPartDramaId);
        // The title set in createPlaylist depends on bean, so bean is assigned first.
        createPlaylist();
        initBraView();
        initModelView();
        initTopView(dramaPlayerResult);

        if (bean != null) {
            Glide.with(this)
                    .load(StringUtil.checkUrlProfix(bean.dramaImg))
                    .placeholder(binding.ivBg.getDrawable())
                    .centerCrop()
                    .into(binding.ivBg);
        }
    }

    private void initTopView(DramaPlayerResult dramaPlayerResult) {

        // The counts are formatted through NumberUtils.longToStr. The reward and comment counts
        // further down are shown as plain integers.
        binding.tvShareNum.setText(NumberUtils.longToStr(Long.valueOf(dramaPlayerResult.result.shareCount)) + "");
        binding.tvChaseNum.setText(NumberUtils.longToStr(Long.valueOf(dramaPlayerResult.result.chaseNum)) + "");

        // A selfChase value of 2 means the user is chasing this drama. chase() switches between 1
        // and 2, and this method is called again to redraw the icon.
        if (dramaPlayerResult.result.selfChase == 2) {
            binding.ivChaseImg.setBackgroundResource(R.mipmap.ic_chase_y);
        } else {
            binding.ivChaseImg.setBackgroundResource(R.mipmap.icon_drama_collection_bg);
        }

        binding.tvReward.setText(dramaPlayerResult.result.awardCount + "");
        binding.tvCommentCount.setText(dramaPlayerResult.result.commentNum + "");

        // An openReward value of 2 hides the reward entry. Any other value shows it.
        if (dramaPlayerResult.result.openReward == 2) {

            binding.lyReward.setVisibility(View.GONE);
        } else {

            binding.lyReward.setVisibility(View.VISIBLE);
        }

    }

    private void initTitleBar() {
        setStatusBarPlaceVisible(false);
        //顶部状态栏高度，单位px
        int statusBarHeight = OsUtil.getStatusBarHeight(this);
        ((ViewGroup.MarginLayoutParams) binding.llTitle.getLayoutParams()).topMargin = statusBarHeight;
        //设置白色状态栏
        setStatusBarTextDark(this, false);
    }

    @Override
    protected void onBaseUpdateProgress(int position, int duration) {
        // The lyric lookup needs an exact match on the current position as a long key. Positions
        // with no entry leave the text as it is.
        if (lrcMap != null && lrcMap.get((long) position) != null) {
            binding.tvLrc.setText(lrcMap.get((long) position) + "");
            // When isHaveText is false, the line is cleared after four seconds. Seeks, item
            // changes and onDestroy remove any pending clear.
            if (!isHaveText(lrcMap, (long) position)) {
                binding.tvLrc.postDelayed(textRunable, 4000L);
            }
        }
        // The background is re-evaluated on every progress tick, not only when a lyric line
        // matches.
        changeBg(position);
    }

    @Override
    protected void onChangePlayStatus(PlaybackState playbackState, boolean b) {
        // Only PLAYING shows the pause icon. Every other playback state shows the play icon.
        switch (playbackState) {
            case PLAYING:
                binding.ivPlayStatus.setBackgroundResource(R.mipmap.icon_drama_paus_status_write);
                break;
            default:
                binding.ivPlayStatus.setBackgroundResource(R.mipmap.icon_drama_play_status_write);
                break;

        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivBarrageSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored barrage flag, where a missing value counts as on. The danmaku
                // view and the switch icon are then refreshed from the new value.
                boolean barrageSwitch = MMKVUtil.getBoolean("userIDbarrage_switch", true);
                if (!barrageSwitch) {
                    MMKVUtil.putBoolean("userIDbarrage_switch", true);
                } else {
                    MMKVUtil.putBoolean("userIDbarrage_switch", false);
                }
                DanmakuUtil.getInstance().initShowBarrage(binding.hotBarrageChatDkv);

                initBraView();
            }
        });
        binding.tvSendBarrage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoft(radioPartDramaId);
            }
        });

        binding.lySwitchModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makePlayModel();
            }
        });
        binding.lyPlayMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 is the event type used to ask for the "more" action on this drama.
                EventBus.getDefault().post(new DramaPlayerEvent(dramaPlayerResult, 1));

            }
        });
        binding.llComment.setOnClickListener(view -> {
            // The comment list opens only when a category is present. Otherwise the tap does
            // nothing.
            if (dramaPlayerResult != null && dramaPlayerResult.result != null && !TextUtils.isEmpty(dramaPlayerResult.result.category)) {
                CommentListActivity.actionStart(this, radioId,
                        radioPartDramaId, dramaPlayerResult.result.category);
            }


        });
        binding.lyShareTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doShare(dramaPlayerResult);
            }
        });

        binding.lyMoreTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimerActivity.actionStart(FullScreenPlayerActivity.this);
            }
        });
        binding.lyReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // studioId falls back to 0 when there is no result to read it from.
                long studioId = dramaPlayerResult != null && dramaPlayerResult.result != null ? dramaPlayerResult.result.studioId : 0L;
                RewardDialogFragment rewardDialogFragment = RewardDialogFragment.newInstance(radioId, studioId, "打赏");
                rewardDialogFragment.show(getSupportFragmentManager(), RewardDialogFragment.class.getSimpleName());
                rewardDialogFragment.setOnRewardClickListener(new RewardDialogFragment.OnRewardClickListener() {
                    @Override
                    public void onRewardSuccessClick() {
                        // The shown count is parsed back from the label and increased by one. For
                        // example, "7" becomes "8". This relies on tvReward holding a plain
                        // integer, as initTopView writes it.
                        int count = Integer.valueOf(binding.tvReward.getText().toString());
                        binding.tvReward.setText((count + 1) + "");
                        // The shared result is changed as well, so subscribers to the posted event
                        // see the new count.
                        dramaPlayerResult.result.rewardCount = dramaPlayerResult.result.rewardCount + 1;
                        EventBus.getDefault().post(new DramaPlayerEvent(dramaPlayerResult));
                    }
                });
            }
        });
        binding.lyChaseTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chase();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        DanmakuUtil.getInstance().setDanmakuView(binding.hotBarrageChatDkv);
        // The danmaku view is resumed only when audio is playing and the view is paused, so
        // returning to a paused player leaves the barrage paused.
        if (DramaApplication.getInstance().getPlayClient().isPlaying() && DanmakuUtil.getInstance().danmakuView.isPaused()) {
            binding.hotBarrageChatDkv.resume();
        }
    }

    /**
     * Linear search that returns the first part whose id equals selectDramaId. It returns null for
     * a null or empty list, or when no id matches.
     */
    private DramaPlayerResult.PartDramaInfoBean getCurrentDrame(List<DramaPlayerResult.PartDramaInfoBean> partDramas, int selectDramaId) {
        DramaPlayerResult.PartDramaInfoBean bean = null;
        if (partDramas == null || partDramas.size() < 1) {
            return bean;
        }
        for (int i = 0; i < partDramas.size(); i++) {
            if (partDramas.get(i).id == selectDramaId) {
                bean = partDramas.get(i);
                break;
            }
        }
        return bean;
    }

    //追剧
    private void chase() {
        // actionType 1 is sent when selfChase is 1, and 2 for any other value.
        Map<String, Object> map = new HashMap<>();
        map.put("radioId", radioId);
        map.put("category", dramaPlayerResult.result.category);
        map.put("actionType", dramaPlayerResult.result.selfChase == 1 ? 1 : 2);
        doPost("v1/action/chase", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // The local state is flipped only after the server succeeds. For example,
                // selfChase 1 with chaseNum 10 becomes selfChase 2 with chaseNum 11, and
                // initTopView then shows the chased icon.
                if (dramaPlayerResult.result.selfChase == 1) {
                    dramaPlayerResult.result.selfChase = 2;
                    dramaPlayerResult.result.chaseNum = dramaPlayerResult.result.chaseNum + 1;
                } else {
                    dramaPlayerResult.result.selfChase = 1;
                    dramaPlayerResult.result.chaseNum = dramaPlayerResult.result.chaseNum - 1;
                }
                initTopView(dramaPlayerResult);
                // The changed result is posted to other screens, and a UserMsg is posted too.
                EventBus.getDefault().post(new DramaPlayerEvent(dramaPlayerResult));
                EventBus.getDefault().post(new UserMsg());
            }
        });
    }

    private void initBraView() {
        boolean barrageSwitch = MMKVUtil.getBoolean("userIDbarrage_switch", true);
        if (barrageSwitch) {
            binding.ivBarrageSwitch.setBackgroundResource(R.mipmap.icon_danmu_bg);
        } else {
            binding.ivBarrageSwitch.setBackgroundResource(R.mipmap.icon_danmu_close_bg);
        }
    }


    /**
     * The placeholder is the drawable now shown, so the old background stays visible until the new
     * image has loaded.
     */
    private void changeBg(int position) {
        String curPlayImage = getCurPlayImage(position);
        if (!TextUtils.isEmpty(curPlayImage)) {
            Glide.with(DramaApplication.getInstance())
                    .load(StringUtil.checkUrlProfix(curPlayImage))
                    .placeholder(binding.ivBg.getDrawable())
                    .centerCrop()
                    .into(binding.ivBg);
        }

    }

    @Override
    protected void onMySeekComplete(int i, long l, boolean b) {
        // After a seek, the old lyric line and any pending clear are dropped, so the delayed clear
        // cannot blank a newer line.
        binding.tvLrc.setText("");
        binding.tvLrc.removeCallbacks(textRunable);
    }

    /**
     * The delayed task posted by onBaseUpdateProgress. It empties the lyric line on the UI thread.
     */
    Runnable textRunable = new Runnable() {
        @Override
        public void run() {
            FullScreenPlayerActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.tvLrc.setText("");
                }
            });
        }
    };



    /**
     * Returns the background for the latest timing at or before the given time, falling back to
     * the part's image. For example, with bgMap {0:"a", 30:"b"}, time 45 has no entry, so the loop
     * counts down from 45 and returns "b" at 30. With an empty or null map, or a negative time, it
     * returns bean's dramaImg, or an empty string when bean is null.
     */
    private String getCurPlayImage(int time) {
        String bg = bean == null ? "" : bean.dramaImg;
        if (bgMap == null || bgMap.size() < 1) {
            return bg;
        }
        if (bgMap.get(time) != null) {
            return bgMap.get(time);
        } else {
            for (int i = time; i >= 0; i--) {
                if (bgMap.get(i) != null) {
                    return bgMap.get(i);
                }
            }
        }

        return bg;
    }

    @Override
    protected void onChangeItem(int i, MusicItem musicItem) {
        // Switching items clears the lyric and its pending clear, the same way a seek does.
        binding.tvLrc.setText("");
        binding.tvLrc.removeCallbacks(textRunable);
    }


    private void createPlaylist() {
        // Music is titled by the radio name alone. Other categories add the part name, which is
        // empty when bean is null.
        if (TextUtils.equals(dramaPlayerResult.result.category, "music")) {
            binding.tvTitle.setText(dramaPlayerResult.result.radioDramaName);
        } else {
            String dramaName = bean == null ? "" : bean.dramaName;
            binding.tvTitle.setText(dramaPlayerResult.result.radioDramaName + dramaName);
        }
        // Runs asynchronously. bgMap is filled only when the callback finishes, and until then
        // changeBg keeps using the previous map or the part's image.
        playerViewModel.getPlayerClient().getPlaylist(new PlaylistManager.Callback() {
            @Override
            public void onFinished(Playlist playlist) {
                // The extra comes from the playlist item at the view model's current play
                // position.
                Bundle bundle = playlist.get(playerViewModel.getPlayPosition().getValue()).getExtra();
                if (bundle == null) {
                    return;
                }
                // When this JSON is missing or empty, the method returns before bgMap is replaced,
                // so any earlier map stays in use.
                String bgstr = bundle.getString("bgstr");
                if (TextUtils.isEmpty(bgstr)) {
                    return;
                }
                Type type = new TypeToken<List<DramaBgStrModel>>() {
                }.getType();
                List<DramaBgStrModel> bgStrModelList = GsonUtil.newInstance().fromJson(bgstr, type);
                // Builds a map from time to bgPath. If two entries share a time, the later entry
                // overwrites the earlier one.
                bgMap = new ArrayMap<>();
                for (DramaBgStrModel dramaBgStrModel : bgStrModelList) {
                    bgMap.put(dramaBgStrModel.time, dramaBgStrModel.bgPath);
                }
            }
        });
    }


    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DramaPlayerEvent msg) {
        // Only type 2 reloads the screen. The events this screen posts itself are of other types.
        if (msg != null && msg.getType() == 2) {
            dramaPlayerResult = msg.getDramaPlayerResult();
            initData();
        }
    }

    private void makePlayModel() {
        PlayMode playMode = playerViewModel.getPlayMode().getValue();
        int mode = 1;
        // Cycles through the modes PLAYLIST_LOOP, then LOOP, then SHUFFLE, then back. The code 1,
        // 2 or 3 is stored under "play_model", where initModelView reads it back.
        switch (playMode) {
            case PLAYLIST_LOOP:
                playerViewModel.setPlayMode(PlayMode.LOOP);
                binding.ivSwitchModel.setBackgroundResource(R.mipmap.icon_drama_play_one_model_write);
                showToast("单曲循环");
                mode = 1;
                break;
            case LOOP:
                playerViewModel.setPlayMode(PlayMode.SHUFFLE);
                binding.ivSwitchModel.setBackgroundResource(R.mipmap.icon_drama_play_list_model_write);
                showToast("随机播放");
                mode = 2;
                break;
            default:
                playerViewModel.setPlayMode(PlayMode.PLAYLIST_LOOP);
                binding.ivSwitchModel.setBackgroundResource(R.mipmap.icon_drama_play_all_list_model_write);
                showToast("顺序播放");
                mode = 3;
                break;

        }
        MMKVUtil.putInt("play_model", mode);

    }

    /**
     * Restores the stored mode. Code 1 gives LOOP and code 2 gives SHUFFLE. Any other value,
     * including the default -1 when nothing is stored, gives PLAYLIST_LOOP and its icon.
     */
    private void initModelView() {
        int play_model = MMKVUtil.getInt("play_model", -1);
        switch (play_model) {
            case 1:
                //单曲循环
                binding.ivSwitchModel.setBackgroundResource(R.mipmap.icon_drama_play_one_model_write);
                playerViewModel.setPlayMode(PlayMode.LOOP);
                break;
            case 2:
                //随机播放
                binding.ivSwitchModel.setBackgroundResource(R.mipmap.icon_drama_play_list_model_write);
                playerViewModel.setPlayMode(PlayMode.SHUFFLE);
                break;
            default:
                binding.ivSwitchModel.setBackgroundResource(R.mipmap.icon_drama_play_all_list_model_write);
                playerViewModel.setPlayMode(PlayMode.PLAYLIST_LOOP);
                break;
        }

    }


    @Override
    protected void onDestroy() {
        // Removes a pending lyric clear so the task cannot run after the activity is destroyed.
        binding.tvLrc.removeCallbacks(textRunable);
        super.onDestroy();
    }
}
