/*
 * Binds adapter_part_item, a LinearLayout row that exposes itself as llRoot plus one text view,
 * tvPart. inflate inflates the layout and calls bind, which throws if tvPart cannot be found.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class AdapterPartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvPart;

  private AdapterPartItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvPart) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvPart = tvPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_part_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPartItemBinding bind(@NonNull View rootView) {
    // This cast happens outside the labeled block, so a root of the wrong type throws
    // ClassCastException rather than the missing-view exception.
    LinearLayout llRoot = (LinearLayout) rootView;

    int id;
    // With a single lookup, the only possible break is for tv_part, so the exception can only name
    // that ID.
    missingId: {
      id = R.id.tv_part;
      TextView tvPart = (TextView) rootView.findViewById(id);
      if (tvPart == null) {
        break missingId;
      }

      return new AdapterPartItemBinding((LinearLayout) rootView, llRoot, tvPart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
