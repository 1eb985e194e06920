/*
 * Binds adapter_rechage_item, a RelativeLayout root that is also exposed as rlContent, with money
 * and number text views. inflate builds the layout and passes it to bind. bind aliases the root,
 * finds the two text views and throws naming whichever is missing first.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class AdapterRechageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same view as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  private AdapterRechageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvMoney, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRechageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRechageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView below attaches the row and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_rechage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRechageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Aliases the root without a search. A root that is not a RelativeLayout throws
      // ClassCastException before either text view is looked up.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new AdapterRechageItemBinding((RelativeLayout) rootView, rlContent, tvMoney, tvNum);
    }
    // If tv_money is found but tv_num is not, id is R.id.tv_num here, and the message names
    // tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
