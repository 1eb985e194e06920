/*
 * Binds the fragment_drama_detail layout: a NestedScrollView root wrapping a single included
 * detail layout. bind finds the include by id, wraps it in its own binding and builds the
 * instance. It throws a NullPointerException naming include_detail when that view is absent.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class FragmentDramaDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed binding for the included detail layout; its inner views are reached through this field.
   */
  @NonNull
  public final LayoutDramaDetailBinding includeDetail;

  private FragmentDramaDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutDramaDetailBinding includeDetail) {
    this.rootView = rootView;
    this.includeDetail = includeDetail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the tree stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the NestedScrollView root is returned, not the parent.
    View root = inflater.inflate(R.layout.fragment_drama_detail, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaDetailBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the only id the error below can name is include_detail.
    missingId: {
      View includeDetail;
      id = R.id.include_detail;
      includeDetail = rootView.findViewById(id);
      if (includeDetail == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged.
      LayoutDramaDetailBinding binding_includeDetail = LayoutDramaDetailBinding.bind(includeDetail);

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentDramaDetailBinding((NestedScrollView) rootView, binding_includeDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
