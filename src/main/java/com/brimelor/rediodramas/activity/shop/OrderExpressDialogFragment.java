/*
 * Dialog that shows a shipment's carrier name, waybill number and tracking entries. newInstance
 * stores the waybill number and carrier name as arguments, and the caller must call setListData
 * before the views are built, because setExpressStep hands the list held at that moment to the
 * adapter. The shown waybill number can be copied to the clipboard.
 */
package com.brimelor.rediodramas.activity.shop;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.util.DeviceUtils;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.base.BaseDialogFragment;
import com.brimelor.rediodramas.bean.OrderExpressResult;
import com.brimelor.rediodramas.databinding.DialogFragmentOrderExpressBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单物流
 */
public class OrderExpressDialogFragment extends BaseDialogFragment<DialogFragmentOrderExpressBinding> {

    /**
     * Starts empty so the adapter has a list even when setListData is never called; setListData
     * replaces the reference rather than copying the entries.
     */
    List<OrderExpressResult.OrderExpress.Express> listData = new ArrayList<>();

    public static OrderExpressDialogFragment newInstance(String postNo, String postCompanyName) {
        Bundle args = new Bundle();
        OrderExpressDialogFragment fragment = new OrderExpressDialogFragment();
        args.putString("postNo", postNo);
        args.putString("postCompanyName", postCompanyName);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListData(List<OrderExpressResult.OrderExpress.Express> listData){
        this.listData = listData;
    }

    @Override
    protected DialogFragmentOrderExpressBinding getViewBinding() {
        return DialogFragmentOrderExpressBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Sets the content height to 60% of the screen, e.g. 1200 px on a 2000 px screen, by
        // changing the existing params object in place.
        ViewGroup.LayoutParams params1 = (LinearLayout.LayoutParams)binding.llContent.getLayoutParams();
        params1.height = (int)(DeviceUtils.getScreenHeight(mContext)*0.6);
    }

    @Override
    public void initListener() {
        binding.tvCopy.setOnClickListener(view -> {
            ClipboardManager copy = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the displayed waybill text, which comes from the "postNo" argument.
            copy.setText(binding.tvPostNo.getText());
            showToast("复制成功");
        });
    }

    @Override
    public void initData() {
        // Both labels come from the Bundle set in newInstance, so the dialog must be created
        // through that method.
        binding.tvExpressName.setText(getArguments().getString("postCompanyName"));
        binding.tvPostNo.setText(getArguments().getString("postNo"));
        //进度
        setExpressStep();

    }

    //设置物流step
    private void setExpressStep() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.rvList.setLayoutManager(manager);
        ComAdapter<OrderExpressResult.OrderExpress.Express> adapter = new ComAdapter<OrderExpressResult.OrderExpress.Express>(mContext, R.layout.adapter_express_item, listData) {
            @Override
            public void convert(ComHolder holder, OrderExpressResult.OrderExpress.Express item) {
                holder.setText(R.id.tv_time, item.getTime());
                holder.setText(R.id.tv_context, item.getContext());
                // The last row hides its connector line, e.g. with four entries only position 3
                // has no line below it; every other row shows it again, since holders are reused.
                if (holder.getAbsoluteAdapterPosition() == listData.size() - 1) {
                    holder.setVisible(R.id.view_line, View.GONE);
                } else {
                    holder.setVisible(R.id.view_line, View.VISIBLE);
                }
            }
        };
        binding.rvList.setAdapter(adapter);
    }


}
