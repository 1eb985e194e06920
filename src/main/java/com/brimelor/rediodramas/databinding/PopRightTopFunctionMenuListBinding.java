/*
 * Wraps the pop_right_top_function_menu_list layout, whose root is itself the RecyclerView, so
 * binding needs no child lookups. Both inflate overloads inflate the layout and pass the root to
 * bind, which casts it and builds the binding.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class PopRightTopFunctionMenuListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvList;

  private PopRightTopFunctionMenuListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRightTopFunctionMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRightTopFunctionMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_right_top_function_menu_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRightTopFunctionMenuListBinding bind(@NonNull View rootView) {
    // bind never calls findViewById here, so this explicit check is the only thing that rejects a
    // null root before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvList and rootView end up as the same RecyclerView. A root of any other type fails this
    // cast with ClassCastException.
    RecyclerView rvList = (RecyclerView) rootView;

    return new PopRightTopFunctionMenuListBinding((RecyclerView) rootView, rvList);
  }
}
