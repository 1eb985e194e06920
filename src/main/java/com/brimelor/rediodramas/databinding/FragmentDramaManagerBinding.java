/*
 * Binds the fragment_drama_manager layout: a LinearLayout root holding two RadioButtons, a
 * RadioGroup and a ViewPager. The inflate overloads build the tree and pass it to bind. bind
 * resolves the four ids in a fixed order. It returns an instance only when all four are present,
 * and otherwise throws a NullPointerException naming the first absent id.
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

public final class FragmentDramaManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rbAll, rbSingle and rgGroup each come from their own id lookup, so code that switches pages
   * has the buttons and the group as separate fields.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final ViewPager viewPager;

  private FragmentDramaManagerBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbSingle, @NonNull RadioGroup rgGroup, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rbAll = rbAll;
    this.rbSingle = rbSingle;
    this.rgGroup = rgGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the LinearLayout root is returned, not the parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_drama_manager, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaManagerBinding bind(@NonNull View rootView) {
    int id;
    // Order is rb_all, rb_single, rg_group, viewPager. A tree without rb_single or viewPager
    // reports rb_single, because that lookup fails first and its id is still held in id.
    missingId: {
      id = R.id.rb_all;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_single;
      RadioButton rbSingle = rootView.findViewById(id);
      if (rbSingle == null) {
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

      // Reached only when all four views exist; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentDramaManagerBinding((LinearLayout) rootView, rbAll, rbSingle, rgGroup,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
