/*
 * Loads one studio's works for a single category and shows them either as one vertical list or as
 * three grids grouped by style. newInstance passes a type (0, 1 or 2) and a studio id through the
 * arguments. initData reads them and calls getData, which maps the type to the category "drama",
 * "novel" or "music" for the v1/studio/works request sent through the hosting
 * StudioDetailActivity. The response reaches setData: types 0 and 1 fill rvList1 as a linear list,
 * while type 2 splits items by radio type into grids in rvList1 to rvList3. The fragment must be
 * hosted by StudioDetailActivity, because each request and each refresh-end call casts
 * requireActivity() to it.
 */
package com.brimelor.rediodramas.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.MusicListActivity;
import com.brimelor.rediodramas.adapter.HomeTypeFiveAdapter;
import com.brimelor.rediodramas.adapter.HomeTypeOneAdapter;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaListResult;
import com.brimelor.rediodramas.databinding.FragmentStudioDetailBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudioDetailFragment extends LazyLoadFragment<FragmentStudioDetailBinding> {

    /**
     * Selects both the request category and the layout; a value other than 0, 1 or 2 sends no
     * request at all.
     */
    private int type = 0;
    /**
     * Studio whose works are requested; 0 when the argument is missing.
     */
    private long studioId;

    private HomeTypeOneAdapter mHomeTypeOneAdapter;
    /**
     * Backing list handed to mHomeTypeOneAdapter on its first fill; used only for types 0 and 1.
     */
    private List<DramaBean> mDramaList = new ArrayList<>();

    private HomeTypeFiveAdapter mHomeTypeFiveAdapter1;
    private HomeTypeFiveAdapter mHomeTypeFiveAdapter2;
    private HomeTypeFiveAdapter mHomeTypeFiveAdapter3;
    /**
     * These three lists are the live backing lists of the three grid adapters, so they are cleared
     * and refilled in place, and notifyDataSetChanged is enough to redraw.
     */
    private List<DramaBean> mXDMusicList = new ArrayList<>();
    private List<DramaBean> mGFMusicList = new ArrayList<>();
    private List<DramaBean> mOtherMusicList = new ArrayList<>();

    /**
     * Arguments go into a Bundle so they survive the fragment being recreated; initData reads them
     * back with the same keys.
     */
    public static StudioDetailFragment newInstance(int type, long studioId){
        Bundle bundle = new Bundle();
        StudioDetailFragment fragment = new StudioDetailFragment();
        bundle.putInt("type", type);
        bundle.putLong("studioId", studioId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentStudioDetailBinding getViewBinding() {
        return FragmentStudioDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Titles of the three music section headers, in the same order as the xd, gf and other
        // groups built in setMusicList.
        binding.btXd.setTitle("现代");
        binding.btGf.setTitle("古风");
        binding.btUnknow.setTitle("未知风格");
    }

    @Override
    public void initData() {
        // Arguments are read here rather than in initView, so type and studioId hold their real
        // values only from this point; getArguments() must be non-null, which newInstance ensures.
        type = getArguments().getInt("type", 0);
        studioId = getArguments().getLong("studioId", 0);
        getData();
    }


    @Override
    public void initListener() {
        // Each header's more button opens the full music list using the same radio-type key that
        // setMusicList groups by; the unknown-style header passes an empty key.
        binding.btXd.onMoreClickListener(v -> {
            MusicListActivity.actionStart(mContext, "xd");
        });
        binding.btGf.onMoreClickListener(v -> {
            MusicListActivity.actionStart(mContext, "gf");
        });
        binding.btUnknow.onMoreClickListener(v -> {
            MusicListActivity.actionStart(mContext, "");
        });
    }

    /**
     * Public, so it can be called from outside the fragment as well as from initData.
     */
    public void getData(){
        if (type == 0) {
            getDramaList("drama");
        } else if (type == 1) {
            getDramaList("novel");
        } else if (type == 2) {
            getDramaList("music");
        }
    }


    private void getDramaList(String category){
        Map<String, Object> map = new HashMap<>();
        // pageNum is inherited from the base class. Each response replaces what is shown rather
        // than being appended, so only the requested page's items appear.
        map.put("pageNum", pageNum);
        map.put("pageSize", 100);
        map.put("category", category);
        map.put("studioId", studioId);

        ((StudioDetailActivity) requireActivity()).doGet("v1/studio/works", map, false, new SimpleHttpListener<DramaListResult>() {
            @Override
            public void onSucceed(DramaListResult result) {
                setData(result.getResult());
                ((StudioDetailActivity) requireActivity()).finishRefreshAndLoadMore();
            }

            @Override
            public void onFailed(DramaListResult result) {
                // super.onFailed keeps the listener's default failure handling before the
                // indicators are closed.
                super.onFailed(result);
                ((StudioDetailActivity) requireActivity()).finishRefreshAndLoadMore();
            }
        });
    }

    /**
     * Type 1 shares the drama list layout; for any other type the response is dropped.
     */
    private void setData(List<DramaBean> listData){
        if (type == 0 || type == 1) {
            setDramaList(listData);
        } else if (type == 2) {
            setMusicList(listData);
        }
    }

    /**
     * The first non-empty response copies its items into mDramaList and builds the adapter around
     * that list. Later responses replace the list's items with their own.
     */
    private void setDramaList(List<DramaBean> listData){
        // An empty response shows the no-data view, also after a filled one.
        if (listData == null || listData.isEmpty()) {
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.slContent.setVisibility(View.GONE);
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.slContent.setVisibility(View.VISIBLE);
            if (mHomeTypeOneAdapter == null) {
                mDramaList.clear();
                mDramaList.addAll(listData);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                binding.rvList1.setLayoutManager(manager);

                mHomeTypeOneAdapter = new HomeTypeOneAdapter(mContext, R.layout.adapter_home_type_one, mDramaList);
                mHomeTypeOneAdapter.setFrom("studio");
                binding.rvList1.setAdapter(mHomeTypeOneAdapter);
            } else {
                mHomeTypeOneAdapter.updateWithClear(listData);
            }
        }
    }

    /**
     * Sorts each response into three groups by radio type, compared case-insensitively; any other
     * value, including null, goes to the other group. Example: radio types xd, GF, null, gf give
     * one xd item, two gf items and one other item.
     */
    private void setMusicList(List<DramaBean> listData){
        if (listData == null || listData.isEmpty()) {
            if (mDramaList.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.slContent.setVisibility(View.GONE);
            }
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.slContent.setVisibility(View.VISIBLE);
            // Clearing all three lists first makes each response replace the previous grouping
            // instead of adding to it.
            mXDMusicList.clear();
            mGFMusicList.clear();
            mOtherMusicList.clear();
            for (DramaBean bean : listData) {
                if ("xd".equalsIgnoreCase(bean.getRadioType())) {
                    mXDMusicList.add(bean);
                } else if ("gf".equalsIgnoreCase(bean.getRadioType())) {
                    mGFMusicList.add(bean);
                } else {
                    mOtherMusicList.add(bean);
                }
            }
            // All three setters run even for empty groups, so a group that has emptied since the
            // last response hides its header and grid.
            setXDMusicList();
            setGFMusicList();
            setOtherMusicList();
        }

    }

    /**
     * When its group is empty, each of the three setters hides its header and grid. Otherwise it
     * builds a three-column grid with 10dp spacing on first use, and afterwards only notifies the
     * adapter, which already holds the refilled list.
     */
    private void setXDMusicList(){
        if (mXDMusicList.isEmpty()) {
            binding.btXd.setVisibility(View.GONE);
            binding.rvList1.setVisibility(View.GONE);
        } else {
            binding.btXd.setVisibility(View.VISIBLE);
            binding.rvList1.setVisibility(View.VISIBLE);
            if (mHomeTypeFiveAdapter1 == null) {
                GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                binding.rvList1.setLayoutManager(manager);
                // The spacing decoration is added only in the first-build branch; adding it on
                // every refresh would stack one more spacing each time.
                binding.rvList1.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10), false));

                mHomeTypeFiveAdapter1 = new HomeTypeFiveAdapter(mContext, R.layout.adapter_home_type_five, mXDMusicList);
                mHomeTypeFiveAdapter1.setFrom("studio");
                binding.rvList1.setAdapter(mHomeTypeFiveAdapter1);
            } else {
                mHomeTypeFiveAdapter1.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same pattern as setXDMusicList, for the gf group in rvList2.
     */
    private void setGFMusicList(){
        if (mGFMusicList.isEmpty()) {
            binding.btGf.setVisibility(View.GONE);
            binding.rvList2.setVisibility(View.GONE);
        } else {
            binding.btGf.setVisibility(View.VISIBLE);
            binding.rvList2.setVisibility(View.VISIBLE);
            if (mHomeTypeFiveAdapter2 == null) {
                GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                binding.rvList2.setLayoutManager(manager);
                binding.rvList2.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10), false));

                mHomeTypeFiveAdapter2 = new HomeTypeFiveAdapter(mContext, R.layout.adapter_home_type_five, mGFMusicList);
                mHomeTypeFiveAdapter2.setFrom("studio");
                binding.rvList2.setAdapter(mHomeTypeFiveAdapter2);
            } else {
                mHomeTypeFiveAdapter2.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same pattern, for all remaining items in rvList3.
     */
    private void setOtherMusicList(){
        if (mOtherMusicList.isEmpty()) {
            binding.btUnknow.setVisibility(View.GONE);
            binding.rvList3.setVisibility(View.GONE);
        } else {
            binding.btUnknow.setVisibility(View.VISIBLE);
            binding.rvList3.setVisibility(View.VISIBLE);
            if (mHomeTypeFiveAdapter3 == null) {
                GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                binding.rvList3.setLayoutManager(manager);
                binding.rvList3.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10), false));

                mHomeTypeFiveAdapter3 = new HomeTypeFiveAdapter(mContext, R.layout.adapter_home_type_five, mOtherMusicList);
                mHomeTypeFiveAdapter3.setFrom("studio");
                binding.rvList3.setAdapter(mHomeTypeFiveAdapter3);
            } else {
                mHomeTypeFiveAdapter3.notifyDataSetChanged();
            }
        }
    }
}
