/*
 * Binds the ImageView and the two TextViews of the adapter_main_cv_item layout, rooted in a
 * LinearLayout, to typed fields. inflate inflates without attaching, adds the root to the parent
 * on request, then calls bind, which resolves the three children by ID in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class AdapterMainCvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvCvName;

  @NonNull
  public final TextView tvPlayName;

  private AdapterMainCvItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvCvName, @NonNull TextView tvPlayName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvCvName = tvCvName;
    this.tvPlayName = tvPlayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainCvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainCvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root, so bind sees the right view; attaching
    // is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_main_cv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainCvItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_head resolves but tv_cv_name does not, the break leaves id at R.id.tv_cv_name,
    // tv_play_name is never looked up, and the message names tv_cv_name.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_cv_name;
      TextView tvCvName = rootView.findViewById(id);
      if (tvCvName == null) {
        break missingId;
      }

      id = R.id.tv_play_name;
      TextView tvPlayName = rootView.findViewById(id);
      if (tvPlayName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new AdapterMainCvItemBinding((LinearLayout) rootView, ivHead, tvCvName, tvPlayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
