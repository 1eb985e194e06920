/*
 * Builds a quantity stepper from an inflated layout: two code-drawn sign icons around an editable
 * number field. The value lives in mNumber. Buttons go through changeNumber, which rewrites the
 * field and tells the listener. Typing goes through the text watcher, which updates mNumber from
 * what was typed. Every write to the field from code passes through showNumber, whose flag makes
 * the watcher skip that change, so the listener hears each change once.
 */
package com.brimelor.rediodramas.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.databinding.LayoutNumberAddSubViewBinding;

/**
 * 数量加减控件：减号、可输入的数量、加号。数量最小为 1；点按钮或输入新数量时通知监听。
 */
public class NumberAddSubView extends FrameLayout {
    private static final int MIN_NUMBER = 1;
    private final LayoutNumberAddSubViewBinding binding;
    /**
     * Every path that sets this keeps it at 1 or above.
     */
    private int mNumber = MIN_NUMBER;
    private OnNumberChangeListener mListener;
    /**
     * Set while the number is written from code, so only the user's edits reach the listener.
     */
    private boolean mSettingText;

    public NumberAddSubView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutNumberAddSubViewBinding.inflate(LayoutInflater.from(context), this, true);
        int color = ContextCompat.getColor(context, R.color.color_333333);
        binding.ivSub.setImageDrawable(new SignDrawable(color, false));
        binding.ivAdd.setImageDrawable(new SignDrawable(color, true));
        binding.ivSub.setOnClickListener(v -> {
            // At 1 the minus button does nothing and no callback fires.
            if (mNumber > MIN_NUMBER) {
                changeNumber(mNumber - 1);
            }
        });
        binding.ivAdd.setOnClickListener(v -> changeNumber(mNumber + 1));
        binding.etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips changes made by showNumber; without this, changeNumber would report twice
                // and setText would report a change the user never made.
                if (mSettingText) {
                    return;
                }
                // An empty field is left alone while the user types; anything below 1 is raised
                // to 1.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                int number;
                try {
                    // Text that cannot be parsed, such as a number beyond int range, falls back to
                    // the current value and so reports nothing.
                    number = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    number = mNumber;
                }
                if (number < MIN_NUMBER) {
                    // Typing "0" lands here: the field is rewritten to "1" and the listener gets
                    // 1, even if the value was already 1.
                    changeNumber(MIN_NUMBER);
                } else if (number != mNumber) {
                    // The typed text is already correct here, so only the value and the listener
                    // are updated and the field is left as typed.
                    mNumber = number;
                    notifyChange();
                }
            }
        });
        showNumber();
    }

    /**
     * Shows a number without notifying the listener; values below 1 show 1.
     */
    public void setText(long number) {
        // The max is taken on the long before narrowing, so setText(0) or a negative number shows
        // 1.
        mNumber = (int) Math.max(MIN_NUMBER, number);
        showNumber();
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        mListener = listener;
    }

    private void changeNumber(int number) {
        mNumber = number;
        showNumber();
        notifyChange();
    }

    private void showNumber() {
        mSettingText = true;
        binding.etNumber.setText(String.valueOf(mNumber));
        // Puts the cursor after the last digit so further typing appends.
        binding.etNumber.setSelection(binding.etNumber.getText().length());
        // EditText runs its watchers inside setText, so clearing the flag right after it is
        // enough.
        mSettingText = false;
    }

    private void notifyChange() {
        if (mListener != null) {
            mListener.onNumberChange(mNumber);
        }
    }

    public interface OnNumberChangeListener {
        void onNumberChange(int number);
    }

    /**
     * 加号 / 减号图标
     */
    private static class SignDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean mPlus;

        SignDrawable(int color, boolean plus) {
            mPlus = plus;
            mPaint.setColor(color);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float size = Math.min(b.width(), b.height());
            // The stroke is an eighth of the shorter side, at least 2px, and each bar spans 70% of
            // that side: in 48px bounds the stroke is 6px and a bar runs 16.8px either side of the
            // centre.
            mPaint.setStrokeWidth(Math.max(2f, size / 8f));
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float half = size * 0.35f;
            canvas.drawLine(cx - half, cy, cx + half, cy, mPaint);
            if (mPlus) {
                canvas.drawLine(cx, cy - half, cx, cy + half, mPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the strokes are painted and the rest stays see-through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
