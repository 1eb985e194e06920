/*
 * Builds the home screen: a header with a blurred, darkened background image above a tab strip and
 * a ViewPager of three child pages. A HomeHeadBgViewModel feeds the header: its image URL is
 * loaded into the background with Glide, and its scroll offset fades that background and recolors
 * the tabs while the first page is showing. Page-change callbacks also set the background alpha
 * and tab colors, and topBgTabOneAlpha carries the last scroll-driven alpha between these paths
 * and onFragmentResume. User info is fetched once in initData and again on each UserMsg event, and
 * can lead to a one-time login tip dialog.
 */
package com.brimelor.rediodramas.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.adapter.MyFragmentPageTitlePagerAdapter;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.base.statusbar.OsUtil;
import com.brimelor.rediodramas.bean.UserInfoResult;
import com.brimelor.rediodramas.databinding.FragmentHomeBinding;
import com.brimelor.rediodramas.event.UserMsg;
import com.brimelor.rediodramas.utils.TabLayoutUtil;
import com.brimelor.rediodramas.view.ThreeLoginAlertDialog;
import com.brimelor.rediodramas.viewmodel.HomeHeadBgViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends LazyLoadFragment<FragmentHomeBinding> {

    /**
     * Page titles in adapter order; onPageSelected and the scroll observer index tabs 0 to 2, so
     * they expect exactly three entries.
     */
    private List<String> mTitles = Arrays.asList("推荐", "追剧", "榜单");
    private List<Fragment> mFragments;
    private MyFragmentPageTitlePagerAdapter mPagerAdapter;
    private TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();

    /**
     * Index of the page last selected. The scroll observer recolors tabs only while it is 0, and
     * the pager is reset to it when pages are rebuilt.
     */
    private int mCurrentItem;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected FragmentHomeBinding getViewBinding() {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    public HomeHeadBgViewModel viewModel;

    /**
     * Dark status-bar text only once the header has faded below half opacity; a null alpha, before
     * any scroll value arrives, gives light text.
     */
    @Override
    protected void onFragmentResume() {
        ((MainActivity) requireActivity())
                .setStatusBarTextDark(requireActivity(), topBgTabOneAlpha != null && topBgTabOneAlpha < 0.5);
    }

    @Override
    public void initView() {
        // Offsets the top bar by the status-bar height so its content sits below the status bar.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rlTop.getLayoutParams();
        layoutParams.topMargin = OsUtil.getStatusBarHeight(mContext);

        setTabLayoutAndViewPager();
    }

    @Override
    public void initData() {
        // factory.create builds a fresh instance directly rather than looking one up in a
        // ViewModelStore, and the public field holds it.
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(
                DramaApplication.getInstance());
        viewModel = factory.create(HomeHeadBgViewModel.class);
        viewModel.getCurImage().observe(this, url -> {
            // Each new URL reloads the header: blur radius 15 at sampling 3, then a color filter
            // from color_66000000 drawn over the image.
            Glide.with((Context) mContext).load(StringUtil.checkUrlProfix(url))
                    .apply(new RequestOptions().transform(new BlurTransformation(15, 3),
                            new ColorFilterTransformation(getResources().getColor(R.color.color_66000000))))
                    .into(binding.ivHeadBg);
        });
        // Alpha is 1 - scrollY/150, so scrollY 60 gives 0.6. The same value is stored in
        // topBgTabOneAlpha for the page listener and onFragmentResume.
        viewModel.getScrollY().observe(this, scrollY -> {
            // the header background fades out over the first 150 of scroll
            binding.ivHeadBg.setAlpha(1 - (float) (scrollY / 150.0));
            topBgTabOneAlpha = binding.ivHeadBg.getAlpha();

            if (mCurrentItem == 0) {
                // Above half opacity all three tabs are white to read on the image. At or below
                // it, for example scrollY 75 giving exactly 0.5, tab 0 turns dark and tabs 1 and 2
                // turn grey.
                if (1 - (float) (scrollY / 150.0) > 0.5) {
                    ((TextView) binding.tabLayout
                            .getTabAt(0)
                            .getCustomView()
                            .findViewById(R.id.tv_indicator_text))
                            .setTextColor(getResources().getColor(R.color.white));
                    ((TextView) binding.tabLayout
                            .getTabAt(1)
                            .getCustomView()
                            .findViewById(R.id.tv_indicator_text))
                            .setTextColor(getResources().getColor(R.color.white));
                    ((TextView) binding.tabLayout
                            .getTabAt(2)
                            .getCustomView()
                            .findViewById(R.id.tv_indicator_text))
                            .setTextColor(getResources().getColor(R.color.white));
                } else {
                    ((TextView) binding.tabLayout
                            .getTabAt(0)
                            .getCustomView()
                            .findViewById(R.id.tv_indicator_text))
                            .setTextColor(getResources().getColor(R.color.color_26292a));
                    ((TextView) binding.tabLayout
                            .getTabAt(1)
                            .getCustomView()
                            .findViewById(R.id.tv_indicator_text))
                            .setTextColor(getResources().getColor(R.color.color_666666));
                    ((TextView) binding.tabLayout
                            .getTabAt(2)
                            .getCustomView()
                            .findViewById(R.id.tv_indicator_text))
                            .setTextColor(getResources().getColor(R.color.color_666666));
                }
            }
            ((MainActivity) requireActivity()).setStatusBarTextDark(
                    requireActivity(),
                    topBgTabOneAlpha < 0.5);
        });
        // The subscriber is registered before the first fetch so UserMsg events can trigger later
        // refetches.
        registerEventBus();
        getUserInfo();
    }

    /**
     * Requests v1/user/myInfo through the activity's doGet. On success the result is stored on the
     * application, and only then is the tip check run, since that check reads the stored info.
     */
    private void getUserInfo() {
        ((MainActivity) requireActivity()).doGet("v1/user/myInfo", null, false,
                new SimpleHttpListener<UserInfoResult>() {
                    @Override
                    public void onSucceed(UserInfoResult mResult) {
                        DramaApplication.getInstance().setUserInfo(mResult.getResult());
                        showThreeLoginTip();
                    }
                });
    }

    private void showThreeLoginTip() {
        // The tip appears at most once per install. The persisted flag is set right after the
        // dialog is shown, and only when email and mobile are both empty.
        if (MMKVUtil.getBoolean("SHOW_THREE_LOGIN_TIP", false)) return;

        if (TextUtils.isEmpty(DramaApplication.getInstance().getUserInfo().getEmail()) &&
                TextUtils.isEmpty(DramaApplication.getInstance().getUserInfo().getMobile())) {
            new ThreeLoginAlertDialog(mContext).show();
            MMKVUtil.putBoolean("SHOW_THREE_LOGIN_TIP", true);
        }
    }

    /**
     * Runs on the main thread; any non-null UserMsg triggers a fresh user-info request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(UserMsg msg) {
        if (msg != null) getUserInfo();
    }


    /**
     * Rebuilds the three child pages on every call. The first call links the TabLayout and creates
     * the adapter on the child fragment manager; later calls hand the new lists to the existing
     * adapter.
     */
    private void setTabLayoutAndViewPager() {
        mFragments = new ArrayList<>();
        mFragments.add(RecommendFragment.newInstance());
        mFragments.add(BingeWatchingFragment.newInstance());
        mFragments.add(RankingFragment.newInstance());

        if (mPagerAdapter == null) {
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            mPagerAdapter = new MyFragmentPageTitlePagerAdapter(getChildFragmentManager(), mFragments, mTitles);
            binding.viewPager.setAdapter(mPagerAdapter);
        } else {
            mPagerAdapter.notifyChangeWithTitlesAndFragments(mTitles, mFragments);
        }

        // The limit equals the page count, so all three pages are kept alive while swiping.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setCurrentItem(mCurrentItem);

        tabLayoutUtil.setTabTextColor(getResources().getColor(R.color.white));
        tabLayoutUtil.setTabSelectedTextColor(getResources().getColor(R.color.white));
        tabLayoutUtil.setTabTextSize(18);
        tabLayoutUtil.setTabSelectedTextSize(20);

        // Custom tab views are installed after the adapter exists so the tabs are present. The
        // later getTabAt(i).getCustomView() lookups depend on these views containing
        // tv_indicator_text.
        tabLayoutUtil
                .setCustomTabView(mContext, binding.tabLayout, mTitles, mCurrentItem);

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // On page 0, with the current alpha in 0..1, a stored scroll alpha at or below 0
                // keeps the header hidden, and one strictly between 0 and 1 is restored. A null or
                // fully opaque value fades with the swipe instead, so positionOffset 0.3 gives
                // 0.7. Any other page hides the header.
                if (position == 0 && binding.ivHeadBg.getAlpha() <= 1 && binding.ivHeadBg.getAlpha() >= 0) {
                    if (topBgTabOneAlpha != null) {
                        if (topBgTabOneAlpha <= 0) {
                            binding.ivHeadBg.setAlpha(0f);
                        } else if (0 < topBgTabOneAlpha && topBgTabOneAlpha < 1) {
                            binding.ivHeadBg.setAlpha(topBgTabOneAlpha);
                        } else {
                            binding.ivHeadBg.setAlpha(1 - positionOffset);
                        }
                    } else
                        binding.ivHeadBg.setAlpha(1 - positionOffset);
                } else {
                    binding.ivHeadBg.setAlpha(0);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows all tabs white over the header. On page 1 or 2 the selected tab is
                // dark and the other two are grey; position == 1 ? 2 : 1 picks the remaining tab.
                if (position == 0) {
                    ((TextView) binding.tabLayout
                            .getTabAt(0)
                            .getCustomView()
                            .findViewById(R.id.tv_indicator_text))
                            .setTextColor(getResources().getColor(R.color.white));
                    ((TextView) binding.tabLayout
                            .getTabAt(1)
                            .getCustomView()
                            .findViewById(R.id.tv_indicator_text))
                            .setTextColor(getResources().getColor(R.color.white));
                    ((TextView) binding.tabLayout
                            .getTabAt(2)
                            .getCustomView()
                            .findViewById(R.id.tv_indicator_text))
                            .setTextColor(getResources().getColor(R.color.white));
                } else {
                    ((TextView) binding.tabLayout
                            .getTabAt(position)
                            .getCustomView()
                            .findViewById(R.id.tv_indicator_text))
                            .setTextColor(getResources().getColor(R.color.color_26292a));
                    ((TextView) binding.tabLayout
                            .getTabAt(0)
                            .getCustomView()
                            .findViewById(R.id.tv_indicator_text))
                            .setTextColor(getResources().getColor(R.color.color_666666));
                    ((TextView) binding.tabLayout
                            .getTabAt(position == 1 ? 2 : 1)
                            .getCustomView()
                            .findViewById(R.id.tv_indicator_text))
                            .setTextColor(getResources().getColor(R.color.color_666666));
                }
                mCurrentItem = position;
            }
        });
    }

    /**
     * Last header alpha from the scroll observer; stays null until the first scroll value arrives.
     */
    public Float topBgTabOneAlpha;

    /**
     * Smoothly animates to the given page; onPageSelected then updates colors and mCurrentItem.
     */
    protected void setCurrentItem(int position) {
        binding.viewPager.setCurrentItem(position, true);
    }

    @Override
    public void initListener() {
        binding.ivSearch.setOnClickListener(v -> SearchActivity.actionStart(mContext));
    }
}
