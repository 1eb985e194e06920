/*
 * Fragment base that creates its view from the subclass's binding and runs setup in a fixed order:
 * initView, initListener, then loadData (which is initData here). Also offers opt-in EventBus
 * registration, undone automatically in onDestroy, and a loading dialog borrowed from the host
 * activity.
 */
package com.brimelor.rediodramas.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Base page: the fragment counterpart of BaseActivity. The subclass supplies its binding through
 * getViewBinding; initView, initListener and initData then run in that order once the view exists.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    /**
     * Static and mutable like BaseActivity's, so a change made anywhere affects every page.
     */
    protected static int PAGE_SIZE = 10;

    /**
     * Paged lists start from page 1.
     */
    protected int pageNum = 1;

    public T binding;

    /**
     * The hosting activity, set on attach.
     */
    protected Activity mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws a ClassCastException if the host is not an Activity.
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding comes from getViewBinding rather than the inflater passed in here, so the
        // subclass chooses how it is inflated.
        binding = getViewBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        // Goes through loadData instead of calling initData directly, so subclasses can change
        // when data loads.
        loadData();
    }

    /**
     * Runs initData right after the view is set up; LazyLoadFragment defers it to the first resume.
     */
    protected void loadData() {
        initData();
    }

    protected abstract T getViewBinding();

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    protected void registerEventBus() {
        // The check prevents a second registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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

    /**
     * The loading dialog belongs to the hosting BaseActivity, so page and screen share one dialog.
     */
    public void showLoadingDialog() {
        // This is a no-op when the fragment is detached (getActivity is null) or the host is not a
        // BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus, so a page that registered never stays subscribed after it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
