/*
 * Shows one category per row: a blurred, darkened backdrop from the category's first radio, the
 * category name, and up to three radio slots. Each slot has an image, a title and a tap that opens
 * that radio's drama detail by id. Slots beyond the category's radio count are reset first, then
 * the filled ones are bound in order.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.DramaDetailActivity;
import com.brimelor.rediodramas.bean.DramaBean;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

public class HomeTypeTwoAdapter extends ComAdapter<DramaBean> {
    public HomeTypeTwoAdapter(Context mContext, int layoutRes, List<DramaBean> mData) {
        super(mContext, layoutRes, mData);
    }

    @Override
    public void convert(ComHolder holder, DramaBean it) {
        // The backdrop is the first radio's image blurred with radius 15 at sampling 3, then
        // tinted by the color_66000000 filter; get(0) requires at least one radio, or an
        // IndexOutOfBoundsException is thrown while binding.
        Glide.with(mContext)
                .load(StringUtil.checkUrlProfix(it.getRadios().get(0).getRadioImg()))
                .apply(new RequestOptions().transform(
                        new BlurTransformation(15, 3),
                        new ColorFilterTransformation(
                                mContext.getResources().getColor(R.color.color_66000000))
                ))
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_title, it.getCategory());
        // With fewer than three radios the unused slots are cleared so recycled views
        // do not keep the previous category's images, titles and clicks.
        int[] imgIds = {R.id.iv_first, R.id.iv_second, R.id.iv_third};
        int[] titleIds = {R.id.tv_first_title, R.id.tv_second_title, R.id.tv_third_title};
        int[] itemIds = {R.id.rl_first, R.id.rl_second, R.id.rl_third};
        // Starts at the radio count: with one radio, slots 1 and 2 are reset; with three or more,
        // the loop does not run.
        for (int i = it.getRadios().size(); i < 3; i++) {
            ImageView iv = holder.getView(imgIds[i]);
            // Clearing the Glide target cancels any load still running for that slot, so a late
            // image cannot appear after the reset.
            Glide.with(mContext).clear(iv);
            iv.setImageDrawable(null);
            holder.setText(titleIds[i], "");
            holder.getView(itemIds[i]).setOnClickListener(null);
        }
        // Each index binds its fixed slot; radios past the third fall through every branch and are
        // not shown.
        for (int i = 0; i < it.getRadios().size(); i++) {
            if (i == 0) {
                Glide.with(mContext)
                        .load(StringUtil.checkUrlProfix(it.getRadios().get(0).getRadioImg()))
                        .into((ImageView) holder.getView(R.id.iv_first));
                holder.setText(R.id.tv_first_title, it.getRadios().get(0).getRadioDramaName());
                // The handler reads the list again at tap time, so it opens whatever radio sits at
                // index 0 at that moment.
                holder.setOnClickListener(R.id.rl_first, view -> DramaDetailActivity.actionStart(mContext, it.getRadios().get(0).getId()));
            } else if (i == 1) {
                Glide.with(mContext)
                        .load(StringUtil.checkUrlProfix(it.getRadios().get(1).getRadioImg()))
                        .into((ImageView) holder.getView(R.id.iv_second));
                holder.setText(R.id.tv_second_title, it.getRadios().get(1).getRadioDramaName());
                holder.setOnClickListener(R.id.rl_second, view -> DramaDetailActivity.actionStart(mContext, it.getRadios().get(1).getId()));
            } else if (i == 2) {
                Glide.with(mContext)
                        .load(StringUtil.checkUrlProfix(it.getRadios().get(2).getRadioImg()))
                        .into((ImageView) holder.getView(R.id.iv_third));
                holder.setText(R.id.tv_third_title, it.getRadios().get(2).getRadioDramaName());
                holder.setOnClickListener(R.id.rl_third, view -> DramaDetailActivity.actionStart(mContext, it.getRadios().get(2).getId()));
            }
        }
    }
}
