// Stand-in for the PickerView library (not served): a small working replacement with the members this app calls.
package com.bigkoo.pickerview.picker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.picker.utils.DisplayUtil;

import java.util.Calendar;
import java.util.Locale;

/**
 * A bottom dialog that picks a date with wheels (NumberPickers) for year, month and, in
 * any mode but YEAR_MONTH, day, within a start and end date. Confirming reports the date as text:
 * the year, then the month and day with two digits; there are no time wheels, so the time is "".
 */
public class DateTimePicker {
    public static final int YEAR_MONTH = 1;

    private final Activity mActivity;
    private final int mDateMode;
    private OnYearMonthTimePickListener mListener;

    private boolean mCanceledOnTouchOutside = true;
    private boolean mUseWeight;
    private int mPadding;
    private int mTextSize = 16;
    private int mTopHeight = 40;
    private String mSubmitText = "确定";
    private int mSubmitTextSize = 14;
    private int mSubmitTextColor = Color.BLACK;
    private String mCancelText = "取消";
    private int mCancelTextSize = 14;
    private int mCancelTextColor = Color.GRAY;
    private int mSelectedTextColor = Color.BLACK;
    private boolean mDividerVisible = true;

    private int mStartYear, mStartMonth = 1, mStartDay = 1;
    private int mEndYear, mEndMonth = 12, mEndDay = 31;
    private int mYear, mMonth, mDay;

    private NumberPicker mYearPicker, mMonthPicker, mDayPicker;

    /**
     * @param dateMode YEAR_MONTH, or another value for a day wheel too
     * @param timeMode only -1 (no time wheels) is supported
     */
    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        mActivity = activity;
        mDateMode = dateMode;
        Calendar now = Calendar.getInstance();
        mStartYear = mEndYear = mYear = now.get(Calendar.YEAR);
        mMonth = now.get(Calendar.MONTH) + 1;
        mDay = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * When true the wheels share the width equally; otherwise each is as wide as it needs.
     */
    public void setUseWeight(boolean useWeight) {
        mUseWeight = useWeight;
    }

    /**
     * Inner padding of each wheel, in dp.
     */
    public void setPadding(int padding) {
        mPadding = padding;
    }

    /**
     * Wheel text size in sp (shown from Android 10 on).
     */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    /**
     * Height of the bar with the cancel and submit buttons, in dp.
     */
    public void setTopHeight(int topHeight) {
        mTopHeight = topHeight;
    }

    public void setSubmitText(String submitText) {
        mSubmitText = submitText;
    }

    public void setSubmitTextSize(int submitTextSize) {
        mSubmitTextSize = submitTextSize;
    }

    public void setSubmitTextColor(int submitTextColor) {
        mSubmitTextColor = submitTextColor;
    }

    /**
     * The wheels take the selected color from Android 10 on; a NumberPicker has one text color,
     * so the color of the other items is not applied.
     */
    public void setTextColor(int selectedColor, int normalColor) {
        mSelectedTextColor = selectedColor;
    }

    public void setCancelTextSize(int cancelTextSize) {
        mCancelTextSize = cancelTextSize;
    }

    public void setCancelTextColor(int cancelTextColor) {
        mCancelTextColor = cancelTextColor;
    }

    /**
     * Whether a line separates the button bar from the wheels.
     */
    public void setDividerVisible(boolean dividerVisible) {
        mDividerVisible = dividerVisible;
    }

    /**
     * @param month 1 to 12
     */
    public void setDateRangeStart(int year, int month, int day) {
        mStartYear = year;
        mStartMonth = month;
        mStartDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        mEndYear = year;
        mEndMonth = month;
        mEndDay = day;
    }

