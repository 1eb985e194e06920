/*
 * Gives the search screen typed access to its header row, hot-key area, tab strip and pager, all
 * taken from one inflated layout. inflate produces the root and delegates to bind. bind looks up
 * each child in a fixed order and builds the binding only when every one is present. On the first
 * absent id it throws instead, so a caller never holds a binding with a null field.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brimelor.rediodrama.lib.view.flowlayout.TagFlowLayout;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.view.BackgroundTitleView;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * This is the view bind was called with, kept as a LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundTitleView btHotKey;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHotKey;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TagFlowLayout tagFlowlayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * viewLine is declared as plain View, so the layout may use any view class for it without the
   * lookup failing.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are positional and several share a type, such as llContent and llHotKey, so swapping
   * two of them at the call in bind would still compile yet bind the wrong views.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundTitleView btHotKey, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull LinearLayout llContent, @NonNull LinearLayout llHotKey,
      @NonNull TabLayout tabLayout, @NonNull TagFlowLayout tagFlowlayout,
      @NonNull TextView tvCancel, @NonNull View viewLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btHotKey = btHotKey;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.llHotKey = llHotKey;
    this.tabLayout = tabLayout;
    this.tagFlowlayout = tagFlowlayout;
    this.tvCancel = tvCancel;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for callers that set the root in place themselves; no container is given
    // for LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because an attached inflate would return parent, and bind must
    // receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so that combination requires a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.bt_hot_key;
      // findViewById is generic, so the element's real class must match the declared type here or
      // the assignment throws ClassCastException.
      BackgroundTitleView btHotKey = rootView.findViewById(id);
      if (btHotKey == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_hot_key;
      LinearLayout llHotKey = rootView.findViewById(id);
      if (llHotKey == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are absent; only the first one
      // reached in this sequence ends up in the message.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tag_flowlayout;
      TagFlowLayout tagFlowlayout = rootView.findViewById(id);
      if (tagFlowlayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The block returns only here, so the code after it runs only after a break.
      return new ActivitySearchBinding((LinearLayout) rootView, btHotKey, etContent, ivBack,
          llContent, llHotKey, tabLayout, tagFlowlayout, tvCancel, viewLine, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
