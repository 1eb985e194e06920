/*
 * Checkout screen that takes a SubmitOrderParam from its intent, shows the price and lets the user
 * pick WeChat or Alipay from a two-row list. Tapping the pay button fetches payment parameters
 * from the server, from "v1/pay" for a new order or "v1/pay/acquireConfig" when a payRecordId
 * exists. handlePay then hands those parameters to the WeChat SDK, or to Alipay's PayTask on a
 * worker thread. Alipay results return through mHandler, which posts PaySuccessMsg or PayCancelMsg
 * on EventBus; this activity subscribes to both. Success refreshes the order and user data and
 * closes the screen, while cancel makes later exits ask for confirmation. selectPosition and
 * payType are shared state, and switchPayWay keeps them in step.
 */
package com.brimelor.rediodramas.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.util.DateTimeUtil;
import com.brimelor.rediodrama.lib.util.LogUtil;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.view.DialogUtils;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.PayInfoResult;
import com.brimelor.rediodramas.bean.SubmitOrderParam;
import com.brimelor.rediodramas.databinding.ActivityPayBinding;
import com.brimelor.rediodramas.event.CreateOrderMsg;
import com.brimelor.rediodramas.event.OrderDetailMsg;
import com.brimelor.rediodramas.event.PayCancelMsg;
import com.brimelor.rediodramas.event.PaySuccessMsg;
import com.brimelor.rediodramas.event.UserMsg;
import com.brimelor.rediodramas.pay.model.PayModel;
import com.brimelor.rediodramas.pay.model.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity<ActivityPayBinding> {

    /**
     * Read in initData; if it is null, the activity finishes before any other setup runs.
     */
    private SubmitOrderParam submitOrderParam;
    private CountDownTimer mCountDownTimer;
    private IWXAPI mWXApi;
    private PayModel payModel;

    /**
     * The three lists are parallel and indexed by adapter position: index 0 is WeChat and index 1
     * is Alipay. switchPayWay and initData depend on this order.
     */
    private List<Integer> payIconsList = Arrays.asList(R.mipmap.ic_pay_wechat, R.mipmap.ic_pay_alipay);
    private List<String> payTitleList = Arrays.asList("微信支付", "支付宝支付");
    private List<String> payMsgList = Arrays.asList("微信安全支付", "支付宝安全支付");

    /**
     * Row index of the chosen method, 0 or 1; switchPayWay derives payType from it.
     */
    private int selectPosition = 0;
    /**
     * Formatted price string, embedded in the pay button label.
     */
    private String totalPrice = "0.00";
    /**
     * Sent to the server as "payType" and checked in handlePay to pick the SDK.
     */
    private int payType = 1;//1微信 3支付宝

    /**
     * Message "what" value that marks Alipay results for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;//阿里支付result

    /**
     * Set once a cancel event arrives; while true, finish() shows the leave-confirmation dialog
     * instead of closing.
     */
    private boolean backShowDialog;//返回时是否弹窗

    /**
     * The extra key must match the one initData reads, and SubmitOrderParam must be Serializable
     * for getSerializableExtra to return it.
     */
    public static void actionStart(Activity activity, SubmitOrderParam submitOrderParam) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("submitOrderParam", submitOrderParam);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityPayBinding getViewBinding() {
        return ActivityPayBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle(getResources().getString(R.string.app_name) + "收银台");
        // The back icon goes through the overridden finish(), so it may show the dialog rather
        // than close.
        binding.titleBar.setOnClick((viewId -> {
            if (viewId == R.id.iv_back) finish();
        }));
        setShowPlayClient(85);

    }

    @Override
    public void initData() {

        submitOrderParam = (SubmitOrderParam) getIntent().getSerializableExtra("submitOrderParam");
        if (submitOrderParam == null) {
            showToast("提交订单参数有误");
            finish();
            return;
        }
        // Maps payType to a row: 1 becomes row 0 and 3 becomes row 1. Any other value leaves row
        // 0, so switchPayWay then resets payType to 1.
        payType = submitOrderParam.getPayType();
        if (payType == 1) {
            selectPosition = 0;
        } else if (payType == 3) {
            selectPosition = 1;
        }

        setPayWayList();
        // Computed before switchPayWay, because the button label embeds this string;
        // getTotalPrice() must be non-null here.
        totalPrice = NumberUtils.decimalFormat(submitOrderParam.getTotalPrice().doubleValue());
        binding.tvPrice.setText(totalPrice);

        switchPayWay();
        setCountDownTimer();

        // Created with a null app id; registerApp is called only when a WeChat payment starts.
        mWXApi = WXAPIFactory.createWXAPI(this, null);
        // Enables the @Subscribe handlers below; the early return for null params skips it.
        registerEventBus();

    }

    private void setCountDownTimer() {
        // Runs 1,800,000 ms (30 minutes), ticking every 1,000 ms. Expiry only stops the timer and
        // neither closes the screen nor affects the order.
        mCountDownTimer = new CountDownTimer(1800000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (binding.tvCountdown != null) {
                    binding.tvCountdown.setText(String.format("请您在 %s 分钟内完成支付", DateTimeUtil.millisToMinutesSecond(millisUntilFinished)));
                }
            }

            @Override
            public void onFinish() {
                mCountDownTimer.cancel();
            }
        }.start();
    }

    private void setPayWayList() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(manager);
        // Backed by the icon list; titles and messages are looked up by the same absolute
        // position.
        binding.rvList.setAdapter(new ComAdapter<Integer>(this, R.layout.adapter_pay_way_item, payIconsList) {
            @Override
            public void convert(ComHolder holder, Integer bean) {
                holder.setImageView(R.id.iv_pay_icon, bean);

                holder.setText(R.id.tv_title, payTitleList.get(holder.getAbsoluteAdapterPosition()));
                holder.setText(R.id.tv_msg, payMsgList.get(holder.getAbsoluteAdapterPosition()));

                // Each row is set explicitly in both branches, so recycled holders never keep a
                // stale highlight; background 0 clears it.
                if (selectPosition == holder.getAbsoluteAdapterPosition()) {
                    holder.setImageView(R.id.iv_select, R.mipmap.ic_select_h);
                    holder.setBackground(R.id.rl_item, R.drawable.shape_rectangle_radius6_fdefca);
                } else {
                    holder.setImageView(R.id.iv_select, R.mipmap.ic_select_default);
                    holder.setBackground(R.id.rl_item, 0);
                }

                // A click records the row, redraws all rows so the old highlight clears, then
                // updates payType and the button label.
                holder.setOnItemClickListener(view -> {
                    selectPosition = holder.getAbsoluteAdapterPosition();
                    notifyDataSetChanged();

                    switchPayWay();
                });

            }
        });
    }

    /**
     * Any position other than 0 maps to Alipay (payType 3).
     */
    private void switchPayWay() {
        if (selectPosition == 0) {
            payType = 1;
            binding.tvPay.setText(String.format("微信支付 %s", totalPrice));
        } else {
            payType = 3;
            binding.tvPay.setText(String.format("支付宝支付 %s", totalPrice));
        }
    }

    /**
     * A null payRecordId means no payment record exists yet, so a new one is created; otherwise
     * parameters are fetched for the existing record.
     */
    private void getPayInfoData() {
        if (submitOrderParam.getPayRecordId() == null) {
            getNewOrderPayInfo();
        } else {
            getOldOrderPayInfo();
        }
    }

    /**
     * Sends goods, address and record id whatever the bizType is.
     */
    private void getOldOrderPayInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("bizType", submitOrderParam.getBizType());
        param.put("payType", payType);
        param.put("goods", submitOrderParam.getGoods());
        param.put("addressId", submitOrderParam.getAddressId());
        param.put("payRecordId", submitOrderParam.getPayRecordId());

        doPost("v1/pay/acquireConfig", param, false, new SimpleHttpListener<PayInfoResult>() {
            @Override
            public void onSucceed(PayInfoResult result) {
                payModel = result.getResult();
                handlePay();
            }
        });
    }

    private void getNewOrderPayInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("bizType", submitOrderParam.getBizType());
        param.put("payType", payType);

        // bizType 4 adds the address and goods. bizType 1 adds exchangeType, plus cottonId for
        // type 1 or exchangeTotal for type 2. Any other bizType sends only bizType and payType.
        if (submitOrderParam.getBizType() == 4) {//商品订单
            param.put("addressId", submitOrderParam.getAddressId());
            param.put("goods", submitOrderParam.getGoods());

        } else if (submitOrderParam.getBizType() == 1) {
            param.put("exchangeType", submitOrderParam.getExchangeType());
            if (submitOrderParam.getExchangeType() == 1) {
                param.put("cottonId", submitOrderParam.getCottonId());
            } else if (submitOrderParam.getExchangeType() == 2) {
                param.put("exchangeTotal", submitOrderParam.getExchangeTotal());
            }
        }

        // Only onSucceed is overridden here; it stores the model and starts the SDK.
        doPost("v1/pay", param, false, new SimpleHttpListener<PayInfoResult>() {
            @Override
            public void onSucceed(PayInfoResult result) {
                payModel = result.getResult();
                handlePay();
            }
        });
    }

    @Override
    public void initListener() {

        // Each tap requests fresh parameters using the payType selected at that moment.
        binding.tvPay.setOnClickListener(view -> {
            getPayInfoData();
        });
    }

    /**
     * Returns without posting anything if the server gave no model. CreateOrderMsg is posted as
     * soon as the SDK is launched, before any result is known, because both launch paths return
     * immediately.
     */
    private void handlePay() {
        if (payModel == null) return;
        if (payType == 1) {
            startWeiXinPay(payModel);
        } else {
            startAliPay(payModel.getOrderString());
        }

        //支付后处理
        EventBus.getDefault().post(new CreateOrderMsg());
    }

    private void startWeiXinPay(PayModel wxPayModel) {
        mWXApi.registerApp("YOUR_WECHAT_APP_ID");

        // Copies the server fields into the WeChat request; packageValue is taken from
        // getRemark().
        PayReq payReq = new PayReq();
        payReq.appId = wxPayModel.getAppid();
        payReq.partnerId = wxPayModel.getPartnerid();
        payReq.prepayId = wxPayModel.getPrepayid();
        payReq.packageValue = wxPayModel.getRemark();
        payReq.nonceStr = wxPayModel.getNoncestr();
        payReq.timeStamp = wxPayModel.getTimestamp();
        payReq.sign = wxPayModel.getSign();
        // This class does not handle the WeChat result; only Alipay results pass through mHandler.
        mWXApi.sendReq(payReq);
    }

    private void startAliPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // sent back to mHandler tagged with SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status string alone selects the branch below; resultInfo is only logged.
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.e("支付结果：[" + resultStatus + "]" + payResult.getResult());

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔交易是否真实成功,需要依赖服务端的异步通知。
                        EventBus.getDefault().post(new PaySuccessMsg());

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        //支付结果未知
                        showToast("支付结果确认中");
                        // A pending status is handled like success, so the screen refreshes data
                        // and closes.
                        EventBus.getDefault().post(new PaySuccessMsg());

                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        // Failure only shows a toast; the screen stays open so the user can tap
                        // pay again.
                        showToast("订单支付失败，请重试");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        showToast("您取消了支付");
                        // This event sets backShowDialog through onPayCancelEventMsg, so the next
                        // exit asks for confirmation.
                        EventBus.getDefault().post(new PayCancelMsg());
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        // Network error: toast only, with no event posted.
                        showToast("网络连接出错，请稍后重试");
                    } else {
                        // Any other status code falls here.
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 提示取消支付弹窗
     */
    private void showPayTip() {
        // onConfirmClick clears backShowDialog before calling finish(); otherwise the overridden
        // finish() would reopen this dialog. onCancelClick does nothing, leaving the user on the
        // screen.
        DialogUtils.getInstance().showDialog(this, "确认要离开收银台？", "您的订单尚未支付成功，可在【我的-商品订单】里查看并支付",
                "继续支付", "确认离开", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick() {
                        backShowDialog = false;
                        finish();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }
    @Override
    public void finish() {
        // Every exit route passes through here, including the title back icon, the dialog and the
        // success handler.
        if (backShowDialog) {
            showPayTip();
        } else {
            super.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(PaySuccessMsg event) {
        if (event!=null){
            EventBus.getDefault().post(new OrderDetailMsg());
            EventBus.getDefault().post(new UserMsg());
            finish();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCancelEventMsg(PayCancelMsg event) {
        if (event!=null){
           backShowDialog=true;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from updating views after destroy; the timer is null when initData
        // returned early.
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

}
