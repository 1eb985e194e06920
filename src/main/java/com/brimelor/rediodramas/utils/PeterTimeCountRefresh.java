/*
 * Counts down and writes the remaining time into a TextView, which is made visible when the timer
 * is built and hidden when it finishes. The view is held weakly, and the timer cancels itself once
 * the view has been collected.
 */
package com.brimelor.rediodramas.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 自定义倒计时类
 */
public class PeterTimeCountRefresh extends CountDownTimer {
    private WeakReference<TextView> mTextView;
    private long millisUntilFinished;

    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval,TextView showText) {
        super(millisInFuture, countDownInterval);
        mTextView = new WeakReference<>(showText);
        showText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
        if (mTextView.get() == null) {
            cancle();
            return;
        }
        // Formats are "00:ss" under 60 s, "mm:ss" under an hour and otherwise "h:mm:ss" with
        // unpadded hours; e.g. 3,725,000 ms gives 62 whole minutes and 5 s, shown as "1:02:05".
        long seconds = millisUntilFinished/1000;
        if (seconds < 60){//小于60秒
            mTextView.get().setText("00:"+showDoubleTime(( (int) (millisUntilFinished%(60*1000)))/1000));
        } else if (seconds >= 60 && seconds < 60 * 60){//大于1分钟且小于1小时
            mTextView.get().setText(showDoubleTime(((int) Math.floor(millisUntilFinished/(60*1000))))+":"+showDoubleTime(( (int) (millisUntilFinished%(60*1000)))/1000));
        } else if (seconds >= 60 * 60){//大于等于1个小时
            mTextView.get().setText(((int)Math.floor((millisUntilFinished/(60*1000))/60))+":"+showDoubleTime(((int) Math.floor((millisUntilFinished/(60*1000))%60)))+":"+showDoubleTime(( (int) (millisUntilFinished%(60*1000)))/1000));
        }
    }

    /**
     * Pads single digits with a leading zero, so 5 becomes "05".
     */
    private String showDoubleTime(int time) {
        if (time < 10){
          return "0"+time;
        } else {
            return ""+time;
        }
    }

    @Override
    public void onFinish() {
        if (mTextView.get() == null) {
            cancle();
            return;
        }
        // Hides the view once the countdown ends.
        mTextView.get().setVisibility(View.GONE);
    }

    public void cancle() {
        cancel();
    }
}
