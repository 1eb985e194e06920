/*
 * Shows one shop order fetched by its id and drives the actions that the order's numeric state
 * allows. initData reads the id from the launching Intent, then getDetail requests the order and
 * fills the header fields and the goods list; the cached order field is what each click handler
 * checks before acting. The two operator buttons take their labels from the state, and their click
 * handlers branch on the same state values, so the label methods and the handlers must change
 * together. Refund, receipt confirmation and deletion post OrderDetailMsg and UserMsg over
 * EventBus, and this screen also subscribes to OrderDetailMsg, address changes and payment
 * success.
 */
package com.brimelor.rediodramas.activity.shop;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.view.DialogUtils;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.user.MyAddressActivity;
import com.brimelor.rediodramas.adapter.ShopOrderItemAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.AddressListResult;
import com.brimelor.rediodramas.bean.LogisticsResult;
import com.brimelor.rediodramas.bean.OrderDetailResult;
import com.brimelor.rediodramas.bean.OrderExpressResult;
import com.brimelor.rediodramas.bean.ShopGoods;
import com.brimelor.rediodramas.bean.SubmitOrderParam;
import com.brimelor.rediodramas.databinding.ActivityOrderDetailBinding;
import com.brimelor.rediodramas.event.ChangeAddressMsg;
import com.brimelor.rediodramas.event.OrderDetailMsg;
import com.brimelor.rediodramas.event.PaySuccessMsg;
import com.brimelor.rediodramas.event.UserMsg;
import com.brimelor.rediodramas.pay.PayActivity;
import com.brimelor.rediodramas.utils.UnicornManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding> {

    /**
     * Read once in initData and 0 when the Intent carries no "orderId" extra; every order endpoint
     * path is built from it.
     */
    private long orderId;
    /**
     * Replaced on each successful getDetail. The order field below is taken from it only when both
     * are non-null, so order stays null until the first load, which the click handlers test for.
     */
    private OrderDetailResult.OrderDetail orderDetail;
    private OrderDetailResult.OrderDetail.Order order;
    /**
     * Replaced by the response list in setOrderDetailList; the review branch of handleOperator1
     * builds its id string from it.
     */
    private List<ShopGoods> goodsList = new ArrayList<>();

    /**
     * The only entry point shown: the id travels as a long extra under the same "orderId" key that
     * initData reads.
     */
    public static void actionStart(Context context, long orderId) {
        Intent starter = new Intent(context, OrderDetailActivity.class);
        starter.putExtra("orderId", orderId);
        context.startActivity(starter);
    }

    @Override
    protected ActivityOrderDetailBinding getViewBinding() {
        return ActivityOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("订单详情");
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        orderId = getIntent().getLongExtra("orderId", 0);
        getDetail();
        registerEventBus();
    }

    private void getDetail() {
        // With a long id, %s prints the decimal value, so id 42 gives "v1/order/42". This runs
        // again after a refund, a receipt confirmation and any OrderDetailMsg, and each response
        // rebuilds the header and attaches a new adapter.
        doGet(String.format("v1/order/%s", orderId), null, new SimpleHttpListener<OrderDetailResult>() {
            @Override
            public void onSucceed(OrderDetailResult result) {
                orderDetail = result.getResult();
                setBaseOrderInfo();
                setOrderDetailList();
            }
        });
    }

    private void setBaseOrderInfo() {
        // A missing body or order leaves the previous views untouched rather than clearing them.
        if (orderDetail == null || orderDetail.getOrder() == null) {
            return;
        }
        order = orderDetail.getOrder();

        // getOrderStatusStr also shows or hides the edit-address icon, so the icon follows the
        // state on every reload.
        binding.tvStatus.setText(getOrderStatusStr(order.getState()));
        binding.tvAddress.setText(String.format("%s %s %s", order.getProvinceName(), order.getCityName(), order.getCountryName()));
        binding.tvDetailAddress.setText(order.getAddressDetail());
        binding.tvName.setText(order.getRecName());
        binding.tvPhone.setText(order.getRecMobile());

        binding.tvOrderNo.setText(String.format("订单编号：%s", order.getOrderNo()));

        // Worked example, assuming decimalFormat returns "12.50" for a total: 3 items give "共 3 件
        // 商品小计：￥12.50". The first span runs from index 1 to the index of "件" (4), colouring " 3 ";
        // the second runs from "￥" to the end, colouring the symbol and the price.
        String text = String.format("共 %d 件   商品小计：￥%s", order.getNum(), NumberUtils.decimalFormat(order.getTotal()));
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff426e)), 1, text.indexOf("件"), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff426e)), text.indexOf("￥"), text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSubtotal.setText(ss);
        binding.tvCreateTime.setText(order.getCreateTime());


        // An empty label hides the button entirely; getOperator1Text only maps the state, so
        // calling it twice returns the same text.
        if (TextUtils.isEmpty(getOperator1Text(order.getState()))) {
            binding.tvOperator1.setVisibility(View.GONE);
        } else {
            binding.tvOperator1.setVisibility(View.VISIBLE);
            binding.tvOperator1.setText(getOperator1Text(order.getState()));
        }

        if (TextUtils.isEmpty(getOperator2Text(order.getState()))) {
            binding.tvOperator2.setVisibility(View.GONE);
        } else {
            binding.tvOperator2.setVisibility(View.VISIBLE);
            binding.tvOperator2.setText(getOperator2Text(order.getState()));
        }

    }

    /**
     * Besides mapping the state to a label, this shows the edit-address icon for states 1 and 2
     * and hides it for the others. Unknown states yield an empty label.
     */
    private String getOrderStatusStr(int state) {
        binding.ivEditAddress.setVisibility(View.GONE);
        if (state == 1) {
            binding.ivEditAddress.setVisibility(View.VISIBLE);
            return "待支付";
        } else if (state == 2) {
            binding.ivEditAddress.setVisibility(View.VISIBLE);
            return "待发货";
        } else if (state == 3) {
            return "待收货";
        } else if (state == 4) {
            return "退款中";
        } else if (state == 5) {
            return "驳回退款";
        } else if (state == 6) {
            return "已退款";
        } else if (state == 7) {
            return "待评价";
        } else if (state == 8) {
            return "已完成";
        } else {
            return "";
        }
    }

    private void setOrderDetailList() {
        // Without a list, the adapter is never set and goodsList keeps its earlier value.
        if (orderDetail == null || orderDetail.getOrderDetailList() == null) {
            return;
        }
        goodsList = orderDetail.getOrderDetailList();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(manager);
        ShopOrderItemAdapter adapter = new ShopOrderItemAdapter(this, R.layout.adapter_order_item, goodsList);
        binding.rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.tvViewLogistics.setOnClickListener(v -> {
            getLogisList();
        });
        binding.tvOrderNo.setOnClickListener(v -> {
            // Before the first response arrives there is no order number to copy, so the tap does
            // nothing.
            if (order == null) {
                return;
            }
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(TextUtils.isEmpty(order.getOrderNo()) ? "" : order.getOrderNo());
            showToast("订单编号复制成功");
        });
        binding.ivEditAddress.setOnClickListener(v -> {
            MyAddressActivity.actionStart(this, true);
        });
        binding.tvOperator1.setOnClickListener(v -> {
            handleOperator1();
        });
        binding.tvOperator2.setOnClickListener(v -> {
            handleOperator2();
        });
    }

    private void getLogisList() {
        // The package list is keyed by order id only, so it can be requested even before the order
        // detail has loaded.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        doGet("v1/order/post/list", map, new SimpleHttpListener<LogisticsResult>() {
            @Override
            public void onSucceed(LogisticsResult result) {
                // An empty or missing package list falls back to the single-waybill query from the
                // order itself, and so does a failed request. Only a non-empty list opens the list
                // screen. A null result body or list is checked before size() is called.
                if (result == null || result.getResult() == null || result.getResult().size() < 1) {
                    viewLogistics();
                    return;
                }
                LogisticsListActivity.actionStart(OrderDetailActivity.this, result.getResult());
            }

            @Override
            public void onFailed(LogisticsResult result) {
                viewLogistics();
            }
        });
    }

    private void viewLogistics() {
        // With no waybill number the toast appears and no express request is made.
        if (order == null || TextUtils.isEmpty(order.getPostNo())) {
            showToast("暂无物流消息");
            return;
        }

        // The path carries the waybill number and then the carrier id, e.g. "v1/express/SF123/7"
        // for number SF123 and carrier 7.
        doGet(String.format("v1/express/%s/%s", order.getPostNo(), order.getPostCompanyId()), null, new SimpleHttpListener<OrderExpressResult>() {
            @Override
            public void onSucceed(OrderExpressResult result) {
                // An empty tracking list gets the same toast as a missing waybill, so the dialog
                // never opens empty.
                if (result.getResult() == null || result.getResult().getData() == null || result.getResult().getData().isEmpty()) {
                    showToast("暂无物流消息");
                    return;
                }
                // The list is handed over before show(), because the dialog builds its adapter
                // from listData during initData.
                OrderExpressDialogFragment dialogFragment = OrderExpressDialogFragment.newInstance(order.getPostNo(), order.getPostCompanyName());
                dialogFragment.setListData(result.getResult().getData());
                dialogFragment.show(getSupportFragmentManager(), OrderExpressDialogFragment.class.getSimpleName());
            }
        });
    }

    private void handleOperator1() {
        if (order == null) {
            return;
        }

        // These branches match the labels from getOperator1Text for states 1, 2, 7 and 3; other
        // states fall through and do nothing.
        if (order.getState() == 1) {                //去支付
            goToPay();
        } else if (order.getState() == 2) {         //申请退款
            DialogUtils.getInstance().showDialog(this, "是否确认退款？", new DialogUtils.OnDialogClickListener() {
                @Override
                public void onConfirmClick() {
                    backPay();
                }

                @Override
                public void onCancelClick() {

                }
            });
        } else if (order.getState() == 7) { //评价
            if (goodsList == null || goodsList.isEmpty()) {
                return;
            }
            // For goods ids 5 and 9 the loop builds "5,9,", and substring drops the trailing comma
            // to give "5,9". The empty-list check above ensures there is at least one comma to
            // remove.
            String goodsIds = "";
            for (ShopGoods item : goodsList) {
                goodsIds = String.format("%s%s", goodsIds, item.getGoodsId() + ",");
            }
            AddGoodsCommentActivity.actionStart(this, goodsIds.substring(0, goodsIds.length() - 1), orderId);
        } else if (order.getState() == 3) { //确认收货
            DialogUtils.getInstance().showDialog(this, "是否确认收货？", new DialogUtils.OnDialogClickListener() {
                @Override
                public void onConfirmClick() {
                    confirmData();
                }

                @Override
                public void onCancelClick() {

                }
            });

        }
    }

    /**
     * Rebuilds the payment request from the stored order so the pay screen can settle an unpaid
     * order. Goods are keyed by item id with their quantities, so two entries with the same id
     * keep only the later quantity.
     */
    private void goToPay() {
        if (orderDetail.getOrderDetailList() == null) {
            return;
        }
        List<ShopGoods> list = orderDetail.getOrderDetailList();
        Map<Long, Long> map = new HashMap<>();
        for (ShopGoods item : list) {
            map.put(item.getId(), item.getNum());
        }
        SubmitOrderParam param = new SubmitOrderParam();
        param.setBizType(4);
        param.setAddressId(order.getRecAddressId());
        param.setGoods(map);
        param.setTotalPrice(order.getTotal());
        param.setPayType(order.getPayChannel());
        param.setPayRecordId(order.getPayRecordId());

        PayActivity.actionStart(this, param);
    }

    /**
     * Sends a PUT to the same path that getDetail reads. On success both events are posted and the
     * detail reloads; because this screen also subscribes to OrderDetailMsg, the post triggers a
     * second getDetail alongside the direct call.
     */
    private void backPay() {
        doPut(String.format("v1/order/%s", orderId), null, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                EventBus.getDefault().post(new OrderDetailMsg());
                EventBus.getDefault().post(new UserMsg());
                getDetail();
            }
        });
    }

    /**
     * Success follows the same path as backPay: both events are posted and the detail reloads
     * through both routes.
     */
    private void confirmData() {
        doPut(String.format("v1/order/confirm/%s", orderId), null, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                EventBus.getDefault().post(new OrderDetailMsg());
                EventBus.getDefault().post(new UserMsg());
                getDetail();
            }
        });
    }

    /**
     * Only state 1 deletes. Every other state opens the customer service screen, though the button
     * is visible only for states 1, 7 and 8.
     */
    private void handleOperator2() {
        if (order == null) {
            return;
        }

        if (order.getState() == 1) {                //删除订单
            DialogUtils.getInstance().showDialog(this, "是否确认删除订单？", new DialogUtils.OnDialogClickListener() {
                @Override
                public void onConfirmClick() {
                    deleteOrder();
                }

                @Override
                public void onCancelClick() {

                }
            });
        } else {
            UnicornManager.openServiceActivity(this, "tingji://shopping_service", "在线咨询");
        }
    }

    /**
     * Unlike refund and confirmation, success closes this screen instead of reloading, since the
     * order no longer exists.
     */
    private void deleteOrder() {
        doPut("v1/order/delete/" + orderId, null, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                EventBus.getDefault().post(new OrderDetailMsg());
                EventBus.getDefault().post(new UserMsg());
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent, such as a cancelled pick, is ignored before the request code
        // is checked.
        if (data == null) {
            return;
        }
        // Only request code 1001 is handled here, and it expects a serializable "address" extra.
        if (requestCode == 1001) {
            AddressListResult.Address address = (AddressListResult.Address) data.getSerializableExtra("address");
            changeAddress(address);
        }
    }

    /**
     * Holds the most recent address received over EventBus; it is written only in
     * onAddressEventMsg.
     */
    private AddressListResult.Address mAddress;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEventMsg(ChangeAddressMsg msg) {
        // Events without an address are dropped, so the visible address and the server both stay
        // unchanged.
        if (msg == null || msg.getAddress() == null) {
            return;
        }
        mAddress = msg.getAddress();
        // The labels are updated at once, before the server request; changeAddress ignores its
        // response, so a failed update is not shown here.
        binding.tvAddress.setText(String.format("%s %s %s", mAddress.getProvinceName(), mAddress.getCityName(), mAddress.getCountryName()));
        binding.tvDetailAddress.setText(mAddress.getAddressDetail());
        binding.tvName.setText(mAddress.getRecName());
        binding.tvPhone.setText(mAddress.getRecMobile());
        changeAddress(mAddress);
    }

    private void changeAddress(AddressListResult.Address address) {
        if (order == null) {
            return;
        }
        // The order is only updated when the chosen address id differs from the order's current
        // one; picking the same address sends nothing.
        if (address.getId() != order.getRecAddressId()) {
            doPut(String.format("v1/order/update/address/%s/%s", orderId, address.getId()), null, new SimpleHttpListener<BaseResultBean>() {
                @Override
                public void onSucceed(BaseResultBean result) {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEventMsg(PaySuccessMsg msg) {
        if (msg == null) {
            return;
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteEventMsg(OrderDetailMsg msg) {
        if (msg == null) {
            return;
        }
        // Reloads on any OrderDetailMsg, including the ones this activity posts itself.
        getDetail();
    }

    /**
     * States 1, 2, 7 and 3 get labels; every other state returns "" and hides the first button.
     */
    private String getOperator1Text(int state) {
        if (state == 1) {
            return "去支付";
        } else if (state == 2) {
            return "申请退款";
        } else if (state == 7) {
            return "评价";
        } else if (state == 3) {
            return "确认收货";
        } else {
            return "";
        }
    }

    /**
     * States 7 and 8 share one label, state 1 gets the delete label, and the rest hide the second
     * button.
     */
    private String getOperator2Text(int state) {
        if (state == 1) {
            return "删除订单";
        } else if (state == 8) {
            return "申请售后";
        } else if (state == 7) {
            return "申请售后";
        } else {
            return "";
        }
    }

}
