/*
 * Bottom dialog for choosing how many of one goods to take, either into the shopping cart or on to
 * a purchase step. newInstance packs the goods and a type into arguments; initData reads them,
 * fills image, name and price, and binds the quantity picker to the goods' num. The confirm button
 * adds to ShoppingCarController for TYPE_ADD_CAR, and each call to dismiss() then hands the goods
 * to the registered listener.
 */
package com.brimelor.rediodramas.activity.shop;

import android.os.Bundle;
import android.view.Gravity;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseDialogFragment;
import com.brimelor.rediodramas.bean.ShopGoods;
import com.brimelor.rediodramas.databinding.DialogFragmentAddCarBinding;

/**
 * 添加购物车
 */
public class AddCarDialogFragment extends BaseDialogFragment<DialogFragmentAddCarBinding> {

    public static final int TYPE_ADD_CAR = 1; // 加入购物车
    public static final int TYPE_BUY_NOW = 2; // 立即购买
    private onAddCarClickListener onAddCarClickListener;
    private ShopGoods goods;
    /**
     * Starts as TYPE_ADD_CAR and is replaced from arguments, where a missing type also reads as
     * TYPE_ADD_CAR.
     */
    private int type = 1;
    /**
     * Latest quantity from the picker; its starting value of 1 is the floor applied to the goods'
     * num.
     */
    private long count = 1;

    public static AddCarDialogFragment newInstance(ShopGoods goods, int type) {
        AddCarDialogFragment fragment = new AddCarDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods", goods);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DialogFragmentAddCarBinding getViewBinding() {
        return DialogFragmentAddCarBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", TYPE_ADD_CAR);
            goods = (ShopGoods) getArguments().getSerializable("goods");
            // Every type other than TYPE_ADD_CAR, TYPE_BUY_NOW included, gets the next-step label
            // and, on click, the buy-now path.
            if (type == TYPE_ADD_CAR) {
                binding.tvAddCar.setText("加入购物车");
            } else {
                binding.tvAddCar.setText("下一步");
            }
        }
        if (goods != null) {
            Glide.with(mContext).load(StringUtil.checkUrlProfix(goods.getMainImg())).into(binding.ivImg);
            binding.tvName.setText(goods.getGoodsName());
            binding.tvPrice.setText(String.format("￥%s", NumberUtils.decimalFormat(goods.getFee())));
            // A goods fresh from the detail has no quantity yet: it starts at one.
            goods.setNum(Math.max(count, goods.getNum()));
            // For example num 0 becomes 1 and num 3 stays 3, and the picker starts from that
            // value.
            binding.addSub.setText(goods.getNum());
            // Picker changes are written straight into the goods object, so both the cart and the
            // listener receive the chosen quantity.
            binding.addSub.setOnNumberChangeListener(nubDou -> {
                count = nubDou;
                goods.setNum(nubDou);
            });
            binding.tvAddCar.setOnClickListener(view -> {
                if (type == TYPE_ADD_CAR) {
                    handleAddCar();
                } else {
                    handleBuyNow();
                }
            });
        }
    }

    /**
     * 加入购物车
     */
    private void handleAddCar() {
        // The goods instance itself, with its current num, goes to the cart before the dialog
        // closes.
        ShoppingCarController.getInstance().addGoods(goods);
        dismiss();
    }

    /**
     * 立即购买
     */
    private void handleBuyNow() {
        // Buy now only closes the dialog; the next step is left to the listener, which dismiss()
        // calls with the goods.
        dismiss();
    }

    @Override
    public void dismiss() {
        // super runs first, so the listener is told once the dialog has begun closing; goods is
        // null here if no arguments were given.
        super.dismiss();
        if (onAddCarClickListener != null) {
            onAddCarClickListener.onAddCarClick(goods);
        }
    }

    public void setOnAddCarClickListener(onAddCarClickListener onAddCarClickListener) {
        this.onAddCarClickListener = onAddCarClickListener;
    }

    public interface onAddCarClickListener {
        void onAddCarClick(ShopGoods goods);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.pop_anim_style2;
    }

}
