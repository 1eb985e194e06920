/*
 * Binds the studio detail layout's app bar, refresh container, tab strip, pager, images and text
 * views to typed public fields. Either inflate method builds R.layout.activity_studio_detail and
 * passes the root to bind. Bind resolves eleven required ids in a fixed order and builds the
 * binding only when all are present. The instance keeps no state beyond these references, and
 * getRoot hands back the RelativeLayout root. A missing id stops the lookups at that point and
 * raises an exception naming it, so later ids are never checked.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brimelor.rediodramas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStudioDetailBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, typed to the layout's RelativeLayout
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStudioBg;

  @NonNull
  public final ImageView ivStudioImg;

  /**
   * SmartRefreshLayout comes from the refresh library and, like the other fields, is guaranteed
   * non-null once construction succeeds.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAttentionCount;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvStudioName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private ActivityStudioDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivClose, @NonNull ImageView ivStudioBg,
      @NonNull ImageView ivStudioImg, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAttention,
      @NonNull TextView tvAttentionCount, @NonNull TextView tvIntroduction,
      @NonNull TextView tvStudioName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivClose = ivClose;
    this.ivStudioBg = ivStudioBg;
    this.ivStudioImg = ivStudioImg;
    this.smartRefresh = smartRefresh;
    this.tabLayout = tabLayout;
    this.tvAttention = tvAttention;
    this.tvAttentionCount = tvAttentionCount;
    this.tvIntroduction = tvIntroduction;
    this.tvStudioName = tvStudioName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityStudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is inflated without layout parameters from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation; attaching is done separately so the inflated root, not
    // the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_studio_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudioDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Leaving the block skips the constructor call entirely and jumps to the error path with id
    // set.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches the root and its descendants and returns the first match; a match of
      // the wrong class throws ClassCastException at this assignment.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_studio_bg;
      ImageView ivStudioBg = rootView.findViewById(id);
      if (ivStudioBg == null) {
        break missingId;
      }

      id = R.id.iv_studio_img;
      ImageView ivStudioImg = rootView.findViewById(id);
      if (ivStudioImg == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_attention_count;
      TextView tvAttentionCount = rootView.findViewById(id);
      if (tvAttentionCount == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_studio_name;
      TextView tvStudioName = rootView.findViewById(id);
      if (tvStudioName == null) {
        break missingId;
      }

      // The last of the eleven lookups; if every earlier one succeeded but this fails, the error
      // names viewPager.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityStudioDetailBinding((RelativeLayout) rootView, appBarLayout, ivClose,
          ivStudioBg, ivStudioImg, smartRefresh, tabLayout, tvAttention, tvAttentionCount,
          tvIntroduction, tvStudioName, viewPager);
    }
    // Gives a readable name in package:id/entry form, so a missing tv_studio_name is reported by
    // that entry rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind never returns null; callers either get a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
