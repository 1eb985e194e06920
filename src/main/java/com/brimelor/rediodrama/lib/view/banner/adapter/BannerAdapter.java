/*
 * Maps RecyclerView pages onto a data list so a banner can loop, adding one padding page on each
 * side when there is more than one item. Subclasses create and bind holders through onCreateHolder
 * and onBindView from IViewHolder. This class converts every page position into a data position
 * before calling them, and before reporting a click to the OnBannerListener.
 */
package com.brimelor.rediodrama.lib.view.banner.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelor.rediodrama.lib.view.banner.holder.IViewHolder;
import com.brimelor.rediodrama.lib.view.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 轮播图适配器。数据多于一条时首尾各多一页用于无限循环：第 0 页显示最后一条，第 n+1 页显示第一条，
 * 例如 3 条数据共 5 页，依次显示 3,1,2,3,1。直接持有调用方的列表，列表原地修改后 notifyDataSetChanged 即可。
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements IViewHolder<T, VH> {

    /**
     * 循环时额外增加的页数
     */
    private static final int INCREASE_COUNT = 2;

    protected List<T> mDatas;
    private OnBannerListener<T> mOnBannerListener;

    public BannerAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VH holder = onCreateHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not captured at creation, because one holder is
            // reused for many pages. It is NO_POSITION while an adapter change is still pending.
            if (mOnBannerListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                int realPosition = getRealPosition(holder.getAdapterPosition());
                mOnBannerListener.OnBannerClick(mDatas.get(realPosition), realPosition);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int realPosition = getRealPosition(position);
        onBindView(holder, mDatas.get(realPosition), realPosition, getRealCount());
    }

    @Override
    public int getItemCount() {
        // A single item gets no padding pages, so it cannot loop.
        return getRealCount() > 1 ? getRealCount() + INCREASE_COUNT : getRealCount();
    }

    public int getRealCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 页面位置换算成数据位置。
     */
    public int getRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount <= 1) {
            return 0;
        }
        // Subtracting one skips the leading padding page. With 3 items, page 0 gives (-1) % 3 =
        // -1, which is corrected to 2, and page 4 gives 3 % 3 = 0.
        int realPosition = (position - 1) % realCount;
        return realPosition < 0 ? realPosition + realCount : realPosition;
    }

    public void setOnBannerListener(OnBannerListener<T> listener) {
        this.mOnBannerListener = listener;
    }
}
