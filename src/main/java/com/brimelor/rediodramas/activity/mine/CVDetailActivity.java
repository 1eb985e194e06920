/*
 * Shows a CV's profile header (blurred backdrop, round avatar, name, sign, follower count and a
 * follow button) above a single tab that holds a CVDetailFragment for that cvId. initData reads
 * cvId, builds the tab page and then fetches the detail. The follow button posts a toggle, flips
 * the local state on success and broadcasts UserMsg and AttentionMsg so other lists reload.
 * Pull-to-refresh reloads the header and asks the current page fragment for page 1; load-more asks
 * it for the next page, and this activity keeps pageNum.
 */
package com.brimelor.rediodramas.activity.mine;

import android.content.Context;
import android.content.Intent;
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
import com.brimelor.rediodramas.bean.CVBean;
import com.brimelor.rediodramas.bean.CVDetailResult;
import com.brimelor.rediodramas.databinding.ActivityCvDetailBinding;
import com.brimelor.rediodramas.event.AttentionMsg;
import com.brimelor.rediodramas.event.UserMsg;
import com.brimelor.rediodramas.utils.TabLayoutUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import org.greenrobot.eventbus.EventBus;

public class CVDetailActivity extends BaseActivity<ActivityCvDetailBinding> implements OnRefreshListener, OnRefreshLoadMoreListener {
    /**
     * There is one title, so one page; its index goes to CVDetailFragment.newInstance together
     * with cvId.
     */
    private static List<String> mTitles = Arrays.asList("TA的声音");

    private List<Fragment> mFragments = new ArrayList<>();

    private long cvId;
    /**
     * Null until the detail request succeeds; setCVDetail and setAttentionStatus run only after it
     * is set.
     */
    private CVBean cvBean;

    /**
     * Index into mFragments of the page on screen; onRefresh and onLoadMore use it to pick the
     * fragment that loads.
     */
    private int mCurrentItem;
    private TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();

    public static void actionStart(Context context, long cvId) {
        Intent intent = new Intent(context, CVDetailActivity.class);
        intent.putExtra("cvId", cvId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCvDetailBinding getViewBinding() {
        return ActivityCvDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(v -> finish());
        binding.tvAttention.setOnClickListener(v -> handleAttention());
    }

    //关注
    private void handleAttention() {
        // Ignores taps before the detail has loaded, because the request depends on the current
        // follow state.
        if (cvBean == null) return;
        Map<String, Object> map = new HashMap<>();
        // An attention value of 2 means already followed and sends actionType 2; null or any other
        // value sends 1. The same test decides the local flip below and the button look in
        // setAttentionStatus.
        map.put("actionType", cvBean.getAttention() == null || cvBean.getAttention() != 2 ? 1 : 2);
        map.put("objType", "cv");
        map.put("relativeId", cvId);
        doPost("v1/action/attention", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // Flips from the state held before the request. Followed (2) becomes 1 and the
                // count drops by one; anything else becomes 2 and the count rises, so 41 followers
                // become 42 after following.
                if (cvBean.getAttention() != null && cvBean.getAttention() == 2) {
                    cvBean.setAttention(1);
                    cvBean.setAttentionCount(cvBean.getAttentionCount() - 1);
                } else {
                    cvBean.setAttention(2);
                    cvBean.setAttentionCount(cvBean.getAttentionCount() + 1);
                }

                //更新布局数据
                setAttentionStatus();

                //通知CV、用户关注列表刷新
                EventBus.getDefault().post(new UserMsg());
                // AttentionFragment subscribes to this message and reloads its first page.
                EventBus.getDefault().post(new AttentionMsg());
            }
        });
    }

