/*
 * Lists viewing-history dramas, each row showing cover, name, introduction, latest update, play
 * and follow counts and record time, and opening the detail screen on tap. The clear button asks
 * for confirmation through DialogUtils, then the host activity's doDelete sends the record id to
 * the history endpoint. Only on success is the entry dropped from the adapter's list and the view
 * redrawn.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.view.DialogUtils;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.DramaDetailActivity;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.DramaBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WatchRecordAdapter extends ComAdapter<DramaBean> {

    public WatchRecordAdapter(Context mContext, int layoutId, List<DramaBean> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, DramaBean bean) {
        Glide.with(mContext)
                .load(StringUtil.checkUrlProfix(bean.getRadioImg()))
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_radio_drama_name,bean.getRadioDramaName());
        holder.setText(R.id.tv_content,bean.getIntroduction());
        // With no latest name the update line is cleared, so a recycled row does not keep an
        // earlier row's text.
        if(!TextUtils.isEmpty(bean.getLatestName())){
            holder.setText(R.id.tv_update,"更新至"+bean.getLatestName());
        } else {
            holder.setText(R.id.tv_update,"");
        }
        holder.setText(R.id.tv_play_count,NumberUtils.longToStr(bean.getListenedCount()));
        holder.setText(R.id.tv_love_count,NumberUtils.longToStr(bean.getChaseCount()));
        holder.setText(R.id.tv_create_time,bean.getCreateTime());

        // Both listeners are set again on every bind with this row's bean, so a recycled row acts
        // on the drama it currently shows.
        holder.setOnClickListener(R.id.tv_clear, view -> {
            handleDelete(holder,bean);
        });

        holder.setOnItemClickListener(view -> {
            DramaDetailActivity.actionStart(mContext,bean.getRadioId());
        });
    }

    /**
     * No request is made until the user confirms; cancelling does nothing.
     */
    private void handleDelete(ComHolder holder, DramaBean bean) {
        DialogUtils.getInstance().showDialog(mContext, "确认删除此条观看记录吗？",
                new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick() {
                        toDelete(holder,bean);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    private void toDelete(ComHolder holder, DramaBean bean) {
        Map<String,Object> map = new HashMap<>();
        // The request sends the history record's own id under "hisId", not the radio id used for
        // navigation.
        map.put("hisId",bean.getId());

        // The adapter must be built with a BaseActivity as its context; any other context throws
        // ClassCastException here before any request is made.
        BaseActivity activity = (BaseActivity) mContext;
        Objects.requireNonNull(activity).doDelete("v1/watch/his",map,new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // The deleted entry itself is removed, so recycling or list changes made in
                // between do not affect which row is dropped.
                mData.remove(bean);
                // The whole list is redrawn because the removed row's index is not looked up.
                notifyDataSetChanged();
            }
        });
    }
}
