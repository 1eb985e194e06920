/*
 * Styles each tab of a Material TabLayout with a custom view inflated from item_tablayout_tab,
 * showing a title, an optional subtitle row, an optional count suffix, a background block and an
 * underline. The setters only store colors, sizes, typefaces and flags in fields. setCustomTabView
 * reads those fields to build every tab and give the tab at currentSelectIndex the selected style.
 * It then attaches one OnTabSelectedListener that reads the same fields again on each selection
 * change. So setters should run before setCustomTabView, and later changes reach existing tabs
 * only on the next selection change or rebuild.
 */
package com.brimelor.rediodramas.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodramas.R;

import java.util.List;

public class TabLayoutUtil {

    /**
     * Shows the underline on the selected tab only while this is true and no selected background
     * drawable is set.
     */
    private boolean showUnderline = true;
    /**
     * The four values below use zero to mean unset. Zero colors trigger the default colors, and
     * zero sizes keep the size from the layout.
     */
    private int mTabTextColor;
    private int mTabTextSize;
    private int mTabSelectedTextColor;
    private int mTabSelectedTextSize;
    /**
     * Style constants passed to Typeface.defaultFromStyle: NORMAL for unselected text and BOLD for
     * selected text unless changed.
     */
    private int titleTypeface = Typeface.NORMAL;
    private int titleSelectedTypeface = Typeface.BOLD;
    private int subTitleTypeface = Typeface.NORMAL;
    private int subTitleSelectedTypeface = Typeface.BOLD;
    /**
     * Boxed so that null can mean "fall back to the matching title color or size" in the selection
     * logic.
     */
    private Integer mTabSubTextColor;
    private Integer mTabSubTextSize;
    /**
     * Drawable resource ids, where zero means none. A nonzero selected background also hides the
     * underline.
     */
    private int mTabBackground;
    private int mTabSelectedBackground;
    private int mTabLineBackground;
    /**
     * When true, the selected tab shows view_bg and view_empty, and view_bg is sized from the
     * subtitle height.
     */
    private boolean showBGBlock = false;
    /**
     * Hides the title text of every tab and moves the background block's top margin from 7.5 dp to
     * 10 dp.
     */
    private boolean onlyUserSubTitle = false;
    /**
     * Guards the listener so that repeated setCustomTabView calls on one instance attach it only
     * once.
     */
    private boolean setListenerSet = false;
    /**
     * Indexed in parallel with titles. A nonzero entry is appended to its title in parentheses.
     */
    private List<Long> mCounts;
    /**
     * Shown in parentheses beside the subtitle that reads exactly "评论".
     */
    private long commentCounts = 0;
    /**
     * Boxed so that null falls back to the selected title color and size.
     */
    private Integer mTabSubSelectedTextColor;
    private Integer mTabSubSelectedTextSize;
    /**
     * Assigned straight to the underline's rightMargin, so it is in pixels, and it applies only
     * when a line drawable is set.
     */
    private int underLineMarginEnd;

    public TabLayoutUtil() {
    }

    /**
     * These are resolved color ints, since they go directly to setTextColor.
     */
    public TabLayoutUtil(int mTabTextColor, int mTabSelectedTextColor) {
        this.mTabTextColor = mTabTextColor;
        this.mTabSelectedTextColor = mTabSelectedTextColor;
    }

    /**
     * The last two arguments are drawable resource ids passed to setBackgroundResource.
     */
    public TabLayoutUtil(int mTabTextColor, int mTabSelectedTextColor, int mTabBackground, int mTabSelectedBackground) {
        this.mTabTextColor = mTabTextColor;
        this.mTabSelectedTextColor = mTabSelectedTextColor;
        this.mTabBackground = mTabBackground;
        this.mTabSelectedBackground = mTabSelectedBackground;
    }

    /**
     * Read only during setCustomTabView. When non-empty, it needs an entry for every title index.
     */
    public void setCounts(List<Long> count) {
        this.mCounts = count;
    }

    /**
     * Read only during setCustomTabView, so it must be set before the tabs are built to be shown.
     */
    public void setCommentCounts(Long commentCounts) {
        this.commentCounts = commentCounts;
    }

    public void setShowUnderline(boolean showUnderline) {
        this.showUnderline = showUnderline;
    }

    public void setUnderLineMarginEnd(int marginEnd) {
        this.underLineMarginEnd = marginEnd;
    }


    public void setShowBGBlock(boolean showBGBlock) {
        this.showBGBlock = showBGBlock;
    }

    public void setOnlyUserSubTitle(boolean onlyUserSubTitle) {
        this.onlyUserSubTitle = onlyUserSubTitle;
    }

    public void setTabTextColor(int mTabTextColor) {
        this.mTabTextColor = mTabTextColor;
    }


