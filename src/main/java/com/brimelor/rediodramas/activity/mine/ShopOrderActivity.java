/*
 * Shows the user's orders as six tabs, each an OrderFragment created with its tab index, with a
 * per-tab count taken from the user-info endpoint. initData starts the request and then registers
 * for events. The tabs and pager are built only when the request returns, whether it succeeds or
 * fails, so the counts may still be null. A UserMsg event refetches and rebuilds everything, and
 * mCurrentItem, kept current by the page listener, reopens the tab that was selected.
 */
package com.brimelor.rediodramas.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.MyFragmentPageTitlePagerAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.UserInfoResult;
import com.brimelor.rediodramas.databinding.ActivityShopOrderBinding;
import com.brimelor.rediodramas.event.UserMsg;
import com.brimelor.rediodramas.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOrderActivity extends BaseActivity<ActivityShopOrderBinding> {

    /**
     * Tab order is fixed: pending payment, pending shipment, pending receipt, pending review,
     * refund, completed. It must match the order counts are added in getUserInfo and the index
     * given to OrderFragment.newInstance.
     */
    private static List<String> mTitles = Arrays.asList("待支付", "待发货", "待收货","待评价","退款","已完成");

    /**
     * Selected page index, 0 on first load, reapplied each time the tabs are rebuilt.
     */
    private int mCurrentItem;

    /**
     * Counts parallel to mTitles, stays null until a successful response carries a non-null
     * result.
     */
    private List<Long> mCounts;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ShopOrderActivity.class));
    }

    @Override
    protected ActivityShopOrderBinding getViewBinding() {
        return ActivityShopOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("我的订单");
        binding.titleBar.setOnClick(id -> {
            if(id == R.id.iv_back){
                finish();
            }
        });
    }

    @Override
    public void initData() {
        getUserInfo();
        registerEventBus();
    }

    private void getUserInfo() {
        doGet("v1/user/myInfo", null, false, new SimpleHttpListener<UserInfoResult>() {
            @Override
            public void onSucceed(UserInfoResult data) {
                UserInfoResult.UserInfo userInfo = data.getResult();
                if(userInfo != null){
                    // A new list on each response, filled by position so index i belongs to tab i.
                    mCounts = new ArrayList<>();
                    mCounts.add(userInfo.getUnPayNum());
                    mCounts.add(userInfo.getUnSendNum());
                    mCounts.add(userInfo.getUnCollectNum());
                    mCounts.add(userInfo.getUnCommentNum());
                    mCounts.add(userInfo.getReturnNum());
                    // The null entry keeps the size at six, equal to mTitles, for the completed
                    // tab, which has no count.
                    mCounts.add(null);
                }
                setTabLayoutAndViewPager();
            }
            @Override
            public void onFailed(UserInfoResult data) {
                super.onFailed(data);
                // Tabs are still built on failure so the screen is usable; mCounts keeps its
                // previous value, null on first load.
                setTabLayoutAndViewPager();
            }
        });
    }

    private void setTabLayoutAndViewPager() {
        // Each rebuild creates six new OrderFragment instances rather than reusing the old ones.
        List<Fragment> mFragments = new ArrayList<>();
        TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();
        for (int i = 0; i < mTitles.size(); i++) {
            mFragments.add(OrderFragment.newInstance(i));
        }

        // 使用 TabLayout + ViewPager
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        MyFragmentPageTitlePagerAdapter pagerAdapter = new MyFragmentPageTitlePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps all six pages alive instead of recreating them on swipe.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setCurrentItem(mCurrentItem);

        tabLayoutUtil.setShowUnderline(true);
        tabLayoutUtil.setTabTextSize(15);
        tabLayoutUtil.setTabSelectedTextSize(15);
        tabLayoutUtil.setTabTextColor(getResources().getColor(R.color.color_a2a2a2));
        tabLayoutUtil.setTabSelectedTextColor(getResources().getColor(R.color.color_fcd33a));
        tabLayoutUtil.setTitleSelectedTypeface(Typeface.NORMAL);
        tabLayoutUtil.setTabLineBackground(R.drawable.shape_under_line);
        tabLayoutUtil.setUnderLineMarginEnd(0);
        // May pass null when no successful response has arrived yet.
        tabLayoutUtil.setCounts(mCounts);
        tabLayoutUtil.setCustomTabView(this, binding.tabLayout, mTitles, mCurrentItem);

        // Records the selection so a rebuild after a UserMsg event reopens the same tab.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }
        });
    }

    /**
     * Delivered on the main thread; any non-null UserMsg triggers a refetch and a full tab
     * rebuild.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(UserMsg userMsg) {
        if (userMsg != null) {
            getUserInfo();
        }
    }
}
