/*
 * Connects the activity_timer layout to its root LinearLayout and 19 children: eight ImageViews,
 * nine RelativeLayouts, one SwitchButton and one TitleBar. inflate creates the view tree and
 * passes it to bind, and bind also accepts a tree inflated elsewhere. bind checks the children one
 * by one in field order, keeping the current id, and calls the private constructor only when every
 * lookup succeeded. The first absent child turns into a NullPointerException that carries its
 * resource name.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.view.SwitchButton;

public final class ActivityTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivHook0 to ivHook7 are separate fields rather than an array. Code that picks a hook by index
   * has to map each index to its field.
   */
  @NonNull
  public final ImageView ivHook0;

  @NonNull
  public final ImageView ivHook1;

  @NonNull
  public final ImageView ivHook2;

  @NonNull
  public final ImageView ivHook3;

  @NonNull
  public final ImageView ivHook4;

  @NonNull
  public final ImageView ivHook5;

  @NonNull
  public final ImageView ivHook6;

  @NonNull
  public final ImageView ivHook7;

  @NonNull
  public final RelativeLayout rl10Timer;

  @NonNull
  public final RelativeLayout rl20Timer;

  @NonNull
  public final RelativeLayout rl30Timer;

  @NonNull
  public final RelativeLayout rl60Timer;

  @NonNull
  public final RelativeLayout rl90Timer;

  @NonNull
  public final RelativeLayout rlCustomTimer;

  @NonNull
  public final RelativeLayout rlNoTimer;

  @NonNull
  public final RelativeLayout rlPlayCurrent;

  @NonNull
  public final RelativeLayout rlPlayOneTimer;

  /**
   * Typed as the app's own SwitchButton, so the view under sw_button must be that class or a
   * subclass; any other class fails the cast in bind.
   */
  @NonNull
  public final SwitchButton swButton;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private and called only from bind, after all 19 lookups have returned non-null views.
   */
  private ActivityTimerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHook0,
      @NonNull ImageView ivHook1, @NonNull ImageView ivHook2, @NonNull ImageView ivHook3,
      @NonNull ImageView ivHook4, @NonNull ImageView ivHook5, @NonNull ImageView ivHook6,
      @NonNull ImageView ivHook7, @NonNull RelativeLayout rl10Timer,
      @NonNull RelativeLayout rl20Timer, @NonNull RelativeLayout rl30Timer,
      @NonNull RelativeLayout rl60Timer, @NonNull RelativeLayout rl90Timer,
      @NonNull RelativeLayout rlCustomTimer, @NonNull RelativeLayout rlNoTimer,
      @NonNull RelativeLayout rlPlayCurrent, @NonNull RelativeLayout rlPlayOneTimer,
      @NonNull SwitchButton swButton, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ivHook0 = ivHook0;
    this.ivHook1 = ivHook1;
    this.ivHook2 = ivHook2;
    this.ivHook3 = ivHook3;
    this.ivHook4 = ivHook4;
    this.ivHook5 = ivHook5;
    this.ivHook6 = ivHook6;
    this.ivHook7 = ivHook7;
    this.rl10Timer = rl10Timer;
    this.rl20Timer = rl20Timer;
    this.rl30Timer = rl30Timer;
    this.rl60Timer = rl60Timer;
    this.rl90Timer = rl90Timer;
    this.rlCustomTimer = rlCustomTimer;
    this.rlNoTimer = rlNoTimer;
    this.rlPlayCurrent = rlPlayCurrent;
    this.rlPlayOneTimer = rlPlayOneTimer;
    this.swButton = swButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached until
    // the caller adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, never by the inflater, so bind always receives
    // this layout's own root.
    View root = inflater.inflate(R.layout.activity_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order, and the id is set before each search, so a break leaves it
      // on the view that was not found. With iv_hook3 and sw_button both absent, the message names
      // iv_hook3.
      id = R.id.iv_hook0;
      ImageView ivHook0 = rootView.findViewById(id);
      if (ivHook0 == null) {
        break missingId;
      }

      id = R.id.iv_hook1;
      ImageView ivHook1 = rootView.findViewById(id);
      if (ivHook1 == null) {
        break missingId;
      }

      id = R.id.iv_hook2;
      ImageView ivHook2 = rootView.findViewById(id);
      if (ivHook2 == null) {
        break missingId;
      }

      id = R.id.iv_hook3;
      ImageView ivHook3 = rootView.findViewById(id);
      if (ivHook3 == null) {
        break missingId;
      }

      id = R.id.iv_hook4;
      ImageView ivHook4 = rootView.findViewById(id);
      if (ivHook4 == null) {
        break missingId;
      }

      id = R.id.iv_hook5;
      ImageView ivHook5 = rootView.findViewById(id);
      if (ivHook5 == null) {
        break missingId;
      }

      id = R.id.iv_hook6;
      ImageView ivHook6 = rootView.findViewById(id);
      if (ivHook6 == null) {
        break missingId;
      }

      id = R.id.iv_hook7;
      ImageView ivHook7 = rootView.findViewById(id);
      if (ivHook7 == null) {
        break missingId;
      }

      // The RelativeLayouts are checked only after all eight hook images, so a missing hook image
      // is reported even if some of these are absent too.
      id = R.id.rl_10_timer;
      RelativeLayout rl10Timer = rootView.findViewById(id);
      if (rl10Timer == null) {
        break missingId;
      }

      id = R.id.rl_20_timer;
      RelativeLayout rl20Timer = rootView.findViewById(id);
      if (rl20Timer == null) {
        break missingId;
      }

      id = R.id.rl_30_timer;
      RelativeLayout rl30Timer = rootView.findViewById(id);
      if (rl30Timer == null) {
        break missingId;
      }

      id = R.id.rl_60_timer;
      RelativeLayout rl60Timer = rootView.findViewById(id);
      if (rl60Timer == null) {
        break missingId;
      }

      id = R.id.rl_90_timer;
      RelativeLayout rl90Timer = rootView.findViewById(id);
      if (rl90Timer == null) {
        break missingId;
      }

      id = R.id.rl_custom_timer;
      RelativeLayout rlCustomTimer = rootView.findViewById(id);
      if (rlCustomTimer == null) {
        break missingId;
      }

      id = R.id.rl_no_timer;
      RelativeLayout rlNoTimer = rootView.findViewById(id);
      if (rlNoTimer == null) {
        break missingId;
      }

      id = R.id.rl_play_current;
      RelativeLayout rlPlayCurrent = rootView.findViewById(id);
      if (rlPlayCurrent == null) {
        break missingId;
      }

      id = R.id.rl_play_one_timer;
      RelativeLayout rlPlayOneTimer = rootView.findViewById(id);
      if (rlPlayOneTimer == null) {
        break missingId;
      }

      id = R.id.sw_button;
      SwitchButton swButton = rootView.findViewById(id);
      if (swButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is another view type fails here even
      // though every child was found.
      return new ActivityTimerBinding((LinearLayout) rootView, ivHook0, ivHook1, ivHook2, ivHook3,
          ivHook4, ivHook5, ivHook6, ivHook7, rl10Timer, rl20Timer, rl30Timer, rl60Timer, rl90Timer,
          rlCustomTimer, rlNoTimer, rlPlayCurrent, rlPlayOneTimer, swButton, titleBar);
    }
    // Resolves the stored id to its resource name, so the failure names, for example,
    // id/rl_custom_timer instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