    @Override
    public void initView() {
        // With the status bar placeholder hidden, the close button is pushed down by the status
        // bar height and the avatar by that height plus 20dp.
        setStatusBarPlaceVisible(false);
        int statusBarHeight = OsUtil.getStatusBarHeight(this);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivClose.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) binding.ivStudioImg.getLayoutParams();
        imgParams.topMargin = statusBarHeight + DisplayUtil.dip2px(this, 20);

        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // cvId must be set before setTabLayoutAndViewPager, which hands it to the page fragment;
        // without the extra it is 0.
        cvId = getIntent().getLongExtra("cvId", 0);
        setTabLayoutAndViewPager();
        getCVDetail(true);
    }

    /**
     * isShowLoading is passed to doGet: it is true on first open and false from pull-to-refresh,
     * where the refresh header is already showing.
     */
    private void getCVDetail(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("cvId", cvId);
        map.put("checkSelcAttention", 2);
        doGet("v1/cv", map, isShowLoading, new SimpleHttpListener<CVDetailResult>() {
            @Override
            public void onSucceed(CVDetailResult result) {
                cvBean = result.getResult();
                setCVDetail();
            }
        });
    }

    private void setCVDetail() {
        // The avatar doubles as the backdrop. It is blurred with radius 15 and sampling 3, then
        // tinted by the color filter, and the default head image covers pending or failed loads.
        Glide.with(this)
                .load(StringUtil.checkUrlProfix(cvBean.getHeadImg()))
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .apply(new RequestOptions().transform(new BlurTransformation(15, 3),
                        new ColorFilterTransformation(getResources().getColor(R.color.color_66000000))))
                .into(binding.ivStudioBg);
        // Loads the same image again, circle-cropped, for the avatar.
        Glide.with(this)
                .load(StringUtil.checkUrlProfix(cvBean.getHeadImg()))
                .circleCrop()
                .placeholder(R.mipmap.ic_default_circle_head)
                .error(R.mipmap.ic_default_circle_head)
                .into(binding.ivStudioImg);

        binding.tvStudioName.setText(cvBean.getNickName());
        binding.tvIntroduction.setText(cvBean.getSign());

        setAttentionStatus();//设置关注状态
    }

    //设置关注状态
    private void setAttentionStatus() {
        // Called both after the detail load and after a follow toggle, so the count text and the
        // button follow cvBean.
        binding.tvAttentionCount.setText(String.format("关注人数：%s人", NumberUtils.longToStr(cvBean.getAttentionCount())));
        if (cvBean.getAttention() != null && cvBean.getAttention() == 2) {
            binding.tvAttention.setText("已关注");
            binding.tvAttention.setBackgroundResource(R.drawable.shape_rectangle_radius15_eeeeee);
        } else {
            binding.tvAttention.setText("+关注");
            binding.tvAttention.setBackgroundResource(R.drawable.shape_rectangle_gradient_radius15_fccf00);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getCVDetail(false);
        // pageNum is reset before the fragment call, which receives it as the page to load.
        pageNum = 1;
        ((CVDetailFragment) (mFragments.get(mCurrentItem))).getData(pageNum);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented here and passed on; the fragment is given the page number rather than
        // reading it itself.
        pageNum++;
        ((CVDetailFragment) (mFragments.get(mCurrentItem))).getData(pageNum);
    }

    /**
     * Stops both indicators. onRefresh and onLoadMore here only start the fragment's loading, so
     * this public method is how they are ended once a page arrives.
     */
    public void finishRefreshAndLoadMore() {
        binding.smartRefresh.finishRefresh();
        binding.smartRefresh.finishLoadMore();
    }

    private void setTabLayoutAndViewPager() {
        //设置TabLayout和ViewPager
        for (int i = 0; i < mTitles.size(); i++) {
            mFragments.add(CVDetailFragment.newInstance(i, cvId));
        }
        //创建滑动页面的适配器
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        MyFragmentPageTitlePagerAdapter adapter = new MyFragmentPageTitlePagerAdapter(getSupportFragmentManager(),
                mFragments, mTitles);
        binding.viewPager.setAdapter(adapter);
        // With a single page the limit is 1, which keeps that fragment loaded.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setCurrentItem(mCurrentItem);

        // Tab下标线设置
        tabLayoutUtil.setShowUnderline(true);
        tabLayoutUtil.setTabTextSize(15);
        tabLayoutUtil.setTabSelectedTextSize(15);
        tabLayoutUtil.setTabTextColor(getResources().getColor(R.color.color_a2a2a2));
        tabLayoutUtil.setTabSelectedTextColor(getResources().getColor(R.color.color_fcd33a));
        tabLayoutUtil.setTitleSelectedTypeface(0);
        tabLayoutUtil.setTabLineBackground(R.drawable.shape_under_line);
        tabLayoutUtil.setUnderLineMarginEnd(0);
        tabLayoutUtil.setCustomTabView(this, binding.tabLayout, mTitles, mCurrentItem);

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Kept current so that refresh and load-more go to the page on screen.
                mCurrentItem = position;
            }
        });
    }
}
