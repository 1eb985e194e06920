/*
 * Wraps the views of the address-editing layout in one object, so callers use typed fields instead
 * of looking each view up by id. A caller either inflates the layout through inflate, which passes
 * the new root to bind, or calls bind on a root that is already inflated. bind resolves every
 * child up front and either returns a binding whose fields are all non-null or throws.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;

public final class ActivitySaveOrUpdateAddressBinding implements ViewBinding {
  /**
   * This is the same view object bind received, narrowed to LinearLayout by the cast in bind;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llSelectCity;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The constructor is private, so every instance comes from bind, which reaches it only after
   * each lookup has found its view.
   */
  private ActivitySaveOrUpdateAddressBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull EditText etDetailAddress, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull LinearLayout llSelectCity, @NonNull TitleBar titleBar,
      @NonNull TextView tvCity, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.etDetailAddress = etDetailAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llSelectCity = llSelectCity;
    this.titleBar = titleBar;
    this.tvCity = tvCity;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveOrUpdateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveOrUpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because an attached inflate returns parent rather
    // than the layout's own root, and bind needs that root; a non-null parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_save_or_update_address, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveOrUpdateAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves id naming the view that failed; if
      // cb_check and et_detail_address exist but et_name does not, id ends as R.id.et_name.
      id = R.id.cb_check;
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.et_detail_address;
      EditText etDetailAddress = rootView.findViewById(id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_select_city;
      LinearLayout llSelectCity = rootView.findViewById(id);
      if (llSelectCity == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivitySaveOrUpdateAddressBinding((LinearLayout) rootView, cbCheck,
          etDetailAddress, etName, etPhone, llSelectCity, titleBar, tvCity, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
