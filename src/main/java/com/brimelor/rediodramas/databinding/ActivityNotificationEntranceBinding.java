/*
 * Wraps the activity_notification_entrance layout, whose binding exposes only its root
 * LinearLayout and no child views. inflate creates the tree, and bind wraps it without any id
 * lookups.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class ActivityNotificationEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityNotificationEntranceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout params; attaching happens
    // through addView when requested.
    View root = inflater.inflate(R.layout.activity_notification_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationEntranceBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is on rootView itself, and a null root throws with
    // the bare message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout fails this cast with ClassCastException.
    return new ActivityNotificationEntranceBinding((LinearLayout) rootView);
  }
}
