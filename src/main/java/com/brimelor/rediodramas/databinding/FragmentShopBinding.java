/*
 * Holds direct references to the views that the shop screen's layout needs, so callers find them
 * once instead of repeating lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_shop and pass its root to bind. bind looks up all twenty child views by id and
 * only then calls the private constructor, so an instance exists only when every view was found. A
 * missing view stops binding with a NullPointerException that names the first absent id. The root
 * must be a RelativeLayout or the cast in bind fails.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.brimelor.rediodrama.lib.view.banner.Banner;
import com.brimelor.rediodramas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShopBinding implements ViewBinding {
  /**
   * The outer container of the inflated tree. It is private and reached through getRoot, which the
   * ViewBinding contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivShoppingCar;

  @NonNull
  public final RadioButton rbClothes;

  @NonNull
  public final RadioButton rbCultural;

  @NonNull
  public final RadioButton rbMusic;

  @NonNull
  public final RadioButton rbNew;

  /**
   * The group that holds the four radio buttons above. The binding only stores it and sets no
   * listener, so the caller handles selection.
   */
  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final RelativeLayout rlClothes;

  @NonNull
  public final RelativeLayout rlCultural;

  @NonNull
  public final RelativeLayout rlMusic;

  @NonNull
  public final RelativeLayout rlNew;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCarCount;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null. The constructor itself stores the references without any check.
   */
  private FragmentShopBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Banner banner, @NonNull ImageView ivShoppingCar, @NonNull RadioButton rbClothes,
      @NonNull RadioButton rbCultural, @NonNull RadioButton rbMusic, @NonNull RadioButton rbNew,
      @NonNull RadioGroup rgGroup, @NonNull RelativeLayout rlClothes,
      @NonNull RelativeLayout rlCultural, @NonNull RelativeLayout rlMusic,
      @NonNull RelativeLayout rlNew, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvCarCount, @NonNull TextView tvSearch, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.ivShoppingCar = ivShoppingCar;
    this.rbClothes = rbClothes;
    this.rbCultural = rbCultural;
    this.rbMusic = rbMusic;
    this.rbNew = rbNew;
    this.rgGroup = rgGroup;
    this.rlClothes = rlClothes;
    this.rlCultural = rlCultural;
    this.rlMusic = rlMusic;
    this.rlNew = rlNew;
    this.smartRefresh = smartRefresh;
    this.tvCarCount = tvCarCount;
    this.tvSearch = tvSearch;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same RelativeLayout on every call. Its parent is whatever inflate attached it to,
   * or none.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a container and is left
   * unattached, so the caller must add it somewhere.
   */
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies matching
    // layout params. The returned view is then always the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree already holds these ids, not only one from inflate. Ids are
   * checked in the fixed order below, so when several are missing, the earliest in that order is
   * reported; appBarLayout comes first.
   */
  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this labeled block and skips the return. Reaching the code
    // after the block therefore means id holds the id of the failed lookup.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_shopping_car;
      ImageView ivShoppingCar = rootView.findViewById(id);
      if (ivShoppingCar == null) {
        break missingId;
      }

      id = R.id.rb_clothes;
      RadioButton rbClothes = rootView.findViewById(id);
      if (rbClothes == null) {
        break missingId;
      }

      id = R.id.rb_cultural;
      RadioButton rbCultural = rootView.findViewById(id);
      if (rbCultural == null) {
        break missingId;
      }

      id = R.id.rb_music;
      RadioButton rbMusic = rootView.findViewById(id);
      if (rbMusic == null) {
        break missingId;
      }

      id = R.id.rb_new;
      RadioButton rbNew = rootView.findViewById(id);
      if (rbNew == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.rl_clothes;
      RelativeLayout rlClothes = rootView.findViewById(id);
      if (rlClothes == null) {
        break missingId;
      }

      id = R.id.rl_cultural;
      RelativeLayout rlCultural = rootView.findViewById(id);
      if (rlCultural == null) {
        break missingId;
      }

      id = R.id.rl_music;
      RelativeLayout rlMusic = rootView.findViewById(id);
      if (rlMusic == null) {
        break missingId;
      }

      id = R.id.rl_new;
      RelativeLayout rlNew = rootView.findViewById(id);
      if (rlNew == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_car_count;
      TextView tvCarCount = rootView.findViewById(id);
      if (tvCarCount == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = rootView.findViewById(id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null. The cast assumes the layout root
      // is a RelativeLayout and throws ClassCastException otherwise.
      return new FragmentShopBinding((RelativeLayout) rootView, appBarLayout, banner, ivShoppingCar,
          rbClothes, rbCultural, rbMusic, rbNew, rgGroup, rlClothes, rlCultural, rlMusic, rlNew,
          smartRefresh, tvCarCount, tvSearch, viewLine1, viewLine2, viewLine3, viewLine4,
          viewPager);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the view. getResourceName throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
