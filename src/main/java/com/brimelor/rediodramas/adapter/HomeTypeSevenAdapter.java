/*
 * Shows goods items as an image, a name and a price whose integer part is enlarged and bold, and
 * opens the goods detail by goodsId on tap.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.shop.ShopGoodsDetailActivity;
import com.brimelor.rediodramas.bean.DramaBean;

import java.util.List;

public class HomeTypeSevenAdapter extends ComAdapter<DramaBean> {

    private SpannableString span;

    public HomeTypeSevenAdapter(Context mContext, int layoutRes, List<DramaBean> mData) {
        super(mContext, layoutRes, mData);
    }

    @Override
    public void convert(ComHolder holder, DramaBean it) {
        Glide.with(mContext)
                .load(StringUtil.checkUrlProfix(it.getMainImg()))
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, it.getGoodsName());
        TextView tvPrice = holder.getView(R.id.tv_price);
        // If the formatted fee is 12.50, the text is ￥12.50 and the decimal point found below sits
        // at index 3.
        String price = "￥" + NumberUtils.decimalFormat(it.getFee());
        int index = price.indexOf(".");
        if (index > 0) {
            SpannableString spannable = new SpannableString(price);
            StyleSpan bold = new StyleSpan(Typeface.BOLD);
            AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(26, true);
            // Bold covers index 0 up to but not including the point, so the currency sign and
            // integer part, ￥12 in the example.
            spannable.setSpan(bold, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The 26 size is in dp because the second argument is true, and it starts at 1, so
            // only the digits 12 grow while the sign and .50 keep the view's size.
            spannable.setSpan(textSize, 1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPrice.setText(spannable);
        }
        holder.setOnItemClickListener(view -> ShopGoodsDetailActivity.actionStart(mContext, it.getGoodsId()));
    }
}
