/*
 * Shows a modal alert with a title, text or image, an optional text input, and either a
 * cancel/confirm pair or a single sure button. Setters called before the first show only store
 * values, because the views exist only after onCreate. onCreate then replays every stored value
 * onto the freshly found views, while setters called later also update the view at once. Closing
 * runs through dismissWithAnimation, which fades the window and plays an exit animation whose end
 * listener performs the real cancel or dismiss. Button clicks go to onClick, which calls the
 * matching listener or, with none set, closes the dialog.
 */
package com.brimelor.rediodrama.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimelor.rediodrama.lib.R;

import java.util.List;

public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    /**
     * Type codes passed to the constructor; the chosen value is kept in mAlertType.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;
    private Context mContext;
    private View mDialogView;
    private AnimationSet mErrorXInAnim;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private Animation mOverlayOutAnim;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_sure;
    private ImageView content_img;
    private TextView confirm_button;
    private TextView cancel_button;
    private LinearLayout ll_bottom;
    private View v_line;
    private RelativeLayout rl_edit;
    private TextView tv_tip;
    private ClearEditText et_content;
    private String mTitleText;
    private String mContentText;
    private String mCancelText;
    private String mConfirmText;
    private int mAlertType;

    /**
     * Drawable resource id for the content image; 0 leaves the image view untouched.
     */
    private int contentImage;

    private boolean isBlueTheme = false;
    /**
     * Zero means unset for cancelColor, confirmColor and padding: onCreate replays each only when
     * it is non-zero, so a real value of 0 is never replayed.
     */
    private int cancelColor = 0;
    private int confirmColor = 0;
    private int padding = 0;
    private boolean isEdit = false;
    private boolean isLink = false;
    private String editHintStr;
    private String editInput;
    /**
     * Null means no length limit is passed to the input field.
     */
    private Integer maxInputLength = null;

    /**
     * A color resource id resolved by the text watcher, unlike the already resolved color ints
     * taken by setCancelTextColor.
     */
    private int cancelBtnTextColor = R.color.dialog_blue_theme;

    private boolean isShowCancelBtn = true;
    private boolean isSure = false;

    /**
     * Set by dismissWithAnimation and read when the exit animation ends, to choose cancel over
     * dismiss.
     */
    private boolean mCloseFromCancel;

    private OnSweetClickListener mCancelClickListener;
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mSingleClickListener;

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    /**
     * The link flag makes onCreate hand the content view to the link listener instead of setting
     * plain text, and left-align it.
     */
    public SweetAlertDialog(Context context, boolean isLink) {
        this(context, NORMAL_TYPE);
        this.isLink = isLink;
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context, R.style.common_alert_dialog);

        if(context == null){
            throw new RuntimeException("错误初始化");
        }
        mContext = context;
        // Back presses close the dialog through the overridden cancel, so they animate; touches
        // outside are ignored.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        mAlertType = alertType;

        mErrorXInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.error_x_in);

        // On API level 10 and lower, the first AlphaAnimation is removed from the error-X set; the
        // empty-bodied loop only advances i. For a set of [scale, alpha, translate] it stops at i
        // = 1 and removes the alpha; with no alpha, i ends equal to the size and nothing is
        // removed.
        if (Build.VERSION.SDK_INT <= 10) {
            List<Animation> animations = mErrorXInAnim.getAnimations();
            int i=0;
            for (; i<animations.size() && !(animations.get(i) instanceof AlphaAnimation); i++);
            if (i < animations.size()) {
                animations.remove(i);
            }
        }

        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the content as the exit animation ends; onStart makes it visible again on
                // the next show.
                mDialogView.setVisibility(View.GONE);

                // The close is posted rather than run inside the animation callback. It calls the
                // base Dialog methods because this class's cancel would start the exit animation
                // again.
                mDialogView.post(() -> {
                    if (mCloseFromCancel) {
                        SweetAlertDialog.super.cancel();
                    } else {
                        SweetAlertDialog.super.dismiss();
                    }
                });
            }
        });
        // Fades the whole window over 120 ms: alpha falls from 1 to 0 as the animation runs, e.g.
        // interpolatedTime 0.25 gives alpha 0.75; onStart resets it to 1.
        mOverlayOutAnim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                WindowManager.LayoutParams params =  getWindow().getAttributes();
                params.alpha = 1-interpolatedTime;
                getWindow().setAttributes(params);
            }
        };
        mOverlayOutAnim.setDuration(120);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog);
        // The window's content frame, which the in and out animations move and which is hidden
        // after the exit.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_sure = findViewById(R.id.tv_sure);
        content_img = findViewById(R.id.content_img);
        confirm_button=(TextView)findViewById(R.id.confirm_button);
        cancel_button=(TextView) findViewById(R.id.cancel_button);
        ll_bottom = findViewById(R.id.ll_bottom);
        v_line = findViewById(R.id.v_line);
        rl_edit = findViewById(R.id.rl_edit);
        tv_tip = findViewById(R.id.tv_tip);
        et_content = (ClearEditText) findViewById(R.id.et_content);

        confirm_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        // Blue theme colors are applied first, so colors from setCancelTextColor or
        // setConfirmTextColor, replayed below, win over them.
        if (isBlueTheme) {
            if (cancel_button != null) {
                cancel_button.setTextColor(getContext().getResources().getColor(R.color.dialog_blue_theme));
            }
            if (confirm_button != null) {
                confirm_button.setTextColor(getContext().getResources().getColor(R.color.color_fce237));
            }
        }
        // Replays values stored by setters called before creation; the setters now find non-null
        // views.
        setTitleText(mTitleText);
        setContentImage(contentImage);

        // Link content goes to the link listener and is left-aligned; plain content is set
        // directly and centered.
        if (isLink) {
            setLinkContentText(mContentText);
            setContentCenterText(false);
        } else {
            setContentText(mContentText);
            setContentCenterText(true);
        }

        // Order matters: a non-null cancel text makes setCancelText show the cancel button again
        // even after showCancelButton(false) was requested.
        showCancelButton(isShowCancelBtn);
        setCancelText(mCancelText);
        setConfirmText(mConfirmText);
        showSure(isSure);

        // The tip view carries the hint and is shown or hidden by the text watcher.
        tv_tip.setText(editHintStr);
        if (confirmColor != 0) {
            setConfirmTextColor(confirmColor);
        }
        if (cancelColor != 0) {
            setCancelTextColor(cancelColor);
        }
        if (padding != 0) {
            setContentPadding(padding);
        }

        if (isEdit) {
            setEditVisible();
        }
        // The watcher is attached before editInput is set, so preset text triggers it and updates
        // the tip and the cancel color.
        initListener();
        if (maxInputLength != null) {
            et_content.setMaxInputLength(maxInputLength);
        }
        if (editInput != null) {
            et_content.setText(editInput);
        }
    }

    @Override
    public void show() {
        // super.show creates the dialog on the first call, so et_content exists by the time the
        // edit branch runs.
        super.show();
        if (isEdit) {
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
            et_content.requestFocus();

            // 显示键盘
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_content, 0);
        }
    }

    private void initListener(){
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input shows the tip and greys the cancel text. Otherwise the tip hides and
                // the cancel text takes cancelBtnTextColor, overriding any color set by
                // setCancelTextColor.
                if (et_content.getText().length() == 0) {
                    tv_tip.setVisibility(View.VISIBLE);
                    cancel_button.setTextColor(getContext().getResources().getColor(R.color.color_AAAAAA));
                } else {
                    tv_tip.setVisibility(View.GONE);
                    cancel_button.setTextColor(getContext().getResources().getColor(cancelBtnTextColor));
                }
            }
        });
    }

    /**
     * 获取输入内容
     */
    public String getEditInput() {
        // Reads the live field, so the dialog must already be created; before that et_content is
        // null and this throws a NullPointerException.
        return et_content.getText().toString();
    }

    /**
     * 设置输入内容
     */
    public void setEditInput(String str) {
        // Stored so onCreate can apply it if the view does not exist yet.
        editInput = str;
        if (et_content != null) {
            et_content.setText(str);
        }
    }

    public void setMaxInputLength(int length) {
        // Only stored; onCreate applies it, so a call after the dialog was created has no effect.
        maxInputLength = length;
    }

    /**
     * 设置提示
     */
    public void setEditHint(String str) {
        // Stored so onCreate can set it if the tip view does not exist yet.
        editHintStr = str;
        if (tv_tip != null) {
            tv_tip.setText(editHintStr);
        }
    }

    public void setCancelBtnTextColor(int color) {
        // Takes a color resource id, read by the text watcher on the next change of the input.
        cancelBtnTextColor = color;
    }

    public ClearEditText getEditText() {
        // Null until the dialog is created.
        return et_content;
    }

    /**
     * Sets SweetAlertDialog#mTitleText; it is shown at once if the view already exists.
     *
     * @param title The new text to be displayed.
     * @return The SweetAlertDialog that this method originally belongs to
     */
    public SweetAlertDialog setTitleText(String title) {
        mTitleText = title;
        // A null title leaves the view untouched, keeping whatever visibility and text it had.
        if (tv_title != null && mTitleText != null) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(mTitleText);
        }
        return this;
    }

    public SweetAlertDialog setTitleVisibility(int visible){
        // Not stored, so before creation this has no effect.
        if (tv_title != null) {
            tv_title.setVisibility(visible);
        }
        return this;
    }

    /**
     * Sets SweetAlertDialog#mContentText; it is shown at once if the view already exists.
     *
     * @param text The new text to be displayed.
     * @return The SweetAlertDialog that this method originally belongs to
     */
    public SweetAlertDialog setContentText(String text) {
        mContentText = text;

        // A null text neither clears nor hides the content view.
        if (mContentText != null && tv_content != null){
            showContentText(true);
            tv_content.setText(mContentText);
        }
        return this;
    }

    public void setLinkContentText(String text) {
        // The text is not set on the view here. With a link listener, the listener receives the
        // view and fills it; without one, the view is only made visible.
        mContentText = text;

        if (mContentText != null && tv_content != null){
            showContentText(true);
            if (onLinkClickListener != null) {
                onLinkClickListener.onLinkClick(tv_content);
            }
        }
    }


    /**
     * 用于配文字中存在链接，点击链接执行相应操作的监听器
     */
    public interface OnLinkClickListener {
        void onLinkClick(TextView content);
    }
    /**
     * Public field that can also be set directly; read by setLinkContentText.
     */
    public OnLinkClickListener onLinkClickListener;

    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        this.onLinkClickListener = onLinkClickListener;
    }

    /**
     * Set the image shown in the content ImageView of the SweetAlertDialog
     *
     * @return The SweetAlertDialog that this method originally belongs to
     */
    public SweetAlertDialog setContentImage(int img) {
        contentImage = img;

        // Resource id 0 leaves the image view as it is.
        if (img != 0 && content_img != null){
            content_img.setVisibility(View.VISIBLE);
            content_img.setImageResource(contentImage);
        }
        return this;
    }

    public SweetAlertDialog setContentCenterText(boolean isCenters){
        // Not stored, so it only acts on a created dialog; onCreate calls it itself to choose the
        // alignment.
        if(tv_content == null){
            return this;
        }

        if(isCenters){
            tv_content.setGravity(Gravity.CENTER);
        }else{
            tv_content.setGravity(Gravity.LEFT);
        }
        return this;
    }

    public SweetAlertDialog setEditVisible() {
        // The flag also drives onCreate and show(), so calling this before the first show gives
        // the input field, focus and keyboard; the edit area replaces the content text.
        isEdit = true;
        if (rl_edit != null) {
            rl_edit.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Whether or not the left button is displayed.
     */
    public SweetAlertDialog showCancelButton(boolean isShow) {
        isShowCancelBtn = isShow;
        if (cancel_button != null){
            // With the cancel button hidden, the confirm button takes the centered background;
            // otherwise it takes the right-hand one, next to the divider line.
            cancel_button.setVisibility(isShow ?  View.VISIBLE : View.GONE);
            v_line.setVisibility(isShow ?  View.VISIBLE : View.GONE);
            if (isShow) {
                confirm_button.setBackgroundResource(R.drawable.selector_btn_white_right);
            } else {
                confirm_button.setBackgroundResource(R.drawable.selector_btn_white_center);
            }
        }
        return this;
    }

    /**
     * Whether or not the sure button is displayed.
     */
    public SweetAlertDialog showSure(boolean isShow) {
        isSure = isShow;
        // Only shows: passing false afterwards neither hides the sure button nor brings back the
        // two-button bar.
        if (tv_sure != null && isShow) {
            tv_sure.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
        }
        return this;
    }


    /**
     * Whether or not the content text is displayed.
     */
    public SweetAlertDialog showContentText(boolean isShow){
        if (tv_content != null) {
            tv_content.setVisibility(isShow ?  View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Set the text displayed in the Left button
     *
     * @param text the text will be displayed.
     * @return the SweetAlertDialog with new Left button text that this method originally belongs to.
     */
    public SweetAlertDialog setCancelText(String text) {
        mCancelText = text;
        // Non-null text also forces the cancel button visible.
        if (mCancelText != null && cancel_button != null) {
            showCancelButton(true);
            cancel_button.setText(mCancelText);
        }
        return this;
    }

    /**
     * 修改“取消”按钮的文字颜色
     */
    public SweetAlertDialog setCancelTextColor(int color) {
        cancelColor = color;
        if (cancel_button != null) {
            cancel_button.setTextColor(color);
        }
        return this;
    }

    /**
     * Set the text displayed in the Right button
     *
     * @param text the text will be displayed.
     * @return the SweetAlertDialog with new Right button text that this method originally belongs to.
     */
    public SweetAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        if (mConfirmText != null && confirm_button != null){
            confirm_button.setText(mConfirmText);
        }
        return this;
    }

    /**
     * 修改“确认”按钮的文字颜色
     */
    public SweetAlertDialog setConfirmTextColor(int color) {
        confirmColor = color;
        if (confirm_button != null) {
            confirm_button.setTextColor(color);
        }
        return this;
    }

    public SweetAlertDialog setContentPadding(int padding) {
        this.padding = padding;
        if (tv_content != null) {
            // Only top and bottom padding are set; left and right become 0.
            tv_content.setPadding(0, padding, 0, padding);
        }
        return this;
    }

    public SweetAlertDialog setBlueTheme(boolean isBlue) {
        // Read only in onCreate, so it must be set before the first show.
        isBlueTheme = isBlue;
        return this;
    }

    /**
     * The listener that listen to the Left button clicked event
     */
    public SweetAlertDialog setCancelClickListener(OnSweetClickListener mCancelClickListener) {
        // A listener set here replaces the default close, so it must dismiss the dialog itself,
        // for example with dismissWithAnimation; the confirm and single-button listeners work the
        // same way.
        this.mCancelClickListener = mCancelClickListener;
        return this;
    }

    /**
     * The listener that listen to the Right button clicked event
     */
    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener mConfirmClickListener) {
        this.mConfirmClickListener = mConfirmClickListener;
        return this;
    }

    /**
     * Sets the listener of the sure button, used when it is shown as the single button.
     */
    public SweetAlertDialog setSingleBtnClickListener(OnSweetClickListener singleClickListener){
        mSingleClickListener = singleClickListener;
        return this;
    }

    @Override
    protected void onStart() {
        // Undoes the exit state, the content hidden at the end of the out animation and the window
        // alpha faded by mOverlayOutAnim, so a reshown dialog appears fully before the in
        // animation plays.
        mDialogView.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1;
        getWindow().setAttributes(params);
        mDialogView.startAnimation(mModalInAnim);
    }

    /**
     * Cancels the dialog after playing the exit animations.
     */
    @Override
    public void cancel() {
        // The real cancel runs only when the exit animation ends.
        dismissWithAnimation(true);
    }

    /**
     * Dismisses the dialog after playing the exit animations.
     */
    public void dismissWithAnimation() {
        // dismiss() is not overridden, so calling it directly closes the dialog without the
        // animations.
        dismissWithAnimation(false);
    }
    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        // Both animations start at once; the close waits only for the end of mModalOutAnim.
        cancel_button.startAnimation(mOverlayOutAnim);
        mDialogView.startAnimation(mModalOutAnim);    //启动dialog退出的动画
    }

    @Override
    public void onClick(View v) {
        // Each button calls its own listener, or closes the dialog with animation when none is
        // set.
        if (v.getId() == R.id.cancel_button) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(SweetAlertDialog.this);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.confirm_button) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(SweetAlertDialog.this);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.tv_sure) {
            if (mSingleClickListener !=null) {
                mSingleClickListener.onClick(SweetAlertDialog.this);
            } else {
                dismissWithAnimation();
            }
        }
    }

    /**
     * The interface used to process the Alert dialog's button clicked event
     */
    public interface OnSweetClickListener {
        /**
         * Receives the dialog so the handler can read its input or close it.
         */
        void onClick(SweetAlertDialog sDialog);
    }
}