    /**
     * @param time ignored: there are no time wheels
     */
    public void setSelectedItem(int year, int month, int day, int time) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    public void setOnDateTimePickListener(OnYearMonthTimePickListener listener) {
        mListener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        dialog.setOnCancelListener(d -> {
            if (mListener != null) {
                mListener.onCancel();
            }
        });

        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(mActivity);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = makeButton(mCancelText, mCancelTextSize, mCancelTextColor);
        cancel.setOnClickListener(v -> dialog.cancel());
        TextView submit = makeButton(mSubmitText, mSubmitTextSize, mSubmitTextColor);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null) {
                mListener.onDateTimePicked(String.valueOf(mYearPicker.getValue()),
                        twoDigits(mMonthPicker.getValue()),
                        twoDigits(mDayPicker == null ? 1 : mDayPicker.getValue()), "");
            }
        });
        top.addView(cancel);
        top.addView(new View(mActivity), new LinearLayout.LayoutParams(0, 1, 1));
        top.addView(submit);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mActivity, mTopHeight)));
        if (mDividerVisible) {
            View divider = new View(mActivity);
            divider.setBackgroundColor(0xFFDDDDDD);
            root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        LinearLayout wheels = new LinearLayout(mActivity);
        wheels.setGravity(Gravity.CENTER_HORIZONTAL);
        mYearPicker = makeWheel(wheels, "年");
        mMonthPicker = makeWheel(wheels, "月");
        mDayPicker = mDateMode == YEAR_MONTH ? null : makeWheel(wheels, "日");
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mYearPicker.setMinValue(mStartYear);
        mYearPicker.setMaxValue(mEndYear);
        mYearPicker.setValue(mYear);
        mYearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
        mMonthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
        updateRanges();

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * Keeps month and day within the range for the year and month now on the wheels.
     */
    private void updateRanges() {
        int year = mYearPicker.getValue();
        int month = mMonthPicker.getMaxValue() == 0 ? mMonth : mMonthPicker.getValue();
        setRange(mMonthPicker, year == mStartYear ? mStartMonth : 1, year == mEndYear ? mEndMonth : 12, month);
        if (mDayPicker != null) {
            month = mMonthPicker.getValue();
            int day = mDayPicker.getMaxValue() == 0 ? mDay : mDayPicker.getValue();
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month - 1, 1);
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            boolean startMonth = year == mStartYear && month == mStartMonth;
            boolean endMonth = year == mEndYear && month == mEndMonth;
            setRange(mDayPicker, startMonth ? mStartDay : 1, endMonth ? Math.min(mEndDay, maxDay) : maxDay, day);
        }
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        // The range is widened before it is narrowed, so min never passes max on the way.
        picker.setMinValue(Math.min(picker.getMinValue(), min));
        picker.setMaxValue(max);
        picker.setMinValue(Math.min(min, max));
        picker.setValue(Math.max(min, Math.min(value, max)));
    }

    private TextView makeButton(String text, int textSize, int textColor) {
        TextView button = new TextView(mActivity);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        button.setTextColor(textColor);
        button.setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dip2px(mActivity, 15);
        button.setPadding(padding, 0, padding, 0);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    private NumberPicker makeWheel(LinearLayout parent, final String unit) {
        NumberPicker picker = new NumberPicker(mActivity);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.setFormatter(value -> ("年".equals(unit) ? String.valueOf(value) : twoDigits(value)) + unit);
        int padding = DisplayUtil.dip2px(mActivity, mPadding);
        picker.setPadding(padding, 0, padding, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, mActivity.getResources().getDisplayMetrics()));
            picker.setTextColor(mSelectedTextColor);
        }
        parent.addView(picker, mUseWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return picker;
    }

    private static String twoDigits(int value) {
        return String.format(Locale.ENGLISH, "%02d", value);
    }

    public interface OnYearMonthTimePickListener {
        /**
         * @param month two digits, e.g. "03"
         * @param day   two digits
         * @param time  always "" (no time wheels)
         */
        void onDateTimePicked(String year, String month, String day, String time);

        void onCancel();
    }
}
