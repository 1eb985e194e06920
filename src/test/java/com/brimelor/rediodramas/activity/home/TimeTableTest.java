/*
 * Sets drama 2's update weekday to today's weekday in GMT+8, then opens the timetable and checks
 * fifteen date pages with today selected. It checks today's page and the tap into the drama
 * detail, then a refresh after the drama stops updating weekly. Last it checks yesterday's page.
 * Pages are matched by their "date" argument, formatted as yyyy-MM-dd in the calendar's zone.
 */
package com.brimelor.rediodramas.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.AppTestCase;
import com.brimelor.rediodramas.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** The timetable: a week either side of today, today first, each day's dramas by their update weekday. */
public class TimeTableTest extends AppTestCase {

    private static View day(TimeTableActivity table, Calendar date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Formatting in the calendar's own zone keeps the key on the calendar's date. In the
        // default zone, a time near midnight could fall on the neighbouring day.
        format.setTimeZone(date.getTimeZone());
        String key = format.format(date.getTime());
        for (Fragment f : table.getSupportFragmentManager().getFragments()) {
            if (key.equals(f.requireArguments().getString("date"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page for " + key);
    }

    @Test
    public void todayComesFirstWithTheDramasThatUpdateOnItsWeekday() throws Exception {
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        synchronized (server.state()) {
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes a
            // string that starts at 日. For example, Wednesday is 4, giving index 3, 三, and the
            // text "每周三更新".
            server.state().find("dramas", 2).addProperty("updateTimeDesc",
                    "每周" + "日一二三四五六".charAt(today.get(Calendar.DAY_OF_WEEK) - 1) + "更新");
        }
        TimeTableActivity table = launch(TimeTableActivity.class, new Intent(app, TimeTableActivity.class));
        ViewPager pager = table.findViewById(R.id.viewPager);
        // Fifteen pages: seven days before today, today itself and seven after, which puts today
        // at item 7.
        assertEquals(15, pager.getAdapter().getCount());
        assertEquals(7, pager.getCurrentItem());
        assertTrue(texts(table.findViewById(R.id.tabLayout)).contains("今天"));
        TabLayout tabs = table.findViewById(R.id.tabLayout);
        assertTrue(tabs.getChildAt(0).getWidth() > tabs.getWidth()); // the date tabs scroll, none squeezed

        View page = day(table, today);
        waitFor("today's dramas", () -> findText(page, "星海来信") != null);
        assertTrue(texts(page).contains("19:00"));

        clickItem(findText(page, "星海来信"));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(DramaDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2L, detail.getLongExtra("radioId", 0));

        // 星海来信 no longer updates on a weekday: gone from today after a pull
        synchronized (server.state()) {
            server.state().find("dramas", 2).addProperty("updateTimeDesc", "已完结");
        }
        // Finds the fragment that owns the page so its refresh can be called. The page's root view
        // is itself the SmartRefreshLayout passed in.
        Fragment shown = table.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() == page).findFirst().get();
        ((TimeTableFragment) shown).onRefresh((SmartRefreshLayout) page); // the pull
        // The wait also needs an 更新至 line, so the refreshed list has rows and 星海来信 is not missing
        // merely because the page is empty.
        waitFor("the pulled day", () -> findText(page, "星海来信") == null && findText(page, "更新至") != null);

        // yesterday is another weekday: no 星海来信 there
        pager.setCurrentItem(6);
        // Cloned so that moving back one day leaves today unchanged.
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DATE, -1);
        View before = day(table, yesterday);
        waitFor("yesterday's dramas", () -> findText(before, "更新至") != null);
        assertFalse(texts(before).contains("星海来信"));
    }
}
