/*
 * Gives typed access to the fragment_ranking_list layout: a SmartRefreshLayout root, a header
 * LinearLayout, a RecyclerView, and fields grouped by first, second and third, each group a
 * RelativeLayout, a CustomRoundAngleImageView, a plain ImageView and a title TextView. inflate
 * inflates the layout detached, optionally adds it to the parent, and always finishes in bind.
 * bind resolves fourteen IDs in a fixed order and either returns a binding with all sixteen fields
 * set or throws, naming the first ID it could not find. smartRefresh is not looked up; it is the
 * root itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodramas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRankingListBinding implements ViewBinding {
  /**
   * Private reference returned by getRoot; it is the same object as smartRefresh.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Typed as CustomRoundAngleImageView, so the lookup in bind throws ClassCastException if the
   * view with ID iv_first is of another type.
   */
  @NonNull
  public final CustomRoundAngleImageView ivFirst;

  @NonNull
  public final ImageView ivIvFirst;

  @NonNull
  public final CustomRoundAngleImageView ivSecond;

  @NonNull
  public final ImageView ivSecond2;

  @NonNull
  public final CustomRoundAngleImageView ivThird;

  @NonNull
  public final ImageView ivThird2;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final RelativeLayout rlThird;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvThirdTitle;

  /**
   * Receives the root twice, as rootView and as smartRefresh, because bind passes the same cast
   * view for both.
   */
  private FragmentRankingListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CustomRoundAngleImageView ivFirst, @NonNull ImageView ivIvFirst,
      @NonNull CustomRoundAngleImageView ivSecond, @NonNull ImageView ivSecond2,
      @NonNull CustomRoundAngleImageView ivThird, @NonNull ImageView ivThird2,
      @NonNull LinearLayout llHead, @NonNull RelativeLayout rlFirst,
      @NonNull RelativeLayout rlSecond, @NonNull RelativeLayout rlThird,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvFirstTitle, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvThirdTitle) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivIvFirst = ivIvFirst;
    this.ivSecond = ivSecond;
    this.ivSecond2 = ivSecond2;
    this.ivThird = ivThird;
    this.ivThird2 = ivThird2;
    this.llHead = llHead;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.rlThird = rlThird;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.tvFirstTitle = tvFirstTitle;
    this.tvSecondTitle = tvSecondTitle;
    this.tvThirdTitle = tvThirdTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since attaching would return parent and bind would search the
    // wrong view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_first;
      CustomRoundAngleImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_iv_first;
      ImageView ivIvFirst = rootView.findViewById(id);
      if (ivIvFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      CustomRoundAngleImageView ivSecond = rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_second2;
      ImageView ivSecond2 = rootView.findViewById(id);
      if (ivSecond2 == null) {
        break missingId;
      }

      id = R.id.iv_third;
      CustomRoundAngleImageView ivThird = rootView.findViewById(id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.iv_third2;
      ImageView ivThird2 = rootView.findViewById(id);
      if (ivThird2 == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rl_first;
      RelativeLayout rlFirst = rootView.findViewById(id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rl_second;
      RelativeLayout rlSecond = rootView.findViewById(id);
      if (rlSecond == null) {
        break missingId;
      }

      id = R.id.rl_third;
      RelativeLayout rlThird = rootView.findViewById(id);
      if (rlThird == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // This cast sits between the rv_list and tv_first_title lookups and uses no ID. A root of
      // another type therefore throws ClassCastException after the first eleven views are found
      // but before the titles are checked.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      // The three title lookups come last. A missing tv_second_title, for example, is reported
      // only after all eleven earlier views and tv_first_title were found.
      id = R.id.tv_first_title;
      TextView tvFirstTitle = rootView.findViewById(id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_third_title;
      TextView tvThirdTitle = rootView.findViewById(id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all sixteen fields are non-null, as their
      // annotations state.
      return new FragmentRankingListBinding((SmartRefreshLayout) rootView, ivFirst, ivIvFirst,
          ivSecond, ivSecond2, ivThird, ivThird2, llHead, rlFirst, rlSecond, rlThird, rvList,
          smartRefresh, tvFirstTitle, tvSecondTitle, tvThirdTitle);
    }
    // getResourceName turns the stored int into a package:id/name string, so a missing iv_third2
    // yields a message ending in id/iv_third2 rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
