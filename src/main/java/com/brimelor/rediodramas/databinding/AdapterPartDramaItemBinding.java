/*
 * Binds adapter_part_drama_item, a LinearLayout row with comment count, name and issue text views.
 * inflate inflates the layout and passes the root to bind. bind casts the root, resolves the three
 * text views by ID in order, and builds the binding only when all are found; otherwise it throws
 * naming the first missing ID.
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

import com.brimelor.rediodramas.R;

public final class AdapterPartDramaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDramaName;

  @NonNull
  public final TextView tvIssue;

  private AdapterPartDramaItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDramaName, @NonNull TextView tvIssue) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvCommentCount = tvCommentCount;
    this.tvDramaName = tvDramaName;
    this.tvIssue = tvIssue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPartDramaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPartDramaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView below attaches the row and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_part_drama_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPartDramaItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException first. id is not set here because this step never takes the break.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_comment_count;
      TextView tvCommentCount = (TextView) rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_drama_name;
      TextView tvDramaName = (TextView) rootView.findViewById(id);
      if (tvDramaName == null) {
        break missingId;
      }

      id = R.id.tv_issue;
      TextView tvIssue = (TextView) rootView.findViewById(id);
      if (tvIssue == null) {
        break missingId;
      }

      return new AdapterPartDramaItemBinding((LinearLayout) rootView, llRoot, tvCommentCount,
          tvDramaName, tvIssue);
    }
    // If only tv_issue is missing, the two earlier lookups pass and id holds R.id.tv_issue here.
    // getResourceName then converts it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
