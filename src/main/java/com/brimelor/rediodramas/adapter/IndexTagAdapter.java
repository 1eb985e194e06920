/*
 * Renders a row of selectable tag labels, and the selectPosition field decides which one is
 * highlighted. Each bind compares the holder's adapter position with selectPosition to choose the
 * filled or the outlined background. A click stores the new position, redraws every row so the old
 * highlight clears, and then reports the position to the optional listener.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.bean.IndexConditionResult;

import java.util.List;

public class IndexTagAdapter extends ComAdapter<IndexConditionResult.IndexCondition.Condition> {

    private IndexTagAdapter.OnItemClickListener onItemClickListener;

    /**
     * Defaults to 0, so the first tag shows as selected before any tap.
     */
    private int selectPosition;

    public IndexTagAdapter(Context mContext, int layoutId, List<IndexConditionResult.IndexCondition.Condition> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, IndexConditionResult.IndexCondition.Condition bean) {
        TextView tvTagName = holder.getView(R.id.tv_tag_name);
        tvTagName.setText(bean.getName());
        if (selectPosition == holder.getAbsoluteAdapterPosition()) {
            tvTagName.setBackgroundResource(R.drawable.shape_rectangle_gradient_radius15_fccf00);
        } else {
            tvTagName.setBackgroundResource(R.drawable.shape_rectangle_stroke1_radius15_ffffff);
        }
        holder.setOnItemClickListener(view -> {
            selectPosition = holder.getAbsoluteAdapterPosition();
            // A full refresh is needed because the previously highlighted row must be rebound to
            // lose its gradient background, and rebinding the clicked row alone would leave two
            // highlights.
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(selectPosition);
            }
        });
    }

    public void setOnItemClickListener(IndexTagAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {

        /**
         * 当item被点击时调用
         * @param position 位置
         */
        void onItemClick(int position);
    }
}
