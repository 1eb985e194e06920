/*
 * Turns the activity_rechange layout into one object with typed fields for a check box, a count
 * entry field, a header image, a list, a title bar and four text views. inflate builds the tree
 * under an optional parent and passes it to bind. bind finds each id in order and throws naming
 * the first one not present. Otherwise it casts the root to LinearLayout and hands all nine views
 * to the private constructor.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;

public final class ActivityRechangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChange;

  /**
   * No input rules are set here; the field is exposed exactly as found, and any checking of the
   * entered count happens outside this class.
   */
  @NonNull
  public final EditText etCustomCount;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCandyCount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSignWords;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so every instance comes from bind with all nine views already checked to be non-null.
   */
  private ActivityRechangeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChange,
      @NonNull EditText etCustomCount, @NonNull ImageView ivHead, @NonNull RecyclerView rvList,
      @NonNull TitleBar titleBar, @NonNull TextView tvCandyCount, @NonNull TextView tvNickName,
      @NonNull TextView tvSignWords, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.cbChange = cbChange;
    this.etCustomCount = etCustomCount;
    this.ivHead = ivHead;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvCandyCount = tvCandyCount;
    this.tvNickName = tvNickName;
    this.tvSignWords = tvSignWords;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root, which is
    // what bind must receive; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_rechange, parent, false);
    // Attaching is done by hand, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    // The first missing id wins: with cb_change, et_custom_count and iv_head found but rv_list
    // absent, the message names rv_list.
    missingId: {
      id = R.id.cb_change;
      CheckBox cbChange = rootView.findViewById(id);
      if (cbChange == null) {
        break missingId;
      }

      id = R.id.et_custom_count;
      EditText etCustomCount = rootView.findViewById(id);
      if (etCustomCount == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_candy_count;
      TextView tvCandyCount = rootView.findViewById(id);
      if (tvCandyCount == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_sign_words;
      TextView tvSignWords = rootView.findViewById(id);
      if (tvSignWords == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new ActivityRechangeBinding((LinearLayout) rootView, cbChange, etCustomCount, ivHead,
          rvList, titleBar, tvCandyCount, tvNickName, tvSignWords, tvSure);
    }
    // id is the failed lookup from the break, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
