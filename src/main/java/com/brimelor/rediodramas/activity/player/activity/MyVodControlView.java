/*
 * Builds the overlay for a drama player screen: it inflates a layout, hosts the player view in an
 * inner frame, and fills share, chase, reward and comment counts from a DramaPlayerResult. Taps go
 * to one of four places: the play client held by DramaApplication, the requested orientation of
 * the Activity passed to setActivity, a barrage on/off flag stored in MMKV, or protected hook
 * methods that subclasses override. The controls hide themselves through one shared runnable,
 * posted 5000 ms after construction and again after some taps. The host pushes playback position
 * and duration in through the setPlaySeek methods. Reaching the end pauses playback and shows a
 * replay button.
 */
package com.brimelor.rediodramas.activity.player.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;

import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaPlayerResult;

import java.util.Timer;

import master.flame.danmaku.ui.widget.DanmakuView;

import snow.player.lifecycle.PlayerViewModel;

/**
 * Acts as its own SeekBar listener. The class-level onClick does nothing; each child view gets its
 * own listener in initView or initListener instead.
 */
public class MyVodControlView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private PlayerViewModel playerViewModel;
    private DramaPlayerResult dramaPlayerResult;
    private ImageView mIvChange;
    private LinearLayout lyReward;
    private TextView tvShareNum, tvChaseNum, tvReward, tvCommentCount,tvSendBarrage;
    private ImageView ivChaseImg, ivBack, ivBarrageSwitch, ivReplay;
    private Lifecycle mRegistry;
    private ViewModelStore mViewModelStore;

    private DanmakuView hotBarrageChatDkv;
    private LinearLayout lyChaseTab;
    private View llComment;
    private View lyShareTab;
    private SeekBar sbrPlaySeek;
    private TextView tvTextProcess;
    private TextView tvTextMaxProcess;
    private Timer timer;
    private ViewDataBinding binding;

    /**
     * Like the next constructor, this does not run initView, so every view field stays null. Only
     * the three-argument constructor builds a usable control.
     */
    public MyVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both fields must be set before initView runs, because initView calls initTopView, which
     * reads dramaPlayerResult.result straight away.
     */
    public MyVodControlView(Context context, DramaBean dramaBean, DramaPlayerResult dramaPlayerResult) {
        super(context);
        this.context=context;
        this.dramaBean=dramaBean;
        this.dramaPlayerResult=dramaPlayerResult;
        initView();
    }

    /**
     * Adds the player view to fr_play, which is assigned only in initView. This therefore needs an
     * instance from the three-argument constructor.
     */
    public void addPlayView(View plyView){
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,Gravity.CENTER);
        fr_play.addView(plyView, lp);
    }
    /**
     * Any layout returned here must contain every id that initView and hitView look up.
     */
    protected int getLayoutId(){
        return R.layout.dkplayer_layout_vod_control_my_view;
    }
    private Context context;
    private ImageView ivFullButton;
    private FrameLayout fr_play;
    private DramaBean dramaBean;


    private void initView() {

        // Inflating with attachToRoot true puts the views under this FrameLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mIvChange = findViewById(R.id.iv_change);
        tvShareNum = findViewById(R.id.tv_share_num);
        tvChaseNum = findViewById(R.id.tv_chase_num);
        ivChaseImg = findViewById(R.id.iv_chase_img);
        tvReward = findViewById(R.id.tv_reward);
        tvCommentCount = findViewById(R.id.tv_comment_count);
        lyReward = findViewById(R.id.ly_reward);
        ivBack = findViewById(R.id.iv_back);
        ivBarrageSwitch = findViewById(R.id.iv_barrage_switch);
        hotBarrageChatDkv = findViewById(R.id.hot_barrage_chat_dkv);
        tvSendBarrage = findViewById(R.id.tv_send_barrage);
        llComment = findViewById(R.id.ll_comment);
        lyShareTab = findViewById(R.id.ly_share_tab);
        ivReplay = findViewById(R.id.iv_replay);
        lyChaseTab = findViewById(R.id.ly_chase_tab);
        sbrPlaySeek = findViewById(R.id.sbr_play_seek);
        tvTextProcess = findViewById(R.id.tv_text_process);
        tvTextMaxProcess = findViewById(R.id.tv_text_max_process);
        ivFullButton = findViewById(R.id.iv_full_button);
        fr_play = findViewById(R.id.fr_play);
        sbrPlaySeek.setOnSeekBarChangeListener(this);
        // Toggles by the requested orientation, not the actual one. Any value other than portrait,
        // such as SCREEN_ORIENTATION_UNSPECIFIED (-1) before anything was requested, leads to
        // portrait. This needs setActivity to have been called first.
        mIvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewActivity.getRequestedOrientation()==ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    viewActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    viewActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        DanmakuUtil.getInstance().initdanmakuView(hotBarrageChatDkv);
        initTopView(dramaPlayerResult);
        initListener();
        // The pending hide is cancelled first, so at most one hide is queued. mIvChange's
        // visibility stands for the whole group, because hitView and showView always switch all
        // five views together.
        fr_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCallbacks(runnable);
                if (mIvChange.getVisibility()==VISIBLE){
                    hitView();
                    removeCallbacks(runnable);
                }else {
                    showView();
                    postDelayed(runnable,5000);
                }
            }
        });
        // First auto-hide, 5000 ms after construction.
        postDelayed(runnable,5000);
        ivFullButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing shows the play icon and cancels the auto-hide, so the controls stay up
                // while paused. Playing shows the pause icon and schedules a new hide.
                if (DramaApplication.getInstance().getPlayClient().isPlaying()){
                    DramaApplication.getInstance().getPlayClient().pause();
                    ivFullButton.setBackgroundResource(R.mipmap.ic_screen_full_play_icon);
                    removeCallbacks(runnable);
                }else{
                    DramaApplication.getInstance().getPlayClient().play();
                    ivFullButton.setBackgroundResource(R.mipmap.ic_screen_full_pause_icon);
                    postDelayed(runnable,5000);
                }
            }
        });
        // Matches the icon to the play state at construction time. Later changes come only from
        // the tap handler above.
        if(DramaApplication.getInstance().getPlayClient().isPlaying()){
            ivFullButton.setBackgroundResource(R.mipmap.ic_screen_full_pause_icon);
        }else{
            ivFullButton.setBackgroundResource(R.mipmap.ic_screen_full_play_icon);
        }
    }

    /**
     * A single shared instance, so removeCallbacks(runnable) can cancel a hide that was posted
     * earlier.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            hitView();
        }
    };

    /**
     * A selfChase of 2 picks the "chased" icon, and any other value picks the plain one. An
     * openReward of 2 hides the reward entry, and every other value shows it.
     */
    private void initTopView(DramaPlayerResult dramaPlayerResult) {
        tvShareNum.setText(""+ NumberUtils.longToStr(Long.valueOf(dramaPlayerResult.result.shareCount)));
        tvChaseNum.setText(""+ NumberUtils.longToStr(Long.valueOf(dramaPlayerResult.result.chaseNum)));
        if (dramaPlayerResult.result.selfChase==2){
            ivChaseImg.setBackgroundResource(R.mipmap.ic_chase_y);
        }else {
            ivChaseImg.setBackgroundResource(R.mipmap.icon_drama_collection_bg);
        }
        tvReward.setText(""+dramaPlayerResult.result.awardCount);
        tvCommentCount.setText(""+dramaPlayerResult.result.commentNum);
        if (dramaPlayerResult.result.openReward==2){
            lyReward.setVisibility(GONE);
        }else {
            lyReward.setVisibility(VISIBLE);
        }
    }
    private Activity viewActivity;
    public void setPlaySeekMaxText(String progess){
        tvTextMaxProcess.setText(progess);
    }
    /**
     * A null or empty string falls back to "00:00".
     */
    public void setPlaySeekProgessText(String progess){
        if (TextUtils.isEmpty(progess)){
            tvTextProcess.setText("00:00");
        }else{
        tvTextProcess.setText(progess);
        }
    }
    public void setPlaySeekMax(int duration){
        sbrPlaySeek.setMax(duration);
    }
    /**
     * SeekBar clamps progress to its max, so with max 100 a call with 120 stores 100 and counts as
     * the end. At the end, only while this view is VISIBLE, barrages are cleared, playback is
     * paused and the replay button is shown. With max still 0, a progress of 0 also counts as the
     * end.
     */
    public void setPlaySeekProgress(int duration){
        sbrPlaySeek.setProgress(duration);
        if (getVisibility()==VISIBLE&&sbrPlaySeek.getProgress()==sbrPlaySeek.getMax()){
            hotBarrageChatDkv.clearDanmakusOnScreen();
             DramaApplication.getInstance().getPlayClient().pause();
            ivReplay.setVisibility(VISIBLE);
        }
    }
    /**
     * Sets the bar's secondary progress, using the same units as setPlaySeekMax.
     */
    public void setSecondaryProgress(int duration){
        sbrPlaySeek.setSecondaryProgress(duration);
    }
    public void initListener() {
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In portrait, back hides this overlay and hands off to the doBack hook. In any
                // other requested orientation, it only returns to portrait and the overlay stays.
                if (viewActivity.getRequestedOrientation()==ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setVisibility(GONE);
                    doBack();
                }else {
                    viewActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        ivBarrageSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stored flag defaults to true when it is missing, so the first tap stores
                // false. The same key is then read again to update the danmaku view and the switch
                // icon.
                MMKVUtil.putBoolean("userIDbarrage_switch", !MMKVUtil.getBoolean("userIDbarrage_switch",true));
                DanmakuUtil.getInstance().initShowBarrage(hotBarrageChatDkv);
                initBraView();
            }
        });
        tvSendBarrage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doSendBarrage();
            }
        });
        llComment.setOnClickListener(view -> doComment());
        lyShareTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        lyReward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doMyReward();
            }
        });
        // Seeks to 0 before calling play, so playback restarts from the beginning rather than
        // resuming at the end. It then hides the button that setPlaySeekProgress showed.
        ivReplay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DramaApplication.getInstance().getPlayClient().seekTo(0);
                DramaApplication.getInstance().getPlayClient().play();
                ivReplay.setVisibility(GONE);
            }
        });
        lyChaseTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doChase();
            }
        });
    }

    /**
     * Replaces the stored result and redraws only the counts and icons. Listeners and playback are
     * left as they are.
     */
    public void setUpdate(DramaPlayerResult data) {
        this.dramaPlayerResult=data;
        initTopView(dramaPlayerResult);
    }

    /**
     * The do* hooks do nothing here. A subclass overrides them to act on back, chase, send
     * barrage, comment and reward taps.
     */
    protected void doBack(){
    }

    protected  void doChase() {
    }

    protected  void doSendBarrage() {
    }

    protected  void doComment() {
    }

    protected  void doMyReward() {
    }

    /**
     * Shows the "on" icon when the stored flag is true, including when it has never been written.
     */
    private void initBraView() {
        if ( MMKVUtil.getBoolean("userIDbarrage_switch",true)) {
            ivBarrageSwitch.setBackgroundResource(R.mipmap.icon_danmu_bg);
        } else {
            ivBarrageSwitch.setBackgroundResource(R.mipmap.icon_danmu_close_bg);
        }
    }

    /**
     * Optional. When it is null, the seek bar's touch start and stop events are simply not
     * forwarded.
     */
    public void setPlayerViewModel(PlayerViewModel viewModel) {
        playerViewModel = viewModel;
    }
    public void setActivity(Activity activity) {
        viewActivity = activity;
    }

    @Override
    public void onClick(View v) {
    }
    /**
     * Values changed while dragging are not used here. Only the start and end of a touch reach the
     * view model, through the two methods below.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

     if (playerViewModel!=null){
         playerViewModel.onStartTrackingTouch(seekBar);
     }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (playerViewModel!=null){
            playerViewModel.onStopTrackingTouch(seekBar);
        }
    }

    /**
     * Swaps the change button's icon to match the new orientation. The null checks cover instances
     * built with the XML constructors, where mIvChange is never assigned.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        switch (newConfig.orientation) {
            //横屏
            case Configuration.ORIENTATION_LANDSCAPE:

                if (mIvChange != null) {
                    mIvChange.setBackgroundResource(R.mipmap.ic_lp_change);

                }
                break;
            //竖屏
            default:
                if (mIvChange != null) {

                    mIvChange.setBackgroundResource(R.mipmap.ic_pl_change);
                }
                break;
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden views keep their space and the player area
     * does not resize. Each call looks the views up by id again instead of using the fields.
     */
    private void hitView(){
        findViewById(R.id.ll_title).setVisibility(INVISIBLE);
        findViewById(R.id.ly_function_layout).setVisibility(INVISIBLE);
        findViewById(R.id.rl_send_barrage_layout).setVisibility(INVISIBLE);
        findViewById(R.id.iv_change).setVisibility(INVISIBLE);
        findViewById(R.id.rl_progress_show).setVisibility(INVISIBLE);
    }
    /**
     * The reverse of hitView for the same five ids. A caller that wants auto-hide must post
     * runnable itself, as the fr_play tap handler does.
     */
    private void showView(){
        findViewById(R.id.ll_title).setVisibility(VISIBLE);
        findViewById(R.id.ly_function_layout).setVisibility(VISIBLE);
        findViewById(R.id.rl_send_barrage_layout).setVisibility(VISIBLE);
        findViewById(R.id.iv_change).setVisibility(VISIBLE);
        findViewById(R.id.rl_progress_show).setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
