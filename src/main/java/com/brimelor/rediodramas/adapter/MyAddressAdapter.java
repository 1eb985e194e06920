/*
 * Binds saved address rows with a region line, street detail, recipient name and phone, and a
 * default badge. Two callbacks fire separately: a row tap goes to the inherited item listener, and
 * an edit-icon tap goes to the OnEditClickListener set here. Both receive the holder's current
 * adapter position.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.view.View;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.bean.AddressListResult;

import java.util.List;

public class MyAddressAdapter extends ComAdapter<AddressListResult.Address> {

    private OnEditClickListener onEditClickListener;

    public MyAddressAdapter(Context mContext, int layoutId, List<AddressListResult.Address> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, AddressListResult.Address bean) {
        // Province, city and the getCountryName value are joined with single spaces; a null part
        // is printed as "null" by String.format.
        holder.setText(R.id.tv_address, String.format("%s %s %s"
                , bean.getProvinceName(), bean.getCityName(), bean.getCountryName()));
        holder.setText(R.id.tv_detail_address, bean.getAddressDetail());
        holder.setText(R.id.tv_name, bean.getRecName());
        holder.setText(R.id.tv_phone, bean.getRecMobile());
        // Only an isDefault value of 1 shows the badge; 0 or any other value hides it with GONE so
        // it takes no space.
        holder.setVisible(R.id.tv_is_default, bean.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.getAbsoluteAdapterPosition());
            }
        });
        holder.setOnClickListener(R.id.iv_edit, view -> {
            if (onEditClickListener != null) {
                onEditClickListener.onEditClick(holder.getAbsoluteAdapterPosition());
            }
        });
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    /**
     * Callback for the edit icon, kept apart from row clicks so the host can tell the two taps
     * apart by interface.
     */
    public interface OnEditClickListener {

        void onEditClick(int position);
    }
}
