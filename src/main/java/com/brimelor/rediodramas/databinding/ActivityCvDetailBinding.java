/*
 * Binds the activity_cv_detail layout, whose root is a RelativeLayout. It exposes an app bar, a
 * TabLayout, a ViewPager, a refresh container, three images and four text fields as public final
 * fields. inflate builds the tree without attaching it during inflation and passes the root to
 * bind. bind finds all eleven required views in a fixed order and constructs the instance, or
 * throws a NullPointerException naming the first id it could not find. The class does not link the
 * tabs to the pager or set any content; the fields only give callers direct access after creation.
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

public final class ActivityCvDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as RelativeLayout so callers need no cast.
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
   * Private, so instances come only from bind, which supplies every argument non-null in the
   * declared field order.
   */
  private ActivityCvDetailBinding(@NonNull RelativeLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivityCvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind
    // expects. Passing parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.activity_cv_detail, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout itself. A true attachToParent
      // with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCvDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves id at the first
    // view that was not found.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth inside the layout.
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

      // The generic findViewById casts on assignment, so a view of another class under tabLayout
      // throws ClassCastException instead of returning null.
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

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityCvDetailBinding((RelativeLayout) rootView, appBarLayout, ivClose,
          ivStudioBg, ivStudioImg, smartRefresh, tabLayout, tvAttention, tvAttentionCount,
          tvIntroduction, tvStudioName, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // viewPager is reported by name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
