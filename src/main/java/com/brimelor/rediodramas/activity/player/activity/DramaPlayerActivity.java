/*
 * Runs the drama player screen: it loads a drama's details over HTTP, builds the playlist, and
 * keeps the player controls, background image, lyrics, danmaku and the details/comments tabs in
 * step with playback. Opening or re-entering the screen calls initChoseDrama. For a new part it
 * runs getDramaDetailData, then getDramaPartList, and (when isPlay is true)
 * getPartDramasByRadioPartId, which ends in createPlaylist. The latest detail lives in
 * dramaPlayerResult and the current episode in dramaBean; most handlers read both. The shared
 * player view from DramaApplication is moved between flPlayer and the full-screen cstVod overlay,
 * and it is detached from its old parent before each move. The base class drives progress and item
 * changes through onBaseUpdateProgress, onChangeItem and onMySeekComplete.
 */
package com.brimelor.rediodramas.activity.player.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.brimelor.rediodrama.lib.http.HttpClient;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodrama.lib.util.GsonUtil;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.view.inputDialog.InputTextMsgDialog;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.CommentListActivity;
import com.brimelor.rediodramas.activity.home.DramaDetailHandler;
import com.brimelor.rediodramas.activity.home.PartDramaDialogFragment;
import com.brimelor.rediodramas.activity.home.RewardDialogFragment;
import com.brimelor.rediodramas.activity.mine.TimerActivity;
import com.brimelor.rediodramas.adapter.MyFragmentPageTitlePagerAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.statusbar.OsUtil;
import com.brimelor.rediodramas.bean.BarrageFilterResult;
import com.brimelor.rediodramas.bean.CollectDramaBean;
import com.brimelor.rediodramas.bean.CollectDramaResult;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaPayParam;
import com.brimelor.rediodramas.bean.DramaPlayerResult;
import com.brimelor.rediodramas.bean.PartDramaListResult;
import com.brimelor.rediodramas.databinding.ActivityDramaPlayerBinding;
import com.brimelor.rediodramas.event.AddCommentSuccess;
import com.brimelor.rediodramas.event.DramaDetailEvent;
import com.brimelor.rediodramas.event.DramaPlayerEvent;
import com.brimelor.rediodramas.event.UserMsg;
import com.brimelor.rediodramas.utils.ActivityStack;
import com.brimelor.rediodramas.utils.TabLayoutUtil;
import com.brimelor.rediodramas.viewmodel.DramaDetailViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import snow.player.PlayMode;
import snow.player.PlaybackState;
import snow.player.audio.MusicItem;
import snow.player.lifecycle.PlayerViewModel;
import snow.player.playlist.Playlist;
import snow.player.util.ProgressClock;

/**
 * Uses fields and helpers inherited from BasePlayerActivity, among them radioId, radioPartId,
 * radioPartDramaId, partDramaInfoBean, lrcMap, bgMap, timer, inputTextMsgDialog, doGet, doPost,
 * showSoft, doShare and showPayDialog. It also listens to the AppBarLayout offset so the bottom
 * copy of the play menu appears when the top menu scrolls out of view.
 */
public class DramaPlayerActivity extends BasePlayerActivity<ActivityDramaPlayerBinding> implements LifecycleOwner, AppBarLayout.OnOffsetChangedListener {

    /**
     * Full-screen control overlay. It is non-null only while full screen is active, and several
     * methods test it for null to know which layout holds the player view.
     */
    private MyVodControlView cstVod;
    private TabLayoutUtil tabLayoutUtil;
    /**
     * Index of the selected tab page (0 details, 1 comments). It is reapplied each time
     * initTabLayoutAndViewPager rebuilds the tabs, so a refresh keeps the user's page.
     */
    private int mCurrentItem;
    /**
     * Comment count taken from the detail result in initDramaView and handed to TabLayoutUtil for
     * the tab badge.
     */
    private Long mCounts;
    /**
     * Latest drama detail from v2/works/drama/detail, or from a type-0 DramaPlayerEvent.
     * toSendComment, chase and the comments tab read its result without a null check, so they
     * expect a loaded detail.
     */
    private DramaPlayerResult dramaPlayerResult;
    private PlayerViewModel playerViewModel;
    public DramaDetailViewModel viewModel;
    /**
     * Handler supplied by DramaDetailFragment through its callback. It is shared with the
     * part-chooser dialog, and its listener is cleared in onDestroy.
     */
    private DramaDetailHandler detailHandler;
    InputTextMsgDialog inputMsgDialog;
    MusicItem musicItem;
    private Handler handler = new Handler();

    MyFragmentPageTitlePagerAdapter mPagerAdapter = null;
    private DramaBean dramaBean;

