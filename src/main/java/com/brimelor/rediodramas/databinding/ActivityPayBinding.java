/*
 * Turns the activity_pay layout, whose top element is a RelativeLayout, into one object holding
 * six typed child references. inflate builds the view tree and passes it to bind. bind looks up
 * each id in turn and throws naming the first one that is absent. Otherwise it builds the binding
 * through the private constructor, and callers use the public fields and getRoot.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCountdown;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  private ActivityPayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCountdown, @NonNull RecyclerView rvList, @NonNull TitleBar titleBar,
      @NonNull TextView tvCountdown, @NonNull TextView tvPay, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.rlCountdown = rlCountdown;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvCountdown = tvCountdown;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attachToParent false, so the returned view is the layout's root
    // and not the parent. Attaching, when asked for, is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    // Lookup order decides which id gets reported: if rl_countdown is present and rv_list is
    // missing, the exception names rv_list even if tv_price is missing too.
    missingId: {
      id = R.id.rl_countdown;
      RelativeLayout rlCountdown = rootView.findViewById(id);
      if (rlCountdown == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout, unlike the LinearLayout roots of
      // the other screens here.
      return new ActivityPayBinding((RelativeLayout) rootView, rlCountdown, rvList, titleBar,
          tvCountdown, tvPay, tvPrice);
    }
    // id still holds the lookup that failed, and getResourceName expands it to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
