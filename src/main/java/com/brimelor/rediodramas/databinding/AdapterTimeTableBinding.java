/*
 * Binds the timetable row, a ConstraintLayout root holding a BackgroundTitleView, an ImageView
 * (ivStep), a RecyclerView and a plain View with ID view_line. inflate builds the row and
 * delegates to bind. bind resolves the four children in order and fails on the first missing one.
 * Callers reach the nested RecyclerView through rvList, for example to give it its own adapter,
 * without searching the tree.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.view.BackgroundTitleView;

public final class AdapterTimeTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundTitleView btTitle;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View viewLine;

  private AdapterTimeTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundTitleView btTitle, @NonNull ImageView ivStep,
      @NonNull RecyclerView rvList, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btTitle = btTitle;
    this.ivStep = ivStep;
    this.rvList = rvList;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. Attaching is done below by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_time_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTimeTableBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id. A break then names the missing child, checked in the
    // order bt_title, iv_step, rv_list, view_line.
    missingId: {
      id = R.id.bt_title;
      BackgroundTitleView btTitle = (BackgroundTitleView) rootView.findViewById(id);
      if (btTitle == null) {
        break missingId;
      }

      id = R.id.iv_step;
      ImageView ivStep = (ImageView) rootView.findViewById(id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line stays an uncast View, so any view type with that ID passes the check.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout raises
      // ClassCastException.
      return new AdapterTimeTableBinding((ConstraintLayout) rootView, btTitle, ivStep, rvList,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with rv_list absent, the first two lookups succeed, id holds R.id.rv_list, and the
    // message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
