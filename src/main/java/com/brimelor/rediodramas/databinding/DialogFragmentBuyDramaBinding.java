/*
 * Wraps the dialog_fragment_buy_drama layout in an object whose public final fields give typed
 * access to its views. Callers either inflate the layout through an inflate overload, and both
 * overloads end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by resource ID in a fixed order. It calls the private constructor only after
 * every lookup has returned a view, so a binding that exists never holds a null field. When a
 * child is absent, the ID of the first one not found is turned into its resource name and thrown
 * inside a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.view.NumberAddSubView;

public final class DialogFragmentBuyDramaBinding implements ViewBinding {
  /**
   * The inflated root. llContent refers to this same object, because bind casts the root instead
   * of searching for a child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberAddSubView addSub;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final ImageView ivRewardMark;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBuySingleTip;

  @NonNull
  public final TextView tvCandyCount;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDramaName;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvObjectName;

  @NonNull
  public final TextView tvOriFee;

  @NonNull
  public final TextView tvPartName;

  @NonNull
  public final TextView tvPayExplain;

  @NonNull
  public final TextView tvPayNow;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private DialogFragmentBuyDramaBinding(@NonNull LinearLayout rootView,
      @NonNull NumberAddSubView addSub, @NonNull CustomRoundAngleImageView ivImg,
      @NonNull ImageView ivRewardMark, @NonNull LinearLayout llContent,
      @NonNull TextView tvBuySingleTip, @NonNull TextView tvCandyCount, @NonNull TextView tvChange,
      @NonNull TextView tvDramaName, @NonNull TextView tvFee, @NonNull TextView tvObjectName,
      @NonNull TextView tvOriFee, @NonNull TextView tvPartName, @NonNull TextView tvPayExplain,
      @NonNull TextView tvPayNow) {
    this.rootView = rootView;
    this.addSub = addSub;
    this.ivImg = ivImg;
    this.ivRewardMark = ivRewardMark;
    this.llContent = llContent;
    this.tvBuySingleTip = tvBuySingleTip;
    this.tvCandyCount = tvCandyCount;
    this.tvChange = tvChange;
    this.tvDramaName = tvDramaName;
    this.tvFee = tvFee;
    this.tvObjectName = tvObjectName;
    this.tvOriFee = tvOriFee;
    this.tvPartName = tvPartName;
    this.tvPayExplain = tvPayExplain;
    this.tvPayNow = tvPayNow;
  }

  /**
   * Returns the same LinearLayout that was given to bind, narrowed from View as the ViewBinding
   * contract permits.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_* attributes are not
   * resolved against any parent's LayoutParams.
   */
  @NonNull
  public static DialogFragmentBuyDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBuyDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The inflater still uses parent to
    // build the root's LayoutParams, and the addView below is the only place the view gets
    // attached. A true attachToParent with a null parent therefore fails at parent.addView.
    View root = inflater.inflate(R.layout.dialog_fragment_buy_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBuyDramaBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still names the view that was not found.
    // For example, if tv_fee and tv_pay_now are both absent, the checks stop at tv_fee and that is
    // the ID reported.
    int id;
    // The labeled block lets each failed lookup jump to the single error path after it with one
    // break.
    missingId: {
      id = R.id.add_sub;
      // findViewById searches rootView itself and its descendants, and returns null when no view
      // carries this ID.
      NumberAddSubView addSub = rootView.findViewById(id);
      if (addSub == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_reward_mark;
      ImageView ivRewardMark = rootView.findViewById(id);
      if (ivRewardMark == null) {
        break missingId;
      }

      // The root itself serves as llContent. This cast throws ClassCastException if the layout's
      // root is not a LinearLayout, and it runs only after the first three lookups succeed.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_buy_single_tip;
      TextView tvBuySingleTip = rootView.findViewById(id);
      if (tvBuySingleTip == null) {
        break missingId;
      }

      id = R.id.tv_candy_count;
      TextView tvCandyCount = rootView.findViewById(id);
      if (tvCandyCount == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_drama_name;
      TextView tvDramaName = rootView.findViewById(id);
      if (tvDramaName == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_object_name;
      TextView tvObjectName = rootView.findViewById(id);
      if (tvObjectName == null) {
        break missingId;
      }

      id = R.id.tv_ori_fee;
      TextView tvOriFee = rootView.findViewById(id);
      if (tvOriFee == null) {
        break missingId;
      }

      id = R.id.tv_part_name;
      TextView tvPartName = rootView.findViewById(id);
      if (tvPartName == null) {
        break missingId;
      }

      id = R.id.tv_pay_explain;
      TextView tvPayExplain = rootView.findViewById(id);
      if (tvPayExplain == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      TextView tvPayNow = rootView.findViewById(id);
      if (tvPayNow == null) {
        break missingId;
      }

      // Reached only when all lookups have returned non-null views.
      return new DialogFragmentBuyDramaBinding((LinearLayout) rootView, addSub, ivImg, ivRewardMark,
          llContent, tvBuySingleTip, tvCandyCount, tvChange, tvDramaName, tvFee, tvObjectName,
          tvOriFee, tvPartName, tvPayExplain, tvPayNow);
    }
    // getResourceName yields the full package:type/entry name of the ID, so the message names the
    // missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
