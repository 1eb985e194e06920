/*
 * Shows the user's chased dramas in a list with pull-to-refresh and paged loading. onRefresh and
 * onLoadMore set the inherited pageNum and call getData, which requests that page. The response
 * goes to setData, which replaces the list for page 1 or appends for later pages, and decides
 * whether more pages may be loaded. A UserMsg event from the event bus reloads from page 1. Both
 * request callbacks end the refresh and load-more animations, so the layout leaves its loading
 * state whether the request succeeds or fails.
 */
package com.brimelor.rediodramas.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.HomeTypeOneAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaListResult;
import com.brimelor.rediodramas.databinding.ActivityChaseBinding;
import com.brimelor.rediodramas.event.UserMsg;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChaseActivity extends BaseActivity<ActivityChaseBinding> implements OnRefreshLoadMoreListener {
    private HomeTypeOneAdapter mAdapter;
    private List<DramaBean> mDatas = new ArrayList<>();

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ChaseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityChaseBinding getViewBinding() {
        return ActivityChaseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("追剧");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });

        // Load-more starts off and is switched on only by setData, once a page arrives whose size
        // suggests another page may follow.
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        binding.smartRefresh.setEnableLoadMore(false);

        // Registration happens here so that onEventMsg receives UserMsg events on the main thread
        // while the activity is alive.
        registerEventBus();
    }

    @Override
    public void initData() {
        // Only the first load shows the loading indicator; refresh and load-more pass false
        // because the refresh layout already shows its own animation.
        getData(true);
    }

    private void getData(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);

        doGet("v1/user/chase", map, isShowLoading, new SimpleHttpListener<DramaListResult>() {
            @Override
            public void onSucceed(DramaListResult result) {
                setData(result.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(DramaListResult result) {
                super.onFailed(result);
                // Page 1 is never decremented, so a failed refresh leaves pageNum at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setData(List<DramaBean> listData) {
        if (listData == null || listData.isEmpty()) {
            // An empty page ends paging; an empty first page clears the list, and the no-data view
            // shows when nothing remains loaded.
            binding.smartRefresh.setEnableLoadMore(false);
            if (pageNum == 1) {
                mDatas.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            if (mDatas.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.smartRefresh.setVisibility(View.GONE);
            }
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.smartRefresh.setVisibility(View.VISIBLE);
            // A new adapter is built for page 1 or for the first non-empty result. Otherwise the
            // page is appended to mDatas, which the adapter holds, and the adapter is notified.
            if (mAdapter == null || pageNum == 1) {
                mDatas.clear();
                mDatas.addAll(listData);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                binding.rvList.setLayoutManager(manager);
                mAdapter = new HomeTypeOneAdapter(this, R.layout.adapter_home_type_one, mDatas);
                binding.rvList.setAdapter(mAdapter);
            } else {
                mDatas.addAll(listData);
                mAdapter.notifyDataSetChanged();
            }
            // Load-more stays on only while the total is a whole number of pages: with PAGE_SIZE
            // 10, 20 items keep it on and 15 turn it off. When the total is an exact multiple, the
            // next load returns empty and the branch above turns it off.
            binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is incremented before the request and rolled back on failure, so a failed
        // load asks for that page again on the next try.
        pageNum++;
        getData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(UserMsg msg) {
        if (msg != null) {
            // onRefresh ignores its layout argument, so passing null is fine; any non-null UserMsg
            // restarts from page 1.
            onRefresh(null);
        }
    }
}
