/*
 * Builds a fifteen-day timetable pager centred on today and opens it with today selected. initData
 * fills three parallel lists in getDatesAndWeeks, then setTabLayoutAndViewPager turns each list
 * index into one tab and one TimeTableFragment, so the lists must keep the same length and order.
 * mCurrentItem does double duty: it is the number of days shown on each side of today and the
 * index of the selected page, and the page listener overwrites it as the user swipes.
 */
package com.brimelor.rediodramas.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodrama.lib.util.DateTimeUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.MyFragmentPageTitlePagerAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.databinding.ActivityTimeTableBinding;
import com.brimelor.rediodramas.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * TimeTableActivity
 * 时间表
 */
public class TimeTableActivity extends BaseActivity<ActivityTimeTableBinding> {

    /**
     * Created on the first setup only; once it is non-null, setTabLayoutAndViewPager swaps titles
     * and fragments instead of binding the tab layout again.
     */
    private MyFragmentPageTitlePagerAdapter mPagerAdapter;
    private TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();
    private Calendar calendar;
    /**
     * Index i of this list, mDateList and mDateStrList always describes the same day.
     */
    private List<String> mWeekList;//星期
    private List<String> mDateList;//日期
    /**
     * Zero-padded year-month-day strings, the value each page fragment sends as its query date;
     * month 3 day 5 ends in "-03-05".
     */
    private List<String> mDateStrList;//字符日期
    private List<Fragment> mFragments;
    /**
     * Starting value 7 gives 7 days before today, today and 7 after (15 pages), with today at
     * index 7.
     */
    private int mCurrentItem = 7;//今天所在的索引，前后各一周

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, TimeTableActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityTimeTableBinding getViewBinding() {
        return ActivityTimeTableBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

        binding.titleBar.setTitle("时间表");
        binding.titleBar.setVisible(R.id.iv_right);
        binding.titleBar.setImage(R.id.iv_right, R.mipmap.ic_search);
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                this.finish();
            } else if (viewId == R.id.iv_right) {
                SearchActivity.actionStart(TimeTableActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // An empty string means no reference date, so the window is built around the current day;
        // the lists must be filled before the pager setup reads them.
        getDatesAndWeeks("");
        setTabLayoutAndViewPager();
    }

    /**
     * 设置tabLayout和ViewPager的传递
     */
    private void setTabLayoutAndViewPager() {
        // One fragment per day, created anew on every call and given that day's padded date
        // string.
        mFragments = new ArrayList<>();
        for (int i = 0; i < mDateList.size(); i++) {
            mFragments.add(TimeTableFragment.newInstance(mDateStrList.get(i)));
        }

        // The first call wires the tabs to the pager and creates the adapter; a later call only
        // pushes the new titles and fragments into the existing adapter.
        if (mPagerAdapter == null) {
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            mPagerAdapter = new MyFragmentPageTitlePagerAdapter(getSupportFragmentManager(), mFragments, mDateList);
            binding.viewPager.setAdapter(mPagerAdapter);
        } else {
            mPagerAdapter.notifyChangeWithTitlesAndFragments(mDateList, mFragments);
        }
        // Keeps every page alive, so swiping between days does not destroy and rebuild their
        // pages.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setCurrentItem(mCurrentItem);


        tabLayoutUtil.setShowUnderline(false);
        tabLayoutUtil.setTabTextSize(13);
        tabLayoutUtil.setTabSelectedTextSize(13);
        tabLayoutUtil.setTabTextColor(getResources().getColor(R.color.color_cdcacf));
        tabLayoutUtil.setTabSelectedTextColor(getResources().getColor(R.color.color_cdcacf));
        tabLayoutUtil.setTabSubTextSize(13);
        tabLayoutUtil.setTabSubSelectedTextSize(13);
        tabLayoutUtil.setTabSubTextColor(getResources().getColor(R.color.color_26292a));
        tabLayoutUtil.setTabSubSelectedTextColor(getResources().getColor(R.color.color_26292a));
        tabLayoutUtil.setTitleSelectedTypeface(Typeface.NORMAL);
        tabLayoutUtil.setSubTitleTypeface(Typeface.BOLD);
        tabLayoutUtil.setShowBGBlock(true);//显示背景图
        tabLayoutUtil.setCustomTabView(this, binding.tabLayout, mDateList, mWeekList, mCurrentItem);

        //监听当前页面变化
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the stored index changes; getDatesAndWeeks also reads mCurrentItem as the
                // span of days, so it relies on running before any swipe has changed it.
                mCurrentItem = position;//记录当前索引
            }
        });
    }


    /**
     * 获取今天前后各一周的日期和星期
     */
    private void getDatesAndWeeks(String dateTime) {
        Calendar mCalendar = Calendar.getInstance();
        // Pinned to a fixed UTC+8 offset, so the day counted as today does not follow the device
        // time zone.
        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        if (!TextUtils.isEmpty(dateTime)) {
            Date date = DateTimeUtil.parseDate(dateTime, DateTimeUtil.YYYY_MM_DD);
            mCalendar.setTime(date);
        }

        // Captured once so every set() below counts from the same centre day rather than from the
        // day set last.
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DATE);

        mWeekList = new ArrayList<>();
        mDateList = new ArrayList<>();
        mDateStrList = new ArrayList<>();
        // Adds past days oldest first; the lenient Calendar normalizes out-of-range days, so day 3
        // minus 7 gives -4 and rolls back into the end of the previous month.
        for (int i = mCurrentItem; i > 0; i--) {
            mCalendar.set(year, month, day - i);
            mDateList.add((mCalendar.get(Calendar.MONTH) + 1) + "." + mCalendar.get(Calendar.DAY_OF_MONTH));
            mWeekList.add(DateTimeUtil.getWeekDay(mCalendar.get(Calendar.DAY_OF_WEEK)));
            // Zero-pads by hand to two digits, so month 3 becomes "03" while 11 stays "11".
            String monthStr = (mCalendar.get(Calendar.MONTH) + 1) < 10 ? "0" + (mCalendar.get(Calendar.MONTH) + 1) : String.valueOf((mCalendar.get(Calendar.MONTH) + 1));
            String dateStr = mCalendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + mCalendar.get(Calendar.DAY_OF_MONTH) : String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH));
            mDateStrList.add(mCalendar.get(Calendar.YEAR) + "-" + monthStr + "-" + dateStr);
        }
        // Runs from 0 to mCurrentItem inclusive, appending today and the following days after the
        // past ones; offset 0 is labelled "今天" instead of its weekday, and day 30 plus 7 overflows
        // into the next month the same way.
        for (int i = 0; i <= mCurrentItem; i++) {
            mCalendar.set(year, month, day + i);
            mDateList.add((mCalendar.get(Calendar.MONTH) + 1) + "." + mCalendar.get(Calendar.DAY_OF_MONTH));
            mWeekList.add(i == 0 ? "今天" : DateTimeUtil.getWeekDay(mCalendar.get(Calendar.DAY_OF_WEEK)));
            String monthStr = (mCalendar.get(Calendar.MONTH) + 1) < 10 ? "0" + (mCalendar.get(Calendar.MONTH) + 1) : String.valueOf((mCalendar.get(Calendar.MONTH) + 1));
            String dateStr = mCalendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + mCalendar.get(Calendar.DAY_OF_MONTH) : String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH));
            mDateStrList.add(mCalendar.get(Calendar.YEAR) + "-" + monthStr + "-" + dateStr);
        }
    }
}
