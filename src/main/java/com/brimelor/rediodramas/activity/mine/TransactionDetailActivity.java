/*
 * Shows the detail of one transaction. A pay record comes in through the intent and is sent to the
 * trade detail endpoint, and the returned detail fills the labels, image and subtotal line.
 * actionStart stores the record under the "record" key and initData reads it back under the same
 * key; with no record, no request is sent and the screen keeps its layout defaults. setDetail
 * chooses texts by bizType 1 (recharge), 2 (tipping, objectType 3, 4 or 6) or 3 (purchase,
 * objectType 1 or 2), then colors parts of the subtotal line.
 */
package com.brimelor.rediodramas.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.TradeListResult;
import com.brimelor.rediodramas.bean.TransactionDetailResult;
import com.brimelor.rediodramas.databinding.ActivityTransactionDetailBinding;
import com.brimelor.rediodramas.utils.UnicornManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易详情
 */
public class TransactionDetailActivity extends BaseActivity<ActivityTransactionDetailBinding> {
    /**
     * Null until initData reads the intent extra; getDetail reads its fields only after that null
     * check has passed.
     */
    private TradeListResult.TradeList.PayRecord record;

    public static void actionStart(Activity activity, TradeListResult.TradeList.PayRecord record) {
        Intent intent = new Intent(activity, TransactionDetailActivity.class);
        intent.putExtra("record", record);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityTransactionDetailBinding getViewBinding() {
        return ActivityTransactionDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("订单详细");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
        binding.tvCustomer.setOnClickListener(v -> {
            UnicornManager.openServiceActivity(TransactionDetailActivity.this,"tingji://feedback","在线咨询");
        });
    }

    @Override
    public void initData() {
        // Read back as a Serializable extra, matching the object actionStart put under the same
        // key.
        record = (TradeListResult.TradeList.PayRecord) getIntent().getSerializableExtra("record");
        if (record == null) {
            return;
        }
        getDetail();
    }

    /**
     * Query parameters copy the record's business type, id, object id, object type and pay type.
     * On success the response's inner result goes to setDetail, which returns early on null.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("bizType", record.getBizType());
        map.put("recordId", record.getId());
        map.put("objectId", record.getObjectId());
        map.put("objectType", record.getObjectType());
        map.put("payType", record.getPayType());
        doGet("v1/user/trade/detail", map, new SimpleHttpListener<TransactionDetailResult>() {
            @Override
            public void onSucceed(TransactionDetailResult result) {
                setDetail(result.getResult());
            }
        });
    }

    private void setDetail(TransactionDetailResult.TransactionDetail result) {
        if (result == null) {
            return;
        }

        // Default subtotal line priced in carrots, used for bizType 2 and 3; bizType 1 replaces it
        // with a yuan amount, and the span code below picks its end offset by checking for "元".
        String title = String.format("共 %d 件   商品小计：%s金萝卜", result.getAmount(), result.getCottonTotal());
        // Stays empty for bizType 1, which loads a local image instead, and when no objectType
        // branch matches.
        String url = "";
        if(result.getBizType() == 1) {
            binding.tvTradeType.setText("金萝卜充值");
            binding.tvName.setText("金萝卜");
            binding.tvPrice.setText(String.format("X%d", result.getCottonTotal()));
            title = String.format("共 %d 件   商品小计：%s元", result.getAmount(), NumberUtils.decimalFormat(result.getTotal()));
        } else if(result.getBizType() == 2) {
            // The fixed text "1个  金萝卜" has seven characters. The gray color covers indexes 4 to 6,
            // the three-character currency name, and the 13dp size span covers indexes 3 to 5.
            SpannableString spannableString = new SpannableString("1个  金萝卜");
            spannableString.setSpan(new ForegroundColorSpan(getResources().
                    getColor(R.color.color_999999)), 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(13, true), 3, 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvPrice.setText(spannableString);
            binding.tvCount.setVisibility(View.VISIBLE);
            // tvCount is made visible only in this branch, so for other business types it keeps
            // whatever visibility the layout gives it.
            binding.tvCount.setText(String.format("X %d", result.getCottonTotal()));

            if (result.getObjectType() == 3) {
                binding.tvTradeType.setText("打赏广播剧(整部)");
                binding.tvName.setText(result.getRadioDramaName());
                url = result.getRadioImg();
            } else if (result.getObjectType() == 4) {
                binding.tvTradeType.setText("打赏广播剧(单集)");
                binding.tvName.setText(result.getDramaName());
                url = result.getDramaImg();
            } else if(result.getObjectType() == 6) {
                binding.tvTradeType.setText("钟爱投喂");
                binding.tvName.setText(result.getDramaName());
                url = result.getDramaImg();
            }
        } else if(result.getBizType() == 3) {
            String total = String.format("%s  金萝卜", NumberUtils.decimalFormat(result.getFee()));
            SpannableString spannableString = new SpannableString(total);
            // The smaller size starts at the first "金", so the formatted fee before it keeps the
            // normal size and only the gap-free currency word shrinks.
            spannableString.setSpan(new AbsoluteSizeSpan(13, true), total.indexOf("金"), total.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvPrice.setText(spannableString);
            if (result.getObjectType() == 1) {
                binding.tvTradeType.setText("购买广播剧(整部)");
                binding.tvName.setText(result.getRadioDramaName());
                url = result.getRadioImg();
            } else if (result.getObjectType() == 2) {
                binding.tvTradeType.setText("购买广播剧(单集)");
                binding.tvName.setText(result.getDramaName());
                url = result.getDramaImg();
            }
        }

        if(result.getBizType() == 1) {
            Glide.with(this).load(R.mipmap.ic_turnip1).into(binding.ivImg);
        } else {
            // The remote path goes through StringUtil.checkUrlProfix before loading; the default
            // head image shows while loading and when the load fails.
            Glide.with(this).load(StringUtil.checkUrlProfix(url)).placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head).into(binding.ivImg);
        }


        binding.tvOrderNo.setText(String.format("订单编号：%s", result.getOrderNo()));
        SpannableString sp = new SpannableString(title);
        // Colors from index 1 up to "件", which is the space-padded count: for "共 2 件 ..." that is
        // " 2 ".
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff426e)), 1, title.indexOf("件"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colored amount starts after the full-width colon and stops before the unit. For a
        // title ending "：30元", length - 1 drops "元" so "30" is colored; for one ending "：30金萝卜",
        // length - 3 drops the three-character unit.
        if(title.contains("元")) {
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff426e)), title.indexOf("：") + 1, title.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff426e)), title.indexOf("：") + 1, title.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.tvSubtotal.setText(sp);
        binding.tvCreateTime.setText(result.getCreateTime());
    }
}
