/*
 * Shows text limited to eight lines, ending the eighth with "..." when collapsed and showing all
 * of it when expanded, and tells a Callback which case applied. The three-argument setText stores
 * the full text, expanded flag and callback; setChanged flips the flag and requests layout;
 * onMeasure does the truncation and sizing. That setText must run before the first measure,
 * because onMeasure reads mText and mCallback.
 */
package com.brimelor.rediodramas.activity.player.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandTextView extends androidx.appcompat.widget.AppCompatTextView {
    final int maxLineCount=8;
    final  String ellipsizeText="...";
    String mText;
    boolean mExpanded;
    Callback mCallback;

    /**
     * onCollapse is called when text was cut, onExpand when long text is shown in full, and onLoss
     * when the text fits in eight lines.
     */
    public interface Callback{
        void onExpand();
        void onCollapse();
        void onLoss();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Wraps at the measured width minus horizontal padding, so it must run after super.onMeasure;
     * line spacing comes from the view from API 16, with 1.0 and 0 before.
     */
    private StaticLayout createWorkingLayout(String workingText) {
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.JELLY_BEAN){
            return new StaticLayout(workingText, getPaint(),
                    getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_CENTER,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        }else{
            return new StaticLayout(workingText, getPaint(),
                    getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_CENTER,
                    1.0f, 0.0f, false);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        StaticLayout staticLayout = createWorkingLayout(mText);
        int lineCount = staticLayout.getLineCount();
        // 文字布局不能超过 8 行
        if (lineCount > maxLineCount) {
            if (!mExpanded) {
                float sw = this.getPaint().measureText(ellipsizeText);
                //虚拟text 从第8行开始截断。
                int start = staticLayout.getLineStart(maxLineCount - 1);
                int end = staticLayout.getLineEnd(maxLineCount - 1);
                String lineText = mText.substring(start, end);
                //从该行末尾往前退，直到能放下一个“...”
                Integer dex = 0;
                // Walks back from the line end to the shortest suffix at least as wide as "...";
                // replacing it keeps the line width, e.g. "abcdef" whose "ef" is wide enough gives
                // "abcd...". If no suffix is wide enough, dex stays 0 and the whole line becomes
                // "...".
                for (int i = lineText.length() - 1; i >= 0; i--) {
                    String ssi = lineText.substring(i, lineText.length());
                    float width = this.getPaint().measureText(ssi);
                    if (width >= sw) {
                        dex = i;
                        break;
                    }
                }
                String lineftstr = lineText.substring(0, dex) + ellipsizeText;
                String sss = mText.substring(0, start);
                setText(sss+lineftstr);
                mCallback.onCollapse();
                // The truncated text has eight lines, so the height below uses eight.
                lineCount = maxLineCount;
            } else {
                setText(mText);
                mCallback.onExpand();
            }
        }else {
            setText(mText);
            mCallback.onLoss();
        }

        // 以第一行的高度估算总高度
        float lineSpacingExtra = this.getLineSpacingExtra();
        Rect bound = new Rect();
        staticLayout.getLineBounds(0, bound);
        // Height = first-line height × lineCount + vertical padding + half the extra spacing per
        // line, e.g. 40 px, 8 lines, padding 10+10, extra 4 give 320 + 20 + 16 = 356.
        int h = (int) (bound.height() * lineCount
                + (getPaddingTop() + getPaddingBottom() + lineCount * (lineSpacingExtra / 2)));

        setMeasuredDimension(getMeasuredWidth(), h);
    }

    public void setText(String s, boolean b, Callback callback) {
        mText = s;
        mExpanded = b;
        mCallback=callback;
        setText(s);
    }

    /**
     * Only stores the flag; onMeasure applies it on the next layout pass.
     */
    public void setChanged(boolean b) {
        mExpanded = b;
        requestLayout();
    }
}
