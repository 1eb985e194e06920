/*
 * Wraps the layout for one tab item, rooted in a ConstraintLayout, and exposes its title row,
 * indicator texts and three plain View children as final fields. inflate creates the view and,
 * when asked, adds it to the given parent before handing it to bind; bind also accepts a view
 * inflated elsewhere. bind resolves the eight children in a fixed order and throws on the first
 * absent one, so a constructed instance holds all of them non-null.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class ItemTablayoutTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlSubIndicatorText;

  @NonNull
  public final TextView tvIndicatorText;

  @NonNull
  public final TextView tvSubIndicatorText;

  @NonNull
  public final TextView tvSubIndicatorTextSub;

  /**
   * viewBg, viewEmpty and viewLine are typed only as View, so any widget class at those ids
   * satisfies bind.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemTablayoutTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlSubIndicatorText,
      @NonNull TextView tvIndicatorText, @NonNull TextView tvSubIndicatorText,
      @NonNull TextView tvSubIndicatorTextSub, @NonNull View viewBg, @NonNull View viewEmpty,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rlSubIndicatorText = rlSubIndicatorText;
    this.tvIndicatorText = tvIndicatorText;
    this.tvSubIndicatorText = tvSubIndicatorText;
    this.tvSubIndicatorTextSub = tvSubIndicatorTextSub;
    this.viewBg = viewBg;
    this.viewEmpty = viewEmpty;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTablayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTablayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; with true, LayoutInflater would
    // return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_tablayout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTablayoutTabBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested null checks: each step stores its id before the lookup, so
    // when a break leaves the block, id names exactly the view that was missing.
    missingId: {
      id = R.id.ll_title;
      // findViewById takes its result type from the variable; if another widget class sits at this
      // id, the implicit cast throws ClassCastException instead of taking the missing-id path.
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_sub_indicator_text;
      RelativeLayout rlSubIndicatorText = rootView.findViewById(id);
      if (rlSubIndicatorText == null) {
        break missingId;
      }

      id = R.id.tv_indicator_text;
      TextView tvIndicatorText = rootView.findViewById(id);
      if (tvIndicatorText == null) {
        break missingId;
      }

      id = R.id.tv_sub_indicator_text;
      TextView tvSubIndicatorText = rootView.findViewById(id);
      if (tvSubIndicatorText == null) {
        break missingId;
      }

      id = R.id.tv_sub_indicator_text_sub;
      TextView tvSubIndicatorTextSub = rootView.findViewById(id);
      if (tvSubIndicatorTextSub == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemTablayoutTabBinding((ConstraintLayout) rootView, llTitle, rlSubIndicatorText,
          tvIndicatorText, tvSubIndicatorText, tvSubIndicatorTextSub, viewBg, viewEmpty, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.brimelor.rediodramas:id/view_line".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
