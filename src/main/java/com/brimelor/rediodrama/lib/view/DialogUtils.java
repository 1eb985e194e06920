/*
 * Builds and shows SweetAlertDialog pop-ups: a confirm/cancel prompt and a text-input prompt. The
 * shorter overloads fill in default labels and pass down to the fullest form of each, which
 * creates a new dialog per call, wires its buttons and shows it. Each button listener dismisses
 * the dialog. The caller learns the choice through the optional listener interfaces at the bottom
 * or, for an input prompt without a callback, through the TextView that is updated on confirm.
 */
package com.brimelor.rediodrama.lib.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.brimelor.rediodrama.lib.R;

/**
 * 弹窗工具类
 */
public class DialogUtils {
    /**
     * Shared instance; the class keeps no other state, so each call builds an independent dialog.
     */
    private static DialogUtils mInstance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static DialogUtils getInstance() {
        if (mInstance == null) {
            synchronized (DialogUtils.class) {
                mInstance = new DialogUtils();
            }
        }
        return mInstance;
    }

    /**
     * 默认不显示title,提示弹窗
     *
     * @param content  内容
     * @param listener 点击回调
     */
    public void showDialog(Context context, String content, final OnDialogClickListener listener) {
        // Passes a null title, which hides the title view, and the default cancel and confirm
        // labels.
        showDialog(context, null, content, "取消", "确认", listener);
    }


    public void showDialog(Context context, String title, String content, String cancelText, String confirmText, final OnDialogClickListener listener) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
        // A null or empty title hides the title view instead of showing a blank line.
        if (TextUtils.isEmpty(title)) {
            sweetAlertDialog.setTitleVisibility(View.GONE);
        } else {
            sweetAlertDialog.setTitleText(title);
        }
        sweetAlertDialog.setContentText(content);
        sweetAlertDialog.setConfirmText(confirmText);
        sweetAlertDialog.setConfirmTextColor(context.getResources().getColor(R.color.color_fce237));
        // The dialog is dismissed before the listener runs; with a null listener the click only
        // closes it.
        sweetAlertDialog.setConfirmClickListener(v -> {
            sweetAlertDialog.dismiss();
            if (listener != null) {
                listener.onConfirmClick();
            }
        });

        // A null or empty cancelText removes the cancel button, leaving a confirm-only dialog
        // whose listener can only get onConfirmClick.
        if (!TextUtils.isEmpty(cancelText)) {
            sweetAlertDialog.setCancelText(cancelText);
            sweetAlertDialog.setCancelBtnTextColor(context.getResources().getColor(R.color.color_AAAAAA));
            sweetAlertDialog.setCancelClickListener(v -> {
                sweetAlertDialog.dismiss();
                if (listener != null) {
                    listener.onCancelClick();
                }
            });
        } else {
            sweetAlertDialog.showCancelButton(false);
        }
        sweetAlertDialog.show();
    }


    /**
     * 默认使用： 取消、确定
     */
    public void showInputDialog(final TextView tv, String title) {
        showInputDialog(tv, title, "取消", "确定");
    }

    /**
     * @param cancelStr  左边按钮
     * @param confirmStr 右边按钮
     */
    public void showInputDialog(final TextView tv, String title, String cancelStr, String confirmStr) {
        showInputDialog(tv, title, cancelStr, confirmStr, null);
    }

    /**
     * @param cancelStr      左边按钮
     * @param confirmStr     右边按钮
     */
    public void showInputDialog(final TextView tv, String title, String cancelStr, String confirmStr, final OnEditDialogClickListener dialogCallback) {
        showInputDialog(tv, title, cancelStr, confirmStr, null, dialogCallback);
    }

    /**
     * @param tv             默认set 值
     * @param cancelStr      取消
     * @param confirmStr     确认
     * @param maxInputLength 最大输入字符数
     */
    public void showInputDialog(final TextView tv, String title, String cancelStr, String confirmStr, Integer maxInputLength, final OnEditDialogClickListener dialogCallback) {
        // The TextView supplies the context, the starting text and, when there is no callback, the
        // place the result is written.
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(tv.getContext());
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setCancelText(cancelStr);
        sweetAlertDialog.setConfirmText(confirmStr);
        sweetAlertDialog.setEditHint("");
        sweetAlertDialog.setConfirmTextColor(tv.getContext().getResources().getColor(R.color.color_fce237));
        sweetAlertDialog.setEditInput(tv.getText().toString());
        // null leaves the dialog's own input limit as it is; the overloads without this parameter
        // pass null.
        if (maxInputLength != null) {
            sweetAlertDialog.setMaxInputLength(maxInputLength);
        }
        sweetAlertDialog.setCancelClickListener(v -> {
            // Without a callback the keyboard is hidden here; with a callback, hiding it is left
            // to the callback.
            if (dialogCallback == null) {
                hideSoftInput(sweetAlertDialog.getEditText(), tv.getContext());
            } else {
                dialogCallback.onCancelClick();
            }
            sweetAlertDialog.dismiss();
        });
        sweetAlertDialog.setEditVisible();

        sweetAlertDialog.setCancelBtnTextColor(tv.getContext().getResources().getColor(R.color.color_AAAAAA));
        sweetAlertDialog.setConfirmClickListener(v -> {
            // Without a callback the entered text replaces tv's text; with one, tv stays unchanged
            // and the text goes to onConfirmClick instead.
            if (dialogCallback == null) {
                hideSoftInput(sweetAlertDialog.getEditText(), tv.getContext());
                tv.setText(sweetAlertDialog.getEditInput());
            } else {
                dialogCallback.onConfirmClick(sweetAlertDialog.getEditInput());
            }
            sweetAlertDialog.dismiss();
        });
        sweetAlertDialog.show();

    }

    /**
     * Closes the soft keyboard through the edit field's window token; flag 0 puts no conditions on
     * hiding it.
     */
    private static void hideSoftInput(View editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Callback for input prompts; onConfirmClick receives the text as entered in the dialog.
     */
    public interface OnEditDialogClickListener {
        void onCancelClick();

        void onConfirmClick(String content);
    }

    /**
     * Callback for confirm prompts; either method runs after dismiss() has been called.
     */
    public interface OnDialogClickListener {
        void onCancelClick();

        void onConfirmClick();
    }

}
