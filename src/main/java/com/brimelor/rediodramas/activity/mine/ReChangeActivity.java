/*
 * Runs the recharge screen, where the user picks a fixed tier from a three-column grid or types a
 * custom number of carrots, then pays. initData shows the cached profile, requests the tier list
 * and registers for events. mCurrentPosition and customCount are shared between the text watcher,
 * the adapter's bind code and toReChange, and they keep the two input modes exclusive. Each path
 * updates the pay button's total through setTotalPrice. toReChange builds a SubmitOrderParam and
 * hands it to PayActivity. A later PaySuccessMsg refreshes the balance.
 */
package com.brimelor.rediodramas.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.util.TextViewLinkUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.ReChangeListResult;
import com.brimelor.rediodramas.bean.SubmitOrderParam;
import com.brimelor.rediodramas.bean.UserInfoResult;
import com.brimelor.rediodramas.databinding.ActivityRechangeBinding;
import com.brimelor.rediodramas.event.PaySuccessMsg;
import com.brimelor.rediodramas.event.UserMsg;
import com.brimelor.rediodramas.h5.DramaH5Activity;
import com.brimelor.rediodramas.pay.PayActivity;
import com.brimelor.rediodramas.view.ThreeLoginAlertNewDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReChangeActivity extends BaseActivity<ActivityRechangeBinding> {
    /**
     * Replaced wholesale by the server response, and toReChange bounds-checks mCurrentPosition
     * against it before reading.
     */
    private List<ReChangeListResult.ReChange> listData = new ArrayList<>();
    /**
     * Index of the highlighted tier, where -1 means none. It starts at the int default 0, so the
     * first tier is drawn selected and its price lands on the pay button as soon as the grid
     * binds.
     */
    private int mCurrentPosition;
    /**
     * Stays null until the tier list arrives, which is why the text watcher checks it before
     * notifying.
     */
    private ComAdapter<ReChangeListResult.ReChange> comAdapter;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ReChangeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityRechangeBinding getViewBinding() {
        return ActivityRechangeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("充值");
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });

        setShowPlayClient(55);

        // Makes a span of the agreement checkbox label clickable. The first link opens the
        // recharge agreement page and the second link does nothing.
        TextViewLinkUtil.getInstance()
                .setTextviewLink(this,
                        binding.cbChange, binding.cbChange.getText().toString(), 5, 11,
                        new TextViewLinkUtil.LinkCallback() {
                            @Override
                            public void onFirstLinkCallback() {
                                DramaH5Activity.actionStart(ReChangeActivity.this, "http://www.drama-app.example/cotton_user", "充值协议");
                            }

                            @Override
                            public void onSecondLinkCallback() {
                            }
                        });

        binding.etCustomCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field orders nothing custom.
                if(TextUtils.isEmpty(s.toString())){
                    customCount = 0;
                }else{
                    // Non-numeric text only shows a toast, and customCount and the tier highlight
                    // keep whatever values they had.
                    if(StringUtil.isNumeric(s.toString())){
                        customCount = Long.parseLong(s.toString());
                        // Custom pricing is 0.1 per carrot, so typing 25 gives 2.5 on the button,
                        // formatted by NumberUtils.
                        setTotalPrice(customCount * 0.1);

                        if (comAdapter != null) {
                            // No adapter position equals -1, so the rebind draws every tier
                            // unselected and no tier's bind overwrites the custom total just
                            // written.
                            mCurrentPosition = -1;
                            comAdapter.notifyDataSetChanged();
                        }
                    }else{
                        showToast("只支持输入整数哦");
                    }
                }
            }
        });
    }

    /**
     * Number of carrots typed in the custom field, where 0 means no custom amount. Whenever it is
     * above 0, toReChange orders it instead of any tier.
     */
    private long customCount;

    /**
     * Both the custom field and the selected tier's bind write this label, so it shows whichever
     * input changed last.
     */
    private void setTotalPrice(double money) {
        binding.tvSure.setText(String.format("确认支付 %s 元", NumberUtils.decimalFormat(money)));
    }

    @Override
    public void initData() {
        UserInfoResult.UserInfo userInfo = DramaApplication.getInstance().getUserInfo();
        binding.tvNickName.setText(userInfo.getNickName());
        binding.tvSignWords.setText(userInfo.getSignWords());
        binding.tvCandyCount.setText(String.format("金萝卜 %s 个", userInfo.getCandyNum()));

        String headImg = userInfo.getHeadImg();
        Glide.with(this).load(StringUtil.checkUrlProfix(headImg)).circleCrop().placeholder(R.mipmap.ic_default_circle_head).error(R.mipmap.ic_default_circle_head)
                .into(binding.ivHead);

        // Registers for events here, which lets onEventMsg receive a PaySuccessMsg after a payment
        // started from this screen.
        getReChangeList();
        registerEventBus();
    }

    private void getReChangeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("clientType", 1);
        // Requests the tiers with clientType 1, and on success swaps in the list and rebuilds the
        // grid. A failed request leaves the grid empty.
        doGet("v1/cotton/list", map, new SimpleHttpListener<ReChangeListResult>() {
            @Override
            public void onSucceed(ReChangeListResult response) {
                listData = response.getResult();
                setReChangeList();
            }
        });
    }

    private void setReChangeList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Sets up three columns with 15dp spacing between items and no outer edge spacing.
        binding.rvList.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(15), false));
        binding.rvList.setLayoutManager(gridLayoutManager);

        comAdapter = new ComAdapter<ReChangeListResult.ReChange>(this, R.layout.adapter_rechage_item, listData) {
            @Override
            public void convert(ComHolder holder, ReChangeListResult.ReChange item) {
                holder.setText(R.id.tv_num, String.format("%d个", item.getNum()));
                holder.setText(R.id.tv_money, "￥" + item.getMonery() + "元");

                RelativeLayout rl_content = holder.getView(R.id.rl_content);
                // The selected tier also pushes its price to the pay button here, so every full
                // rebind keeps the label in step with the highlight.
                if (mCurrentPosition == holder.getAbsoluteAdapterPosition()) {
                    rl_content.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_radius18_ff426e));
                    holder.setTextColor(R.id.tv_num, getResources().getColor(R.color.white));
                    holder.setTextColor(R.id.tv_money, getResources().getColor(R.color.white));
                    setTotalPrice(item.getMonery());
                } else {
                    rl_content.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_stroke1_radius18_ffffff));
                    holder.setTextColor(R.id.tv_num, getResources().getColor(R.color.color_ff6a8c));
                    holder.setTextColor(R.id.tv_money, getResources().getColor(R.color.color_999999));
                }

                holder.itemView.setOnClickListener(v -> {
                    // This reads the position at click time, not at bind time, so it stays correct
                    // after items move. A tier tap empties the custom field, which ends the custom count.
                    binding.etCustomCount.setText("");
                    mCurrentPosition = holder.getAbsoluteAdapterPosition();
                    notifyDataSetChanged();
                });
            }
        };

        binding.rvList.setAdapter(comAdapter);
    }

    @Override
    public void initListener() {
        binding.tvSure.setOnClickListener(v -> {
            toReChange();
        });
    }

    private void toReChange() {
        // Checks run in order: agreement ticked, then an email or mobile bound, then a valid
        // amount chosen. Each failed check stops the order before any payment screen opens.
        if(!binding.cbChange.isChecked()){
            showToast("请勾选同意充值协议");
            return;
        }

        // An account with neither email nor mobile gets the binding dialog instead of an order.
        if(TextUtils.isEmpty(DramaApplication.getInstance().getUserInfo().getEmail()) && TextUtils.isEmpty(DramaApplication.getInstance().getUserInfo().getMobile())){
            new ThreeLoginAlertNewDialog(this).show();
            return;
        }

        SubmitOrderParam param = new SubmitOrderParam();
        param.setBizType(1);

        // Example: typing 30 sends exchange type 2, an exchangeTotal of 30 and a total price of
        // 3.0.
        if (customCount > 0) {
            param.setExchangeType(2);
            //自定义使用的金萝卜个数
            param.setExchangeTotal(customCount);
            //自定义时订单总金额：使用的金萝卜个数*0.1
            param.setTotalPrice(customCount * 0.1);
        } else {
            // 没有选中任何兑换券时不下单
            if (mCurrentPosition < 0 || mCurrentPosition >= listData.size()) {
                return;
            }
            // Safe to index here because the bounds check above rejects both -1 and a stale index.
            ReChangeListResult.ReChange item = listData.get(mCurrentPosition);
            //兑换券类型(1:兑换券 2:自定义)
            param.setExchangeType(1);
            //兑换券的id
            param.setCottonId(item.getId());
            //兑换券总金额
            param.setTotalPrice(item.getMonery());
        }

        // Payment happens in PayActivity, and success comes back to this screen only as a
        // PaySuccessMsg event.
        PayActivity.actionStart(this, param);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(PaySuccessMsg msg) {
        if (msg == null) return;
        showToast("充值成功");
        EventBus.getDefault().post(new UserMsg());
        getUserInfo();
    }

    private void getUserInfo() {
        // Updates the carrot label and also replaces the application's cached user info, so
        // screens that read the cache later see the new balance.
        doGet("v1/user/myInfo", null, false, new SimpleHttpListener<UserInfoResult>() {
            @Override
            public void onSucceed(UserInfoResult response) {
                binding.tvCandyCount.setText(String.format("金萝卜 %s 个", response.getResult().getCandyNum()));
                DramaApplication.getInstance().setUserInfo(response.getResult());
            }
        });
    }
}
