/*
 * Bottom-anchored input dialog whose text and hint may be set before or after it is created: each
 * setter stores the value in a field and also pushes it to the EditText once onCreate has found
 * it. The send button and the keyboard's send action both go through send. send always reports the
 * text, but clears the input and closes only for non-blank input. dismiss hides the soft keyboard
 * first, while the input's window token still exists.
 */
package com.brimelor.rediodrama.lib.view.inputDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brimelor.rediodrama.lib.R;

/**
 * 底部的评论输入框（布局 dialog_input_text_msg）。每次输入都通过 onInputTextString 回调（用于保存草稿），
 * 点发送或键盘上的发送键回调 onClickSend；内容不全是空格时清空并关闭。
 */
public class InputTextMsgDialog extends Dialog {

    private EditText etInput;
    private String mText;
    private String mHint;
    private OnTextSendListener mOnTextSendListener;

    public interface OnTextSendListener {
        void onInputTextString(String text);

        void onClickSend(String text);
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_msg);
        etInput = findViewById(R.id.et_input_message);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // ADJUST_RESIZE shrinks the window around the keyboard so the bottom bar stays
            // visible. ALWAYS_VISIBLE asks for the keyboard when the dialog opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        setCanceledOnTouchOutside(true);

        // show() 之前设置的内容和提示在这里填入
        if (mHint != null) {
            etInput.setHint(mHint);
        }
        if (mText != null) {
            // This text is set before the watcher is added below, so restoring a draft does not
            // echo it back through onInputTextString.
            etInput.setText(mText);
            etInput.setSelection(etInput.length());
        }
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnTextSendListener != null) {
                    // Fires on every edit, including the clear in send, so after a successful send
                    // the listener also receives an empty string.
                    mOnTextSendListener.onInputTextString(s.toString());
                }
            }
        });
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                // Returning true consumes the action, so the IME does not handle it further.
                return true;
            }
            return false;
        });
        TextView tvSend = findViewById(R.id.tv_send);
        tvSend.setOnClickListener(v -> send());
    }

    private void send() {
        String text = etInput.getText().toString();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onClickSend(text);
        }
        // Only plain spaces are removed for this check: "  " keeps the dialog open with its text,
        // while " a" clears the input and closes.
        if (!TextUtils.isEmpty(text.replace(" ", ""))) {
            etInput.setText("");
            dismiss();
        }
    }

    public void setText(String text) {
        mText = text;
        if (etInput != null) {
            // Once the dialog is created, setting text here also fires onInputTextString through
            // the watcher.
            etInput.setText(text);
            etInput.setSelection(etInput.length());
        }
    }

    public void setHint(String hint) {
        mHint = hint;
        if (etInput != null) {
            etInput.setHint(hint);
        }
    }

    /**
     * 输入框取得焦点并弹出键盘；对话框还没显示时不做事。
     */
    public void showKeyboard() {
        // etInput is null until onCreate runs, which happens on the first show.
        if (etInput == null) {
            return;
        }
        etInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void dismiss() {
        // 关闭前收起键盘
        if (etInput != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            }
        }
        super.dismiss();
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }
}
