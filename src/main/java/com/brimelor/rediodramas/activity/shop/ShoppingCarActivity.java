/*
 * Shows the cart held by ShoppingCarController. initData takes its list, and setData switches
 * between the empty state and the list with its total. The adapter's change callback keeps the
 * total or the empty state current as rows are edited, and after a CreateOrderMsg the list is
 * refilled from the controller's post-settlement cart.
 */
package com.brimelor.rediodramas.activity.shop;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ShoppingCarAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.ShopGoods;
import com.brimelor.rediodramas.databinding.ActivityShoppingCarBinding;
import com.brimelor.rediodramas.event.CreateOrderMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCarActivity extends BaseActivity<ActivityShoppingCarBinding> {

    private List<ShopGoods> mDatas = new ArrayList<>();
    private ShoppingCarAdapter adapter;

    @Override
    protected ActivityShoppingCarBinding getViewBinding() {
        return ActivityShoppingCarBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("购物车");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back){
                finish();
            }
        });
        setShowPlayClient(85);
    }

    @Override
    public void initListener() {
        binding.tvGoBuy.setOnClickListener(view -> finish());
        // Passes null instead of a single item, unlike buy-now on the detail screen, which passes
        // the chosen goods.
        binding.tvSubmitOrder.setOnClickListener(view -> SubmitOrderActivity.actionStart(ShoppingCarActivity.this, null));
    }

    @Override
    public void initData() {
        mDatas = ShoppingCarController.getInstance().getShoppingCar();
        setData();
        registerEventBus();
    }

    private void setData() {
        // A null or empty cart hides the list and the bottom bar and shows the empty view instead.
        if (mDatas == null || mDatas.isEmpty()) {
            binding.llBottom.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.rvList.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
            setShoppingItemList();
            setTotalPrice();
        }
    }

    private void setShoppingItemList() {
        if (adapter == null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(ShoppingCarActivity.this);
            binding.rvList.setLayoutManager(layoutManager);
            adapter = new ShoppingCarAdapter(ShoppingCarActivity.this, R.layout.adapter_shopping_car_item, mDatas);
            binding.rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The listener is set again on every call. When an edit empties the list it goes back
        // through setData to show the empty state; otherwise only the total is recomputed.
        adapter.setOnChangeClickListener(() -> {
            if (mDatas.isEmpty()) {
                setData();
            } else {
                setTotalPrice();
            }
        });
    }

    private void setTotalPrice() {
        double sumPrice = 0D;
        // Only checked rows count: 19.9 x 2 checked plus 5 x 1 unchecked gives 39.8.
        for (ShopGoods brand : mDatas) {
            if (brand.isChecked()){
                sumPrice+=(brand.getFee() * brand.getNum());
            }
        }
        binding.tvSum.setText(String.format("￥%s", NumberUtils.decimalFormat(sumPrice)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateOrderEventMsg(CreateOrderMsg mMsg) {
        if (mMsg != null){
            setCarAfterSettlement();
        }
    }

    /**
     * 结算后设置购物车的数据
     */
    private void setCarAfterSettlement() {
        // The list is cleared and refilled in place because the adapter holds this same list;
        // setData then notifies the adapter and recomputes the total.
        mDatas.clear();
        mDatas.addAll(ShoppingCarController.getInstance().getShoppingCarAfterSettlement());
        setData();
    }

}
