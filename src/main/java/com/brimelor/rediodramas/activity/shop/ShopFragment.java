/*
 * Shop tab showing a banner carousel above four category pages of goods, with a cart badge and
 * pull-to-refresh. A radio group and a ViewPager of ShopGoodsFragment pages stay in step. A
 * checked button reaches setViewStatus, which records mCurrentItem, moves the pager and shows the
 * matching underline, and a swiped page checks the matching button, which leads back there. A
 * refresh reloads the banner and the current page, and the cart count is read from
 * ShoppingCarController at start and on each ShoppingCarMsg event. The host activity must be
 * MainActivity.
 */
package com.brimelor.rediodramas.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.view.banner.adapter.BannerImageAdapter;
import com.brimelor.rediodrama.lib.view.banner.holder.BannerImageHolder;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.adapter.CommonFragmentPagerAdapter;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.base.statusbar.OsUtil;
import com.brimelor.rediodramas.bean.BannerBean;
import com.brimelor.rediodramas.bean.BannerResult;
import com.brimelor.rediodramas.bean.ShopGoods;
import com.brimelor.rediodramas.databinding.FragmentShopBinding;
import com.brimelor.rediodramas.event.ShoppingCarMsg;
import com.brimelor.rediodramas.utils.JumpPageUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopFragment extends LazyLoadFragment<FragmentShopBinding> implements OnRefreshListener, RadioGroup.OnCheckedChangeListener {
    private List<Fragment> mFragments;
    /**
     * Index of the shown category page; onRefresh uses it to pick which ShopGoodsFragment to
     * reload.
     */
    private int mCurrentItem;

    public static ShopFragment newInstance() {
        ShopFragment shopFragment = new ShopFragment();
        shopFragment.setArguments(new Bundle());
        return shopFragment;
    }

    @Override
    protected FragmentShopBinding getViewBinding() {
        return FragmentShopBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onFragmentResume() {
        ((MainActivity) requireActivity()).setStatusBarTextDark(requireActivity(), true);
    }

    @Override
    public void initView() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.tvSearch.getLayoutParams();
        // Pushes the search bar below the status bar, plus 10dp of space; the params object is
        // changed in place.
        params.topMargin = OsUtil.getStatusBarHeight(mContext) + DensityUtil.dp2px(10);

        binding.banner.addBannerLifecycleObserver(getActivity()); // 设置轮播图绑定
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(false);
        // The listener is registered before setRadioGroupAndViewPager checks the first button, so
        // that initial check already runs setViewStatus(0).
        binding.rgGroup.setOnCheckedChangeListener(this);
        setRadioGroupAndViewPager();
    }

    private void setRadioGroupAndViewPager() {
        mFragments = new ArrayList<>();
        // List order fixes the page index: 0 to 3 match the buttons and underline views used in
        // onPageSelected and setViewStatus.
        mFragments.add(ShopGoodsFragment.newInstance("truebook"));
        mFragments.add(ShopGoodsFragment.newInstance("album"));
        mFragments.add(ShopGoodsFragment.newInstance("creater"));
        mFragments.add(ShopGoodsFragment.newInstance("clothes"));

        binding.rgGroup.check(R.id.rb_new);
        // A limit equal to the page count keeps all four pages alive, so switching categories does
        // not rebuild them.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setAdapter(new CommonFragmentPagerAdapter(getChildFragmentManager(), mFragments));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // Checking the button runs onCheckedChanged, which asks the pager for the
                        // page it already shows.
                        binding.rgGroup.check(R.id.rb_new);
                        break;
                    case 1:
                        binding.rgGroup.check(R.id.rb_music);
                        break;
                    case 2:
                        binding.rgGroup.check(R.id.rb_cultural);
                        break;
                    case 3:
                        binding.rgGroup.check(R.id.rb_clothes);
                        break;
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.rlNew.setOnClickListener(view -> binding.rgGroup.check(R.id.rb_new));
        binding.rlMusic.setOnClickListener(view -> binding.rgGroup.check(R.id.rb_music));
        binding.rlCultural.setOnClickListener(view -> binding.rgGroup.check(R.id.rb_cultural));
        binding.rlClothes.setOnClickListener(view -> binding.rgGroup.check(R.id.rb_clothes));
        binding.tvSearch.setOnClickListener(view -> startActivity(new Intent(mContext, SearchGoodsActivity.class)));
        binding.ivShoppingCar.setOnClickListener(view -> startActivity(new Intent(mContext, ShoppingCarActivity.class)));
    }

    @Override
    public void initData() {
        // autoRefresh shows the refresh header and leads to onRefresh; getBanner is also called
        // directly here.
        binding.smartRefresh.autoRefresh();
        getBanner();
        setCarCount();
        // The event bus registration is what lets onEventMsg keep the cart badge current.
        registerEventBus();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh header is closed only by the banner request's callbacks, not by the goods
        // page reload.
        getBanner();
        ((ShopGoodsFragment)mFragments.get(mCurrentItem)).initData();
    }

    private void setCarCount() {
        List<ShopGoods> list = ShoppingCarController.getInstance().getShoppingCar();
        // An empty or missing cart hides the badge; otherwise it shows the number of entries in
        // the list.
        if (list == null || list.isEmpty()) {
            binding.tvCarCount.setVisibility(View.GONE);
        } else {
            binding.tvCarCount.setVisibility(View.VISIBLE);
            binding.tvCarCount.setText(String.valueOf(list.size()));
        }
    }

    private void getBanner() {
        Map<String, Object> map = new HashMap<>();
        map.put("modelAlias", "goods");
        ((MainActivity) requireActivity()).doGet("v1/banner/list", map, false, new SimpleHttpListener<BannerResult>() {
            @Override
            public void onSucceed(BannerResult bannerResult) {
                setBanner(bannerResult.getResult());
                // Both outcomes close the refresh header that onRefresh opened.
                binding.smartRefresh.finishRefresh();
            }

            @Override
            public void onFailed(BannerResult bannerResult) {
                super.onFailed(bannerResult);
                binding.smartRefresh.finishRefresh();
            }
        });
    }

    private void setBanner(List<BannerBean> listData) {
        // With no banners the carousel keeps whatever it showed before.
        if (listData == null || listData.isEmpty()) return;
        // The list is extended with its own items and the URL list is built from it afterwards, so
        // both have the same length and order and a click position indexes listData directly.
        listData.addAll(listData);

        List<String> list = new ArrayList<>();
        for (BannerBean bannerBean : listData) {
            // Each image path goes through StringUtil.checkUrlProfix before Glide loads it.
            list.add(StringUtil.checkUrlProfix(bannerBean.getBannerImg()));
        }
        binding.banner.setBannerGalleryEffect(13, 15);

        BannerImageAdapter<String> adapter = new BannerImageAdapter<String>(list, 5) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with((Context) mContext).load(data).into(holder.imageView);
            }
        };
        binding.banner.setAdapter(adapter);
        binding.banner.setOnBannerListener((data, position) -> {
            // The banner's jump value decides which detail page JumpPageUtil opens.
            String value = listData.get(position).getJumpValue();
            JumpPageUtil.jumpDetail(mContext, value);
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_new:
                setViewStatus(0);
                break;
            case R.id.rb_music:
                setViewStatus(1);
                break;
            case R.id.rb_cultural:
                setViewStatus(2);
                break;
            case R.id.rb_clothes:
                setViewStatus(3);
                break;
        }
    }

    /**
     * Shared by button taps and page swipes, so the pager, mCurrentItem and the underline agree.
     */
    private void setViewStatus(int currentItem) {
        mCurrentItem = currentItem;

        binding.viewPager.setCurrentItem(currentItem, true);
        View[] views = {binding.viewLine1, binding.viewLine2, binding.viewLine3, binding.viewLine4};
        for (int i = 0; i < views.length; i++) {
            // INVISIBLE rather than GONE keeps each underline's layout space.
            views[i].setVisibility(i == currentItem ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(ShoppingCarMsg msg) {
        // Any non-null cart message recounts from the controller; the message content is not read.
        if (msg != null) setCarCount();
    }
}
