/*
 * Marks one or two character ranges of a text as clickable links with a fixed color and no
 * underline, installs them on a TextView, and routes each click to the matching LinkCallback
 * method. Ranges are half-open indices into the given string and must lie within it, or setSpan
 * throws. The lazily created shared instance holds no state of its own, so every call works the
 * same.
 */
package com.brimelor.rediodrama.lib.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brimelor.rediodrama.lib.R;

/**
 * 把文字中的一段或两段做成可点击的链接（用户协议、隐私政策等）。
 */
public class TextViewLinkUtil {

    private static TextViewLinkUtil mInstance;

    public interface LinkCallback {
        void onFirstLinkCallback();

        void onSecondLinkCallback();
    }

    public static TextViewLinkUtil getInstance() {
        if (mInstance == null) {
            synchronized (TextViewLinkUtil.class) {
                mInstance = new TextViewLinkUtil();
            }
        }
        return mInstance;
    }

    /**
     * [start, end) 一段链接，点击回调 onFirstLinkCallback。
     */
    public void setTextviewLink(Context context, TextView textView, String text, int start, int end, LinkCallback callback) {
        SpannableString spannable = new SpannableString(text);
        // The method reference binds this callback now; the span keeps it for as long as the
        // TextView shows this text.
        spannable.setSpan(new LinkSpan(context, callback::onFirstLinkCallback), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        show(textView, spannable);
    }

    /**
     * [start1, end1) 与 [start2, end2) 两段链接，分别回调 onFirstLinkCallback、onSecondLinkCallback。
     */
    public void setTextviewTwoLink(Context context, TextView textView, String text, int start1, int end1,
                                   int start2, int end2, LinkCallback callback) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new LinkSpan(context, callback::onFirstLinkCallback), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both ranges index the same original string; for example, in a 20-character sentence,
        // ranges 4-8 and 10-14 become two separate links.
        spannable.setSpan(new LinkSpan(context, callback::onSecondLinkCallback), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        show(textView, spannable);
    }

    private void show(TextView textView, SpannableString spannable) {
        textView.setText(spannable);
        // Without LinkMovementMethod, taps are not delivered to ClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // 去掉点击链接时的背景高亮
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private static class LinkSpan extends ClickableSpan {
        /**
         * Resolved once from the given context when the span is created.
         */
        private final int color;
        private final Runnable action;

        LinkSpan(Context context, Runnable action) {
            this.color = context.getResources().getColor(R.color.color_fce237);
            this.action = action;
        }

        @Override
        public void onClick(@NonNull View widget) {
            action.run();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(color);
            // Replaces the default link look: the fixed color takes the place of the TextView's
            // link color, and the underline is removed.
            ds.setUnderlineText(false);
        }
    }
}
