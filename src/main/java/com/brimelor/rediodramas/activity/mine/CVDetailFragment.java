/*
 * Loads the works for one cv id in pages and shows them in a list inside a fragment. newInstance
 * stores the id in the arguments, initData reads it back and asks for page 1, and getData records
 * the page number before getDramaList sends the request through the host activity. Each response
 * goes to setDramaList, which either rebuilds the adapter or appends to mDramaList. The host
 * CVDetailActivity is then told to stop its refresh or load-more animation, so this fragment only
 * works inside that activity.
 */
package com.brimelor.rediodramas.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.HomeTypeOneAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaListResult;
import com.brimelor.rediodramas.databinding.FragmentCvDetailBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CVDetailFragment extends LazyLoadFragment<FragmentCvDetailBinding> {
    private HomeTypeOneAdapter mHomeTypeOneAdapter;
    private List<DramaBean> mDramaList = new ArrayList<>();
    private int type = 0;
    private long cvId;

    /**
     * The values travel in the arguments Bundle so they survive fragment recreation; initData
     * reads only cvId back.
     */
    public static CVDetailFragment newInstance(int type, long cvId) {
        Bundle bundle = new Bundle();
        CVDetailFragment fragment = new CVDetailFragment();
        bundle.putInt("type", type);
        bundle.putLong("cvId", cvId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentCvDetailBinding getViewBinding() {
        return FragmentCvDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A missing argument yields cvId 0.
        cvId = getArguments().getLong("cvId", 0);
        getData(1);
    }

    public void getData(int pageNum) {
        // The inherited pageNum must be set before the request, because getDramaList sends it and
        // setDramaList uses it to choose between replacing and appending.
        this.pageNum = pageNum;
        getDramaList();
    }

    private void getDramaList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        map.put("cvId", cvId);

        ((BaseActivity) requireActivity()).doGet("v1/cv/works", map, false, new SimpleHttpListener<DramaListResult>() {
            // Both callbacks cast the host to CVDetailActivity, so hosting this fragment in any
            // other activity throws ClassCastException.
            @Override
            public void onSucceed(DramaListResult result) {
                setDramaList(result.getResult());
                ((CVDetailActivity)requireActivity()).finishRefreshAndLoadMore();
            }

            @Override
            public void onFailed(DramaListResult result) {
                super.onFailed(result);
                ((CVDetailActivity)requireActivity()).finishRefreshAndLoadMore();
            }
        });
    }

    private void setDramaList(List<DramaBean> listData) {
        // An empty page shows the no-data view only when nothing is loaded yet; otherwise the
        // earlier pages stay on screen unchanged.
        if (listData == null || listData.isEmpty()) {
            if (mDramaList.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
            }
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
            // Page 1, or the first non-empty result, rebuilds the layout manager and adapter
            // around mDramaList. Later pages append to the same list the adapter holds and refresh
            // it, e.g. page 2 with 10 items after 10 shown gives 20.
            if (mHomeTypeOneAdapter == null || pageNum == 1) {
                mDramaList.clear();
                mDramaList.addAll(listData);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                binding.rvList.setLayoutManager(manager);
                mHomeTypeOneAdapter = new HomeTypeOneAdapter(mContext, R.layout.adapter_home_type_one, mDramaList);
                mHomeTypeOneAdapter.setFrom("studio");
                binding.rvList.setAdapter(mHomeTypeOneAdapter);
            } else {
                mDramaList.addAll(listData);
                mHomeTypeOneAdapter.notifyDataSetChanged();
            }
        }
    }
}
