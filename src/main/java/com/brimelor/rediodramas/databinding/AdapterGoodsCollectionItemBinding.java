/*
 * Holds the views of one adapter_goods_collection_item layout so callers reach its image and name
 * without repeated lookups. Both inflate overloads end in bind, which finds each required child by
 * id and either builds the holder or throws an exception naming the first absent id.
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

public final class AdapterGoodsCollectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  private AdapterGoodsCollectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView ivImg, @NonNull LinearLayout llRoot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llRoot = llRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoodsCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is done by hand below, so bind receives the inflated root
    // and not the parent. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_goods_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsCollectionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      CustomRoundAngleImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        id = R.id.iv_img;
        break missingId;
      }

      // llRoot is the root itself, cast rather than looked up, so it is the same object getRoot()
      // returns. A root that is not a LinearLayout throws ClassCastException, but only after
      // iv_img has been found.
      LinearLayout llRoot = (LinearLayout) rootView;

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      return new AdapterGoodsCollectionItemBinding((LinearLayout) rootView, ivImg, llRoot, tvName);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
