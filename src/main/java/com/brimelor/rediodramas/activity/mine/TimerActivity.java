/*
 * Lets the user choose a sleep timer for playback and stores the choice with MMKV. Eight rows are
 * each paired with a check-mark view: viewList holds the pairs, each mark's tag holds its index,
 * and TIMER_ACTIVITY_INDEX records which mark to show. A click on a fixed row goes through
 * chooseDo, which gets a close time from getMinuteForView, stores it as PLAY_WAIT_CLOSE_TIME,
 * restarts the play client's timer in doPlayClientTimer and closes the screen. The custom row
 * opens a minute-picker dialog instead. A separate switch stores PLAY_ONE_COMPLETE and passes it
 * directly to the play client.
 */
package com.brimelor.rediodramas.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.mine.dialog.TimerChooseDialogFragment;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.databinding.ActivityTimerBinding;
import com.brimelor.rediodramas.utils.ActivityStack;
import com.brimelor.rediodramas.view.SwitchButton;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class TimerActivity extends BaseActivity<ActivityTimerBinding>{

    /**
     * Maps each clickable row to its check mark; each row's click handler uses only its own mark.
     */
    private LinkedHashMap<View, View> viewList;

    public static void actionStart(Context context){
        Intent intent = new Intent(context, TimerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityTimerBinding getViewBinding() {
        return ActivityTimerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();

        binding.titleBar.setTitle("定时关闭");
        binding.titleBar.setOnClick((id)->{
            if (id==R.id.iv_back) finish();
        });

        //如果时间走够了，不出意外 播放已经暂停
        long landTime  = MMKVUtil.getLong("PLAY_WAIT_CLOSE_TIME", 0);
        // An expired stored time means the timer has already fired, so the check mark falls back
        // to the no-timer row. -8 is excluded because it is not a point in time, while -1 is below
        // any current time and so also resets to index 0.
        if (landTime < System.currentTimeMillis() && landTime != -8L) {
            MMKVUtil.putInt("TIMER_ACTIVITY_INDEX", 0);
        }


        // The switch state is restored before its listener is attached, so restoring it neither
        // writes back to storage nor calls the play client.
        binding.swButton.setChecked(MMKVUtil.getBoolean("PLAY_ONE_COMPLETE", false));
        binding.swButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                MMKVUtil.putBoolean("PLAY_ONE_COMPLETE", isChecked);
                DramaApplication.getInstance().getPlayClient().setWaitPlayComplete(isChecked);
            }
        });

        // Tags must be set before the loop below, which casts each mark's tag to int to compare it
        // with the stored index.
        initViewTag();
        viewList = new LinkedHashMap<View, View>();
        viewList.put(binding.rlNoTimer, binding.ivHook0);
        viewList.put(binding.rlPlayCurrent, binding.ivHook1);
        viewList.put(binding.rl10Timer, binding.ivHook2);
        viewList.put(binding.rl20Timer, binding.ivHook3);
        viewList.put(binding.rl30Timer, binding.ivHook4);
        viewList.put(binding.rl60Timer, binding.ivHook5);
        viewList.put(binding.rl90Timer, binding.ivHook6);
        viewList.put(binding.rlCustomTimer, binding.ivHook7);

        for (Map.Entry<View, View> entry : viewList.entrySet()) {
            // Only marks that differ from the stored index are hidden; the matching mark keeps the
            // visibility set in the layout.
            if (MMKVUtil.getInt("TIMER_ACTIVITY_INDEX", 0) != (int) entry.getValue().getTag()) {
                entry.getValue().setVisibility(View.GONE);
            }
            // The mark is captured on each pass so every click listener acts on its own row's
            // mark.
            View view = entry.getValue();
            entry.getKey().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When chooseDo returns false the choice is final: all marks are hidden, this
                    // row's mark is shown and the screen closes. For the custom row the screen
                    // stays open until the dialog confirms.
                    if (!chooseDo(view)) {
                        setChooseViewGone();
                        view.setVisibility(View.VISIBLE);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void initViewTag(){
        binding.ivHook0.setTag(0);
        binding.ivHook1.setTag(1);
        binding.ivHook2.setTag(2);
        binding.ivHook3.setTag(3);
        binding.ivHook4.setTag(4);
        binding.ivHook5.setTag(5);
        binding.ivHook6.setTag(6);
        binding.ivHook7.setTag(7);
    }

    /**
     * 点击的时候执行的任务
     * @param view 点击的view
     * @return TRUE 是出现弹窗，不消失界面，其余执行函数，界面消失
     */
    private boolean chooseDo(View view){
        if (view == binding.ivHook7) {
            TimerChooseDialogFragment fragment = TimerChooseDialogFragment.newInstance();
            // The dialog is shown on the fragment manager of the activity returned by
            // ActivityStack.getFirstActivity(), cast to BaseActivity; requireNonNull throws if
            // that call returns null.
            fragment.show(((BaseActivity) Objects.requireNonNull(ActivityStack.getFirstActivity())).getSupportFragmentManager(), TimerChooseDialogFragment.class.getSimpleName());
            fragment.setSureLister(new TimerChooseDialogFragment.TimerChooseInterLister() {
                @Override
                public void makeSure(int minute) {
                    // A minute value of 0 leaves the stored time, the index and the timer
                    // unchanged, and keeps this screen open. Example: 15 minutes stores now +
                    // 900000 ms and index 7.
                    if (minute != 0) {
                        long timerMinute = System.currentTimeMillis()+ minute*60*1000;
                        MMKVUtil.putLong("PLAY_WAIT_CLOSE_TIME", timerMinute);
                        MMKVUtil.putInt("TIMER_ACTIVITY_INDEX", 7);
                        doPlayClientTimer();
                        finish();
                    }
                }
            });
            return true;
        } else {
            long timerMinute = getMinuteForView(view);
            MMKVUtil.putLong("PLAY_WAIT_CLOSE_TIME", timerMinute);
            doPlayClientTimer();
            return false;
        }
    }

    /**
     * Any running sleep timer is cancelled first, so a new choice replaces it; for -1 and -8 no
     * new timer is started.
     */
    private void doPlayClientTimer(){
        if (DramaApplication.getInstance().getPlayClient().isSleepTimerStarted()) {
            DramaApplication.getInstance().getPlayClient().cancelSleepTimer();
        }
        long timerMinute = MMKVUtil.getLong("PLAY_WAIT_CLOSE_TIME", 0);
        // This only switches waiting for completion on; switching it off is left to the switch
        // listener.
        if (MMKVUtil.getBoolean("PLAY_ONE_COMPLETE", false)) {
            DramaApplication.getInstance().getPlayClient().setWaitPlayComplete(true);
        }
        if (timerMinute != -1L && timerMinute != -8L) {
            // Remaining delay in milliseconds; for example, a time stored 10 minutes ahead gives
            // about 600000.
            long might = timerMinute - System.currentTimeMillis();
            DramaApplication.getInstance().getPlayClient().startSleepTimer(might);
        }
    }

    /**
     * 获取点击view的需要关闭的关闭时间
     * @param view 这是点击到的视图
     * @return -1、不等待关闭  -8、执行完当前剧集  其他：时间点 (当前时间戳+分钟)
     */
    private long getMinuteForView(View view){
        if (binding.ivHook0.equals(view)) {
            MMKVUtil.putInt("TIMER_ACTIVITY_INDEX", 0);
            return -1L;
        }

        if (binding.ivHook1.equals(view)) {
            MMKVUtil.putInt("TIMER_ACTIVITY_INDEX", 1);
            return -8L;
        }

        // A view that matches none of the marks keeps minute 0, so it returns the current time and
        // leaves the index unchanged.
        int minute=0;
        if(binding.ivHook2.equals(view)){
            minute = 10;
            MMKVUtil.putInt("TIMER_ACTIVITY_INDEX", 2);
        } else if(binding.ivHook3.equals(view)){
            minute = 20;
            MMKVUtil.putInt("TIMER_ACTIVITY_INDEX", 3);
        } else if(binding.ivHook4.equals(view)){
            minute = 30;
            MMKVUtil.putInt("TIMER_ACTIVITY_INDEX", 4);
        } else if(binding.ivHook5.equals(view)){
            minute = 60;
            MMKVUtil.putInt("TIMER_ACTIVITY_INDEX", 5);
        } else if(binding.ivHook6.equals(view)){
            minute = 90;
            MMKVUtil.putInt("TIMER_ACTIVITY_INDEX", 6);
        }

        // Example: the 30-minute row gives now + 30*60*1000, which is now + 1800000 ms.
        return System.currentTimeMillis() + minute*60*1000;
    }

    /**
     * Called before the chosen mark is shown, so only one mark is visible.
     */
    private void setChooseViewGone(){
        for (Map.Entry<View, View> entry: viewList.entrySet()) {
            entry.getValue().setVisibility(View.GONE);
        }
    }

}
