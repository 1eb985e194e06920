/*
 * Binds the adapter_part_drama_dialog_item layout: a RelativeLayout root plus an image view, a
 * name text view and a line view. inflate inflates it and delegates to bind, which looks up each
 * child by ID and throws if any is missing. Every field is therefore non-null once construction
 * succeeds.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class AdapterPartDramaDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Refers to the same view as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDramaName;

  /**
   * Held as a plain View, since bind casts it to no narrower type.
   */
  @NonNull
  public final View viewLine;

  private AdapterPartDramaDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlay, @NonNull RelativeLayout rlRoot, @NonNull TextView tvDramaName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.rlRoot = rlRoot;
    this.tvDramaName = tvDramaName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPartDramaDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPartDramaDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. Attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_part_drama_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPartDramaDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_play, tv_drama_name, view_line. The first one not found leaves
    // its ID in id and jumps to the throw, so a missing view_line produces a message naming
    // view_line.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root is taken as rlRoot without any search or null check. A root of another type fails
      // this cast with ClassCastException before tv_drama_name is looked up.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_drama_name;
      TextView tvDramaName = (TextView) rootView.findViewById(id);
      if (tvDramaName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new AdapterPartDramaDialogItemBinding((RelativeLayout) rootView, ivPlay, rlRoot,
          tvDramaName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