    /**
     * Clears the lyric line. changeBg posts it on tvLrc 4 seconds after showing a line, and every
     * new line, item change, seek or destroy removes the pending post first.
     */
    Runnable textRunable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.tvLrc.setText("");
                }
            });

        }
    };
    /**
     * MusicItems built by createPlaylist for the current part. The list is replaced, not appended
     * to, on each rebuild.
     */
    List<MusicItem> myMusicItemList = new ArrayList<>();

    /***
     * 播放
     * @param context
     */
    public static void actionStart(Context context, DramaBean dramaBean, int partPosion, int dramaPosion) {
        // Packs the episode, part index and episode index as extras; initData reads them back
        // under the same keys, with -1 when absent.
        Intent intent = new Intent(context, DramaPlayerActivity.class);
        intent.putExtra("dramaBean", dramaBean);
        intent.putExtra("partPosion", partPosion);
        intent.putExtra("dramaPosion", dramaPosion);
        // CLEAR_TOP with SINGLE_TOP makes an existing instance of this screen come to the top and
        // receive onNewIntent instead of stacking a second player.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initData, because initData reads extras from getIntent();
        // without it the old episode would be reloaded.
        setIntent(intent);
        initData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected ActivityDramaPlayerBinding getViewBinding() {
        return ActivityDramaPlayerBinding.inflate(getLayoutInflater());
    }

    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        // Binds the player view model before any observer is added. If the model was already
        // initialized with a client, that client replaces the application's mPlayerClient, so both
        // point at the same player; otherwise the model is initialized from the application's
        // client.
        PlayLister.getInstance().start();
        binding.setLifecycleOwner(this);
        playerViewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        DanmakuUtil.getInstance().initdanmakuView(binding.hotBarrageChatDkv);
        if (playerViewModel.isInitialized()) {
            if (playerViewModel.getPlayerClient() == null) {
                playerViewModel.init(this, DramaApplication.getInstance().getPlayClient());
            } else {
                DramaApplication.getInstance().mPlayerClient = playerViewModel.getPlayerClient();
            }
        } else {
            playerViewModel.init(this, DramaApplication.getInstance().getPlayClient());
        }

        initTitleBar();
        binding.setViewModel(playerViewModel);
        viewModel = new ViewModelProvider(this).get(DramaDetailViewModel.class);
        registerEventBus();
        getBarrageFilterList();
        // Duration sets the seek bar maximum. The progress and buffered observers below also
        // mirror their values to the full-screen overlay, but only while it exists and is visible.
        playerViewModel.getDuration().observe(this, duration -> binding.sbrPlaySeek.setMax(duration));
        playerViewModel.getPlayProgress().observe(this, progress -> {
            binding.sbrPlaySeek.setProgress(progress);
            if (cstVod != null && cstVod.getVisibility() == View.VISIBLE) {
                cstVod.setPlaySeekProgress(progress);
                cstVod.setPlaySeekMaxText(ProgressClock.asText(playerViewModel.getDurationSec()));
                cstVod.setPlaySeekMax(playerViewModel.getDuration().getValue());
            }
        });
        playerViewModel.getBufferedProgress().observe(this, bufferedProgress -> {
            binding.sbrPlaySeek.setSecondaryProgress(bufferedProgress);
            if (cstVod != null && cstVod.getVisibility() == View.VISIBLE) {
                cstVod.setSecondaryProgress(bufferedProgress);
            }
        });

        // Time text goes to the overlay whenever it exists. The main label falls back to "00:00"
        // when the text is null or empty, for example before the first progress update.
        playerViewModel.getTextPlayProgress().observe(this, s -> {
            if (cstVod != null) {
                cstVod.setPlaySeekProgessText(s);
            }

            if (TextUtils.isEmpty(s)) {
                binding.tvCurtextProgress.setText("00:00");
            } else {
                binding.tvCurtextProgress.setText(s);
            }
        });

        // Only the start and end of a drag are forwarded. The view model seeks on release, so
        // onProgressChanged has nothing to do.
        binding.sbrPlaySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                playerViewModel.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playerViewModel.onStopTrackingTouch(seekBar);
            }
        });

        // The two skip buttons call the view model's rewind and fastForward; the step size is
        // decided there.
        binding.ivBack15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerViewModel.rewind();
            }
        });

        binding.ivForward15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerViewModel.fastForward();
            }
        });
    }

    /***
     * 初始化状态栏
     */
    private void initTitleBar() {
        // Hides the status bar placeholder and pushes the title bar down by the status bar height,
        // so the title sits below the system icons while the content draws behind them.
        setStatusBarPlaceVisible(false);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.llTitle.getLayoutParams();
        layoutParams.topMargin = OsUtil.getStatusBarHeight(this);
        setStatusBarTextDark(this, false);
    }

    @Override
    protected void onBaseUpdateProgress(int progressSec, int durationSec) {
        // Called by the base class with whole seconds. The second is the key for both the
        // background-image map and the lyric map in changeBg.
        changeBg(progressSec);
    }

    @Override
    protected void onChangeItem(int position, MusicItem musicItem) {
        // Runs when the player moves to another playlist item. It records the new position and
        // rebuilds dramaBean from the inherited partDramaInfoBean. It posts DramaDetailEvent type
        // 1 with the position and clears any lyric line and its pending clear.
        viewModel.getSelectPartDramaPosition().setValue(position);
        this.musicItem = musicItem;
        dramaBean = makeDramaBean(partDramaInfoBean);
        EventBus.getDefault().post(new DramaDetailEvent(1, position));
        binding.tvLrc.setText("");
        binding.tvLrc.removeCallbacks(textRunable);
        // Before the first detail load there is nothing to refresh. Afterwards the detail is
        // fetched with isPlay false, so the current playlist is kept and only the screen data is
        // updated.
        if (dramaPlayerResult == null) {
            return;
        }
        getDramaDetailData(false);
    }

    private DramaBean makeDramaBean(DramaPlayerResult.PartDramaInfoBean dramaInfoBean) {

        // Copies the episode fields that the pay dialog, title, full-screen check and image
        // fallback read from dramaBean.
        DramaBean dramaBean = new DramaBean();
        dramaBean.setDramaImg(dramaInfoBean.dramaImg);
        dramaBean.setDramaName(dramaInfoBean.dramaName);
        dramaBean.setId(dramaInfoBean.id);
        dramaBean.setFileType(dramaInfoBean.fileType);
        dramaBean.setCategory(dramaInfoBean.category);
        dramaBean.setRadioId(dramaInfoBean.radioId);
        dramaBean.setDramaPath(dramaInfoBean.dramaPath);
        dramaBean.setRadioPartId(dramaInfoBean.radioId);
        dramaBean.setOriFee(dramaInfoBean.oriFee);
        return dramaBean;
    }

    @Override
    protected void onChangePlayStatus(PlaybackState playbackState, boolean stalled) {
        // Only PLAYING shows the pause icon. Every other state, including buffering and paused,
        // shows the play icon, on both the top and the bottom menu.
        switch (playbackState) {
            case PLAYING:
                binding.ivPlayStatus.setBackgroundResource(R.mipmap.icon_drama_paus_status_bg);
                binding.ivPlayStatusBouttmo.setBackgroundResource(R.mipmap.icon_drama_paus_status_bg);
                break;
            default:
                binding.ivPlayStatus.setBackgroundResource(R.mipmap.icon_drama_play_status_bg);
                binding.ivPlayStatusBouttmo.setBackgroundResource(R.mipmap.icon_drama_play_status_bg);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The danmaku view is paused only when nothing is playing, so danmaku keep moving while
        // audio continues with the screen in the background.
        if (!DramaApplication.getInstance().getPlayClient().isPlaying()) {
            binding.hotBarrageChatDkv.pause();
        }
    }

    /***
     * 加载标题+页面
     */
    private void initTabLayoutAndViewPager() {
        //viewpager填充数据
        List<Fragment> list = new ArrayList<>();
        // The main titles are empty and only the subtitles "详情" and "评论" are shown, because
        // setOnlyUserSubTitle(true) is set below.
        List<String> tabTitleList = Arrays.asList("", "");
        List<String> subTabTitleList = Arrays.asList("详情", "评论");
        tabLayoutUtil = new TabLayoutUtil();
        // The detail fragment reports its handler through this callback. The activity keeps the
        // handler and listens for episode picks, then switches episodes using the handler's part
        // position and the view model's selected episode position.
        DramaDetailFragment fragment = DramaDetailFragment.newInstance(radioId);
        fragment.sendMessage(new DramaDetailFragment.ICallBack() {
            @Override
            public void getMessageHandler(DramaDetailHandler handler2) {
                detailHandler = handler2;
                detailHandler.setInitDramaItemListener(new DramaDetailHandler.InitDramaItemListener() {
                    @Override
                    public void initDramaItemListener(DramaBean dramaBean) {
                        DramaPlayerActivity.this.dramaBean = dramaBean;
                        initChoseDrama(dramaBean, detailHandler.getSelectPartPosition(), viewModel.getSelectPartDramaPosition().getValue());
                    }
                });
            }
        });
        list.add(fragment);
        // The comment fragment's category comes from dramaBean when it has one, otherwise from the
        // loaded detail result.
        DramaCommentFragment commentFragment = DramaCommentFragment.newInstance(radioId, radioPartDramaId, (dramaBean == null || dramaBean.getCategory() == null) ? dramaPlayerResult.result.category : dramaBean.getCategory());
        commentFragment.sendMessage(new DramaCommentFragment.ICallBack() {
            @Override
            public void getKeyResult(boolean isShow) {

            }
        });
        list.add(commentFragment);
        // The first call links the TabLayout and creates the adapter. Later calls, which happen on
        // every initDramaView, swap in the two new fragments through
        // notifyChangeWithTitlesAndFragments.
        if (mPagerAdapter == null) {
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            mPagerAdapter = new MyFragmentPageTitlePagerAdapter(getSupportFragmentManager(), list, subTabTitleList);
            binding.viewPager.setAdapter(mPagerAdapter);
        } else {
            mPagerAdapter.notifyChangeWithTitlesAndFragments(subTabTitleList, list);
        }
        // The offscreen limit equals the page count (2), so neither page is destroyed when the
        // user switches tabs.
        binding.viewPager.setOffscreenPageLimit(list.size());
        binding.viewPager.setCurrentItem(mCurrentItem);
        tabLayoutUtil.setShowUnderline(false);
        tabLayoutUtil.setTabSubTextSize(15);
        tabLayoutUtil.setTabSubSelectedTextSize(15);
        tabLayoutUtil.setTabSubTextColor(getResources().getColor(R.color.color_26292a));
        tabLayoutUtil.setTabSubSelectedTextColor(getResources().getColor(R.color.color_26292a));
        tabLayoutUtil.setSubTitleTypeface(Typeface.BOLD);
        tabLayoutUtil.setShowBGBlock(true);
        tabLayoutUtil.setOnlyUserSubTitle(true);
        tabLayoutUtil.setCommentCounts(mCounts);
        tabLayoutUtil.setCustomTabView(this, binding.tabLayout, tabTitleList, subTabTitleList, mCurrentItem);
        // The comment input bar is shown only on page 1, the comments page.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
                if (mCurrentItem == 1) {
                    binding.llCommentInput.setVisibility(View.VISIBLE);
                } else {
                    binding.llCommentInput.setVisibility(View.GONE);
                }
            }
        });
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
            public void onClick(View v) {
                // The barrage flag defaults to true when it was never stored. After the flip,
                // initShowBarrage applies the new value to the danmaku view and initBraView swaps
                // the icon.
                boolean isEnable = MMKVUtil.getBoolean("userIDbarrage_switch", true);
                MMKVUtil.putBoolean("userIDbarrage_switch", !isEnable);
                DanmakuUtil.getInstance().initShowBarrage(binding.hotBarrageChatDkv);
                initBraView();
            }
        });

        binding.tvSendBarrage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoft(radioPartDramaId);
            }
        });

        //全屏播放
        binding.ivScreenPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // File type 2 is the type whose player view is shown in flPlayer, so it gets the
                // in-activity overlay. Any other type opens FullScreenPlayerActivity with the
                // current detail.
                if (dramaBean != null && dramaBean.getFileType() == 2) {
                    startFullScreen();
                } else {
                    FullScreenPlayerActivity.actionStart(DramaPlayerActivity.this, dramaPlayerResult);
                }
            }
        });

        // Every change of the selected part position is broadcast as DramaDetailEvent type 2.
        viewModel.getSelectPartPosition().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                EventBus.getDefault().post(new DramaDetailEvent(2, integer));
            }
        });

        //切换播放模式
        binding.lySwichModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makePlayModel();
            }
        });

        //展开整部剧
        binding.lyPlayMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSeries();
            }
        });

        binding.lyPlayMoreBouttmo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSeries();
            }
        });

        //切换播放模式
        binding.lySwichModelBouttmo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makePlayModel();
            }
        });

        //评论列表
        binding.llComment.setOnClickListener(view -> {
            // Opening the comment list needs a loaded detail with a non-empty category, because
            // that category is passed on to CommentListActivity.
            if (dramaPlayerResult == null || dramaPlayerResult.result == null || TextUtils.isEmpty(dramaPlayerResult.result.category)) {
                return;
            }
            CommentListActivity.actionStart(this, dramaBean.getRadioId(), radioPartDramaId, dramaPlayerResult.result.category);
        });

        //分享
        binding.lyShareTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare(dramaPlayerResult);
            }
        });

        //更多设置
        binding.lyMoreTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimerActivity.actionStart(DramaPlayerActivity.this);
            }
        });

        binding.lyReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doReward();
            }
        });

        binding.lyChaseTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chase();
            }
        });

        binding.llCommentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentInputSoft();
            }
        });

        binding.appBarLayout.addOnOffsetChangedListener(this);

        binding.ivPlayStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerViewModel.playPause();
            }
        });

        binding.ivPlayStatusBouttmo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerViewModel.playPause();
            }
        });
    }

    /***
     * 进入全屏
     */
    private void startFullScreen() {

        // Starts playback if needed. The shared player view is then detached from its current
        // parent, because a View that still has a parent cannot be added to another ViewGroup.
        if (!DramaApplication.getInstance().getPlayClient().isPlaying()) {
            DramaApplication.getInstance().getPlayClient().play();
        }
        ViewGroup parent = ((ViewGroup) DramaApplication.getInstance().getPlayerView().getParent());
        if (parent != null) {
            parent.removeView(DramaApplication.getInstance().getPlayerView());
        }
        // A new overlay is created for each entry, so it carries the current dramaBean and detail;
        // it is then placed over the main layout.
        creatVod();
        cstVod.addPlayView(DramaApplication.getInstance().playerView);
        binding.rlMianLayout.addView(cstVod);
    }

    private void stopFullScree() {
        // Reverses startFullScreen. The process-wide DanmakuUtil is pointed back at this screen's
        // danmaku view, and the player view returns to flPlayer. Nulling cstVod afterwards tells
        // onResume, onBackPressed and the progress observers that full screen is closed.
        DanmakuUtil.getInstance().setDanmakuView(binding.hotBarrageChatDkv);
        ViewGroup parent = ((ViewGroup) DramaApplication.getInstance().getPlayerView().getParent());
        if (parent != null) {
            parent.removeView(DramaApplication.getInstance().getPlayerView());
        }
        binding.flPlayer.addView(DramaApplication.getInstance().getPlayerView());
        binding.rlMianLayout.removeView(cstVod);
        cstVod = null;
    }

    private void doReward() {
        // The reward target is the detail's studioId, or 0 when no detail is loaded yet.
        long toId = dramaPlayerResult != null && dramaPlayerResult.result != null ? dramaPlayerResult.result.studioId : 0;
        RewardDialogFragment dialogFragment = RewardDialogFragment.newInstance(radioId, toId, "打赏");
        dialogFragment.show(getSupportFragmentManager(), RewardDialogFragment.class.getSimpleName());
        dialogFragment.setOnRewardClickListener(new RewardDialogFragment.OnRewardClickListener() {
            @Override
            public void onRewardSuccessClick() {
                // After a successful reward, the shown count is increased by one locally rather
                // than reloaded (e.g. "12" becomes 13). The new value is written into the detail
                // and pushed to the overlay.
                int countNum = Integer.valueOf(binding.tvReward.getText().toString());
                binding.tvReward.setText("" + ++countNum);
                dramaPlayerResult.result.awardCount = countNum;
                updateCstVod();
            }
        });
    }

    public void showCommentInputSoft() {
        try {

            inputMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
            // A saved draft is restored from the "comment_content" key; with no draft the hint
            // text is shown instead.
            String content = MMKVUtil.getString("comment_content");
            if (!TextUtils.isEmpty(content)) {
                inputMsgDialog.setText(content);
            } else {
                inputMsgDialog.setHint("评论一句试试吧");
            }
            // The inherited timer is created lazily. The keyboard is requested 100 ms later on the
            // UI thread, so it opens after the dialog shown below.
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            inputMsgDialog.showKeyboard();
                        }
                    });
                }
            }, 100);

            inputMsgDialog.show();

            // Every text change saves the draft, so closing the dialog keeps what was typed.
            inputMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onInputTextString(String text) {
                    MMKVUtil.putString("comment_content", text);
                }

                @Override
                public void onClickSend(String inputText) {
                    // All spaces are removed, inner ones too, before sending: " hi there " is sent
                    // as "hithere". Text that is empty after removal shows a toast and is not
                    // sent. After a send the draft is reset to "".
                    String inputText2 = inputText.replace(" ", "");
                    if (!TextUtils.isEmpty(inputText2)) {
                        toSendComment(inputText2);
                        MMKVUtil.putString("comment_content", "");
                    } else {
                        showToast("请输入内容");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //发布评论
    private void toSendComment(String content) {
        if (TextUtils.isEmpty(content)) {
            showToast("请填写内容");
            return;
        }
        // The comment targets radioId. The episode id is added as relativedSecondId only when the
        // category is exactly "drama".
        Map<String, Object> parm = new HashMap<>();
        parm.put("category", dramaPlayerResult.result.category);
        parm.put("content", content);
        parm.put("relativedIds", radioId);
        if (("drama").equals(dramaPlayerResult.result.category)) {
            parm.put("relativedSecondId", radioPartDramaId);
        }
        HttpClient.post("v1/comment", parm, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                showToast("评论成功");
                // AddCommentSuccess is handled by onEventMsg in this class, which reloads the
                // detail so the comment count updates.
                EventBus.getDefault().post(new AddCommentSuccess());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With the full-screen overlay visible, the danmaku resume only if audio is playing and
        // the danmaku view is paused. initDramaView can move the player view into an empty
        // flPlayer, so it is detached again and put back into the overlay after 500 ms.
        if (cstVod != null && cstVod.getVisibility() == View.VISIBLE) {
            if (DramaApplication.getInstance().getPlayClient().isPlaying() && DanmakuUtil.getInstance().danmakuView.isPaused()) {
                binding.hotBarrageChatDkv.resume();
            }
            initDramaView(dramaPlayerResult);
            ViewGroup parent = ((ViewGroup) DramaApplication.getInstance().getPlayerView().getParent());
            if (parent != null) {
                parent.removeView(DramaApplication.getInstance().getPlayerView());
            }
            cstVod.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cstVod.addPlayView(DramaApplication.getInstance().playerView);
                }
            }, 500);

            return;
        }

        // Outside full screen, the process-wide DanmakuUtil is rebound to this screen's danmaku
        // view before resuming it.
        DanmakuUtil.getInstance().setDanmakuView(binding.hotBarrageChatDkv);
        if (DramaApplication.getInstance().getPlayClient().isPlaying() && DanmakuUtil.getInstance().danmakuView.isPaused()) {
            binding.hotBarrageChatDkv.resume();
        }
        initDramaView(dramaPlayerResult);
    }

    /**
     * 切换播放模式
     */
    private void makePlayModel() {
        int modelInt = 0;
        // Cycles the play mode: PLAYLIST_LOOP becomes LOOP (stored as 1), LOOP becomes SHUFFLE
        // (2), and any other mode becomes PLAYLIST_LOOP (3).
        switch (playerViewModel.getPlayMode().getValue()) {
            case PLAYLIST_LOOP:
                playerViewModel.setPlayMode(PlayMode.LOOP);
                binding.ivSwitchModel.setBackgroundResource(R.mipmap.icon_drama_play_one_model);
                binding.ivSwitchModelBouttmo.setBackgroundResource(R.mipmap.icon_drama_play_one_model);
                showToast("单曲循环");
                modelInt = 1;
                break;
            case LOOP:
                playerViewModel.setPlayMode(PlayMode.SHUFFLE);
                binding.ivSwitchModel.setBackgroundResource(R.mipmap.icon_drama_play_list_model);
                binding.ivSwitchModelBouttmo.setBackgroundResource(R.mipmap.icon_drama_play_list_model);
                showToast("随机播放");
                modelInt = 2;
                break;
            default:
                playerViewModel.setPlayMode(PlayMode.PLAYLIST_LOOP);
                binding.ivSwitchModel.setBackgroundResource(R.mipmap.icon_drama_play_all_list_model);
                binding.ivSwitchModelBouttmo.setBackgroundResource(R.mipmap.icon_drama_play_all_list_model);
                showToast("顺序播放");
                modelInt = 3;
                break;
        }
        // initModelView reads this same "play_model" number back on the next screen refresh.
        MMKVUtil.putInt("play_model", modelInt);
    }

    private void initModelView() {
        // Reverses makePlayModel's codes: 1 is LOOP, 2 is SHUFFLE, and 3 or the never-set default
        // -1 is PLAYLIST_LOOP. Both menu icons and the player mode follow the stored value.
        int model = MMKVUtil.getInt("play_model", -1);
        switch (model) {
            case 1:
                binding.ivSwitchModel.setBackgroundResource(R.mipmap.icon_drama_play_one_model);
                binding.ivSwitchModelBouttmo.setBackgroundResource(R.mipmap.icon_drama_play_one_model);
                playerViewModel.setPlayMode(PlayMode.LOOP);
                break;
            case 2:
                binding.ivSwitchModel.setBackgroundResource(R.mipmap.icon_drama_play_list_model);
                binding.ivSwitchModelBouttmo.setBackgroundResource(R.mipmap.icon_drama_play_list_model);
                playerViewModel.setPlayMode(PlayMode.SHUFFLE);
                break;
            default:
                binding.ivSwitchModel.setBackgroundResource(R.mipmap.icon_drama_play_all_list_model);
                binding.ivSwitchModelBouttmo.setBackgroundResource(R.mipmap.icon_drama_play_all_list_model);
                playerViewModel.setPlayMode(PlayMode.PLAYLIST_LOOP);
                break;
        }
    }

    private void initBraView() {
        // Uses the same key and default true as the barrage toggle, so the icon matches the stored
        // switch.
        boolean boo = MMKVUtil.getBoolean("userIDbarrage_switch", true);
        if (boo) {
            binding.ivBarrageSwitch.setBackgroundResource(R.mipmap.icon_danmu_bg);
        } else {
            binding.ivBarrageSwitch.setBackgroundResource(R.mipmap.icon_danmu_close_bg);
        }
    }

    private void changeBg(int time) {
        // A new image is loaded only when getCurPlayImage returns a non-empty URL. The current
        // drawable is the placeholder, so the old background stays on screen while the next one
        // loads.
        String imgUrl = getCurPlayImage(time);
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(DramaApplication.getInstance()).load(StringUtil.checkUrlProfix(imgUrl)).placeholder(binding.ivBg.getDrawable()).centerCrop().into(binding.ivBg);
        }

        // Lyrics are keyed by Long seconds and shown only on an exact match. Before a line is set,
        // any pending clear is removed so it cannot wipe the new line.
        if (lrcMap != null && lrcMap.get((long) time) != null) {
            binding.tvLrc.removeCallbacks(textRunable);
            binding.tvLrc.setText(lrcMap.get((long) time).toString());
            // When isHaveText is false for this second, the line is cleared 4 000 ms later;
            // otherwise it stays until the next line replaces it.
            if (!isHaveText(lrcMap, (long) time)) {
                binding.tvLrc.postDelayed(textRunable, 4 * 1000);
            }
        }
    }

    private String getCurPlayImage(int time) {
        // Falls back to the episode cover, or "" without an episode, when bgMap is null or empty,
        // or when no key at or before the given second exists.
        String imgUrl = dramaBean == null ? "" : dramaBean.getDramaImg();
        if (bgMap == null || bgMap.size() < 1) {
            return imgUrl;
        }
        // Returns the exact key if present, otherwise the latest earlier key. For example, with
        // keys 0, 30 and 90 and time 45, the loop checks 45 down to 30 and returns the image for
        // 30.
        if (bgMap.get(time) != null) {
            return bgMap.get(time);
        } else {
            for (int i = time; i >= 0; i--) {
                if (bgMap.get(i) != null) {
                    return bgMap.get(i);
                }
            }
        }
        return imgUrl;
    }

    @Override
    protected void onMySeekComplete(int progressSec, long progressMs, boolean hasNext) {
        // After a seek the old lyric line no longer fits the position, so it and its pending clear
        // are dropped.
        binding.tvLrc.setText("");
        binding.tvLrc.removeCallbacks(textRunable);
    }

    @Override
    public void initData() {

        // Reads the extras written by actionStart; missing indexes arrive as -1.
        dramaBean = (DramaBean) getIntent().getSerializableExtra("dramaBean");
        int partPosion = getIntent().getIntExtra("partPosion", -1);
        int dramaPosion = getIntent().getIntExtra("dramaPosion", -1);
        initChoseDrama(dramaBean, partPosion, dramaPosion);
    }


    private void initChoseDrama(DramaBean dramaBean, int partPosion, int dramaPosion) {
        // The part position is stored first so the part-position observer in initListener
        // broadcasts it. For the "music" category the episode id is replaced by getDramaId(), and
        // radioPartDramaId is then taken from that id.
        viewModel.getSelectPartPosition().setValue(partPosion);
        if (TextUtils.equals(dramaBean.getCategory(), "music")) {
            dramaBean.setId(dramaBean.getDramaId());
        }
        radioId = (int) dramaBean.getRadioId();
        radioPartDramaId = (int) dramaBean.getId();
        // If a detail is already loaded and the part id matches radioPartId, the playlist is kept
        // and the player just skips to the episode index. Any other case fetches the detail with
        // isPlay true, which rebuilds the playlist.
        if (dramaPlayerResult != null && radioPartId == (int) dramaBean.getRadioPartId()) {
            radioPartId = (int) dramaBean.getRadioPartId();
            DramaApplication.getInstance().getPlayClient().skipToPosition(dramaPosion);
        } else {
            radioPartId = (int) dramaBean.getRadioPartId();
            getDramaDetailData(true);
        }

        // The cover is loaded right away so the background changes before the network answer
        // arrives.
        Glide.with(this).load(StringUtil.checkUrlProfix(dramaBean.getDramaImg())).placeholder(binding.ivBg.getDrawable()).centerCrop().into(binding.ivBg);
    }

    private void createPlaylist(PartDramaListResult partDramaListResult) {

        // A null or empty episode list leaves the current playlist unchanged.
        if (partDramaListResult.getResult() != null) {
            List<DramaPlayerResult.PartDramaInfoBean> infoBeanList = partDramaListResult.getResult();
            if (infoBeanList == null || infoBeanList.size() < 1) {
                return;
            }
            myMusicItemList = new ArrayList<>();
            for (DramaPlayerResult.PartDramaInfoBean dramaInfoBean : infoBeanList) {
                // Each item's extras carry the ids that chooseCurPlay and the base class read
                // back; fileType, subtitlePath, bgstr and the whole info bean are attached too.
                Bundle bundle = new Bundle();
                bundle.putInt("radioId", radioId);
                bundle.putInt("radioPartDramaId", dramaInfoBean.id);
                bundle.putInt("radioPartId", dramaInfoBean.radioId);
                bundle.putString("bgstr", dramaInfoBean.bgStr);
                bundle.putInt("fileType", dramaInfoBean.fileType);
                bundle.putString("subtitlePath", dramaInfoBean.subtitlePath);
                bundle.putSerializable("partDramaInfoBean", dramaInfoBean);
                MusicItem myMusicItem = new MusicItem.Builder()
                        .setTitle(dramaInfoBean.dramaName)
                        .setArtist(dramaPlayerResult.result.radioDramaName)
                        .autoDuration()
                        .setUri(dramaInfoBean.dramaPath)
                        .setIconUri(dramaInfoBean.dramaImg)
                        .setExtra(bundle)
                        .build();
                // Remembers the info bean of the episode that is being opened; onChangeItem later
                // builds dramaBean from partDramaInfoBean.
                if (radioPartDramaId == dramaInfoBean.id) {
                    partDramaInfoBean = dramaInfoBean;
                }
                myMusicItemList.add(myMusicItem);
            }

            // The starting index is the item whose radioPartDramaId equals dramaBean's id, or 0
            // when none matches.
            playerViewModel.setPlaylist(new Playlist.Builder().appendAll(myMusicItemList).build(),
                    chooseCurPlay(myMusicItemList, (int) dramaBean.getId()),
                    true);
            // Saved progress is stored in seconds under a key made by joining the three ids; for
            // example, 95 stored becomes a seek to 95000 ms. The seek is posted 500 ms later so
            // the new playlist is set first, and a value of 0 or none means no seek.
            int record = MMKVUtil.getInt("play_progressSec" + radioPartId + radioPartDramaId + radioId) * 1000;
            if (record > 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DramaApplication.getInstance().mPlayerClient.seekTo(record);
                    }
                }, 500);
            }

            dismissLoadingDialog();
        }
    }

    /**
     * 获取剧选择列表
     *
     * @param isPlay
     */
    private void getDramaDetailData(boolean isPlay) {
        // First step of the load chain: fetch the collection entries for radioId, then pass them
        // to getDramaPartList with the same isPlay flag. A failed request only shows a toast.
        Map<String, Object> parm = new HashMap<>();
        parm.put("radioId", radioId);
        doGet("v1/works/collect", parm, new SimpleHttpListener<CollectDramaResult>() {
            @Override
            public void onSucceed(CollectDramaResult result) {
                getDramaPartList(isPlay, result.getResult());
            }

            @Override
            public void onFailed(CollectDramaResult dramaDetailResult) {
                super.onFailed(dramaDetailResult);
                showToast("数据为空");
            }
        });
    }

    /**
     * 获取所有选集
     *
     * @param isPlay
     * @param resultList
     */
    private void getDramaPartList(boolean isPlay, List<CollectDramaBean> resultList) {
        // doGet's answer handling dismisses the loading dialog, whatever the answer.
        showLoadingDialog();
        // Loads the episode detail for the current radio, part and episode ids.
        Map<String, Object> parm = new HashMap<>();
        parm.put("radioId", radioId);
        parm.put("partId", radioPartId);
        parm.put("radioPartDramaId", radioPartDramaId);
        doGet("v2/works/drama/detail", parm, false, new SimpleHttpListener<DramaPlayerResult>() {
            @Override
            public void onSucceed(DramaPlayerResult result) {
                // The result is stored before anything else, because makePartList, initDramaView
                // and the pay view all read the field.
                dramaPlayerResult = result;
                if (dramaPlayerResult.result != null) {
                    makePartList(dramaPlayerResult, resultList);
                    if (isPlay) {
                        getPartDramasByRadioPartId(dramaPlayerResult);
                    }
                    // Broadcasts the new detail as type 2; onEvent in this class ignores type 2,
                    // so the post does not feed back into it.
                    EventBus.getDefault().post(new DramaPlayerEvent(dramaPlayerResult, 2));
                    initDramaView(dramaPlayerResult);
                    // Saves the last-played ids under keys prefixed by the user's account, and
                    // caches the whole detail as JSON under a key joined from the part, episode
                    // and radio ids.
                    MMKVUtil.putInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioPartDramaId", radioPartDramaId);
                    MMKVUtil.putInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioPartId", radioPartId);
                    MMKVUtil.putInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioId", radioId);
                    MMKVUtil.putInt(DramaApplication.getInstance().getUserInfo().getAccount() + radioId + "record", radioPartDramaId);
                    MMKVUtil.putString("play_choose_item_2" + radioPartId + radioPartDramaId + radioId, GsonUtil.objToString(dramaPlayerResult));
                }
            }
        });
    }

    private void makePartList(DramaPlayerResult dramaPlayerResult, List<CollectDramaBean> resultList) {
        // An empty or null collection list returns early and leaves the detail's existing partList
        // in place.
        List<DramaPlayerResult.PartInfoBean> partlist = new ArrayList<>();
        if (resultList == null || resultList.size() < 1) {
            return;
        }
        for (CollectDramaBean collectDramaBean : resultList) {
            DramaPlayerResult.PartInfoBean partInfoBean = new DramaPlayerResult.PartInfoBean();
            partInfoBean.isCurrent = collectDramaBean.current;
            // Both id and radioId of each part come from the collection entry's radioId.
            partInfoBean.id = (int) collectDramaBean.radioId;
            partInfoBean.radioId = (int) collectDramaBean.radioId;
            partInfoBean.partName = collectDramaBean.name;
            partlist.add(partInfoBean);
        }

        dramaPlayerResult.result.partList = partlist;
    }

    public void getPartDramasByRadioPartId(DramaPlayerResult dramaPlayerResult) {
        // Requests the episodes of the current part; the answer builds the playlist in
        // createPlaylist.
        Map<String, Object> parm = new HashMap<>();
        parm.put("radioId", radioId);
        parm.put("radioPartId", radioPartId);
        parm.put("category", dramaPlayerResult.result.category);
        doGet("v2/part/works/list", parm, new SimpleHttpListener<PartDramaListResult>() {
            @Override
            public void onSucceed(PartDramaListResult result) {
                createPlaylist(result);
            }
        });
    }

    /***
     * 获取防护词列表
     */
    private void getBarrageFilterList() {
        {
            Map<String, Object> parm = new HashMap<>();
            // Asks for up to 1000 filter entries in one page. The whole result is cached as JSON
            // under "filterUser" when it has a non-null result.
            parm.put("pageSize", 1000);
            doGet("v1/barrage/filter/list", parm, false, new SimpleHttpListener<BarrageFilterResult>() {
                @Override
                public void onSucceed(BarrageFilterResult result) {
                    if (result.result != null) {
                        MMKVUtil.putString("filterUser", GsonUtil.objToString(result));
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DramaPlayerEvent msg) {
        if (msg == null) {
            return;
        }
        // Type 1 opens the part chooser. Type 0 replaces the detail and refreshes the pay and top
        // views. Other types are ignored.
        if (msg.getType() == 1) {
            chooseSeries();
            return;
        }
        if (msg.getType() == 0) {
            dramaPlayerResult = msg.getDramaPlayerResult();
            initPayView(dramaPlayerResult.result);
            initTopView(dramaPlayerResult);
        }
    }

    @Override
    protected void updataDetail() {
        // Reloads the detail and rebuilds the playlist.
        getDramaDetailData(true);
    }

    /**
     * 展开选集
     */
    private void chooseSeries() {
        // Needs a loaded drama detail in the view model for the dialog title. The dialog shares
        // the detail handler and view model, and is shown on the fragment manager of the activity
        // returned by ActivityStack.getFirstActivity().
        PartDramaDialogFragment dialogFragment = PartDramaDialogFragment.newInstance(viewModel.getDramaDetail().getValue().getRadioDramaName());
        dialogFragment.setDramaDetailHandler(detailHandler);
        dialogFragment.setMviewModel(viewModel);
        dialogFragment.show(((BaseActivity) ActivityStack.getFirstActivity()).getSupportFragmentManager(), PartDramaDialogFragment.class.getSimpleName());
        dialogFragment.setOnPartDramaClickListener((partDramaPosition, partPosition) -> {
            // The listener gives the episode index first; initChoseDrama takes the part first.
            DramaPlayerActivity.this.dramaBean = viewModel.getPartDramaList().getValue().get(partDramaPosition);
            // The picked episode from the view model's list becomes dramaBean before switching.
            initChoseDrama(dramaBean, partPosition, partDramaPosition);
        });

    }

    /***
     * 初始化播放页面信息（+顶部view）
     *
     * @param dramaPlayerResult
     */
    private void initDramaView(DramaPlayerResult dramaPlayerResult) {
        // The play-mode and barrage icons are refreshed even when no detail is loaded yet.
        initModelView();
        initBraView();
        if (dramaPlayerResult == null) {
            return;
        }
        // For file type 2 the player view is attached to flPlayer only when flPlayer is empty, so
        // repeated refreshes do not add it twice. Other types remove it and hide flPlayer.
        if (dramaBean != null && dramaBean.getFileType() == 2) {
            binding.flPlayer.setVisibility(View.VISIBLE);
            if (binding.flPlayer.getChildCount() < 1) {
                ViewGroup parent = ((ViewGroup) DramaApplication.getInstance().getPlayerView().getParent());
                if (parent != null) {
                    parent.removeView(DramaApplication.getInstance().getPlayerView());
                }
                binding.flPlayer.addView(DramaApplication.getInstance().getPlayerView());
            }
        } else {
            if (binding.flPlayer.getChildCount() > 0) {
                binding.flPlayer.removeView(DramaApplication.getInstance().getPlayerView());
            }
            binding.flPlayer.setVisibility(View.GONE);
        }
        // Play icons follow the client's actual state here, because onChangePlayStatus only fires
        // on later state changes.
        if (DramaApplication.getInstance().mPlayerClient.isPlaying()) {
            binding.ivPlayStatus.setBackgroundResource(R.mipmap.icon_drama_paus_status_bg);
            binding.ivPlayStatusBouttmo.setBackgroundResource(R.mipmap.icon_drama_paus_status_bg);
        } else {
            binding.ivPlayStatus.setBackgroundResource(R.mipmap.icon_drama_play_status_bg);
            binding.ivPlayStatusBouttmo.setBackgroundResource(R.mipmap.icon_drama_play_status_bg);

        }
        // Music shows only the drama name; other categories append the episode name when an
        // episode is known.
        if (TextUtils.equals(dramaPlayerResult.result.category, "music")) {
            binding.tvTitle.setText(dramaPlayerResult.result.radioDramaName);
        } else {
            if (dramaBean != null) {
                binding.tvTitle.setText(dramaPlayerResult.result.radioDramaName + dramaBean.getDramaName());
            } else {
                binding.tvTitle.setText(dramaPlayerResult.result.radioDramaName + "");
            }
        }

        // Stored before initTabLayoutAndViewPager, which passes it to the tab badge.
        mCounts = (long) dramaPlayerResult.result.commentNum;
        initPayView(dramaPlayerResult.result);
        initTopView(dramaPlayerResult);
        updateCstVod();
        // The tabs are rebuilt last so they receive this refresh's ids, category and comment
        // count.
        initTabLayoutAndViewPager();
    }

    private void creatVod() {
        // The overlay's comment, barrage, reward, chase and back actions run this activity's own
        // handlers; back ends full screen.
        cstVod = new MyVodControlView(this, dramaBean, dramaPlayerResult) {
            @Override
            protected void doComment() {
                showCommentInputSoft();
            }

            @Override
            protected void doSendBarrage() {
                showSoft(radioPartDramaId);
            }

            @Override
            protected void doMyReward() {
                doReward();
            }

            @Override
            protected void doChase() {
                chase();
            }

            @Override
            protected void doBack() {
                stopFullScree();
            }
        };
        cstVod.setPlayerViewModel(playerViewModel);
        cstVod.setActivity(this);
    }

    /***
     * 顶部view
     * @param dramaPlayerResult
     */
    private void initTopView(DramaPlayerResult dramaPlayerResult) {
        // Share and chase counts are formatted by NumberUtils.longToStr. selfChase 2 shows the
        // chased icon, and any other value shows the default icon.
        binding.tvShareNum.setText("" + NumberUtils.longToStr(Long.valueOf(dramaPlayerResult.result.shareCount)));
        binding.tvChaseNum.setText("" + NumberUtils.longToStr(Long.valueOf(dramaPlayerResult.result.chaseNum)));
        if (dramaPlayerResult.result.selfChase == 2) {
            binding.ivChaseImg.setBackgroundResource(R.mipmap.ic_chase_y);
        } else {
            binding.ivChaseImg.setBackgroundResource(R.mipmap.icon_drama_collection_bg);
        }
        binding.tvReward.setText("" + dramaPlayerResult.result.awardCount);
        binding.tvCommentCount.setText("" + dramaPlayerResult.result.commentNum);
        // openReward 2 hides the reward entry; any other value shows it.
        if (dramaPlayerResult.result.openReward == 2) {
            binding.lyReward.setVisibility(View.GONE);
        } else {
            binding.lyReward.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 追剧
     */
    private void chase() {
        // selfChase 1 sends actionType 1; any other value sends 2.
        Map<String, Object> parmPublish = new HashMap<>();

        parmPublish.put("radioId", radioId);
        parmPublish.put("category", dramaPlayerResult.result.category);
        parmPublish.put("actionType", dramaPlayerResult.result.selfChase != 1 ? 2 : 1);
        doPost("v1/action/chase", parmPublish, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // On success the state flips locally: 1 becomes 2 with one more chaser, and
                // anything else becomes 1 with one fewer. For example, chaseNum 10 with selfChase
                // 1 becomes 11 with selfChase 2. The overlay and top view are then refreshed and a
                // UserMsg is posted.
                if (dramaPlayerResult.result.selfChase == 1) {
                    dramaPlayerResult.result.selfChase = 2;
                    dramaPlayerResult.result.chaseNum = dramaPlayerResult.result.chaseNum + 1;
                } else {
                    dramaPlayerResult.result.selfChase = 1;
                    dramaPlayerResult.result.chaseNum = dramaPlayerResult.result.chaseNum - 1;
                }
                updateCstVod();
                initTopView(dramaPlayerResult);
                EventBus.getDefault().post(new UserMsg());
            }
        });
    }

    private void updateCstVod() {
        // Does nothing outside full screen, when the overlay does not exist.
        if (cstVod != null) {
            cstVod.setUpdate(dramaPlayerResult);
        }
    }

    /***
     * 付费view
     * @param playerInfo
     */
    private void initPayView(DramaPlayerResult.DramaPlayerInfo playerInfo) {
        // The buy bar is hidden when partDramaNeedFee is 1, partDramaBought is 2, or bought is 2.
        // The boxed values are null-checked first because comparing a null Integer with == 1 would
        // throw on unboxing.
        if (dramaPlayerResult != null && ((dramaPlayerResult.result.partDramaNeedFee != null && dramaPlayerResult.result.partDramaNeedFee == 1)
                || (dramaPlayerResult.result.partDramaBought != null && dramaPlayerResult.result.partDramaBought == 2)
                || (dramaPlayerResult.result.bought != null && dramaPlayerResult.result.bought == 2))) {
            binding.lyBuyLayout.setVisibility(View.GONE);
        } else {
            binding.lyBuyLayout.setVisibility(View.VISIBLE);
            // buyType 1 hides the single-episode button and offers only whole-drama purchase;
            // otherwise both buttons open the pay dialog.
            if (playerInfo.buyType == 1) {
                binding.rlBuyOne.setVisibility(View.GONE);
                binding.rlBuyAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBuyDialog(false, playerInfo);
                    }
                });
            } else {
                binding.rlBuyAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBuyDialog(false, playerInfo);
                    }
                });
                binding.rlBuyOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBuyDialog(true, playerInfo);
                    }
                });
            }
        }
    }

    /***
     * 拉起支付接口
     * @param payOne
     * @param playerInfo
     */
    private void showBuyDialog(boolean payOne, DramaPlayerResult.DramaPlayerInfo playerInfo) {
        // Buying one episode uses type 2, the episode id, partDramaFee, the episode's original fee
        // and its name. Buying the whole drama uses type 1, the drama id, fee and oriFee.
        DramaPayParam param = new DramaPayParam(payOne ? 2 : 1,
                payOne ? dramaBean.getId() : playerInfo.id,
                playerInfo.radioDramaName,
                playerInfo.radioImg,
                payOne ? playerInfo.partDramaFee : playerInfo.fee);
        param.setOriFee(payOne ? dramaBean.getOriFee() : playerInfo.oriFee);
        if (payOne) {
            param.setDramaPartName(dramaBean.getDramaName());
        }
        showPayDialog(param);
    }

    private int chooseCurPlay(List<MusicItem> musicItemList, long radioPartDramaId) {
        // Linear search by the radioPartDramaId extra. For example, with items whose ids are 5, 8
        // and 9, the id 8 gives 1; an id not in the list gives 0, the first item.
        for (int i = 0; i < musicItemList.size(); i++) {
            int radioPartDramaId2 = musicItemList.get(i).getExtra().getInt("radioPartDramaId");
            if (radioPartDramaId2 == radioPartDramaId) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the process-wide danmaku helper and detaches this screen's listener from the
        // shared detail handler.
        DanmakuUtil.getInstance().release();
        if (detailHandler != null) {
            detailHandler.setInitDramaItemListener(null);
        }
        if (cstVod != null) {
            cstVod.onDetachedFromWindow();
            cstVod = null;
        }
        if (DramaApplication.getInstance().getPlayerView() != null) {
            DramaApplication.getInstance().getPlayerView().destroyDrawingCache();
        }
        // The pending lyric clear is removed while binding still exists; binding is nulled last.
        binding.tvLrc.removeCallbacks(textRunable);
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(AddCommentSuccess msg) {
        if (msg != null) {
            // After a comment is added, the detail is reloaded without rebuilding the playlist, so
            // counts refresh and playback continues.
            getDramaDetailData(false);
        }

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset changes are ignored while either comment or barrage input dialog is showing.
        if (inputMsgDialog != null && inputMsgDialog.isShowing()) {
            return;
        }
        if (inputTextMsgDialog != null && inputTextMsgDialog.isShowing()) {
            return;
        }
        // The bottom play menu is shown only when the top menu has no visible part. The visibility
        // checks skip setVisibility when the menu is already in the target state.
        if (getLocalVisibleRect(binding.lyPlayMenu, verticalOffset)) {
            if (binding.lyBouttmoPlayMenu.getVisibility() == View.GONE) {
                return;
            }
            binding.lyBouttmoPlayMenu.setVisibility(View.GONE);
        } else {
            if (binding.lyBouttmoPlayMenu.getVisibility() == View.VISIBLE) {
                return;
            }
            binding.lyBouttmoPlayMenu.setVisibility(View.VISIBLE);
        }
    }

    public boolean getLocalVisibleRect(View view, int offsetY) {
        // The rectangle starts as the full screen size, and View.getLocalVisibleRect then
        // overwrites it. The return value is true when any part of the view is visible.
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        Rect mScreenRect = new Rect(0, 0, screenWidth, screenHeight);
        int location[] = new int[2];
        location[1] += DensityUtil.dp2px(offsetY);
        view.getLocationInWindow(location);
        // The view's window y position is stored as its tag.
        view.setTag(location[1]);
        if (view.getLocalVisibleRect(mScreenRect)) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // While the overlay is attached, back in portrait leaves full screen. In any other
        // orientation the first back only rotates to portrait, so a second back is needed to exit.
        if (cstVod != null && cstVod.getParent() != null) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                stopFullScree();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            super.onBackPressed();
        }

    }

}
