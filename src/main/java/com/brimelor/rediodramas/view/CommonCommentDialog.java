/*
 * Builds a bottom comment box whose hint and send callback are fixed at construction. initView
 * sets the hint and focuses the field, and onStart asks the window to open the keyboard and resize
 * around it. A tap on send hands the raw text to the callback and then always closes the dialog.
 */
package com.brimelor.rediodramas.view;

import android.view.Gravity;
import android.view.WindowManager;

import com.brimelor.rediodramas.base.BaseDialogFragment;
import com.brimelor.rediodramas.databinding.CommentDialogLayoutBinding;

/**
 * 评论输入弹窗：底部输入框加发送按钮，打开时弹出键盘；发送时把输入内容交给回调并关闭。
 */
public class CommonCommentDialog extends BaseDialogFragment<CommentDialogLayoutBinding> {
    private final String mHint;
    private final OnSendListener mOnSendListener;

    /**
     * @param hint     输入框提示文字，如 "回复xxx"
     * @param listener 点击发送时回调输入内容（未去空格）
     */
    public CommonCommentDialog(String hint, OnSendListener listener) {
        mHint = hint;
        mOnSendListener = listener;
    }

    public CommonCommentDialog() {
        // A dialog built this way has no hint, and send only closes it, because the listener is
        // null.
        this(null, null);
    }

    @Override
    protected CommentDialogLayoutBinding getViewBinding() {
        return CommentDialogLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.etMessage.setHint(mHint);
        // Focus goes to the input so that the keyboard opened in onStart types into it.
        binding.etMessage.requestFocus();
    }

    @Override
    public void initListener() {
        binding.tvSend.setOnClickListener(v -> {
            if (mOnSendListener != null) {
                // The text is passed as typed, so an empty or whitespace-only message reaches the
                // listener too.
                mOnSendListener.onSend(binding.etMessage.getText().toString());
            }
            dismiss();
        });
    }

    @Override
    public void onStart() {
        // The dialog window exists only once the dialog has been created, so the soft input mode
        // is set here rather than in the constructor.
        super.onStart();
        // The keyboard opens with the dialog and pushes it up.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    public interface OnSendListener {
        void onSend(String content);
    }
}
