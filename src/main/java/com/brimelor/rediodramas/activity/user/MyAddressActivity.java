/*
 * Lists the user's shipping addresses page by page from v1/address/list, with pull to refresh and
 * load more. When opened from an order (isFromOrder), tapping a row posts a ChangeAddressMsg
 * carrying that address and closes. Adding or editing opens SaveOrUpdateAddressActivity. This
 * screen listens for ChangeAddressMsg: one carrying an address closes it, and an empty one reloads
 * from page 1.
 */
package com.brimelor.rediodramas.activity.user;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.MyAddressAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.AddressListResult;
import com.brimelor.rediodramas.databinding.ActivityMyAddressBinding;
import com.brimelor.rediodramas.event.ChangeAddressMsg;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收货地址
 */
public class MyAddressActivity extends BaseActivity<ActivityMyAddressBinding> implements OnRefreshLoadMoreListener {
    /**
     * Request code passed to startActivityForResult by actionStart.
     */
    public static final int REQUEST_CODE = 1001;
    private MyAddressAdapter mAdapter;
    private List<AddressListResult.Address> mDatas = new ArrayList<>();
    private boolean isFromOrder;

    public static void actionStart(Activity activity, boolean isFromOrder) {
        Intent intent = new Intent(activity, MyAddressActivity.class);
        intent.putExtra("isFromOrder", isFromOrder);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected ActivityMyAddressBinding getViewBinding() {
        return ActivityMyAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("我的收货地址");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });

        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load more stays off until setAddressList sees that the rows fill whole pages.
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        binding.tvAddAddress.setOnClickListener(view -> SaveOrUpdateAddressActivity.actionStart(this, null, false));
    }

    @Override
    public void initData() {
        isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);
        getAddressList(true);
        registerEventBus();
    }

    /**
     * Only the first load passes showLoading true; refresh and load more pass false.
     */
    private void getAddressList(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        doGet("v1/address/list", map, showLoading, new SimpleHttpListener<AddressListResult>() {
            @Override
            public void onSucceed(AddressListResult result) {
                setAddressList(result.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(AddressListResult result) {
                super.onFailed(result);
                // Steps pageNum back after a failed load more, so the next attempt asks for the
                // same page again.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setAddressList(List<AddressListResult.Address> listData) {
        // An empty or null page turns off load more; on page 1 it also clears the current rows.
        if (listData == null || listData.isEmpty()) {
            binding.smartRefresh.setEnableLoadMore(false);
            if (pageNum == 1 && mAdapter != null) {
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
            }
            return;
        } else {
            // The first result, or any page-1 result, rebuilds the list from scratch with a new
            // adapter over mDatas; later pages append and notify.
            if (mAdapter == null || pageNum == 1) {
                mDatas.clear();
                mDatas.addAll(listData);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                binding.rvList.setLayoutManager(manager);
                mAdapter = new MyAddressAdapter(this, R.layout.adapter_address_item, mDatas);
                binding.rvList.setAdapter(mAdapter);
            } else {
                mDatas.addAll(listData);
                mAdapter.notifyDataSetChanged();
            }
            // Load more stays on only while the row count is a multiple of the page size. With
            // PAGE_SIZE 10, 20 rows keep it on and 17 turn it off. An exactly full last page
            // triggers one more request, whose empty result turns it off.
            binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
            // Both listeners are set again on every non-empty page. The position they get indexes
            // mDatas.
            mAdapter.setOnItemClickListener(position -> {
               if (isFromOrder) {
                    EventBus.getDefault().post(new ChangeAddressMsg(mDatas.get(position)));
                    finish();
                }
            });
            // Passes isFromOrder on, so the edit screen can send the edited address back.
            mAdapter.setOnEditClickListener(position -> SaveOrUpdateAddressActivity.actionStart(this, mDatas.get(position), isFromOrder));
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        getAddressList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getAddressList(false);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeAddressMsg msg) {
        // A message carrying an address means one was chosen or saved for the order, so the list
        // closes. An empty message means the data changed, so page 1 is reloaded.
        if (msg != null) {
            if (msg.getAddress() != null){
                finish();
            } else {
                // onRefresh ignores its argument, so null is accepted here.
                onRefresh(null);
            }
        }
    }

}
