/*
 * Binds adapter_reward_count, a LinearLayout root with an image view, an rl_icon RelativeLayout,
 * and count and name text views. Each of the four children is looked up by ID; none is the root
 * itself. inflate builds the layout and delegates to bind, which throws naming the first child it
 * cannot find.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class AdapterRewardCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private AdapterRewardCountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlIcon, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlIcon = rlIcon;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRewardCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRewardCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_reward_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRewardCountBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_icon, rl_icon, tv_count, tv_name. For example, a layout lacking rl_icon and
    // tv_name reports only rl_icon, because that break comes first.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      // The view with ID rl_icon must be a RelativeLayout or this cast throws ClassCastException.
      // A null result passes the cast and reaches the check below.
      RelativeLayout rlIcon = (RelativeLayout) rootView.findViewById(id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, so a wrong root type
      // surfaces here as ClassCastException.
      return new AdapterRewardCountBinding((LinearLayout) rootView, ivIcon, rlIcon, tvCount,
          tvName);
    }
    // id names the child whose lookup returned null; getResourceName expands it into the full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
