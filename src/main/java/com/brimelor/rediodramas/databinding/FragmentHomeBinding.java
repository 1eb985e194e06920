/*
 * Binds the fragment_home layout: a RelativeLayout root with two ImageViews, an inner
 * RelativeLayout, a TabLayout and a ViewPager. The inflate overloads create the tree and hand it
 * to bind. bind resolves the five ids in order and builds the instance only when all are found.
 * Otherwise it throws a NullPointerException naming the first id that failed.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brimelor.rediodramas.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivHeadBg and ivSearch are both ImageViews, told apart only by the ids iv_head_bg and
   * iv_search.
   */
  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivSearch;

  /**
   * A child RelativeLayout found by rl_top, separate from the RelativeLayout root that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeadBg,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout rlTop, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivHeadBg = ivHeadBg;
    this.ivSearch = ivSearch;
    this.rlTop = rlTop;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the fragment_home root; attaching, if requested, follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as iv_head_bg, iv_search, rl_top, tabLayout, viewPager. The first null breaks
    // out with id still on it, so a tree lacking tabLayout and viewPager reports tabLayout.
    missingId: {
      id = R.id.iv_head_bg;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentHomeBinding((RelativeLayout) rootView, ivHeadBg, ivSearch, rlTop,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
