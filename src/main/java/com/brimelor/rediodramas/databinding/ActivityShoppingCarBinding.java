/*
 * Binds the shopping cart layout's list, title bar, bottom bar, empty-state container and three
 * text views to public fields. Inflate builds R.layout.activity_shopping_car, optionally attaches
 * the root to a parent, and then calls bind. Bind checks the seven required ids in declaration
 * order and throws on the first absent one. Because bind demands both rvList and llEmpty, the
 * layout must contain both views whichever one is shown at a given time.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;

public final class ActivityShoppingCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Required like every other field, so the empty-state container must exist in the layout even
   * when the list has items.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGoBuy;

  @NonNull
  public final TextView tvSubmitOrder;

  @NonNull
  public final TextView tvSum;

  /**
   * Argument order matches bind's lookup order; same-typed neighbours such as the three TextViews
   * would swap silently if reordered.
   */
  private ActivityShoppingCarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList,
      @NonNull TitleBar titleBar, @NonNull TextView tvGoBuy, @NonNull TextView tvSubmitOrder,
      @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvGoBuy = tvGoBuy;
    this.tvSubmitOrder = tvSubmitOrder;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding to it is left to the check below, so bind
    // sees the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_shopping_car, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id before searching, so on exit id always names the failed lookup and
    // never one that succeeded earlier.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The generic findViewById casts to RecyclerView, so a different view class under rv_list
      // throws ClassCastException rather than the missing-view error.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      TextView tvGoBuy = rootView.findViewById(id);
      if (tvGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_submit_order;
      TextView tvSubmitOrder = rootView.findViewById(id);
      if (tvSubmitOrder == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      // Cast to LinearLayout fails with ClassCastException if bind was given a different root
      // type.
      return new ActivityShoppingCarBinding((LinearLayout) rootView, llBottom, llEmpty, rvList,
          titleBar, tvGoBuy, tvSubmitOrder, tvSum);
    }
    // For instance, a layout without tv_sum passes the first six lookups and is reported with a
    // resource name ending in id/tv_sum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
