/*
 * Shows the recommend tab of the home screen: a banner plus up to fifteen titled sections, each
 * filled from one block of the home feed. initData first paints whatever feed was last saved under
 * "home_recommend_data", then requests "v2/index" with modelAlias "recommend". A pull-to-refresh
 * repeats the request. Every cached or fetched result goes through setData, which hides all
 * sections and then sends each feed block, by its class type and its position among blocks of that
 * type, to one setItem...Data method. Each of those methods owns one backing list and one adapter.
 * The fragment also writes the header background and scroll offset into the parent HomeFragment's
 * view model and reads the parent's top-bar alpha to pick the status bar text colour.
 */
package com.brimelor.rediodramas.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.brimelor.rediodramas.adapter.HomeTypeFiveAdapter;
import com.brimelor.rediodramas.adapter.HomeTypeFourAdapter;
import com.brimelor.rediodramas.adapter.HomeTypeOneAdapter;
import com.brimelor.rediodramas.adapter.HomeTypeSevenAdapter;
import com.brimelor.rediodramas.adapter.HomeTypeSixAdapter;
import com.brimelor.rediodramas.adapter.HomeTypeThreeAdapter;
import com.brimelor.rediodramas.adapter.HomeTypeTwoAdapter;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.HomeResult;
import com.brimelor.rediodramas.databinding.ActivityMainBinding;
import com.brimelor.rediodramas.databinding.FragmentRecommend2Binding;
import com.brimelor.rediodramas.utils.JumpPageUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The binding type parameter ties the fragment to its layout, and implementing OnRefreshListener
 * lets the fragment itself be registered as the pull-to-refresh handler in initView.
 */
public class RecommendFragment2 extends LazyLoadFragment<FragmentRecommend2Binding> implements OnRefreshListener {

