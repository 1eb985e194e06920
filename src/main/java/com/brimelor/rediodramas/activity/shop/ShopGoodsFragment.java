/*
 * Lists shop goods of one type in a two-column grid. newInstance stores the type in the arguments
 * and initView reads it back. The lazily called initData then fetches one page and passes it to
 * setData, which refills the list that the adapter is bound to.
 */
package com.brimelor.rediodramas.activity.shop;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ShopGoodsItemAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.ShopGoods;
import com.brimelor.rediodramas.bean.ShopGoodsResult;
import com.brimelor.rediodramas.databinding.FragmentShopGoodsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopGoodsFragment extends LazyLoadFragment<FragmentShopGoodsBinding> {
    public static final String TYPE_TRUE_BOOK = "truebook"; // 实体书
    public static final String TYPE_ALBUM = "album"; // 剧集
    public static final String TYPE_CLOTHES = "clothes"; // 衣服
    public static final String TYPE_CREATER = "creater"; // 作者
    /**
     * Stays TYPE_TRUE_BOOK when the argument is absent.
     */
    private String goodsType = TYPE_TRUE_BOOK;
    private ShopGoodsItemAdapter mAdapter;
    private List<ShopGoods> mDatas = new ArrayList<>();

    public static ShopGoodsFragment newInstance(String goodsType){
        Bundle args = new Bundle();
        ShopGoodsFragment fragment = new ShopGoodsFragment();
        args.putString("goodsType", goodsType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentShopGoodsBinding getViewBinding() {
        return FragmentShopGoodsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        goodsType = getArguments().getString("goodsType", TYPE_TRUE_BOOK);
    }


    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // Only the first page of up to 100 items is ever requested, so any goods beyond that are
        // not shown.
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        params.put("goodsType", goodsType);
        ((BaseActivity)requireActivity()).doGet("v1/goods/list", params, false, new SimpleHttpListener<ShopGoodsResult>() {
            @Override
            public void onSucceed(ShopGoodsResult result) {
                setData(result.getResult());
            }
        });
    }

    private void setData(List<ShopGoods> mDatas) {
        // A null or empty result returns early, so a list that is already shown stays in place and
        // is not cleared.
        if (mDatas == null || mDatas.isEmpty()) return;
        // The adapter is built on this.mDatas, so the list is refilled in place and not replaced,
        // which keeps the adapter on the same data.
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        if (mAdapter == null) {
            // The layout manager and the spacing decoration are set only when the first adapter is
            // built, so repeated loads do not stack extra 15dp gaps.
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            binding.rvList.setLayoutManager(manager);
            binding.rvList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(15), false));
            mAdapter = new ShopGoodsItemAdapter(mContext, R.layout.adapter_shop_goods_item, this.mDatas);
            binding.rvList.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
}
