/*
 * Builds a section header entirely in code, with no layout file: one horizontal row holding the
 * title with its highlight bar, the subtitle, a weighted spacer, the description and the more
 * button. The constructor creates every child and hides all of them except the title. The setters
 * then fill in text and show or hide pieces, so a header where only setTitle was called shows just
 * the title and its bar. All text views come from one factory for size, colour and font padding,
 * and all spacing goes through the dp helper.
 */
package com.brimelor.rediodramas.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brimelor.rediodramas.R;

/**
 * Section header: a bold title over a yellow highlight bar, an optional small subtitle (the
 * English name) and description, and a "更多" button at the end that shows once a listener is set.
 */
public class BackgroundTitleView extends LinearLayout {
    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvDesc;
    private TextView tvMore;

    public BackgroundTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Only top and bottom padding are forced to 10dp; left and right keep whatever the layout
        // attributes gave.
        int padding = dp(10);
        setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);

        // 标题及其下方的背景条
        RelativeLayout titleBox = new RelativeLayout(context);
        tvTitle = createText(context, 17, R.color.color_26292a);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // The highlight's rules refer to the title by id, so the title needs one before those
        // rules are built.
        tvTitle.setId(View.generateViewId());
        View highlight = new View(context);
        highlight.setBackgroundColor(ContextCompat.getColor(context, R.color.color_fcd33a));
        // the bar spans the title only
        RelativeLayout.LayoutParams highlightParams = new RelativeLayout.LayoutParams(0, dp(6));
        highlightParams.addRule(RelativeLayout.ALIGN_LEFT, tvTitle.getId());
        highlightParams.addRule(RelativeLayout.ALIGN_RIGHT, tvTitle.getId());
        highlightParams.addRule(RelativeLayout.ALIGN_BOTTOM, tvTitle.getId());
        // ALIGN_BOTTOM plus this margin puts the bar 2dp above the title's bottom edge; at density
        // 3 the bar is 18px tall and lifted 6px.
        highlightParams.bottomMargin = dp(2);
        // The bar is added before the title, so RelativeLayout draws it first and the title text
        // sits on top of it.
        titleBox.addView(highlight, highlightParams);
        titleBox.addView(tvTitle, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvSubTitle = createText(context, 11, R.color.color_999999);
        LayoutParams subParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subParams.leftMargin = dp(6);
        addView(tvSubTitle, subParams);

        // Takes the free space, so desc and more sit at the end when the view spans the width.
        addView(new View(context), new LayoutParams(0, 1, 1));

        tvDesc = createText(context, 12, R.color.color_999999);
        // A single line with an end ellipsis, so a long description is cut short instead of
        // wrapping the row.
        tvDesc.setSingleLine();
        tvDesc.setEllipsize(TextUtils.TruncateAt.END);
        addView(tvDesc, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvMore = createText(context, 12, R.color.color_999999);
        tvMore.setText("更多 >");
        // The 8dp left padding is the gap after the description; the 4dp vertical padding enlarges
        // the tap area without moving the text.
        tvMore.setPadding(dp(8), dp(4), 0, dp(4));
        addView(tvMore, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The optional parts start GONE and take no space until a setter shows them.
        tvSubTitle.setVisibility(GONE);
        tvDesc.setVisibility(GONE);
        tvMore.setVisibility(GONE);
    }

    private TextView createText(Context context, int sizeSp, int colorRes) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(ContextCompat.getColor(context, colorRes));
        // Without font padding the view's height follows the glyphs, which keeps the title close
        // to its bar.
        tv.setIncludeFontPadding(false);
        return tv;
    }

    private int dp(float value) {
        // Converts dp to pixels, rounding to nearest: 10dp at density 2.75 is 27.5, plus 0.5,
        // truncated to 28.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * An empty subtitle hides it.
     */
    public void setSubTitle(String subTitle) {
        tvSubTitle.setText(subTitle);
        // Null counts as empty, so passing null hides the subtitle.
        tvSubTitle.setVisibility(TextUtils.isEmpty(subTitle) ? GONE : VISIBLE);
    }

    /**
     * An empty description hides it.
     */
    public void setDesc(String desc) {
        tvDesc.setText(desc);
        tvDesc.setVisibility(TextUtils.isEmpty(desc) ? GONE : VISIBLE);
    }

    /**
     * Takes VISIBLE, INVISIBLE or GONE; it can hide the button again after onMoreClickListener has
     * shown it.
     */
    public void setMoreVisible(int visibility) {
        tvMore.setVisibility(visibility);
    }

    /**
     * Shows "更多" and calls the listener when it is tapped.
     */
    public void onMoreClickListener(OnClickListener listener) {
        tvMore.setVisibility(VISIBLE);
        tvMore.setOnClickListener(listener);
    }
}