    /**
     * Attaches an empty Bundle, so getArguments() is non-null even though no arguments are read
     * here.
     */
    public static RecommendFragment2 newInstance() {
        Bundle bundle = new Bundle();
        RecommendFragment2 fragment = new RecommendFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentRecommend2Binding getViewBinding() {
        return FragmentRecommend2Binding.inflate(getLayoutInflater());
    }

    /**
     * Dark status bar text is chosen only when the parent HomeFragment has a top-bar alpha and it
     * is below 0.5. For example, an alpha of 0.3 gives dark text, while 0.7 or a null alpha gives
     * light text. requireParentFragment() and the casts assume this fragment is hosted inside
     * HomeFragment within MainActivity.
     */
    @Override
    protected void onFragmentResume() {
        ((MainActivity) requireActivity()).setStatusBarTextDark(requireActivity(), ((HomeFragment) requireParentFragment()).topBgTabOneAlpha != null && ((HomeFragment) requireParentFragment()).topBgTabOneAlpha < 0.5);
    }

    /**
     * Created on the first non-empty banner block and then reused. Later refreshes only notify it,
     * because it is bound to bannerList itself.
     */
    private BannerImageAdapter bannerImageAdapter;
    /**
     * The image URLs shown by the banner adapter. The adapter holds this same list object, so it
     * is cleared and refilled in place rather than replaced.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * The DramaBean for each banner page, in the same order as bannerList. The click and
     * page-change listeners read it by page position, so the two lists must stay the same length.
     */
    private List<DramaBean> bannerData = new ArrayList<>();

    @Override
    public void initView() {
        binding.banner.addBannerLifecycleObserver(getActivity());//添加生命周期观察者
        // Pull-to-refresh is on and load-more is off, because the feed is fetched as a whole and
        // never paged.
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(false);
    }

    /**
     * Starts the banner's auto-scroll while the tab is visible and stops it when hidden. The
     * binding check covers the framework calling this before the view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (binding != null) {
            if (isVisibleToUser) {
                binding.banner.start();
            } else {
                binding.banner.stop();
            }
        }
    }

    /**
     * The cache is read first so saved content appears at once. The network call then overwrites
     * it through the same setData path when it succeeds.
     */
    @Override
    public void initData() {
        getDataFromCache();
        getData();
    }

    /**
     * Does nothing when nothing has been cached yet. A cached JSON whose result list is null
     * leaves mDataList and the screen unchanged.
     */
    private void getDataFromCache() {
        String cache = MMKVUtil.getString("home_recommend_data");
        if (!TextUtils.isEmpty(cache)) {
            HomeResult homeResult = GsonUtil.jsonToObj(cache, HomeResult.class);
            if (homeResult.getResult() != null) {
                mDataList = homeResult.getResult();
                setData();
            }
        }
    }


    /**
     * A pull-down only re-runs the network request. The refresh indicator is ended from the
     * request's success or failure callback.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * The result is cached only on success. A failed request only ends the refresh, so the cached
     * or previous content stays on screen.
     */
    private void getData() {
        ((MainActivity) requireActivity()).doGet("v2/index", new ReqParameterBuilder()
                .put("modelAlias", "recommend").build(), false, new SimpleHttpListener<HomeResult>() {
            // Order matters here: the data is shown first, then the spinner is stopped, then the
            // whole response is serialised back to the cache key that getDataFromCache reads on
            // the next launch.
            @Override
            public void onSucceed(HomeResult homeResult) {
                // Replaces the list wholesale. A null result reaches setData, which then leaves
                // every section hidden.
                mDataList = homeResult.getResult();
                setData();
                binding.smartRefresh.finishRefresh();
                MMKVUtil.putString("home_recommend_data", GsonUtil.objToString(homeResult));
            }

            // Calls the base listener's failure handling before ending the refresh, so the spinner
            // never stays stuck after an error.
            @Override
            public void onFailed(HomeResult homeResult) {
                super.onFailed(homeResult);
                binding.smartRefresh.finishRefresh();
            }
        });
    }

    /**
     * The feed blocks last received, from either the cache or the network. setData reads it as a
     * whole on each call.
     */
    private List<HomeResult.HomeBean> mDataList;

    /**
     * Rebuilds the whole page from mDataList. Each known class type maps to fixed slots, and
     * unknown types are skipped. Repeated types fill their slots in arrival order. For example,
     * the blocks [banner_1_1, work_1N_1, rank_1, work_1N_1, work_2N_1] fill the banner, then
     * btOne/rvOne, btFour/rvFour, btTwo/rvTwo and btFive/rvFive.
     */
    private void setData() {
        // Everything is hidden first. A section then becomes visible only when a block for it
        // arrives with data, so sections missing from a new response do not linger from an earlier
        // one.
        setAllViewGone();
        if (mDataList == null || mDataList.isEmpty()) return;
        // The per-type counters restart at 1 on every call, so a refresh fills the same slots from
        // the top instead of carrying on from the previous count.
        work_1N_1_index = 1;
        work_2N_1_index = 1;
        work_3N_1_index = 1;
        for (HomeResult.HomeBean item : mDataList) {
            if ("banner_1_1".equals(item.getClassType())) {
                setBanner(item.getListData());
            } else if ("work_1N_1".equals(item.getClassType())) {
                if (work_1N_1_index == 1) {
                    binding.btOne.setTitle(item.getClassName());
                    binding.btOne.setSubTitle(item.getClassNameEn());
                    setItemOneData(item.getListData());
                } else if (work_1N_1_index == 2) {
                    binding.btTwo.setTitle(item.getClassName());
                    binding.btTwo.setSubTitle(item.getClassNameEn());
                    setItemTwoData(item.getListData());
                } else if (work_1N_1_index == 3) {
                    binding.btThree.setTitle(item.getClassName());
                    binding.btThree.setSubTitle(item.getClassNameEn());
                    setItemThreeData(item.getListData());
                }
                // Counts every work_1N_1 block. A fourth or later one still raises the counter but
                // matches no slot, so it is not shown.
                work_1N_1_index++;
            } else if ("rank_1".equals(item.getClassType())) {
                binding.btFour.setTitle(item.getClassName());
                binding.btFour.setSubTitle(item.getClassNameEn());
                setItemFourData(item.getObjData());
            } else if ("work_2N_1".equals(item.getClassType())) {
                if (work_2N_1_index == 1) {
                    binding.btFive.setTitle(item.getClassName());
                    binding.btFive.setSubTitle(item.getClassNameEn());
                    setItemFiveData(item.getListData());
                } else if (work_2N_1_index == 2) {
                    binding.btSix.setTitle(item.getClassName());
                    binding.btSix.setSubTitle(item.getClassNameEn());
                    setItemSixData(item.getListData());
                } else if (work_2N_1_index == 3) {
                    binding.btSeven.setTitle(item.getClassName());
                    binding.btSeven.setSubTitle(item.getClassNameEn());
                    setItemSevenData(item.getListData());
                }
                work_2N_1_index++;
            } else if ("cv_1_1".equals(item.getClassType())) {
                binding.btEight.setTitle(item.getClassName());
                binding.btEight.setSubTitle(item.getClassNameEn());
                setItemEightData(item.getListData());
            } else if ("work_3N_1".equals(item.getClassType())) {
                if (work_3N_1_index == 1) {
                    binding.btNine.setTitle(item.getClassName());
                    binding.btNine.setSubTitle(item.getClassNameEn());
                    setItemNineData(item.getListData());
                } else if (work_3N_1_index == 2) {
                    binding.btTen.setTitle(item.getClassName());
                    binding.btTen.setSubTitle(item.getClassNameEn());
                    setItemTenData(item.getListData());
                } else if (work_3N_1_index == 3) {
                    binding.btEleven.setTitle(item.getClassName());
                    binding.btEleven.setSubTitle(item.getClassNameEn());
                    setItemElevenData(item.getListData());
                } else if (work_3N_1_index == 4) {
                    binding.btTwelve.setTitle(item.getClassName());
                    binding.btTwelve.setSubTitle(item.getClassNameEn());
                    setItemTwelveData(item.getListData());
                } else if (work_3N_1_index == 5) {
                    binding.btThirteen.setTitle(item.getClassName());
                    binding.btThirteen.setSubTitle(item.getClassNameEn());
                    setItemThirteenData(item.getListData());
                } else if (work_3N_1_index == 6) {
                    binding.btFourteen.setTitle(item.getClassName());
                    binding.btFourteen.setSubTitle(item.getClassNameEn());
                    setItemFourteenData(item.getListData());
                }
                work_3N_1_index++;
            } else if ("goods_2N_1".equals(item.getClassType())) {
                binding.btFifteen.setTitle(item.getClassName());
                binding.btFifteen.setSubTitle(item.getClassNameEn());
                setItemFifteenData(item.getListData());
            }
        }

    }

    /**
     * Hides every title bar and list pair. The banner is not touched here, so it keeps its
     * previous pages when a new feed has no banner block.
     */
    private void setAllViewGone() {
        binding.btOne.setVisibility(View.GONE);
        binding.rvOne.setVisibility(View.GONE);
        binding.btTwo.setVisibility(View.GONE);
        binding.rvTwo.setVisibility(View.GONE);
        binding.btThree.setVisibility(View.GONE);
        binding.rvThree.setVisibility(View.GONE);

        binding.btFour.setVisibility(View.GONE);
        binding.rvFour.setVisibility(View.GONE);

        binding.btFive.setVisibility(View.GONE);
        binding.rvFive.setVisibility(View.GONE);
        binding.btSix.setVisibility(View.GONE);
        binding.rvSix.setVisibility(View.GONE);
        binding.btSeven.setVisibility(View.GONE);
        binding.rvSeven.setVisibility(View.GONE);

        binding.btEight.setVisibility(View.GONE);
        binding.rvEight.setVisibility(View.GONE);

        binding.btNine.setVisibility(View.GONE);
        binding.rvNine.setVisibility(View.GONE);
        binding.btTen.setVisibility(View.GONE);
        binding.rvTen.setVisibility(View.GONE);
        binding.btEleven.setVisibility(View.GONE);
        binding.rvEleven.setVisibility(View.GONE);
        binding.btTwelve.setVisibility(View.GONE);
        binding.rvTwelve.setVisibility(View.GONE);
        binding.btThirteen.setVisibility(View.GONE);
        binding.rvThirteen.setVisibility(View.GONE);
        binding.btFourteen.setVisibility(View.GONE);
        binding.rvFourteen.setVisibility(View.GONE);

        binding.btFifteen.setVisibility(View.GONE);
        binding.rvFifteen.setVisibility(View.GONE);
    }


    /**
     * An empty or null list returns at once, which leaves the previous banner pages and header
     * background in place.
     */
    private void setBanner(List<DramaBean> listData) {
        if (listData == null || listData.isEmpty()) return;
        // bannerData is pointed at the new list, while bannerList is refilled in place. This keeps
        // the adapter's own reference and the listeners' reads in step.
        bannerData = listData;
        bannerList.clear();
        for (DramaBean item : listData) {
            // Each URL passes through StringUtil.checkUrlProfix before it is loaded, and the
            // result is stored in bannerList in the same order as the beans.
            bannerList.add(StringUtil.checkUrlProfix(item.getBannerImg()));
        }
        // The adapter, the click listener and the page listener are all set up only on the first
        // banner. This stops repeated refreshes from stacking duplicate listeners.
        if (bannerImageAdapter == null) {
            bannerImageAdapter = new BannerImageAdapter<String>(bannerList) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    // Loads each page's URL straight into the holder's ImageView with Glide, using
                    // mContext as the Glide context.
                    Glide.with((Context) mContext)
                            .load(data)
                            .into(holder.imageView);
                }
            };
            binding.banner.setAdapter(bannerImageAdapter);
            // This click listener reads bannerData, which always holds the latest banner list.
            binding.banner.setOnBannerListener((object, position) -> {
                // The jump target comes from the bean's jumpValue at the tapped position, and
                // JumpPageUtil.jumpDetail opens it.
                String url = bannerData.get(position).getJumpValue();
                JumpPageUtil.jumpDetail(mContext, url);
            });
            // The header background is seeded from the first banner only when the adapter is
            // created. On later refreshes it changes only when a page is selected.
            if (!bannerList.isEmpty()) {
                setHeadBackground(listData.get(0).getBackgroundImg());
            }
            // The page listener is added once, with the adapter, and reads the latest bannerData.
            binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Each page change pushes that page's background image to the parent, so the
                    // header follows the banner as it scrolls.
                    setHeadBackground(bannerData.get(position).getBackgroundImg());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            // bannerList was refilled in place above, so notifying the existing adapter is enough
            // to show the new URLs.
            bannerImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Publishes the image through the parent HomeFragment's view model LiveData. Whatever observes
     * getCurImage there draws the header.
     */
    private void setHeadBackground(String backgroundImg) {
        // Skips the update while the parent's view model is still null. The cast assumes the
        // parent is a HomeFragment.
        if (((HomeFragment) getParentFragment()).viewModel != null) {
            ((HomeFragment) getParentFragment()).viewModel.getCurImage().setValue(backgroundImg);
        }
    }


    /**
     * Adapter for the first work_1N_1 slot. Like every slot adapter below, it is created once and
     * bound to its own mDatas list.
     */
    private HomeTypeOneAdapter mHomeTypeOneAdapter1;
    /**
     * The backing list handed to the adapter. It is cleared and refilled instead of replaced, so
     * the adapter keeps seeing the current items.
     */
    private List<DramaBean> mDatas1 = new ArrayList<>();

    /**
     * Shows the section and fills it, or hides it when the list is null or empty. On first use it
     * adds a vertical LinearLayoutManager and the adapter. Later calls only notify the adapter.
     */
    private void setItemOneData(List<DramaBean> listData) {
        if (listDataIsEmpty(listData, binding.btOne, binding.rvOne)) return;
        mDatas1.clear();
        mDatas1.addAll(listData);
        if (mHomeTypeOneAdapter1 == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            binding.rvOne.setLayoutManager(layoutManager);
            mHomeTypeOneAdapter1 = new HomeTypeOneAdapter(mContext, R.layout.adapter_home_type_one, mDatas1);
            binding.rvOne.setAdapter(mHomeTypeOneAdapter1);
        } else {
            mHomeTypeOneAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * Second work_1N_1 slot. It uses the same vertical HomeTypeOneAdapter set-up as the first,
     * with its own list.
     */
    private HomeTypeOneAdapter mHomeTypeOneAdapter2;
    private List<DramaBean> mDatas2 = new ArrayList<>();

    private void setItemTwoData(List<DramaBean> listData) {
        if (listDataIsEmpty(listData, binding.btTwo, binding.rvTwo)) return;
        mDatas2.clear();
        mDatas2.addAll(listData);
        if (mHomeTypeOneAdapter2 == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            binding.rvTwo.setLayoutManager(layoutManager);
            mHomeTypeOneAdapter2 = new HomeTypeOneAdapter(mContext, R.layout.adapter_home_type_one, mDatas2);
            binding.rvTwo.setAdapter(mHomeTypeOneAdapter2);
        } else {
            mHomeTypeOneAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Third work_1N_1 slot. It also uses a vertical HomeTypeOneAdapter list.
     */
    private HomeTypeOneAdapter mHomeTypeOneAdapter3;
    private List<DramaBean> mDatas3 = new ArrayList<>();

    private void setItemThreeData(List<DramaBean> listData) {
        if (listDataIsEmpty(listData, binding.btThree, binding.rvThree)) return;
        mDatas3.clear();
        mDatas3.addAll(listData);
        if (mHomeTypeOneAdapter3 == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            binding.rvThree.setLayoutManager(layoutManager);
            mHomeTypeOneAdapter3 = new HomeTypeOneAdapter(mContext, R.layout.adapter_home_type_one, mDatas3);
            binding.rvThree.setAdapter(mHomeTypeOneAdapter3);
        } else {
            mHomeTypeOneAdapter3.notifyDataSetChanged();
        }
    }

    /**
     * Adapter for the ranking section. Each item it shows is a synthetic DramaBean that groups one
     * ranking list under a category label.
     */
    private HomeTypeTwoAdapter mHomeTypeTwoAdapter;
    private List<DramaBean> mDatas4 = new ArrayList<>();

    /**
     * Builds up to four columns from the rank object's todays, radios, rewards and frees lists.
     * Each non-empty list is wrapped in a new DramaBean with a fixed label. For example, if only
     * todays and frees have items, two columns are shown in that order.
     */
    private void setItemFourData(DramaBean objData) {
        // The list is cleared before the emptiness check, unlike the other slots. This way the
        // hide decision is made on the rebuilt columns, not on the raw object.
        mDatas4.clear();
        if (objData.getTodays() != null && !objData.getTodays().isEmpty()) {
            DramaBean item = new DramaBean();
            item.setCategory("今日榜");
            item.setRadios(objData.getTodays());
            mDatas4.add(item);
        }
        if (objData.getRadios() != null && !objData.getRadios().isEmpty()) {
            DramaBean item = new DramaBean();
            item.setCategory("热播榜");
            item.setRadios(objData.getRadios());
            mDatas4.add(item);
        }
        if (objData.getRewards() != null && !objData.getRewards().isEmpty()) {
            DramaBean item = new DramaBean();
            item.setCategory("打赏榜");
            item.setRadios(objData.getRewards());
            mDatas4.add(item);
        }
        if (objData.getFrees() != null && !objData.getFrees().isEmpty()) {
            DramaBean item = new DramaBean();
            item.setCategory("免费榜");
            item.setRadios(objData.getFrees());
            mDatas4.add(item);
        }
        // The visibility check runs only after the columns are built, because the rank object
        // itself is never a list.
        if (listDataIsEmpty(mDatas4, binding.btFour, binding.rvFour)) return;
        if (mHomeTypeTwoAdapter == null) {
            // The ranking columns scroll horizontally, one column per category.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            binding.rvFour.setLayoutManager(layoutManager);
            mHomeTypeTwoAdapter = new HomeTypeTwoAdapter(mContext, R.layout.adapter_home_type_two, mDatas4);
            binding.rvFour.setAdapter(mHomeTypeTwoAdapter);
        } else {
            mHomeTypeTwoAdapter.notifyDataSetChanged();
        }
    }


    /**
     * First work_2N_1 slot. It is a two-column HomeTypeThreeAdapter grid.
     */
    private HomeTypeThreeAdapter mHomeTypeThreeAdapter1;
    private List<DramaBean> mDatas5 = new ArrayList<>();

    private void setItemFiveData(List<DramaBean> listData) {
        if (listDataIsEmpty(listData, binding.btFive, binding.rvFive)) return;
        mDatas5.clear();
        mDatas5.addAll(listData);
        if (mHomeTypeThreeAdapter1 == null) {
            // Two columns with 15dp spacing. The decoration is added only in this first-use
            // branch, because adding it on every refresh would stack the spacing.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            binding.rvFive.setLayoutManager(gridLayoutManager);
            binding.rvFive.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(15f), false));
            mHomeTypeThreeAdapter1 = new HomeTypeThreeAdapter(mContext, R.layout.adapter_home_type_three, mDatas5);
            binding.rvFive.setAdapter(mHomeTypeThreeAdapter1);
        } else {
            mHomeTypeThreeAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * Second work_2N_1 slot. It uses the same two-column grid set-up.
     */
    private HomeTypeThreeAdapter mHomeTypeThreeAdapter2;
    private List<DramaBean> mDatas6 = new ArrayList<>();

    private void setItemSixData(List<DramaBean> listData) {
        if (listDataIsEmpty(listData, binding.btSix, binding.rvSix)) return;
        mDatas6.clear();
        mDatas6.addAll(listData);
        if (mHomeTypeThreeAdapter2 == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            binding.rvSix.setLayoutManager(gridLayoutManager);
            binding.rvSix.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(15f), false));
            mHomeTypeThreeAdapter2 = new HomeTypeThreeAdapter(mContext, R.layout.adapter_home_type_three, mDatas6);
            binding.rvSix.setAdapter(mHomeTypeThreeAdapter2);
        } else {
            mHomeTypeThreeAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Third work_2N_1 slot. It uses the same two-column grid set-up.
     */
    private HomeTypeThreeAdapter mHomeTypeThreeAdapter3;
    private List<DramaBean> mDatas7 = new ArrayList<>();

    private void setItemSevenData(List<DramaBean> listData) {
        if (listDataIsEmpty(listData, binding.btSeven, binding.rvSeven)) return;
        mDatas7.clear();
        mDatas7.addAll(listData);
        if (mHomeTypeThreeAdapter3 == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            binding.rvSeven.setLayoutManager(gridLayoutManager);
            binding.rvSeven.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(15f), false));
            mHomeTypeThreeAdapter3 = new HomeTypeThreeAdapter(mContext, R.layout.adapter_home_type_three, mDatas7);
            binding.rvSeven.setAdapter(mHomeTypeThreeAdapter3);
        } else {
            mHomeTypeThreeAdapter3.notifyDataSetChanged();
        }
    }

    /**
     * Adapter for the cv_1_1 block, shown as a single horizontally scrolling row.
     */
    private HomeTypeFourAdapter mHomeTypeFourAdapter;
    private List<DramaBean> mDatas8 = new ArrayList<>();

    private void setItemEightData(List<DramaBean> listData) {
        if (listDataIsEmpty(listData, binding.btEight, binding.rvEight)) return;
        mDatas8.clear();
        mDatas8.addAll(listData);
        if (mHomeTypeFourAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            binding.rvEight.setLayoutManager(layoutManager);
            mHomeTypeFourAdapter = new HomeTypeFourAdapter(mContext, R.layout.adapter_home_type_four, mDatas8);
            binding.rvEight.setAdapter(mHomeTypeFourAdapter);
        } else {
            mHomeTypeFourAdapter.notifyDataSetChanged();
        }
    }


    /**
     * First work_3N_1 slot. It is a three-column HomeTypeFiveAdapter grid with 10dp spacing.
     */
    private HomeTypeFiveAdapter mHomeTypeFiveAdapter1;
    private List<DramaBean> mDatas9 = new ArrayList<>();

    private void setItemNineData(List<DramaBean> listData) {
        if (listDataIsEmpty(listData, binding.btNine, binding.rvNine)) return;
        mDatas9.clear();
        mDatas9.addAll(listData);
        if (mHomeTypeFiveAdapter1 == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            binding.rvNine.setLayoutManager(gridLayoutManager);
            binding.rvNine.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10f), false));
            mHomeTypeFiveAdapter1 = new HomeTypeFiveAdapter(mContext, R.layout.adapter_home_type_five, mDatas9);
            binding.rvNine.setAdapter(mHomeTypeFiveAdapter1);
        } else {
            mHomeTypeFiveAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * Second work_3N_1 slot. It uses the same three-column, 10dp grid.
     */
    private HomeTypeFiveAdapter mHomeTypeFiveAdapter2;
    private List<DramaBean> mDatas10 = new ArrayList<>();

    private void setItemTenData(List<DramaBean> listData) {
        if (listDataIsEmpty(listData, binding.btTen, binding.rvTen)) return;
        mDatas10.clear();
        mDatas10.addAll(listData);
        if (mHomeTypeFiveAdapter2 == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            binding.rvTen.setLayoutManager(gridLayoutManager);
            binding.rvTen.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10f), false));
            mHomeTypeFiveAdapter2 = new HomeTypeFiveAdapter(mContext, R.layout.adapter_home_type_five, mDatas10);
            binding.rvTen.setAdapter(mHomeTypeFiveAdapter2);
        } else {
            mHomeTypeFiveAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Third work_3N_1 slot. It uses the same three-column, 10dp grid.
     */
    private HomeTypeFiveAdapter mHomeTypeFiveAdapter3;
    private List<DramaBean> mDatas11 = new ArrayList<>();

    private void setItemElevenData(List<DramaBean> listData) {
        if (listDataIsEmpty(listData, binding.btEleven, binding.rvEleven)) return;
        mDatas11.clear();
        mDatas11.addAll(listData);
        if (mHomeTypeFiveAdapter3 == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            binding.rvEleven.setLayoutManager(gridLayoutManager);
            binding.rvEleven.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10f), false));
            mHomeTypeFiveAdapter3 = new HomeTypeFiveAdapter(mContext, R.layout.adapter_home_type_five, mDatas11);
            binding.rvEleven.setAdapter(mHomeTypeFiveAdapter3);
        } else {
            mHomeTypeFiveAdapter3.notifyDataSetChanged();
        }
    }

    /**
     * Fourth work_3N_1 slot. From here on the grids switch to HomeTypeSixAdapter with 20dp
     * spacing.
     */
    private HomeTypeSixAdapter mHomeTypeSixAdapter1;
    private List<DramaBean> mDatas12 = new ArrayList<>();

    private void setItemTwelveData(List<DramaBean> listData) {
        if (listDataIsEmpty(listData, binding.btTwelve, binding.rvTwelve)) return;
        mDatas12.clear();
        mDatas12.addAll(listData);
        if (mHomeTypeSixAdapter1 == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            binding.rvTwelve.setLayoutManager(gridLayoutManager);
            // 20dp spacing, wider than the 10dp used for the first three work_3N_1 grids. It is
            // added once, for the same reason as the other decorations.
            binding.rvTwelve.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(20f), false));
            mHomeTypeSixAdapter1 = new HomeTypeSixAdapter(mContext, R.layout.adapter_home_type_six, mDatas12);
            binding.rvTwelve.setAdapter(mHomeTypeSixAdapter1);
        } else {
            mHomeTypeSixAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * Fifth work_3N_1 slot. It uses the three-column HomeTypeSixAdapter grid.
     */
    private HomeTypeSixAdapter mHomeTypeSixAdapter2;
    private List<DramaBean> mDatas13 = new ArrayList<>();

    private void setItemThirteenData(List<DramaBean> listData) {
        if (listDataIsEmpty(listData, binding.btThirteen, binding.rvThirteen)) return;
        mDatas13.clear();
        mDatas13.addAll(listData);
        if (mHomeTypeSixAdapter2 == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            binding.rvThirteen.setLayoutManager(gridLayoutManager);
            binding.rvThirteen.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(20f), false));
            mHomeTypeSixAdapter2 = new HomeTypeSixAdapter(mContext, R.layout.adapter_home_type_six, mDatas13);
            binding.rvThirteen.setAdapter(mHomeTypeSixAdapter2);
        } else {
            mHomeTypeSixAdapter2.notifyDataSetChanged();
        }
    }


    /**
     * Sixth and last work_3N_1 slot. A seventh such block is counted in setData but has nowhere to
     * go.
     */
    private HomeTypeSixAdapter mHomeTypeSixAdapter3;
    private List<DramaBean> mDatas14 = new ArrayList<>();

    private void setItemFourteenData(List<DramaBean> listData) {
        if (listDataIsEmpty(listData, binding.btFourteen, binding.rvFourteen))
            return;
        mDatas14.clear();
        mDatas14.addAll(listData);
        if (mHomeTypeSixAdapter3 == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            binding.rvFourteen.setLayoutManager(gridLayoutManager);
            binding.rvFourteen.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(20f), false));
            mHomeTypeSixAdapter3 = new HomeTypeSixAdapter(mContext, R.layout.adapter_home_type_six, mDatas14);
            binding.rvFourteen.setAdapter(mHomeTypeSixAdapter3);
        } else {
            mHomeTypeSixAdapter3.notifyDataSetChanged();
        }
    }

    /**
     * Adapter for the goods_2N_1 block, shown as a two-column grid with 10dp spacing.
     */
    private HomeTypeSevenAdapter mHomeTypeSevenAdapter;
    private List<DramaBean> mDatas15 = new ArrayList<>();

    private void setItemFifteenData(List<DramaBean> listData) {
        if (listDataIsEmpty(listData, binding.btFifteen, binding.rvFifteen)) return;
        mDatas15.clear();
        mDatas15.addAll(listData);
        if (mHomeTypeSevenAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            binding.rvFifteen.setLayoutManager(gridLayoutManager);
            binding.rvFifteen.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(10f), false));
            mHomeTypeSevenAdapter = new HomeTypeSevenAdapter(mContext, R.layout.adapter_home_type_seven, mDatas15);
            binding.rvFifteen.setAdapter(mHomeTypeSevenAdapter);
        } else {
            mHomeTypeSevenAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets both views together and returns whether the caller should stop. A null list and an
     * empty list are treated the same and hide the section. Any other list makes it visible, which
     * is the only way a section hidden by setAllViewGone comes back.
     */
    private boolean listDataIsEmpty(List<DramaBean> listData, View viewTitle, View viewList) {
        if (listData == null || listData.isEmpty()) {
            viewTitle.setVisibility(View.GONE);
            viewList.setVisibility(View.GONE);
            return true;
        } else {
            viewTitle.setVisibility(View.VISIBLE);
            viewList.setVisibility(View.VISIBLE);
            return false;
        }
    }


    /**
     * Slot counters for the repeated block types. They start at 1 and are reset by every setData
     * call.
     */
    private int work_1N_1_index = 1;
    private int work_2N_1_index = 1;
    private int work_3N_1_index = 1;

    /**
     * Wires navigation and scroll reporting. Every "more" button in the work and cv sections opens
     * IndexActivity with a tab argument. btFour instead switches the parent HomeFragment to page
     * 2.
     */
    @Override
    public void initListener() {
        binding.tvIndex.setOnClickListener(v -> IndexActivity.actionStart(mContext, 0));
        binding.tvTimeTable.setOnClickListener(v -> TimeTableActivity.actionStart(mContext));
        binding.tvRadioDrama.setOnClickListener(v -> IndexActivity.actionStart(mContext, 0));
        // Shop, like btFifteen below, does not open a new screen. It switches MainActivity's view
        // pager to page 1, reached through a cast of that activity's binding.
        binding.tvShop.setOnClickListener(v -> ((ActivityMainBinding) ((MainActivity) requireActivity()).binding).viewPager.setCurrentItem(1));
        binding.btOne.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 0));
        binding.btTwo.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 0));
        binding.btThree.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 0));
        binding.btFour.onMoreClickListener(v -> ((HomeFragment) getParentFragment()).setCurrentItem(2));
        binding.btFive.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 0));
        binding.btSix.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 0));
        binding.btSeven.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 0));
        binding.btEight.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 2));
        binding.btNine.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 1));
        binding.btTen.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 1));
        binding.btEleven.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 1));
        binding.btTwelve.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 0));
        binding.btThirteen.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 0));
        binding.btFourteen.onMoreClickListener(v -> IndexActivity.actionStart(mContext, 0));
        binding.btFifteen.onMoreClickListener(v -> ((ActivityMainBinding) ((MainActivity) requireActivity()).binding).viewPager.setCurrentItem(1));
        // Forwards each vertical scroll offset to the parent's view model, where getScrollY can
        // drive effects that depend on scrolling. The cast chooses the View.OnScrollChangeListener
        // overload for the lambda.
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Both the parent and its view model are checked, since the scroll view can report
            // movement before the parent's view model exists.
            if (getParentFragment() != null && ((HomeFragment) getParentFragment()).viewModel != null) {
                ((HomeFragment) getParentFragment()).viewModel.getScrollY().setValue(scrollY);
            }
        });
    }


}
