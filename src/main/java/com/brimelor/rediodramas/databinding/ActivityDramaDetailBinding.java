/*
 * Binds the activity_drama_detail layout, whose root is a RelativeLayout. It exposes thirty-two
 * required parts: one nested binding for an included detail section, plus images, linear and
 * relative containers, a NestedScrollView, a Space, text fields and two plain views. inflate
 * builds the tree and passes the root to bind. bind checks each id in a fixed order and returns an
 * instance only when every part is present. When one is absent, bind throws a NullPointerException
 * naming the first missing id, and later ids are never looked up. After construction the
 * references cannot change, so callers can hold them for the life of the view tree.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodramas.R;

public final class ActivityDramaDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view at include_detail rather than the raw view, so callers
   * reach the included section's children through it.
   */
  @NonNull
  public final LayoutDramaDetailBinding includeDetail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivCommentIcon;

  @NonNull
  public final ImageView ivDramaIcon;

  /**
   * Typed as the custom image class, so the layout must declare that class under iv_img or the
   * assignment in bind fails at runtime.
   */
  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivWjx;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlBingeWatching;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlBuyRoot;

  @NonNull
  public final RelativeLayout rlCommentCount;

  @NonNull
  public final RelativeLayout rlDramaSeries;

  /**
   * Exposed as NestedScrollView specifically, so callers get its scroll methods without casting.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * An android.widget.Space, which takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvBingeWatching;

  @NonNull
  public final TextView tvBingeWatchingCount;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDramaName;

  @NonNull
  public final TextView tvDramaSeries;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateState;

  /**
   * Typed TextView despite its name; bind assigns whatever sits at view_bg, so the layout must
   * declare a TextView there.
   */
  @NonNull
  public final TextView viewBg;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind. The argument order must match the field order used
   * in the call at the end of bind; swapping two views of the same type would compile but bind the
   * wrong widgets.
   */
  private ActivityDramaDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutDramaDetailBinding includeDetail, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivBuy, @NonNull ImageView ivCommentIcon,
      @NonNull ImageView ivDramaIcon, @NonNull CustomRoundAngleImageView ivImg,
      @NonNull ImageView ivRight, @NonNull ImageView ivWjx, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlBingeWatching, @NonNull RelativeLayout rlBuy,
      @NonNull RelativeLayout rlBuyRoot, @NonNull RelativeLayout rlCommentCount,
      @NonNull RelativeLayout rlDramaSeries, @NonNull NestedScrollView scrollView,
      @NonNull Space space, @NonNull TextView tvBingeWatching,
      @NonNull TextView tvBingeWatchingCount, @NonNull TextView tvBuy,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDramaName,
      @NonNull TextView tvDramaSeries, @NonNull TextView tvMake, @NonNull TextView tvOriginal,
      @NonNull TextView tvPlayCount, @NonNull TextView tvTitle, @NonNull TextView tvUpdateState,
      @NonNull TextView viewBg, @NonNull View viewLine) {
    this.rootView = rootView;
    this.includeDetail = includeDetail;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBuy = ivBuy;
    this.ivCommentIcon = ivCommentIcon;
    this.ivDramaIcon = ivDramaIcon;
    this.ivImg = ivImg;
    this.ivRight = ivRight;
    this.ivWjx = ivWjx;
    this.llBottom = llBottom;
    this.llCount = llCount;
    this.llTitle = llTitle;
    this.rlBingeWatching = rlBingeWatching;
    this.rlBuy = rlBuy;
    this.rlBuyRoot = rlBuyRoot;
    this.rlCommentCount = rlCommentCount;
    this.rlDramaSeries = rlDramaSeries;
    this.scrollView = scrollView;
    this.space = space;
    this.tvBingeWatching = tvBingeWatching;
    this.tvBingeWatchingCount = tvBingeWatchingCount;
    this.tvBuy = tvBuy;
    this.tvCommentCount = tvCommentCount;
    this.tvDramaName = tvDramaName;
    this.tvDramaSeries = tvDramaSeries;
    this.tvMake = tvMake;
    this.tvOriginal = tvOriginal;
    this.tvPlayCount = tvPlayCount;
    this.tvTitle = tvTitle;
    this.tvUpdateState = tvUpdateState;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root and not the
    // parent. bind needs that root to find the ids.
    View root = inflater.inflate(R.layout.activity_drama_detail, parent, false);
    if (attachToParent) {
      // Adding the root here happens only on request. A null parent with attachToParent true
      // throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so a break exits with id set to the view that was missing.
    // The next steps build the message from that id.
    missingId: {
      id = R.id.include_detail;
      View includeDetail = rootView.findViewById(id);
      if (includeDetail == null) {
        break missingId;
      }
      // The included section is wrapped immediately, so its nested binding exists before the
      // remaining thirty-one ids are checked.
      LayoutDramaDetailBinding binding_includeDetail = LayoutDramaDetailBinding.bind(includeDetail);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_buy;
      ImageView ivBuy = rootView.findViewById(id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_comment_icon;
      ImageView ivCommentIcon = rootView.findViewById(id);
      if (ivCommentIcon == null) {
        break missingId;
      }

      id = R.id.iv_drama_icon;
      ImageView ivDramaIcon = rootView.findViewById(id);
      if (ivDramaIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // The generic findViewById casts at assignment, so a view of another class under iv_img
      // throws ClassCastException rather than reaching the null check.
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_wjx;
      ImageView ivWjx = rootView.findViewById(id);
      if (ivWjx == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_binge_watching;
      RelativeLayout rlBingeWatching = rootView.findViewById(id);
      if (rlBingeWatching == null) {
        break missingId;
      }

      id = R.id.rl_buy;
      RelativeLayout rlBuy = rootView.findViewById(id);
      if (rlBuy == null) {
        break missingId;
      }

      // rl_buy_root and rl_buy are separate ids, and both must be present for bind to succeed.
      id = R.id.rl_buy_root;
      RelativeLayout rlBuyRoot = rootView.findViewById(id);
      if (rlBuyRoot == null) {
        break missingId;
      }

      id = R.id.rl_comment_count;
      RelativeLayout rlCommentCount = rootView.findViewById(id);
      if (rlCommentCount == null) {
        break missingId;
      }

      id = R.id.rl_drama_series;
      RelativeLayout rlDramaSeries = rootView.findViewById(id);
      if (rlDramaSeries == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The id here is scrollView in camel case, unlike the snake_case ids around it; it must
      // match the layout exactly.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_binge_watching;
      TextView tvBingeWatching = rootView.findViewById(id);
      if (tvBingeWatching == null) {
        break missingId;
      }

      id = R.id.tv_binge_watching_count;
      TextView tvBingeWatchingCount = rootView.findViewById(id);
      if (tvBingeWatchingCount == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_drama_name;
      TextView tvDramaName = rootView.findViewById(id);
      if (tvDramaName == null) {
        break missingId;
      }

      id = R.id.tv_drama_series;
      TextView tvDramaSeries = rootView.findViewById(id);
      if (tvDramaSeries == null) {
        break missingId;
      }

      id = R.id.tv_make;
      TextView tvMake = rootView.findViewById(id);
      if (tvMake == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_state;
      TextView tvUpdateState = rootView.findViewById(id);
      if (tvUpdateState == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // The same cast rule applies: the view under view_bg must be a TextView, or this assignment
      // throws before the null check.
      TextView viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeed. The root is cast to RelativeLayout,
      // which throws ClassCastException if the layout root is another type.
      return new ActivityDramaDetailBinding((RelativeLayout) rootView, binding_includeDetail,
          ivBack, ivBg, ivBuy, ivCommentIcon, ivDramaIcon, ivImg, ivRight, ivWjx, llBottom, llCount,
          llTitle, rlBingeWatching, rlBuy, rlBuyRoot, rlCommentCount, rlDramaSeries, scrollView,
          space, tvBingeWatching, tvBingeWatchingCount, tvBuy, tvCommentCount, tvDramaName,
          tvDramaSeries, tvMake, tvOriginal, tvPlayCount, tvTitle, tvUpdateState, viewBg, viewLine);
    }
    // Only the failing path reaches here. For example, if tv_make is absent, the exception message
    // ends with its full resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
