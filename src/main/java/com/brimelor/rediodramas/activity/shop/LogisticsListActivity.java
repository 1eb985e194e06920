/*
 * Lists the packages of one order, passed in as a serializable extra, and shows tracking for a
 * tapped package. A package with no post number, or a reply with no tracking entries, ends in a
 * toast; otherwise the express data fetched from v1/express/{postNo}/{companyId} is shown in
 * OrderExpressDialogFragment.
 */
package com.brimelor.rediodramas.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.utils.ToastUtils;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.LogisticsItemAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.LogisticsResult;
import com.brimelor.rediodramas.bean.OrderExpressResult;
import com.brimelor.rediodramas.databinding.ActivityLogisticsListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 多包裹列表
 */
public class LogisticsListActivity extends BaseActivity<ActivityLogisticsListBinding> {
    private LogisticsItemAdapter adapter;
    private List<LogisticsResult.LogisticsInfo> listInfo;

    public static void actionStart(Context context, List<LogisticsResult.LogisticsInfo> listInfo) {
        Intent intent = new Intent(context, LogisticsListActivity.class);
        // The raw ArrayList cast makes the list Serializable for putExtra; the caller's list must
        // really be an ArrayList or this throws ClassCastException.
        intent.putExtra("listInfo", (ArrayList) listInfo);
        context.startActivity(intent);
    }

    @Override
    protected ActivityLogisticsListBinding getViewBinding() {
        return ActivityLogisticsListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        binding.titleBar.setTitle("包裹列表");
        // Unchecked cast back from the extra; null when it is absent, which setOrderDetailList
        // treats the same as an empty list.
        listInfo = (List<LogisticsResult.LogisticsInfo>) getIntent().getSerializableExtra("listInfo");
    }

    @Override
    public void initData() {
        setOrderDetailList();
    }

    @Override
    public void initListener() {
    }

    /**
     * 包裹列表
     */
    private void setOrderDetailList() {
        // With no packages the adapter is never set, so the list stays empty; this toast uses the
        // application context.
        if (listInfo == null || listInfo.size() < 1) {
            ToastUtils.showToast(DramaApplication.getInstance(), "暂无包裹信息");
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(manager);
        adapter = new LogisticsItemAdapter(this, R.layout.adapter_logistics_item, listInfo);
        binding.rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new ComAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped package is looked up by its position in the adapter's data.
                viewLogistics(adapter.getData().get(position));
            }
        });
    }

    private void viewLogistics(LogisticsResult.LogisticsInfo order) {
        // No request is made without a post number.
        if (TextUtils.isEmpty(order.getPostNo())){
            showToast("暂无物流消息");
            return;
        }
        // The path takes both values, so post number P1 with company id 4 gives "v1/express/P1/4".
        doGet(String.format("v1/express/%s/%s", order.getPostNo(), order.getPostCompanyId()), null, new SimpleHttpListener<OrderExpressResult>() {
            @Override
            public void onSucceed(OrderExpressResult result) {
                // A null result, null data and an empty list all end in the same no-tracking
                // toast.
                if (result.getResult() == null || result.getResult().getData() == null || result.getResult().getData().isEmpty()) {
                    showToast("暂无物流消息");
                } else {
                    // The dialog gets the post number and company name as arguments and the
                    // entries through setListData before show().
                    OrderExpressDialogFragment fragment = OrderExpressDialogFragment.newInstance(order.getPostNo(), order.getPostCompanyName());
                    fragment.setListData(result.getResult().getData());
                    fragment.show(getSupportFragmentManager(), OrderExpressDialogFragment.class.getSimpleName());
                }
            }
        });
    }

}
