/*
 * Shows a studio's header (blurred background, round avatar, name, introduction, follower count)
 * above three tabs, each a StudioDetailFragment for that studio. studioId comes from the intent
 * extra set by actionStart. initData builds the tabs before the detail request, so the fragments
 * exist even if the request fails. The follow button posts a toggle, updates the local studioBean
 * only after the server succeeds, and broadcasts UserMsg and AttentionMsg. Pull-to-refresh reloads
 * the header and the current tab, and the public finishRefreshAndLoadMore stops the refresh
 * animation.
 */
package com.brimelor.rediodramas.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.picker.utils.DisplayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.MyFragmentPageTitlePagerAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.statusbar.OsUtil;
import com.brimelor.rediodramas.bean.StudioBean;
import com.brimelor.rediodramas.bean.StudioDetailResult;
import com.brimelor.rediodramas.databinding.ActivityStudioDetailBinding;
import com.brimelor.rediodramas.event.AttentionMsg;
import com.brimelor.rediodramas.event.UserMsg;
import com.brimelor.rediodramas.utils.TabLayoutUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import org.greenrobot.eventbus.EventBus;

public class StudioDetailActivity extends BaseActivity<ActivityStudioDetailBinding> implements OnRefreshListener {

    /**
     * Tab titles: radio drama, audio novel, music; the index is passed to each fragment.
     */
    private static List<String> mTitles = Arrays.asList("广播剧", "有声小说", "音乐");

    /**
     * Filled once in setTabLayoutAndViewPager; onRefresh casts the entry at mCurrentItem, so the
     * list must be populated first.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * 0 if the intent carried no extra.
     */
    private long studioId;
    /**
     * Null until the first detail response; handleAttention does nothing while it is null.
     */
    private StudioBean studioBean;
    private TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();
    private int mCurrentItem;

    /**
     * The extra key "studioId" must match the key read in initData.
     */
    public static void actionStart(Context context, long studioId) {
        Intent intent = new Intent(context, StudioDetailActivity.class);
        intent.putExtra("studioId", studioId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityStudioDetailBinding getViewBinding() {
        return ActivityStudioDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(v -> finish());
        binding.tvAttention.setOnClickListener(v -> handleAttention());
    }

    /**
     * selfAttention 2 means followed, as setAttentionStatus shows. actionType mirrors that state:
     * with selfAttention 2 it sends 2, and on success the state becomes 1 and the count drops by
     * one; any other value sends 1, and the count rises by one.
     */
    private void handleAttention() {
        if (studioBean == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("actionType", studioBean.getSelfAttention() == 2 ? 2 : 1);
        params.put("objType", "studio");
        params.put("relativeId", studioId);
        doPost("v1/action/attention", params, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean data) {
                // Local state flips only after the server confirms, so a failed request leaves the
                // button unchanged.
                if (studioBean.getSelfAttention() == 2) {
                    studioBean.setSelfAttention(1);
                    studioBean.setAttentionCount(studioBean.getAttentionCount() - 1);
                } else {
                    studioBean.setSelfAttention(2);
                    studioBean.setAttentionCount(studioBean.getAttentionCount() + 1);
                }
                setAttentionStatus();
                // UserMsg makes subscribers such as ShopOrderActivity refetch user info.
                EventBus.getDefault().post(new UserMsg());
                EventBus.getDefault().post(new AttentionMsg());
            }
        });
    }

    @Override
    public void initView() {
        // The status-bar placeholder is hidden, so the close button and avatar are pushed down by
        // the status bar height by hand.
        setStatusBarPlaceVisible(false);

        int statusBarHeight = OsUtil.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) binding.ivClose.getLayoutParams();
        params1.topMargin = statusBarHeight;
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.ivStudioImg.getLayoutParams();
        // The avatar sits 20dp below the status bar; dip2px converts the value for this screen's
        // density.
        params2.topMargin = statusBarHeight + DisplayUtil.dip2px(this, 20);

        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled; there is no load-more paging here.
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        studioId = getIntent().getLongExtra("studioId", 0);
        // Tabs are built before the request and use studioId, so studioId must be read first.
        setTabLayoutAndViewPager();
        getStudioDetail();
    }

    private void getStudioDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("studioId", studioId);
        params.put("checkSelfAttention", 2);
        doGet("v1/studio", params, new SimpleHttpListener<StudioDetailResult>() {
            @Override
            public void onSucceed(StudioDetailResult data) {
                // Each refresh replaces studioBean with the new result.
                studioBean = data.getResult();
                setStudioDetail();
            }
        });
    }

    private void setStudioDetail() {
        // The background is blurred (radius 15, sampling 3), then tinted with color_66000000; the
        // default head image is shown while loading and on error.
        Glide.with(this).load(StringUtil.checkUrlProfix(studioBean.getStudioBg()))
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .apply(new RequestOptions().transform(new BlurTransformation(15, 3), new ColorFilterTransformation(getResources().getColor(R.color.color_66000000))))
                .into(binding.ivStudioBg);

        Glide.with(this).load(StringUtil.checkUrlProfix(studioBean.getStudioImg()))
                .circleCrop()
                .placeholder(R.mipmap.ic_default_circle_head)
                .error(R.mipmap.ic_default_circle_head)
                .into(binding.ivStudioImg);

        binding.tvStudioName.setText(studioBean.getStudioName());
        binding.tvIntroduction.setText(studioBean.getIntroduction());

        setAttentionStatus();
    }

    private void setAttentionStatus() {
        // Formats the follower count through NumberUtils.longToStr into "Followers: N people".
        binding.tvAttentionCount.setText(String.format("关注人数：%s人", NumberUtils.longToStr(studioBean.getAttentionCount())));
        // Value 2 shows "Followed" on a grey background; any other value shows "+Follow" on a
        // gradient.
        if (studioBean.getSelfAttention() == 2) {
            binding.tvAttention.setText("已关注");
            binding.tvAttention.setBackgroundResource(R.drawable.shape_rectangle_radius15_eeeeee);
        } else {
            binding.tvAttention.setText("+关注");
            binding.tvAttention.setBackgroundResource(R.drawable.shape_rectangle_gradient_radius15_fccf00);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the header and only the visible tab; the cast holds because every entry is a
        // StudioDetailFragment.
        getStudioDetail();
        ((StudioDetailFragment) mFragments.get(mCurrentItem)).getData();
    }

    /**
     * Ends the pull-to-refresh animation.
     */
    public void finishRefreshAndLoadMore() {
        binding.smartRefresh.finishRefresh();
    }

    private void setTabLayoutAndViewPager() {
        // Called once from initData, so mCurrentItem is still 0 when setCurrentItem runs below.
        for (int i = 0; i < mTitles.size(); i++) {
            mFragments.add(StudioDetailFragment.newInstance(i, studioId));
        }

        // 使用 TabLayout + ViewPager
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        MyFragmentPageTitlePagerAdapter pagerAdapter = new MyFragmentPageTitlePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPager.setAdapter(pagerAdapter);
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
        tabLayoutUtil.setCustomTabView(this, binding.tabLayout, mTitles, mCurrentItem);

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }
        });
    }
}
