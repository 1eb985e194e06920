/*
 * Wraps each content view in a ConstraintLayout root. The root holds a status-bar-height
 * placeholder at the top, a ViewStub for an empty-state layout, and the caller's content
 * constrained beneath the placeholder. Both setContentView overloads first call setStatusBar,
 * build the root once, insert the content at child index 1, and hand the root to the framework.
 * The placeholder then stands in for the system bar. setViewColorStatusBar shows and tints it and
 * sets the bar's text tone, while setStatusBarGoneAndPadding hides it and moves a chosen view down
 * by the bar height instead.
 */
package com.brimelor.rediodramas.base.statusbar;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimelor.rediodrama.lib.util.LogUtil;
import com.brimelor.rediodramas.R;

public class CompatStatusBarActivity extends StatusBarBaseActivity{
    protected ConstraintLayout mRootClLayout;
    private ViewStub vs_empty;
    private View mViewStatusBarPlace;
    protected ImageView ivEmptyIcon;
    protected TextView tvEmptyTip;
    protected TextView tvEmptyTip2;
    protected TextView tvRefresh;
    public LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the root only on the first call and reuses it afterwards. The placeholder needs a
     * generated id because the stub and the content are constrained below it by id; its
     * MATCH_CONSTRAINT width pinned to both parent edges makes it span the full width.
     */
    private void initRootView(){
        if(mRootClLayout == null){
            mRootClLayout = new ConstraintLayout(this);
            mViewStatusBarPlace = new View(this);
            mViewStatusBarPlace.setId(View.generateViewId());
            ConstraintLayout.LayoutParams pLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, getStatusBarHeight(this));
            pLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            pLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            pLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            mRootClLayout.addView(mViewStatusBarPlace, pLayoutParams);

            // The empty-state stub fills the area from the bottom of the placeholder to the bottom
            // of the parent, matching the content's constraints.
            vs_empty = new ViewStub(this);
            vs_empty.setLayoutResource(R.layout.layout_view_empty);
            pLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            pLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            pLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            pLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            pLayoutParams.topToBottom = mViewStatusBarPlace.getId();
            mRootClLayout.addView(vs_empty, pLayoutParams);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        setStatusBar();
        // A zero resource id returns after the status bar setup, leaving the activity content
        // unset.
        if (layoutResID == 0) { return; }
        initRootView();

        long start1 = System.currentTimeMillis();
        // Inflates with a null parent, so the XML root's layout params are not kept; they are
        // replaced below. The inflate time is logged.
        View layoutView = LayoutInflater.from(this).inflate(layoutResID, null);
        LogUtil.e("f inflate time ui " + (System.currentTimeMillis() - start1) + " " + this + " "+ layoutView);

        ConstraintLayout.LayoutParams pLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        pLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        pLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        pLayoutParams.topToBottom = mViewStatusBarPlace.getId();
        pLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutView.setLayoutParams(pLayoutParams);
        // Index 1 puts the content after the placeholder and before the stub. A ViewStub inflates
        // in its own slot, so the empty layout is drawn above the content.
        mRootClLayout.addView(layoutView, 1);
        super.setContentView(mRootClLayout);
    }

    @Override
    public void setContentView(View v) {
        setStatusBar();
        initRootView();
        ConstraintLayout.LayoutParams pLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        pLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        pLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        pLayoutParams.topToBottom = mViewStatusBarPlace.getId();
        pLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        v.setLayoutParams(pLayoutParams);
        mRootClLayout.addView(v, 1);
        super.setContentView(mRootClLayout);
    }

    /**
     * statusBarBgColor is a color resource id, because setStatusBarPlaceColor resolves it through
     * getResources().getColor. Showing the placeholder first is required, since the color is
     * applied only while the placeholder is visible.
     */
    public void setViewColorStatusBar(boolean darkmode, int statusBarBgColor) {
        setStatusBarPlaceVisible(true);
        // On API 23+, or when OsUtil reports MIUI or Flyme, both the text tone and the placeholder
        // color are set. On API 19 to 22 elsewhere only the color is set, and below 19 the
        // placeholder is hidden.
        if (Build.VERSION.SDK_INT >= 23 || OsUtil.isMIUI() || OsUtil.isFlyme()) { //6.0及以上或MIUI、Flyme
            setStatusBarTextDark(this, darkmode);
            setStatusBarPlaceColor(statusBarBgColor);
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){ //4.4-6.0只设置状态栏占位颜色
                setStatusBarPlaceColor(statusBarBgColor);
            } else {
                setStatusBarPlaceVisible(false);
            }
        }
    }

    /**
     * 透明隐藏状态栏，并向下偏移状态栏高度距离
     */
    protected void setStatusBarGoneAndPadding(Context context, View view){
        // In a ConstraintLayout a GONE view collapses, so the content constrained below the
        // placeholder moves up under the transparent status bar; the top margin then offsets only
        // the given view.
        setStatusBarPlaceVisible(false);
        if(view != null){
            setStatusBarPadding(context, view);
        }
    }

    public void setStatusBarPlaceVisible(boolean visible){
        if(visible){
            mViewStatusBarPlace.setVisibility(View.VISIBLE);
        } else {
            mViewStatusBarPlace.setVisibility(View.GONE);
        }
    }

    private void setStatusBarPlaceColor(int color){
        // Skipped while the placeholder is hidden, so calling this before making it visible has no
        // effect.
        if(mViewStatusBarPlace != null && mViewStatusBarPlace.getVisibility() == View.VISIBLE){
            mViewStatusBarPlace.setBackgroundColor(getResources().getColor(color));
        }
    }

    private void setStatusBarPadding(Context context, View view){
        // Replaces the view's params with LinearLayout params copied from its width and height,
        // with a top margin equal to the status bar height and other margins 0. The margin
        // therefore applies as intended where the parent is a LinearLayout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(view.getLayoutParams());
        lp.setMargins(0, getStatusBarHeight(context), 0, 0);
        view.setLayoutParams(lp);
    }
}
