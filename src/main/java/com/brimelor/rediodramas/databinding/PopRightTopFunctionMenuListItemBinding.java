/*
 * Wraps one row of the pop_right_top_function_menu_list_item layout, exposing its icon, item
 * container, name text and divider line as typed final fields over a LinearLayout root. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up all four children
 * by ID and calls the private constructor only after every lookup succeeds, so a binding never
 * holds a null field.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class PopRightTopFunctionMenuListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvMenuName;

  /**
   * Typed as plain View, so the lookup accepts whatever widget the layout uses for the line.
   */
  @NonNull
  public final View viewLine;

  private PopRightTopFunctionMenuListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlItem, @NonNull TextView tvMenuName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlItem = rlItem;
    this.tvMenuName = tvMenuName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRightTopFunctionMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRightTopFunctionMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater and applied by addView below, which needs a
    // non-null parent when it is true.
    View root = inflater.inflate(R.layout.pop_right_top_function_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRightTopFunctionMenuListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and the first null exits with id left on that view. The return
    // runs only when all four were found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new PopRightTopFunctionMenuListItemBinding((LinearLayout) rootView, ivIcon, rlItem,
          tvMenuName, viewLine);
    }
    // The numeric ID is resolved to its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
