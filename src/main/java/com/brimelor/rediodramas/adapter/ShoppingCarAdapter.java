/*
 * Binds shopping cart rows and keeps each ShopGoods bean, the ShoppingCarController singleton and
 * the host screen in step. Quantity changes and checkbox toggles write to the bean first, then
 * notify the change listener, then pass the bean to the controller. Delete removes the bean from
 * mData, tells the controller, notifies the listener and redraws the list.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.shop.ShoppingCarController;
import com.brimelor.rediodramas.bean.ShopGoods;
import com.brimelor.rediodramas.view.NumberAddSubView;

import java.util.List;

public class ShoppingCarAdapter extends ComAdapter<ShopGoods> {

    /**
     * Optional host callback fired after every quantity, check or delete change; when it is null,
     * changes still reach the bean and the controller.
     */
    private OnChangeClickListener onChangeClickListener;

    public ShoppingCarAdapter(Context mContext, int layoutId, List<ShopGoods> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, ShopGoods bean) {
        Glide.with(mContext).load(StringUtil.checkUrlProfix(bean.getMainImg()))
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, bean.getGoodsName());
        holder.setText(R.id.tv_price, "￥" + NumberUtils.decimalFormat(bean.getFee()));
        NumberAddSubView addSubView = (NumberAddSubView) holder.getView(R.id.add_sub);
        addSubView.setText(bean.getNum());
        addSubView.setOnNumberChangeListener(num -> {
            // The bean is updated before the listener fires, so a host reading the list in
            // onChangeClick already sees the new number.
            bean.setNum(num);
            setOnChangeClick();
            ShoppingCarController.getInstance().updateCount(bean);
        });
        CheckBox cbCheck = holder.getView(R.id.cb_check);
        cbCheck.setOnCheckedChangeListener(null);
        cbCheck.setChecked(bean.isChecked());
        // Clearing the listener before setChecked keeps a recycled view's old listener from
        // toggling another bean.
        cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            bean.setChecked(isChecked);
            setOnChangeClick();
            ShoppingCarController.getInstance().checkGoods(bean);
        });
        holder.setOnClickListener(R.id.tv_delete, view -> {
            // Removing by object drops the first element equal to this bean from the shared list
            // before the refresh, so the redraw no longer includes it; the controller receives the
            // same bean.
            mData.remove(bean);
            ShoppingCarController.getInstance().deleteGoods(bean);
            setOnChangeClick();
            notifyDataSetChanged();
        });
    }

    /**
     * Dispatches to the host callback only when one has been set.
     */
    private void setOnChangeClick() {
        if (onChangeClickListener != null) {
            onChangeClickListener.onChangeClick();
        }
    }

    public void setOnChangeClickListener(OnChangeClickListener onChangeClickListener) {
        this.onChangeClickListener = onChangeClickListener;
    }

    public interface OnChangeClickListener {

        void onChangeClick();
    }
}
