/*
 * Inflates the adpater_fragment_recommend layout and exposes its LinearLayout root, a
 * BackgroundTitleView and a RecyclerView as typed fields. inflate hands the new root to bind,
 * which looks up the two children and treats the root itself as llRoot. bind returns an instance
 * only when both lookups succeed, and otherwise throws with the missing id's resource name.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.view.BackgroundTitleView;

public final class AdpaterFragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundTitleView btTitle;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvList;

  private AdpaterFragmentRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundTitleView btTitle, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btTitle = btTitle;
    this.llRoot = llRoot;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpaterFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpaterFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.adpater_fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpaterFragmentRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_title;
      BackgroundTitleView btTitle = rootView.findViewById(id);
      if (btTitle == null) {
        break missingId;
      }

      // llRoot is the root view itself rather than a child, so it needs no lookup and no id;
      // llRoot and getRoot return the same object.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Both the root field and llRoot get the same cast root; a root that is not a LinearLayout
      // has already failed at the earlier cast.
      return new AdpaterFragmentRecommendBinding((LinearLayout) rootView, btTitle, llRoot, rvList);
    }
    // Only bt_title or rv_list can be reported here, since llRoot has no lookup that could fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
