/*
 * Binds a LinearLayout holding an EditText and two ImageViews, ids iv_add and iv_sub, exposing the
 * three as fields. Both inflate overloads funnel into bind, which finds et_number, iv_add and
 * iv_sub in that order and throws a NullPointerException naming the first absent id. No click or
 * input handling is wired here; callers attach any listeners to the returned fields.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class LayoutNumberAddSubViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so bind fails with ClassCastException if et_number is a plain TextView in
   * the layout.
   */
  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  private LayoutNumberAddSubViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNumber, @NonNull ImageView ivAdd, @NonNull ImageView ivSub) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberAddSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberAddSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually, so bind always receives this layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_number_add_sub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberAddSubViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = rootView.findViewById(id);
      if (ivSub == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new LayoutNumberAddSubViewBinding((LinearLayout) rootView, etNumber, ivAdd, ivSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
