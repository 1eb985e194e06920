/*
 * Binds the timer-choice dialog layout, whose root LinearLayout holds cancel and confirm text
 * views and two Wheel3DView pickers named for hour and minute. inflate builds the view tree from
 * the layout resource and hands it to bind, which resolves the four child views by ID, fails on
 * the first absent one, and passes everything to the private constructor that only stores them.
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

import com.brimelor.rediodrama.lib.view.wheelView.Wheel3DView;
import com.brimelor.rediodramas.R;

public final class DialogFragmentTimerChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts rootView into this field instead of searching for it by
   * ID.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final Wheel3DView wheelHour;

  @NonNull
  public final Wheel3DView wheelMinute;

  private DialogFragmentTimerChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull Wheel3DView wheelHour, @NonNull Wheel3DView wheelMinute) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.wheelHour = wheelHour;
    this.wheelMinute = wheelMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTimerChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTimerChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added below only on request, and a null
    // parent with attachToParent true fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_timer_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTimerChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-ID error.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wheel_hour;
      Wheel3DView wheelHour = (Wheel3DView) rootView.findViewById(id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.id.wheel_minute;
      Wheel3DView wheelMinute = (Wheel3DView) rootView.findViewById(id);
      if (wheelMinute == null) {
        break missingId;
      }

      return new DialogFragmentTimerChooseBinding((LinearLayout) rootView, llContent, tvCancel,
          tvSure, wheelHour, wheelMinute);
    }
    // id still holds the ID whose lookup came back null; with only the minute wheel absent, the
    // message names wheel_minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
