/*
 * Gives typed access to the rounded image and two text views of the adapter_favorite_item layout,
 * whose root is a LinearLayout. The inflate overloads inflate the layout and hand the root to
 * bind. bind checks the three ids in order and returns a complete binding, or throws
 * NullPointerException naming the first id it did not find.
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

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodramas.R;

public final class AdapterFavoriteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's CustomRoundAngleImageView, so the iv_img view must be of that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUnlockGift;

  private AdapterFavoriteItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView ivImg, @NonNull TextView tvNickName,
      @NonNull TextView tvUnlockGift) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvNickName = tvNickName;
    this.tvUnlockGift = tvUnlockGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value for bind, and parent only
    // supplies layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFavoriteItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_img;
      // A view with this id of another class throws ClassCastException on assignment rather than
      // taking the missing-view path.
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_unlock_gift;
      TextView tvUnlockGift = rootView.findViewById(id);
      if (tvUnlockGift == null) {
        break missingId;
      }

      // The root is cast directly and must be a LinearLayout.
      return new AdapterFavoriteItemBinding((LinearLayout) rootView, ivImg, tvNickName,
          tvUnlockGift);
    }
    // Only the first absent view is reported: if tv_nick_name and tv_unlock_gift are both missing,
    // the message names tv_nick_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
