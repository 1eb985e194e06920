/*
 * Keeps a process-wide, static list of live activities in the order they were added, so other code
 * can find the newest one or finish groups of them. Callers register each activity with
 * addActivity and drop it with removeActivity. The finish methods copy the entries to finish
 * before calling finish, or walk the list directly. The list is a CopyOnWriteArrayList, so
 * iteration works on a snapshot and removing entries inside a loop does not throw. isForeground
 * stands apart: it asks the system for the top task instead of using the list.
 */
package com.brimelor.rediodramas.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityStack {

    /**
     * Oldest activity at index 0, newest at the end; shared by every method here.
     */
    private static CopyOnWriteArrayList<Activity> mActivityList = new CopyOnWriteArrayList<>();

    /**
     * Returns the live list itself, so changes made through it change this registry.
     */
    public static CopyOnWriteArrayList<Activity> getActivityList() {
        return mActivityList;
    }

    public static void addActivity(Activity activity) {
        // MainActivity instances get setIsShowPlayClient(true) before being recorded; the cast
        // relies on MainActivity being a BaseActivity.
        if (activity instanceof MainActivity){
            ((BaseActivity)activity).setIsShowPlayClient(true);
        }
        mActivityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    public static void removeAllActivity() {
        mActivityList.clear();
    }

    /**
     * Returns the most recently added entry (the end of the list), or null when nothing is
     * registered.
     */
    public static Activity getFirstActivity() {
        Activity activity = null;
        if (!mActivityList.isEmpty()) {
            activity = mActivityList.get(mActivityList.size() - 1);
        }
        return activity;
    }

    /**
     * Returns the entry just before the newest; needs at least two entries, otherwise get throws
     * IndexOutOfBoundsException.
     */
    public static Activity getLastActivity() {
        return mActivityList.get(mActivityList.size() - 2);
    }

    public static void finishAll() {
        // The copy is finished first, then the whole list is cleared, so entries that were already
        // finishing are dropped from the list too.
        try {
            ArrayList<Activity> mActivityListTmp = new ArrayList<>();
            final int size = mActivityList.size();
            for (int i = 0; i < size; i++) {
                mActivityListTmp.add(mActivityList.get(i));
            }
            for (Activity activity : mActivityListTmp) {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
            removeAllActivity();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void finishAllExpectLast() {
        try {
            ArrayList<Activity> mActivityListTmp = new ArrayList<>();
            final int size = mActivityList.size();
            // Stops at size - 1, so the newest entry is neither removed nor finished; with one or
            // zero entries nothing happens.
            for (int i = 0; i < size - 1; i++) {
                mActivityListTmp.add(mActivityList.get(i));
            }
            for (Activity activity : mActivityListTmp) {
                removeActivity(activity);
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void finishWithoutMe(Activity activity) {
        try {
            // The copy-on-write iterator walks a snapshot, so removing entries while looping is
            // allowed; the identity check spares only the exact instance passed in.
            for (Activity other : mActivityList) {
                if (other != activity) {
                    removeActivity(other);
                    if (other != null && !other.isFinishing()) {
                        other.finish();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes every activity whose simple class name differs from activityName; unlike
     * finishWithoutMe, nothing is removed from the list here.
     */
    public static void finishOther(String activityName) {
        try {
            ArrayList<Activity> mActivityListTmp = new ArrayList<>();
            final int size = mActivityList.size();
            for (int i = 0; i < size; i++) {
                Activity activity1 = mActivityList.get(i);
                // Matches on the simple name, e.g. "MainActivity", not the fully qualified name.
                if (activity1 != null && !activity1.getClass().getSimpleName().equals(activityName)) {
                    mActivityListTmp.add(mActivityList.get(i));
                }
            }
            for (Activity activity : mActivityListTmp) {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes every registered activity whose simple class name equals activityName and leaves
     * the list entries in place; it catches Exception only, unlike the other finish methods.
     */
    public static void finishActivity(String activityName) {
        try {
            ArrayList<Activity> mActivityListTmp = new ArrayList<>();
            final int size = mActivityList.size();
            for (int i = 0; i < size; i++) {
                Activity activity1 = mActivityList.get(i);
                if (activity1 != null && activity1.getClass().getSimpleName().equals(activityName)) {
                    mActivityListTmp.add(mActivityList.get(i));
                }
            }
            for (Activity activity : mActivityListTmp) {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用程序是否处于前台
     */
    public static boolean isForeground(Context context, String appName) {
        if (context == null || TextUtils.isEmpty(appName)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the topmost task is requested; its top activity's short class name is matched by
        // substring, so appName "Main" matches ".activity.MainActivity".
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfo) {
            ComponentName componentName = taskInfo.topActivity;
            String name = componentName.getShortClassName();
            if (name.contains(appName)) {
                return true;
            }
        }

        return false;
    }
}
