/*
 * Shows a paged three-column grid of music works limited to one radio type, which actionStart
 * passes in. initData reads that type from the intent, picks a title from it and requests the
 * first page. Pull-to-refresh and load-more reset or advance the inherited pageNum and call
 * getMusicList again. setData replaces or appends to mDatas, which the grid adapter reads, and
 * switches between the grid and the no-data view.
 */
package com.brimelor.rediodramas.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.HomeTypeFiveAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaListResult;
import com.brimelor.rediodramas.databinding.ActivityMusicListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicListActivity extends BaseActivity<ActivityMusicListBinding> implements OnRefreshLoadMoreListener {
    private HomeTypeFiveAdapter mHomeTypeFiveAdapter1;
    private GridLayoutManager manager;
    private String radioType;
    private List<DramaBean> mDatas = new ArrayList<>();

    /**
     * Puts the radio type under the "radioType" extra, the same key initData reads it back with.
     */
    public static void actionStart(Context context, String radioType) {
        Intent starter = new Intent(context, MusicListActivity.class);
        starter.putExtra("radioType", radioType);
        context.startActivity(starter);
    }

    @Override
    protected ActivityMusicListBinding getViewBinding() {
        return ActivityMusicListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Only the title bar's back button is handled; it closes the screen.
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        radioType = getIntent().getStringExtra("radioType");
        // Known codes are matched ignoring case, so "XD" and "xd" give the same title; a null or
        // unknown type gets the fallback title.
        if ("xd".equalsIgnoreCase(radioType)) {
            binding.titleBar.setTitle("现代");
        } else if ("gf".equalsIgnoreCase(radioType)) {
            binding.titleBar.setTitle("古风");
        } else {
            binding.titleBar.setTitle("未知风格");
        }
        binding.smartRefresh.autoRefresh();
        getMusicList();
    }

    private void getMusicList() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum);//页码
        param.put("pageSize", PAGE_SIZE);//每页条数
        param.put("category", "music");//类型
        // The radio type is sent on every request, even when the intent carried none.
        param.put("radioType", radioType);//种类
        doGet("v1/works/list", param, false, new SimpleHttpListener<DramaListResult>() {
            @Override
            public void onSucceed(DramaListResult result) {
                setData(result.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(DramaListResult result) {
                super.onFailed(result);
                // Rolls back the load-more increment, so the failed page is asked for again next
                // time.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setData(List<DramaBean> result) {
        if (result != null && !result.isEmpty()) {
            // A non-empty page hides the no-data view and shows the grid before filling it.
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
            // Later pages append when an adapter exists; a first page clears mDatas, sets up the
            // grid and its spacing once, and wraps the list in a new adapter.
            if (mHomeTypeFiveAdapter1 != null && pageNum != 1) {
                mDatas.addAll(result);
                mHomeTypeFiveAdapter1.notifyDataSetChanged();
            } else {
                mDatas.clear();
                mDatas.addAll(result);
                if (manager == null) {
                    manager = new GridLayoutManager(this, 3);
                    binding.rvList.setLayoutManager(manager);
                    binding.rvList.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10), false));
                }
                mHomeTypeFiveAdapter1 = new HomeTypeFiveAdapter(this, R.layout.adapter_home_type_five, mDatas);
                mHomeTypeFiveAdapter1.setFrom("studio");
                binding.rvList.setAdapter(mHomeTypeFiveAdapter1);
            }
            // Full-page rule: with a page size of 10, 30 items keep load-more on and 27 switch it
            // off.
            binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
        } else {
            // The no-data view appears only when nothing is loaded, so an empty later page keeps
            // the existing items; load-more is left as it was.
            if (mDatas.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts from page 1; setData clears mDatas only when this page has items.
        pageNum = 1;
        getMusicList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        getMusicList();
    }
}
