/*
 * Binds the views of the shop goods detail layout to typed, non-null fields, so callers never look
 * up ids themselves. Both inflate methods build R.layout.activity_shop_goods_detail and pass its
 * root to bind. Bind searches that root for twenty-two required ids in a fixed order and calls the
 * private constructor only when every one is found. The object holds view references and nothing
 * else, and getRoot returns the root for the caller to show or attach. A layout that lacks any
 * required id makes bind throw, so a partly filled binding is never returned.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.banner.Banner;
import com.brimelor.rediodramas.R;

public final class ActivityShopGoodsDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so the ViewBinding contract decides how callers
   * reach the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is assigned exactly once in the constructor and is never null, because
   * bind refuses to build the object unless each lookup has succeeded.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llFee;

  @NonNull
  public final TextView tvAddCar;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCarCount;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvShoppingCar;

  @NonNull
  public final TextView tvShowFee;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the lookup; it is the
   * last id bind checks.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to get an instance; arguments follow the same order as bind's
   * lookups, and swapping two arguments of the same type would compile but wire the wrong views.
   */
  private ActivityShopGoodsDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llFee, @NonNull TextView tvAddCar,
      @NonNull TextView tvBuyNow, @NonNull TextView tvCarCount, @NonNull TextView tvCollection,
      @NonNull TextView tvComment, @NonNull TextView tvCommentCount, @NonNull TextView tvDetail,
      @NonNull TextView tvExpressFee, @NonNull TextView tvFee, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvName, @NonNull TextView tvSaleCount, @NonNull TextView tvService,
      @NonNull TextView tvShoppingCar, @NonNull TextView tvShowFee, @NonNull View viewLine) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.llDetail = llDetail;
    this.llFee = llFee;
    this.tvAddCar = tvAddCar;
    this.tvBuyNow = tvBuyNow;
    this.tvCarCount = tvCarCount;
    this.tvCollection = tvCollection;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvDetail = tvDetail;
    this.tvExpressFee = tvExpressFee;
    this.tvFee = tvFee;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvName = tvName;
    this.tvSaleCount = tvSaleCount;
    this.tvService = tvService;
    this.tvShoppingCar = tvShoppingCar;
    this.tvShowFee = tvShowFee;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be resolved against it, while false
    // keeps inflate returning the new root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_shop_goods_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopGoodsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // naming the view that was being searched for.
    missingId: {
      id = R.id.banner;
      // findViewById also checks the root itself and is generic, so a view with the right id but
      // an incompatible class throws ClassCastException here instead of reaching the missing-id
      // error.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_fee;
      LinearLayout llFee = rootView.findViewById(id);
      if (llFee == null) {
        break missingId;
      }

      id = R.id.tv_add_car;
      TextView tvAddCar = rootView.findViewById(id);
      if (tvAddCar == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_car_count;
      TextView tvCarCount = rootView.findViewById(id);
      if (tvCarCount == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_express_fee;
      TextView tvExpressFee = rootView.findViewById(id);
      if (tvExpressFee == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = rootView.findViewById(id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sale_count;
      TextView tvSaleCount = rootView.findViewById(id);
      if (tvSaleCount == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_shopping_car;
      TextView tvShoppingCar = rootView.findViewById(id);
      if (tvShoppingCar == null) {
        break missingId;
      }

      id = R.id.tv_show_fee;
      TextView tvShowFee = rootView.findViewById(id);
      if (tvShowFee == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityShopGoodsDetailBinding((RelativeLayout) rootView, banner, ivBack, ivShare,
          llBottom, llDetail, llFee, tvAddCar, tvBuyNow, tvCarCount, tvCollection, tvComment,
          tvCommentCount, tvDetail, tvExpressFee, tvFee, tvGoodsTitle, tvName, tvSaleCount,
          tvService, tvShoppingCar, tvShowFee, viewLine);
    }
    // Turns the numeric id into its full resource name in package:id/entry form; for example, a
    // missing tv_fee after fourteen successful lookups is reported with a name ending in
    // id/tv_fee.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
