/*
 * Binds the shop goods row, a LinearLayout root holding a CustomRoundAngleImageView and name,
 * price and buy-now text views. bind resolves the image first, then the three texts. It exposes
 * the root twice: as the private rootView behind getRoot and as the public llRoot field. Any
 * missing child ends binding with a NullPointerException naming its ID.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodramas.R;

public final class AdapterShopGoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private AdapterShopGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView ivImg, @NonNull LinearLayout llRoot,
      @NonNull TextView tvBuyNow, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llRoot = llRoot;
    this.tvBuyNow = tvBuyNow;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row; it only uses the parent for layout params. A true
    // attachToParent with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.adapter_shop_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the failed child. Order is iv_img,
    // tv_buy_now, tv_name, tv_price.
    missingId: {
      id = R.id.iv_img;
      CustomRoundAngleImageView ivImg = (CustomRoundAngleImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // llRoot is not searched for: it is the root view itself, so it can never be missing and is
      // the same object getRoot() returns.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_buy_now;
      TextView tvBuyNow = (TextView) rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The same rootView object fills both the rootView and llRoot slots, and both casts need a
      // LinearLayout root.
      return new AdapterShopGoodsItemBinding((LinearLayout) rootView, ivImg, llRoot, tvBuyNow,
          tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
