/*
 * Loading dialog that shows a looping Lottie animation with one line of text. The views are looked
 * up in onCreate, which runs on the first show(), so each show method calls show() before touching
 * the animation view. The message field holds the text between the setters and onCreate.
 * cancelDialog stops and rewinds the animation before dismissing.
 */
package com.brimelor.rediodrama.lib.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brimelor.rediodrama.lib.R;

public class DialogLoad extends ProgressDialog {

    private String message = null;
    private LottieAnimationView animationView;
    private TextView loading_msg;

    public DialogLoad(Context context) {
        // Outside touches do not dismiss it unless showDownDialog later passes true.
        super(context, R.style.theme_customer_progress_dialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogload);
        animationView = findViewById(R.id.exec_anim_view);
        loading_msg = findViewById(R.id.tips_loading_msg);
        // message reaches the text view here, and onCreate runs on the first show(), so
        // setMessage after that does not by itself change the shown text.
        loading_msg.setText(message);
        // Lottie reads loading.json from the app's assets, and a repeat count of -1 loops it until
        // cancelDialog stops it.
        animationView.setAnimation("loading.json");
        animationView.setRepeatCount(-1);
    }

    public void setText(int id) {
        String ms = getContext().getResources().getString(id);
        setText(ms);
    }

    public void setText(String s) {
        message = s;
        // loading_msg is null until onCreate has run, so this needs the dialog to have been shown
        // at least once.
        loading_msg.setText(s);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String s) {
        this.message = s;
    }

    public void showDownDialog(boolean isCanCancel) {
        try {
            setMessage("正在加载...");
            show();
            animationView.playAnimation();
            // Cancelability is set after show(), so each call decides it again. Only
            // Resources.NotFoundException is caught here; other exceptions reach the caller.
            setCancelable(isCanCancel);
            setCanceledOnTouchOutside(isCanCancel);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();

        }
    }

    public void showDialog(int resId) {
        String s = getContext().getResources().getString(resId);
        this.message = s;
        setMessage(message);
        try {
            show();
            animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showDialog(String s) {
        setMessage(s);
        try {
            show();
            // The text is set after show(), so a new string appears even when onCreate has already
            // run on an earlier show.
            loading_msg.setText(message);
            animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelDialog() {
        try {
            animationView.cancelAnimation();
            // Rewinding to frame 0 makes the next playAnimation start from the beginning.
            // Exceptions, for instance when animationView was never created, are printed and not
            // rethrown.
            animationView.setProgress(0);
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
