/*
 * Inflates the dialog_fragment_address_picker layout and exposes its LinearLayout root, three
 * RecyclerViews and two text views as typed fields. inflate builds the tree and passes its root to
 * bind. bind looks up the five children in a fixed order and returns an instance only when all of
 * them exist. Otherwise it throws an exception naming the first missing id.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

/**
 * Each field is final and set only through bind, so the references stay tied to the one view tree
 * they were found under.
 */
public final class DialogFragmentAddressPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogFragmentAddressPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvArea, @NonNull RecyclerView rvCity, @NonNull RecyclerView rvProvince,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rvArea = rvArea;
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root free of container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params here; addView attaches the root only on request, so
    // a true flag with a null parent fails.
    View root = inflater.inflate(R.layout.dialog_fragment_address_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddressPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The order here sets precedence: if rv_area and tv_sure were both missing, only rv_area
      // would be reported.
      id = R.id.rv_area;
      RecyclerView rvArea = rootView.findViewById(id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = rootView.findViewById(id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_province;
      RecyclerView rvProvince = rootView.findViewById(id);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Requires the top-level view to be a LinearLayout; another root type throws
      // ClassCastException after all lookups have succeeded.
      return new DialogFragmentAddressPickerBinding((LinearLayout) rootView, rvArea, rvCity,
          rvProvince, tvCancel, tvSure);
    }
    // id still holds the failed lookup, and getResourceName turns that integer into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
