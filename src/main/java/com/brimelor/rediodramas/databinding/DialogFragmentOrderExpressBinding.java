/*
 * Binds dialog_fragment_order_express: a LinearLayout root with an ll_content container looked up
 * by ID, a RecyclerView and three TextViews. The inflate overloads create the root and call bind.
 * bind resolves each child by ID in a fixed order and returns a binding only when all five are
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class DialogFragmentOrderExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other dialogs here, this field is found by the ll_content ID instead of being the
   * root by cast.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvPostNo;

  private DialogFragmentOrderExpressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvList, @NonNull TextView tvCopy,
      @NonNull TextView tvExpressName, @NonNull TextView tvPostNo) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvList = rvList;
    this.tvCopy = tvCopy;
    this.tvExpressName = tvExpressName;
    this.tvPostNo = tvPostNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentOrderExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentOrderExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the addView below is the only attachment, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_order_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOrderExpressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById checks rootView itself before its descendants. It returns the root if the
      // root carries ll_content, and otherwise the first matching descendant.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_express_name;
      TextView tvExpressName = rootView.findViewById(id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tv_post_no;
      TextView tvPostNo = rootView.findViewById(id);
      if (tvPostNo == null) {
        break missingId;
      }

      // The root is cast here, after all lookups. A root that is not a LinearLayout therefore
      // surfaces as ClassCastException only once every child is present.
      return new DialogFragmentOrderExpressBinding((LinearLayout) rootView, llContent, rvList,
          tvCopy, tvExpressName, tvPostNo);
    }
    // id is the ID whose lookup returned null, in the order ll_content, rv_list, tv_copy,
    // tv_express_name, tv_post_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