    public void setTabSelectedTextColor(int mTabSelectedTextColor) {
        this.mTabSelectedTextColor = mTabSelectedTextColor;
    }


    public void setTabTextSize(int mTabTextSize) {
        this.mTabTextSize = mTabTextSize;
    }

    public void setTabSelectedTextSize(int mTabSelectedTextSize) {
        this.mTabSelectedTextSize = mTabSelectedTextSize;
    }


    public void setTabSubTextColor(int mTabSubTextColor) {
        this.mTabSubTextColor = mTabSubTextColor;
    }

    public void setTabSubSelectedTextColor(int mTabSubSelectedTextColor) {
        this.mTabSubSelectedTextColor = mTabSubSelectedTextColor;
    }


    public void setTabSubTextSize(int mTabSubTextSize) {
        this.mTabSubTextSize = mTabSubTextSize;
    }

    public void setTabSubSelectedTextSize(int mTabSubSelectedTextSize) {
        this.mTabSubSelectedTextSize = mTabSubSelectedTextSize;
    }

    public void setTitleTypeface(int titleTypeface) {
        this.titleTypeface = titleTypeface;
    }

    public void setTitleSelectedTypeface(int titleSelectedTypeface) {
        this.titleSelectedTypeface = titleSelectedTypeface;
    }

    public void setSubTitleTypeface(int subTitleTypeface) {
        this.subTitleTypeface = subTitleTypeface;
    }

    public void setSubTitleSelectedTypeface(int subTitleSelectedTypeface) {
        this.subTitleSelectedTypeface = subTitleSelectedTypeface;
    }

    public void setTabBackground(int mTabBackground) {
        this.mTabBackground = mTabBackground;
    }

    public void setTabSelectedBackground(int mTabSelectedBackground) {
        this.mTabSelectedBackground = mTabSelectedBackground;
    }

    public int getTabLineBackground() {
        return mTabLineBackground;
    }

    public void setTabLineBackground(int mTabLineBackground) {
        this.mTabLineBackground = mTabLineBackground;
    }

    /**
     * These overloads pass null subtitles, which leaves the subtitle row untouched, and false for
     * isFirstPadding.
     */
    public void setCustomTabView(Context context, TabLayout mTabLayout, List<String> titles, int currentSelectIndex) {
        setCustomTabView(context, mTabLayout, titles, null, currentSelectIndex);
    }

    public void setCustomTabView(Context context, TabLayout mTabLayout, List<String> titles, int currentSelectIndex, boolean isFirstPadding) {
        setCustomTabView(context, mTabLayout, titles, null, currentSelectIndex, isFirstPadding);
    }

    public void setCustomTabView(Context context, TabLayout mTabLayout, List<String> titles, List<String> subTitles, int currentSelectIndex) {
        setCustomTabView(context, mTabLayout, titles, subTitles, currentSelectIndex, false);
    }

    /**
     * 自定义tab view
     *
     * @param isFirstPadding     ：第一个tab两边间距
     */
    public void setCustomTabView(Context context, TabLayout mTabLayout, List<String> titles, List<String> subTitles, int currentSelectIndex, boolean isFirstPadding) {
        // If either color is still zero, both are replaced by resource defaults and stored in the
        // fields. So setting only the unselected color (x, 0) ends with both defaults, and the
        // listener uses them too.
        if (mTabTextColor == 0 || mTabSelectedTextColor == 0) {
            mTabTextColor = context.getResources().getColor(R.color.color_666666);
            mTabSelectedTextColor = context.getResources().getColor(R.color.color_26292a);
        }
        // The TabLayout must already hold at least titles.size() tabs, because getTabAt's result
        // is used directly. subTitles and mCounts are read with the same index.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // Inflates a fresh view each time, so calling this again discards earlier per-tab
            // styling.
            tab.setCustomView(R.layout.item_tablayout_tab);
            View customView = tab.getCustomView();
            // For the first tab only, the cast assumes the custom view's parent is a LinearLayout.
            // Its padding is cleared and the custom view is fixed at 68 dp wide.
            if (isFirstPadding && i == 0) {
                LinearLayout linearLayout = (LinearLayout) customView.getParent();
                linearLayout.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) customView.getLayoutParams();
                layoutParams.width = DensityUtil.dp2px(68f);
                customView.setLayoutParams(layoutParams);
            }
            TextView tv = customView.findViewById(R.id.tv_indicator_text);
            // The title is hidden but still receives text and styling below.
            if (onlyUserSubTitle)
                tv.setVisibility(View.GONE);
            // Every tab starts in the unselected style, and the currentSelectIndex branch
            // overrides it afterwards.
            tv.setTextColor(mTabTextColor);
            tv.setTypeface(Typeface.defaultFromStyle(titleTypeface));

