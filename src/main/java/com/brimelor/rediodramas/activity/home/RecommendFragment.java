/*
 * Shows the recommend tab of the home screen: a banner carousel above a vertical list of sections,
 * and each section fills an inner list whose layout and adapter depend on its class type. initData
 * first paints the copy cached in MMKV and then requests the same data from the server, and a
 * pull-to-refresh repeats that request. setData takes the banner section out of the list and hands
 * it to setBanner, then binds the remaining sections through setItemData. The parent
 * HomeFragment's view model receives the current banner background and the scroll offset, while
 * the host MainActivity sends the requests, sets the status bar and switches pages.
 */
package com.brimelor.rediodramas.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.brimelor.rediodrama.lib.http.ReqParameterBuilder;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodrama.lib.util.GsonUtil;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.view.banner.adapter.BannerImageAdapter;
import com.brimelor.rediodrama.lib.view.banner.holder.BannerImageHolder;
import com.brimelor.rediodrama.lib.view.banner.listener.OnPageChangeListener;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.adapter.HomeTypeFiveAdapter;
import com.brimelor.rediodramas.adapter.HomeTypeFourAdapter;
import com.brimelor.rediodramas.adapter.HomeTypeOneAdapter;
import com.brimelor.rediodramas.adapter.HomeTypeSevenAdapter;
import com.brimelor.rediodramas.adapter.HomeTypeThreeAdapter;
import com.brimelor.rediodramas.adapter.HomeTypeTwoAdapter;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.HomeResult;
import com.brimelor.rediodramas.databinding.FragmentRecommendBinding;
import com.brimelor.rediodramas.utils.JumpPageUtil;
import com.brimelor.rediodramas.view.BackgroundTitleView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends LazyLoadFragment<FragmentRecommendBinding> implements OnRefreshListener {

    private BannerImageAdapter bannerImageAdapter;
    /**
     * Sections from the latest cache read or response; setData removes the banner section from
     * this list, so afterwards it holds only the sections shown in rvList.
     */
    private List<HomeResult.HomeBean> mDataList;
    private ComAdapter<HomeResult.HomeBean> outerAdapter;

    /**
     * Banner image URLs and the beans they came from, kept index-aligned: carousel position i
     * reads bannerDataList.get(i) on click and on page change.
     */
    private List<String> bannerList = new ArrayList<>();
    private List<DramaBean> bannerDataList = new ArrayList<>();

    public static RecommendFragment newInstance() {
        Bundle args = new Bundle();
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentRecommendBinding getViewBinding() {
        return FragmentRecommendBinding.inflate(getLayoutInflater());
    }

    /**
     * Dark status bar text is requested only while the parent has a recorded top alpha below 0.5,
     * so 0.3 gives dark text while 0.7 or null gives light; the casts assume the host is
     * MainActivity and the parent is HomeFragment.
     */
    @Override
    protected void onFragmentResume() {
        ((MainActivity) requireActivity()).setStatusBarTextDark(requireActivity(), ((HomeFragment) requireParentFragment()).topBgTabOneAlpha != null && ((HomeFragment) requireParentFragment()).topBgTabOneAlpha < 0.5);
    }

    @Override
    public void initView() {
        // Registers the banner with the activity's lifecycle.
        binding.banner.addBannerLifecycleObserver(getActivity());

        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        // Only pull-to-refresh is used, because the whole page comes from one request and there is
        // no further page to load.
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view is inflated, while binding is still null; the
        // carousel runs only while this tab is visible and is stopped otherwise.
        if (binding != null) {
            if (isVisibleToUser) {
                binding.banner.start();
            } else {
                binding.banner.stop();
            }
        }
    }

    @Override
    public void initData() {
        // The cache is read first so the last saved sections appear at once, and the network
        // response then replaces them through the same setData path.
        getDataFromCache();
        getData();
    }

    private void getDataFromCache() {
        String recommendCache = MMKVUtil.getString("home_recommend_data");
        // A missing or empty cache entry leaves the screen empty until getData answers.
        if (!TextUtils.isEmpty(recommendCache)) {
            HomeResult result = GsonUtil.jsonToObj(recommendCache, HomeResult.class);
            if (result.getResult() != null) {
                mDataList = result.getResult();
                setData();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reruns the same request, and finishRefresh in both callbacks ends the spinner
        // whether the request succeeds or fails.
        getData();
    }

    private void getData() {
        ((MainActivity) requireActivity()).doGet("v2/index",
                new ReqParameterBuilder().put("modelAlias", "recommend").build(),
                false, new SimpleHttpListener<HomeResult>() {
                    @Override
                    public void onSucceed(HomeResult result) {
                        // The cache is written only after a successful response, so the next
                        // launch shows this response first; it is written before setData lifts
                        // the banner section out of the list.
                        MMKVUtil.putString("home_recommend_data", GsonUtil.objToString(result));
                        mDataList = result.getResult();
                        setData();
                        binding.smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onFailed(HomeResult result) {
                        super.onFailed(result);
                        binding.smartRefresh.finishRefresh();
                    }
                });
    }

    private void setData() {
        // Nothing is rebuilt for a null or empty list, so a response with no sections keeps
        // whatever was shown before.
        if (null == mDataList || mDataList.isEmpty()) {
            return;
        }

        // Only the first banner_1_1 section is lifted out; the break right after remove stops the
        // for-each from stepping on the modified list, which would throw
        // ConcurrentModificationException.
        for (HomeResult.HomeBean itemBean : mDataList) {
            if ("banner_1_1".equals(itemBean.getClassType())) {
                setBanner(itemBean.getListData());
                mDataList.remove(itemBean);
                break;
            }
        }

        // A new layout manager and adapter are built on each call, so the render from the cache is
        // fully replaced by the network one rather than merged into it.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.rvList.setLayoutManager(manager);
        outerAdapter = new ComAdapter<HomeResult.HomeBean>(mContext, R.layout.adpater_fragment_recommend, mDataList) {

            @Override
            public void convert(ComHolder holder, HomeResult.HomeBean item) {
                setItemData(holder, item);
            }
        };
        binding.rvList.setAdapter(outerAdapter);
    }

    /**
     * Each section gets its title and English subtitle, and its class type then picks how the
     * inner rv_list is filled and where the more button leads; a type not listed here shows only
     * the title.
     */
    private void setItemData(ComHolder holder, HomeResult.HomeBean item) {
        BackgroundTitleView bt_title = holder.getView(R.id.bt_title);
        bt_title.setTitle(item.getClassName());
        bt_title.setSubTitle(item.getClassNameEn());
        // IndexActivity is opened with a tab number: 0 for work_1N_1 and work_2N_1, 1 for
        // work_3N_1, and 2 for cv_1_1.
        if ("work_1N_1".equals(item.getClassType())) {
            RecyclerView rv_list = holder.getView(R.id.rv_list);
            setItemWork1N1Data(rv_list, item.getListData());
            bt_title.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 0));
        } else if ("rank_1".equals(item.getClassType())) {
            RecyclerView rv_list = holder.getView(R.id.rv_list);
            // For the ranking strip, the inner list's left and right margins are set to zero.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rv_list.getLayoutParams();
            marginLayoutParams.leftMargin = 0;
            marginLayoutParams.rightMargin = 0;

            // Unlike the other types, rank_1 reads the single objData bean, which carries the
            // ranking groups.
            setItemRank1Data(rv_list, item.getObjData());
            // More switches the parent HomeFragment to its page at index 2.
            bt_title.onMoreClickListener(v -> ((HomeFragment) getParentFragment()).setCurrentItem(2));
        } else if ("work_2N_1".equals(item.getClassType())) {
            RecyclerView rv_list = holder.getView(R.id.rv_list);
            setItemWork2N1Data(rv_list, item.getListData());
            bt_title.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 0));
        } else if ("cv_1_1".equals(item.getClassType())) {
            RecyclerView rv_list = holder.getView(R.id.rv_list);
            setItemCV1Data(rv_list, item.getListData());
            bt_title.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 2));
        } else if ("work_3N_1".equals(item.getClassType())) {
            RecyclerView rv_list = holder.getView(R.id.rv_list);
            setItemWork3N1Data(rv_list, item.getListData());
            bt_title.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 1));
        } else if ("goods_2N_1".equals(item.getClassType())) {
            RecyclerView rv_list = holder.getView(R.id.rv_list);
            setItemGoods2N1Data(rv_list, item.getListData());
            // More for goods switches the host's view pager to page 1, as the shop shortcut does.
            bt_title.onMoreClickListener(v -> ((MainActivity) requireActivity()).binding.viewPager.setCurrentItem(1));
        }
    }

    /**
     * Nothing changes for a null or empty banner list, so the previous carousel and background
     * stay.
     */
    private void setBanner(List<DramaBean> listData) {
        if (null == listData || listData.isEmpty()) {
            return;
        }

        bannerList.clear();
        bannerDataList.clear();
        for (DramaBean itemBean : listData) {
            // Each image path passes through StringUtil.checkUrlProfix before Glide loads it in
            // onBindView.
            bannerList.add(StringUtil.checkUrlProfix(itemBean.getBannerImg()));
        }
        bannerDataList.addAll(listData);

        // The adapter and its listeners are set up once; later calls refill bannerList and
        // bannerDataList in place and notify, so clicks and page changes read the latest list.
        if (null == bannerImageAdapter) {
            bannerImageAdapter = new BannerImageAdapter<String>(bannerList) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    Glide.with((Context) mContext).load(data).into(holder.imageView);
                }
            };
            binding.banner.setAdapter(bannerImageAdapter);
            binding.banner.setOnBannerListener((data, position) -> {
                DramaBean dramaBean = bannerDataList.get(position);
                String jumpValue = dramaBean.getJumpValue();
                JumpPageUtil.jumpDetail(mContext, jumpValue);
            });
            binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // The head background follows the selected page; swiping to page 2, for
                    // example, sends the background image of bannerDataList.get(2) to the parent.
                    setHeadBackground(bannerDataList.get(position).getBackgroundImg());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            bannerImageAdapter.notifyDataSetChanged();
        }

        // The background is set for the first banner right away, so it matches the first page
        // before any page change happens.
        setHeadBackground(listData.get(0).getBackgroundImg());
    }

    private void setHeadBackground(String backgroundImg) {
        // The image is published through the curImage value of the parent's view model, and the
        // step is skipped while that view model is null.
        if (((HomeFragment) getParentFragment()).viewModel != null) {
            ((HomeFragment) getParentFragment()).viewModel.getCurImage().setValue(backgroundImg);
        }
    }


    private void setItemWork1N1Data(RecyclerView rv_list, List<DramaBean> listData) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_list.setLayoutManager(manager);
        HomeTypeOneAdapter adapter = new HomeTypeOneAdapter(mContext, R.layout.adapter_home_type_one, listData);
        rv_list.setAdapter(adapter);
    }

    // 排行榜
    private void setItemRank1Data(RecyclerView rv_list, DramaBean dramaBean) {
        // Builds up to four ranking columns in a fixed order (todays, radios, rewards, frees),
        // each a new bean holding a category label and its list set through setRadios; a null or
        // empty group is left out, so with rewards empty the strip shows three columns.
        List<DramaBean> mDatas = new ArrayList<>();
        if (null != dramaBean.getTodays() && !dramaBean.getTodays().isEmpty()) {
            DramaBean dramaBeanToday = new DramaBean();
            dramaBeanToday.setCategory("今日榜");
            dramaBeanToday.setRadios(dramaBean.getTodays());
            mDatas.add(dramaBeanToday);
        }
        if (null != dramaBean.getRadios() && !dramaBean.getRadios().isEmpty()) {
            DramaBean dramaBeanRank = new DramaBean();
            dramaBeanRank.setCategory("热播榜");
            dramaBeanRank.setRadios(dramaBean.getRadios());
            mDatas.add(dramaBeanRank);
        }
        if (null != dramaBean.getRewards() && !dramaBean.getRewards().isEmpty()) {
            DramaBean dramaBeanPrice = new DramaBean();
            dramaBeanPrice.setCategory("打赏榜");
            dramaBeanPrice.setRadios(dramaBean.getRewards());
            mDatas.add(dramaBeanPrice);
        }
        if (null != dramaBean.getFrees() && !dramaBean.getFrees().isEmpty()) {
            DramaBean dramaBeanFree = new DramaBean();
            dramaBeanFree.setCategory("免费榜");
            dramaBeanFree.setRadios(dramaBean.getFrees());
            mDatas.add(dramaBeanFree);
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // The ranking columns sit side by side and scroll horizontally.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_list.setLayoutManager(manager);

        HomeTypeTwoAdapter adapter = new HomeTypeTwoAdapter(mContext, R.layout.adapter_home_type_two, mDatas);
        rv_list.setAdapter(adapter);
    }

    private void setItemWork2N1Data(RecyclerView rv_list, List<DramaBean> listData) {
        // Two-column grid with 15dp gaps; work_3N_1 uses three columns with 10dp gaps and
        // goods_2N_1 uses two columns with 10dp gaps.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rv_list.setLayoutManager(manager);
        rv_list.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(15), false));
        HomeTypeThreeAdapter adapter = new HomeTypeThreeAdapter(mContext, R.layout.adapter_home_type_three, listData);
        rv_list.setAdapter(adapter);
    }

    private void setItemCV1Data(RecyclerView rv_list, List<DramaBean> listData) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // CV entries sit in a single row that scrolls horizontally.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_list.setLayoutManager(manager);
        HomeTypeFourAdapter adapter = new HomeTypeFourAdapter(mContext, R.layout.adapter_home_type_four, listData);
        rv_list.setAdapter(adapter);
    }

    private void setItemWork3N1Data(RecyclerView rv_list, List<DramaBean> listData) {
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rv_list.setLayoutManager(manager);
        rv_list.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10), false));
        HomeTypeFiveAdapter adapter = new HomeTypeFiveAdapter(mContext, R.layout.adapter_home_type_five, listData);
        rv_list.setAdapter(adapter);
    }

    // 商品展示
    private void setItemGoods2N1Data(RecyclerView rv_list, List<DramaBean> listData) {
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rv_list.setLayoutManager(manager);
        rv_list.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(10), false));
        HomeTypeSevenAdapter adapter = new HomeTypeSevenAdapter(mContext, R.layout.adapter_home_type_seven, listData);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // The index and radio drama shortcuts both open IndexActivity at tab 0, and the shop
        // shortcut switches the host pager to page 1.
        binding.tvIndex.setOnClickListener(v -> IndexActivity.actionStart(mContext, 0));
        binding.tvTimeTable.setOnClickListener(v -> TimeTableActivity.actionStart(mContext));
        binding.tvRadioDrama.setOnClickListener(v -> IndexActivity.actionStart(mContext, 0));
        binding.tvShop.setOnClickListener(v -> ((MainActivity) requireActivity()).binding.viewPager.setCurrentItem(1));
        // The cast selects the platform View.OnScrollChangeListener for the lambda; each scroll
        // pushes scrollY into the parent's view model, so scrolling 120 px down sends 120, and
        // nothing is sent when there is no parent or view model.
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (null != getParentFragment()) {
                if (((HomeFragment) getParentFragment()).viewModel != null) {
                    ((HomeFragment) getParentFragment()).viewModel.getScrollY().setValue(scrollY);
                }
            }
        });
    }

}
