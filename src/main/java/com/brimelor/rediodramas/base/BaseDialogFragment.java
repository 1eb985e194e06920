/*
 * DialogFragment base that turns the subclass's binding into the content view and gives it three
 * ordered setup hooks. onStart then styles the window using the two overridable values, setGravity
 * and setWindowAnimations. It also keeps the host activity for toasts.
 */
package com.brimelor.rediodramas.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base dialog: sets up the view binding, runs initView, initListener and initData once the view
 * exists, and lays the window out with the gravity and animation the subclass asks for.
 */
public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment {

    /**
     * Null until onCreateView runs.
     */
    public T binding;
    protected View mRootView;
    protected Activity mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws a ClassCastException if the host context is not an Activity.
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No title bar: the layout draws the whole dialog.
        if (getDialog() != null) {
            // The no-title feature has to be requested before the content is set, which is why it
            // happens before the view is returned.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        binding = getViewBinding();
        mRootView = binding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fixed order: views first, then listeners that use them, then data that may trigger those
        // listeners.
        initView();
        initListener();
        initData();
    }

    /**
     * The window is laid out here, once the dialog has its content. Bottom dialogs span the whole
     * width; other dialogs take 85% of the screen width.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own background and shape show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing the decor padding makes the width set below the real content width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = setGravity();
        if (setGravity() == Gravity.BOTTOM) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            // For example, a 1080 px wide screen gives a 918 px dialog.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 0 keeps the theme's default animation.
        if (setWindowAnimations() != 0) {
            params.windowAnimations = setWindowAnimations();
        }
        window.setAttributes(params);
    }

    protected abstract T getViewBinding();

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /**
     * 弹窗位置，默认居中
     */
    public int setGravity() {
        return Gravity.CENTER;
    }

    /**
     * 弹窗动画样式，0 为无动画
     */
    public int setWindowAnimations() {
        return 0;
    }

    /**
     * Empty messages are dropped, as in BaseActivity.
     */
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg) || mContext == null) {
            return;
        }
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }
}
