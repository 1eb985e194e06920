/*
 * Holds typed references to the views of the fragment_login layout. Both inflate overloads build
 * the view tree and pass it to bind. bind finds seven required descendants by ID in a fixed order
 * and hands them to the private constructor. A binding exists only after every lookup succeeded,
 * so no field is ever null. The first missing ID aborts with an exception instead.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final View viewLine;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etMail, @NonNull EditText etPhone, @NonNull LinearLayout llPhone,
      @NonNull TextView tvCountryCode, @NonNull TextView tvGetCode, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etMail = etMail;
    this.etPhone = etPhone;
    this.llPhone = llPhone;
    this.tvCountryCode = tvCountryCode;
    this.tvGetCode = tvGetCode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that container.
    // Attaching is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break reports the first view not found. For example, with
    // et_code present and et_mail absent, the message names et_mail and the later lookups never
    // run.
    missingId: {
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mail;
      EditText etMail = rootView.findViewById(id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast fails with ClassCastException
      // unless the root is a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, etCode, etMail, etPhone, llPhone,
          tvCountryCode, tvGetCode, viewLine);
    }
    // getResourceName gives the package:type/entry form of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
