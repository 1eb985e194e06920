/*
 * Shows the order confirmation screen for either one "buy now" item passed in the intent or all
 * checked cart goods. initData builds the goods list, requests the default address over the
 * network, computes totals and registers for EventBus messages. The address can later be replaced
 * by a ChangeAddressMsg. submitOrder packs the address id, goodsMap and totalGoodsPrice into a
 * SubmitOrderParam and opens PayActivity. Both goodsMap and totalGoodsPrice are filled only by
 * setSum, so it must run before submitting. A CreateOrderMsg closes the screen.
 */
package com.brimelor.rediodramas.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.user.MyAddressActivity;
import com.brimelor.rediodramas.adapter.ShopOrderItemAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.AddressListResult;
import com.brimelor.rediodramas.bean.ShopGoods;
import com.brimelor.rediodramas.bean.SubmitOrderParam;
import com.brimelor.rediodramas.databinding.ActivitySubmitOrderBinding;
import com.brimelor.rediodramas.event.ChangeAddressMsg;
import com.brimelor.rediodramas.event.CreateOrderMsg;
import com.brimelor.rediodramas.pay.PayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitOrderActivity extends BaseActivity<ActivitySubmitOrderBinding> {

    private ShopGoods goods;
    private List<ShopGoods> goodsList = new ArrayList<>();
    private AddressListResult.Address mAddress;
    /**
     * Maps goods id to quantity and is sent as the order's goods. It is rebuilt by setSum.
     */
    private Map<Long, Long> goodsMap;
    /**
     * Goods subtotal plus the express fee. This is the amount shown as the total and sent as the
     * order's total price.
     */
    private double totalGoodsPrice = 0;

    /**
     * Starting with a goods extra makes this a single-item order that bypasses the cart. The extra
     * is read back through getSerializableExtra.
     */
    public static void actionStart(Activity activity, ShopGoods goods) {
        Intent intent = new Intent(activity, SubmitOrderActivity.class);
        intent.putExtra("goods", goods);
        activity.startActivity(intent);
    }

    @Override
    protected ActivitySubmitOrderBinding getViewBinding() {
        return ActivitySubmitOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("提交订单");
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });
        setShowPlayClient(85);
    }

    @Override
    public void initListener() {
        binding.clAddress.setOnClickListener(view -> MyAddressActivity.actionStart(this, true));
        binding.tvSubmitOrder.setOnClickListener(view -> submitOrder());
    }

    @Override
    public void initData() {
        // This is null when the screen is opened without a goods extra, in which case the checked
        // cart goods are used instead.
        goods = (ShopGoods) getIntent().getSerializableExtra("goods");
        if (goods != null) {
            goodsList.add(goods);
        } else {
            goodsList = ShoppingCarController.getInstance().getShoppingCarCheckGoods();
        }
        // The request is asynchronous, so mAddress stays null until it answers, and submitOrder
        // refuses with a toast until then.
        getDefaultAddress();
        setGoodsList();
        setSum();
        registerEventBus();
    }

    private void setGoodsList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(linearLayoutManager);
        ShopOrderItemAdapter shopListItemAdapter =
                new ShopOrderItemAdapter(this, R.layout.adapter_order_item, goodsList);
        binding.rvList.setAdapter(shopListItemAdapter);
    }

    private void setSum() {
        if (goodsList == null) {
            return;
        }
        // Duplicate ids overwrite each other in the map, so the last entry's quantity wins.
        goodsMap = new HashMap<>();
        long totalGoodsNum = 0;
        // This local shadows the field. The field is reset here and is assigned only once the loop
        // finishes.
        double totalGoodsPrice = 0;
        this.totalGoodsPrice = 0;
        double expressFee = 0;
        for (ShopGoods goods : goodsList) {
            // The express fee is the highest single fee among the goods, not their sum, and null
            // fees are skipped. For example, goods 2 × 10.5 with fee 5 and 1 × 3 with fee 8 give a
            // subtotal of 24, an express fee of 8 and a total of 32.
            if (goods.getExpressFee() != null && expressFee < goods.getExpressFee()) {
                expressFee = goods.getExpressFee();
            }
            totalGoodsNum += goods.getNum();
            totalGoodsPrice += goods.getNum() * goods.getFee();
            goodsMap.put(goods.getId(), goods.getNum());
        }
        this.totalGoodsPrice = totalGoodsPrice + expressFee;
        // The subtotal line shows goods only, and the fee is displayed separately below.
        String text = String.format("共 %d 件   商品小计：￥%s", totalGoodsNum, NumberUtils.decimalFormat(totalGoodsPrice));
        SpannableString spannableString = new SpannableString(text);
        // Colours from index 1 up to "件", which covers the spaces and the item count.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff426e)),
                1, text.indexOf("件"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours from the currency sign to the end, which covers the subtotal amount.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff426e)),
                text.indexOf("￥"), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSubtotal.setText(spannableString);

        binding.tvExpressFee.setText(String.format("￥%s", NumberUtils.decimalFormat(expressFee)));
        binding.tvTotal.setText(String.format("￥%s", NumberUtils.decimalFormat(this.totalGoodsPrice)));
    }

    private void getDefaultAddress() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        // Only one address is requested, so an address is preselected only when that single
        // returned entry has isDefault equal to 1.
        params.put("pageSize", 1);
        doGet("v1/address/list", params, new SimpleHttpListener<AddressListResult>() {
            @Override
            public void onSucceed(AddressListResult result) {
                setDefaultAddress(result);
            }
        });
    }

    private void setDefaultAddress(AddressListResult result) {
        // A null list leaves mAddress unchanged, but the address views are still refreshed.
        List<AddressListResult.Address> addresses = result.getResult();
        if (addresses != null) {
            for (AddressListResult.Address address : addresses) {
                if (address.getIsDefault() == 1) {
                    mAddress = address;
                    break;
                }
            }
        }
        setAddressInfo();
    }

    private void setAddressInfo() {
        // With no address, the address details are hidden and the "choose address" prompt is shown
        // in their place.
        if (mAddress == null) {
            binding.ivAddress.setVisibility(View.GONE);
            binding.rlAddress.setVisibility(View.GONE);
            binding.tvChooseAddress.setVisibility(View.VISIBLE);
        } else {
            binding.ivAddress.setVisibility(View.VISIBLE);
            binding.rlAddress.setVisibility(View.VISIBLE);
            binding.tvChooseAddress.setVisibility(View.GONE);
            binding.tvAddress.setText(String.format("%s %s %s", mAddress.getProvinceName(), mAddress.getCityName(),
                    mAddress.getCountryName()));
            binding.tvDetailAddress.setText(mAddress.getAddressDetail());
            binding.tvName.setText(mAddress.getRecName());
            binding.tvPhone.setText(mAddress.getRecMobile());
        }
    }

    /**
     * Delivered on the main thread because setAddressInfo updates views. Messages without an
     * address are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEventMsg(ChangeAddressMsg eventMsg) {
        if (eventMsg != null && eventMsg.getAddress() != null) {
            mAddress = eventMsg.getAddress();
            setAddressInfo();
        }
    }

    private void submitOrder() {
        if (mAddress == null) {
            showToast("请选择收货地址");
            return;
        }
        SubmitOrderParam submitOrderParam = new SubmitOrderParam();
        submitOrderParam.setBizType(4);
        submitOrderParam.setAddressId(mAddress.getId());
        submitOrderParam.setGoods(goodsMap);
        // The total sent is the client-side figure from setSum, including the express fee.
        submitOrderParam.setTotalPrice(this.totalGoodsPrice);
        PayActivity.actionStart(this, submitOrderParam);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateOrderEventMsg(CreateOrderMsg eventMsg) {
        // Any CreateOrderMsg closes this screen, whichever order it refers to.
        if (eventMsg != null) {
            finish();
        }
    }
}
