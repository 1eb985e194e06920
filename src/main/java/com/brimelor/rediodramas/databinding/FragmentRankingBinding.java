/*
 * Gives typed access to the views of the fragment_ranking layout, whose root is a LinearLayout
 * holding four RadioButtons, a RadioGroup and a ViewPager. inflate inflates the layout detached,
 * optionally adds it to the parent, then hands it to bind. bind searches the six IDs in the order
 * rb_fee, rb_hot, rb_reward, rb_today, rg_group, viewPager and stops at the first one that is
 * absent. Unlike the refresh-layout bindings, the root here has no public field and is reached
 * only through getRoot.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.R;

public final class FragmentRankingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is typed as LinearLayout because bind casts the root view
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbFee;

  @NonNull
  public final RadioButton rbHot;

  @NonNull
  public final RadioButton rbReward;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final ViewPager viewPager;

  private FragmentRankingBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbFee,
      @NonNull RadioButton rbHot, @NonNull RadioButton rbReward, @NonNull RadioButton rbToday,
      @NonNull RadioGroup rgGroup, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rbFee = rbFee;
    this.rbHot = rbHot;
    this.rbReward = rbReward;
    this.rbToday = rbToday;
    this.rgGroup = rgGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rb_fee;
      // findViewById is generic, so this assignment casts to RadioButton. A view with this ID of
      // another type throws ClassCastException instead of being reported as missing.
      RadioButton rbFee = rootView.findViewById(id);
      if (rbFee == null) {
        break missingId;
      }

      id = R.id.rb_hot;
      RadioButton rbHot = rootView.findViewById(id);
      if (rbHot == null) {
        break missingId;
      }

      id = R.id.rb_reward;
      RadioButton rbReward = rootView.findViewById(id);
      if (rbReward == null) {
        break missingId;
      }

      id = R.id.rb_today;
      RadioButton rbToday = rootView.findViewById(id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a wrong root type shows up as
      // ClassCastException after the missing-view checks.
      return new FragmentRankingBinding((LinearLayout) rootView, rbFee, rbHot, rbReward, rbToday,
          rgGroup, viewPager);
    }
    // For example, if rg_group is missing, the four buttons are found, id is R.id.rg_group, and
    // the thrown message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
