/*
 * Binds the activity_main layout: three radio buttons, the radio group holding them, a divider
 * view and a NoScrollViewPager, each exposed as a final public field. inflate produces the view
 * tree and delegates to bind, the only code that reaches the private constructor. bind looks the
 * six ids up in a fixed order and stops at the first one missing, throwing a NullPointerException
 * that names it. The root is held as a ConstraintLayout, so a layout whose root has another type
 * fails on the cast.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.NoScrollViewPager;
import com.brimelor.rediodramas.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbShop;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final View viewLine;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbHome,
      @NonNull RadioButton rbMine, @NonNull RadioButton rbShop, @NonNull RadioGroup rgGroup,
      @NonNull View viewLine, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rbShop = rbShop;
    this.rgGroup = rgGroup;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the parent only shapes the root's layout
    // params; the addView call below attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Worked case: if rb_home and rb_mine are found but rb_shop is not, the break leaves id equal
    // to R.id.rb_shop, so the exception names rb_shop and rg_group and the later ids are never
    // looked up.
    missingId: {
      id = R.id.rb_home;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth inside the layout.
      RadioButton rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_shop;
      RadioButton rbShop = rootView.findViewById(id);
      if (rbShop == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs a ConstraintLayout root.
      return new ActivityMainBinding((ConstraintLayout) rootView, rbHome, rbMine, rbShop, rgGroup,
          viewLine, viewPager);
    }
    // Turns the failing numeric id back into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
