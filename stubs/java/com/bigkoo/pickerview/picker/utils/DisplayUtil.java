// Stand-in for the PickerView library (not served): a small working replacement with the members this app calls.
package com.bigkoo.pickerview.picker.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
