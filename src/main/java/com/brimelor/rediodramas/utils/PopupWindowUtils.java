/*
 * Shows a dropdown menu of strings in a PopupWindow placed near an anchor view, optionally dimming
 * the activity behind it. Each call first dismisses the popup this instance is showing and builds
 * a RecyclerView list from the names. It then places the window from the anchor's position in its
 * window. The inner adapter renders the rows, and on a tap it reports the row position to the
 * listener and closes the popup through the enclosing instance.
 */
package com.brimelor.rediodramas.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.bean.PopupItemBean;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowUtils {
    /**
     * Popup currently shown by this instance; dismissPopupWindow clears it only when it is
     * showing.
     */
    private PopupWindow mPopupWindow;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    /**
     * 展示右边可带蒙版的 列表
     */
    public void showRightTopFunctionMenuWithMaskList(final View view, final Activity mActivity, String[] menuNames, boolean haveMask, final OnMenuItemClickListener onMenuItemClickListener) {
        // Closing any previous popup first keeps one open menu per instance.
        dismissPopupWindow();
        if (menuNames == null) {
            // Null names show a toast and no popup, while an empty array still shows an empty
            // popup.
            Toast.makeText(mActivity, "配置参数出错了", Toast.LENGTH_SHORT).show();
            return;
        }
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mActivity).inflate(
                R.layout.pop_right_top_function_menu_list, null);
        RecyclerView rvList = contentView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        List<PopupItemBean> items = new ArrayList<>();
        for (int i = 0; i < menuNames.length; i++) {
            items.add(new PopupItemBean(menuNames[i]));
        }
        RightTopFunctionMenuAdapter adapter = new RightTopFunctionMenuAdapter(mActivity, R.layout.pop_right_top_function_menu_list_item,
                items, onMenuItemClickListener);

        rvList.setAdapter(adapter);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setOutsideTouchable(true);
        // Outside touches, focus and a transparent background together let a tap outside the menu
        // close it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setAnimationStyle(R.style.AnimateTrmPop);
        if (haveMask) {
            // Setting the window alpha to 0.5 dims the whole activity, and the dismiss listener
            // sets it back to 1, so the dimming lasts as long as the popup.
            final WindowManager.LayoutParams attributes = mActivity.getWindow().getAttributes();
            attributes.alpha = 0.5f;
            mActivity.getWindow().setAttributes(attributes);
            mPopupWindow.setOnDismissListener(() -> {
                attributes.alpha = 1f;
                mActivity.getWindow().setAttributes(attributes);
            });
        }

        // Measuring with unspecified specs (0, 0) gives the content's natural width before
        // display, which the placement below needs.
        mPopupWindow.getContentView().measure(0, 0);
        int width = mPopupWindow.getContentView().getMeasuredWidth();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // x = anchor left - menu width + 65dp and y = anchor top + 50dp; e.g. an anchor at x 900,
        // width 300 and 65dp = 195px give x 795.
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - width + DensityUtil.dp2px(65), location[1] + DensityUtil.dp2px(50));
    }

    private void dismissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }


    /**
     * Inner, non-static class so a tap can call the enclosing instance's dismissPopupWindow.
     */
    public class RightTopFunctionMenuAdapter extends ComAdapter<PopupItemBean> {
        private OnMenuItemClickListener onMenuItemClickListener;

        public RightTopFunctionMenuAdapter(Context mContext, int layoutId, List<PopupItemBean> mData, OnMenuItemClickListener onMenuItemClickListener) {
            super(mContext, layoutId, mData);
            this.onMenuItemClickListener = onMenuItemClickListener;

        }

        @Override
        public void convert(final ComHolder holder, PopupItemBean item) {
            holder.setText(R.id.tv_menu_name, item.getName());
            // Visibility is set in both branches because RecyclerView reuses holders, which may
            // still carry another row's divider state.
            if (holder.getAbsoluteAdapterPosition() == mData.size() - 1) {
                //最后一项分割线隐藏
                holder.setVisible(R.id.view_line, View.GONE);
            } else {
                holder.setVisible(R.id.view_line, View.VISIBLE);
            }
            holder.setOnItemClickListener(view -> {
                // With no listener, a tap neither reports a position nor closes the popup.
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(holder.getAbsoluteAdapterPosition());
                    PopupWindowUtils.this.dismissPopupWindow();
                }

            });

        }
    }
}
