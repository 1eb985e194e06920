/*
 * Binds dialog_fragment_part_drama: the LinearLayout root, also exposed as llContent, two
 * RecyclerViews, a TextView and two Views typed only as View. The inflate overloads inflate the
 * layout detached, optionally attach it by hand, and pass it to bind. bind casts the root, then
 * looks up the five children in a fixed order. It returns a binding only when every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first missing ID.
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

public final class DialogFragmentPartDramaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvPartDramaList;

  @NonNull
  public final RecyclerView rvPartList;

  @NonNull
  public final TextView tvDramaName;

  /**
   * Typed only as View, so callers must cast to use any widget-specific method.
   */
  @NonNull
  public final View viewLeftLine;

  @NonNull
  public final View viewRightLine;

  private DialogFragmentPartDramaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvPartDramaList,
      @NonNull RecyclerView rvPartList, @NonNull TextView tvDramaName, @NonNull View viewLeftLine,
      @NonNull View viewRightLine) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvPartDramaList = rvPartDramaList;
    this.rvPartList = rvPartList;
    this.tvDramaName = tvDramaName;
    this.viewLeftLine = viewLeftLine;
    this.viewRightLine = viewRightLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPartDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPartDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A true attachToParent with a null parent fails at the
    // addView call below.
    View root = inflater.inflate(R.layout.dialog_fragment_part_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPartDramaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type is reported as ClassCastException ahead of
      // any missing child.
      LinearLayout llContent = (LinearLayout) rootView;

      // The two RecyclerView IDs are distinct, and each lookup returns the first match for its own
      // ID.
      id = R.id.rv_part_drama_list;
      RecyclerView rvPartDramaList = rootView.findViewById(id);
      if (rvPartDramaList == null) {
        break missingId;
      }

      id = R.id.rv_part_list;
      RecyclerView rvPartList = rootView.findViewById(id);
      if (rvPartList == null) {
        break missingId;
      }

      id = R.id.tv_drama_name;
      TextView tvDramaName = rootView.findViewById(id);
      if (tvDramaName == null) {
        break missingId;
      }

      // Assigning to a plain View accepts any view class carrying the ID. The typed assignments
      // above are different: a view of the wrong class with the right ID fails there with
      // ClassCastException.
      id = R.id.view_left_line;
      View viewLeftLine = rootView.findViewById(id);
      if (viewLeftLine == null) {
        break missingId;
      }

      id = R.id.view_right_line;
      View viewRightLine = rootView.findViewById(id);
      if (viewRightLine == null) {
        break missingId;
      }

      // Reached only after all five child lookups are non-null.
      return new DialogFragmentPartDramaBinding((LinearLayout) rootView, llContent, rvPartDramaList,
          rvPartList, tvDramaName, viewLeftLine, viewRightLine);
    }
    // id still holds the ID that failed, because each check assigns id before looking up its view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
