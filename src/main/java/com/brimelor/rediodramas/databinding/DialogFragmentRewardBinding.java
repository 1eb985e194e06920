/*
 * Binds dialog_fragment_reward: a LinearLayout root that is also llContent, a NumberAddSubView, an
 * ImageView, a RecyclerView and four TextViews. Both inflate overloads inflate the layout without
 * letting the inflater attach it and then call bind. bind looks up the children in field order,
 * with the root cast placed between them. It builds the binding only when all lookups succeed. The
 * first missing ID is converted to its resource name and thrown in a NullPointerException.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.view.NumberAddSubView;

public final class DialogFragmentRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with ID add_sub from this layout, typed as NumberAddSubView.
   */
  @NonNull
  public final NumberAddSubView addSub;

  @NonNull
  public final ImageView ivRewardMark;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvPhr;

  @NonNull
  public final TextView tvRewardNow;

  @NonNull
  public final TextView tvRewardTitle;

  private DialogFragmentRewardBinding(@NonNull LinearLayout rootView,
      @NonNull NumberAddSubView addSub, @NonNull ImageView ivRewardMark,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvList, @NonNull TextView tvChange,
      @NonNull TextView tvPhr, @NonNull TextView tvRewardNow, @NonNull TextView tvRewardTitle) {
    this.rootView = rootView;
    this.addSub = addSub;
    this.ivRewardMark = ivRewardMark;
    this.llContent = llContent;
    this.rvList = rvList;
    this.tvChange = tvChange;
    this.tvPhr = tvPhr;
    this.tvRewardNow = tvRewardNow;
    this.tvRewardTitle = tvRewardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The addView below attaches it when
    // asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view with this ID but a different class would fail the implicit cast with
      // ClassCastException, not with the missing-view error.
      id = R.id.add_sub;
      NumberAddSubView addSub = rootView.findViewById(id);
      if (addSub == null) {
        break missingId;
      }

      id = R.id.iv_reward_mark;
      ImageView ivRewardMark = rootView.findViewById(id);
      if (ivRewardMark == null) {
        break missingId;
      }

      // The root cast sits between lookups. A missing add_sub or iv_reward_mark is therefore
      // reported before a root type mismatch, while a root mismatch is reported before a missing
      // rv_list.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_phr;
      TextView tvPhr = rootView.findViewById(id);
      if (tvPhr == null) {
        break missingId;
      }

      id = R.id.tv_reward_now;
      TextView tvRewardNow = rootView.findViewById(id);
      if (tvRewardNow == null) {
        break missingId;
      }

      id = R.id.tv_reward_title;
      TextView tvRewardTitle = rootView.findViewById(id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so none of the constructor arguments is null.
      return new DialogFragmentRewardBinding((LinearLayout) rootView, addSub, ivRewardMark,
          llContent, rvList, tvChange, tvPhr, tvRewardNow, tvRewardTitle);
    }
    // For example, if only tv_phr is absent, the earlier checks pass and id here is R.id.tv_phr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
