/*
 * Binds the goods-comment layout to typed fields: a picture picker, a text box, a title bar and a
 * submit label. inflate builds the view tree and passes it to bind. bind checks that every
 * required child exists and wraps them with the root, so callers can use getRoot as content and
 * reach the children through the public fields.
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

import com.brimelor.rediodrama.lib.view.AddPictureView;
import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;

public final class ActivityAddGoodsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddPictureView addPicture;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  private ActivityAddGoodsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AddPictureView addPicture, @NonNull EditText etContent, @NonNull TitleBar titleBar,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.addPicture = addPicture;
    this.etContent = etContent;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGoodsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGoodsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added with addView; when attachToParent is true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_goods_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGoodsCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run add_picture, et_content, titleBar, tv_submit and stop at the first miss; if
    // add_picture and tv_submit are both absent, the message names add_picture only.
    missingId: {
      id = R.id.add_picture;
      AddPictureView addPicture = rootView.findViewById(id);
      if (addPicture == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAddGoodsCommentBinding((LinearLayout) rootView, addPicture, etContent,
          titleBar, tvSubmit);
    }
    // Turns the failed id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