            RelativeLayout rl_sub_indicator_text = customView.findViewById(R.id.rl_sub_indicator_text);
            TextView tv_sub_indicator_text = customView.findViewById(R.id.tv_sub_indicator_text);
            TextView tvCommentSub = customView.findViewById(R.id.tv_sub_indicator_text_sub);
            tv_sub_indicator_text.setTextColor(mTabTextColor);
            tv_sub_indicator_text.setTypeface(Typeface.defaultFromStyle(subTitleTypeface));
            // The unselected background goes on both the title and the subtitle.
            if (mTabBackground != 0) {
                tv.setBackgroundResource(mTabBackground);
                tv_sub_indicator_text.setBackgroundResource(mTabBackground);
            }
            // TextView.setTextSize with a plain number uses sp units.
            if (mTabTextSize != 0)
                tv.setTextSize(mTabTextSize);

            // With titles ["A"] and counts [3] the text is "A(3)". A null or zero count gives
            // plain "A".
            if (mCounts != null && !mCounts.isEmpty() && mCounts.get(i) != null && mCounts.get(i) != 0) {
                tv.setText(titles.get(i) + "(" + mCounts.get(i) + ")");
            } else {
                tv.setText(titles.get(i));
            }
            // The subtitle row is made visible only when subtitles are given. The comment count
            // text is written on every tab but shown only for the "评论" subtitle. Other tabs use
            // INVISIBLE, so they keep the same space.
            if (subTitles != null) {
                rl_sub_indicator_text.setVisibility(View.VISIBLE);
                tv_sub_indicator_text.setText(subTitles.get(i));
                //评论数量
                tvCommentSub.setText("(" + commentCounts + ")");
                if (TextUtils.equals("评论", subTitles.get(i))) {
                    tvCommentSub.setVisibility(View.VISIBLE);
                } else {
                    tvCommentSub.setVisibility(View.INVISIBLE);
                }
                // Explicit subtitle color and size override the title-based values set above, but
                // only when subtitles are present.
                if (mTabSubTextColor != null)
                    tv_sub_indicator_text.setTextColor(mTabSubTextColor);
                if (mTabSubTextSize != null)
                    tv_sub_indicator_text.setTextSize(mTabSubTextSize);
            }
            View view_line = customView.findViewById(R.id.view_line);
            // Only the initially selected tab gets the selected styling here. Later changes go
            // through the listener below.
            if (i == currentSelectIndex) {
                tv.setTypeface(Typeface.defaultFromStyle(titleSelectedTypeface));
                tv.setTextColor(mTabSelectedTextColor);
                tv_sub_indicator_text.setTypeface(Typeface.defaultFromStyle(subTitleSelectedTypeface));
                // The subtitle color falls back to the selected title color when no subtitle color
                // was set.
                tv_sub_indicator_text.setTextColor(mTabSubSelectedTextColor != null ? mTabSubSelectedTextColor : mTabSelectedTextColor);
                // A result of zero means neither selected size was set, and the layout size is
                // kept.
                int subSelectedSize = mTabSubSelectedTextSize != null ? mTabSubSelectedTextSize : mTabSelectedTextSize;
                if (subSelectedSize != 0)
                    tv_sub_indicator_text.setTextSize(subSelectedSize);
                if (showBGBlock) {
                    View view_bg = customView.findViewById(R.id.view_bg);
                    View view_empty = customView.findViewById(R.id.view_empty);
                    view_bg.setVisibility(View.VISIBLE);
                    view_empty.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view_bg.getLayoutParams();
                    // 10 dp when the title is hidden, 7.5 dp otherwise.
                    layoutParams.topMargin = DensityUtil.dp2px(onlyUserSubTitle ? 10 : 7.5f);
                    // The subtitle height is known only after layout, so a one-shot layout
                    // listener sets view_bg to 65% of it. For example, a 40 px subtitle gives
                    // (int)(40*0.65) = 26 px.
                    view_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int height = tv_sub_indicator_text.getHeight();

                            // The cast assumes view_bg sits in a RelativeLayout.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_bg.getLayoutParams();
                            layoutParams.height = (int) (height * 0.65);

                            view_bg.setLayoutParams(layoutParams);

                            // Removing itself keeps later layout passes from resizing the block
                            // again.
                            view_bg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }

                if (mTabSelectedBackground != 0)
                    tv.setBackgroundResource(mTabSelectedBackground);
                if (mTabSelectedTextSize != 0)
                    tv.setTextSize(mTabSelectedTextSize);
                // The underline shows only when there is no selected background and showUnderline
                // is true.
                view_line.setVisibility(mTabSelectedBackground == 0 && showUnderline ? View.VISIBLE : View.GONE);
                // The custom line drawable, end margin and 2 dp height apply only to a visible
                // underline with a drawable set.
                if (mTabLineBackground != 0 && view_line.getVisibility() == View.VISIBLE) {
                    view_line.setBackgroundResource(mTabLineBackground);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view_line.getLayoutParams();
                    layoutParams.rightMargin = underLineMarginEnd;
                    layoutParams.height = DensityUtil.dp2px(2f);
                }
            }
            tab.setCustomView(customView);

        }
        // The listener reads the fields at event time, so later setter calls affect the next
        // selection change.
        if (!setListenerSet) {
            setListenerSet = true;
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tabs without a custom view, such as tabs this method never styled, are
                    // ignored.
                    if (tab == null || tab.getCustomView() == null) return;
                    // Repeats the selected-tab styling from the build loop for the newly selected
                    // tab.
                    TextView tv = tab.getCustomView().findViewById(R.id.tv_indicator_text);
                    tv.setTextColor(mTabSelectedTextColor);
                    tv.setTypeface(Typeface.defaultFromStyle(titleSelectedTypeface));

                    TextView tv_sub_indicator_text = tab.getCustomView().findViewById(R.id.tv_sub_indicator_text);
                    // Uses the same fallback as the build loop: the subtitle color and size
                    // default to the selected title values.
                    tv_sub_indicator_text.setTextColor(mTabSubSelectedTextColor != null ? mTabSubSelectedTextColor : mTabSelectedTextColor);
                    int subSelectedSize = mTabSubSelectedTextSize != null ? mTabSubSelectedTextSize : mTabSelectedTextSize;
                    if (subSelectedSize != 0)
                        tv_sub_indicator_text.setTextSize(subSelectedSize);
                    tv_sub_indicator_text.setTypeface(Typeface.defaultFromStyle(subTitleSelectedTypeface));
                    if (showBGBlock) {
                        View view_bg = tab.getCustomView().findViewById(R.id.view_bg);
                        View view_empty = tab.getCustomView().findViewById(R.id.view_empty);
                        view_bg.setVisibility(View.VISIBLE);
                        view_empty.setVisibility(View.VISIBLE);
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view_bg.getLayoutParams();
                        layoutParams.topMargin = DensityUtil.dp2px(onlyUserSubTitle ? 10 : 7.5f);
                        // Uses the same one-shot sizing as at build time: view_bg becomes 65% of
                        // the subtitle's measured height.
                        view_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int height = tv_sub_indicator_text.getHeight();

                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_bg.getLayoutParams();
                                layoutParams.height = (int) (height * 0.65);

                                view_bg.setLayoutParams(layoutParams);

                                view_bg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                    if (mTabSelectedBackground != 0)
                        tv.setBackgroundResource(mTabSelectedBackground);
                    if (mTabSelectedTextSize != 0)
                        tv.setTextSize(mTabSelectedTextSize);
                    View view_line = tab.getCustomView().findViewById(R.id.view_line);
                    // Uses the same rule as at build time: the underline is visible only without a
                    // selected background.
                    view_line.setVisibility(mTabSelectedBackground == 0 && showUnderline ? View.VISIBLE : View.GONE);
                    if (mTabLineBackground != 0 && view_line.getVisibility() == View.VISIBLE) {
                        view_line.setBackgroundResource(mTabLineBackground);
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view_line.getLayoutParams();
                        layoutParams.rightMargin = underLineMarginEnd;
                        layoutParams.height = DensityUtil.dp2px(2f);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab == null || tab.getCustomView() == null) return;
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator_text);
                    tv.setTextColor(mTabTextColor);
                    tv.setTypeface(Typeface.defaultFromStyle(titleTypeface));
                    TextView tv_sub_indicator_text = (TextView) tab.getCustomView().findViewById(R.id.tv_sub_indicator_text);
                    tv_sub_indicator_text.setTextColor(mTabSubTextColor != null ? mTabSubTextColor : mTabTextColor);
                    int subSize = mTabSubTextSize != null ? mTabSubTextSize : mTabTextSize;
                    if (subSize != 0)
                        tv_sub_indicator_text.setTextSize(subSize);
                    tv_sub_indicator_text.setTypeface(Typeface.defaultFromStyle(subTitleTypeface));
                    View view_bg = tab.getCustomView().findViewById(R.id.view_bg);
                    View view_empty = tab.getCustomView().findViewById(R.id.view_empty);
                    view_bg.setVisibility(View.GONE);
                    view_empty.setVisibility(View.GONE);
                    if (mTabBackground != 0)
                        tv.setBackgroundResource(mTabBackground);
                    if (mTabTextSize != 0)
                        tv.setTextSize(mTabTextSize);
                    tab.getCustomView().findViewById(R.id.view_line).setVisibility(View.GONE);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

}
