/*
 * Wraps the inflated play_client_view layout so callers reach its nine views through typed final
 * fields instead of repeated lookups. Both inflate overloads inflate the layout and then call
 * bind, and callers that already hold an inflated root can call bind directly. bind resolves each
 * required view by ID and passes them all to the private constructor, so any binding that exists
 * has every field set. A missing ID ends in an exception instead of a partial binding.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodramas.R;

public final class PlayClientViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CustomRoundAngleImageView ivPalyBigBg;

  @NonNull
  public final CustomRoundAngleImageView ivPalyBigBgDefult;

  @NonNull
  public final ImageView ivPlayBg;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final RelativeLayout rlPlayCrle;

  @NonNull
  public final RelativeLayout rlPlayView;

  /**
   * Not looked up as a child: bind fills this with the root view itself, so it is the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout rlPlayViewOnclick;

  @NonNull
  public final TextView tvSongName;

  private PlayClientViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMore,
      @NonNull CustomRoundAngleImageView ivPalyBigBg,
      @NonNull CustomRoundAngleImageView ivPalyBigBgDefult, @NonNull ImageView ivPlayBg,
      @NonNull ImageView ivPlayStatus, @NonNull RelativeLayout rlPlayCrle,
      @NonNull RelativeLayout rlPlayView, @NonNull RelativeLayout rlPlayViewOnclick,
      @NonNull TextView tvSongName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivPalyBigBg = ivPalyBigBg;
    this.ivPalyBigBgDefult = ivPalyBigBgDefult;
    this.ivPlayBg = ivPlayBg;
    this.ivPlayStatus = ivPlayStatus;
    this.rlPlayCrle = rlPlayCrle;
    this.rlPlayView = rlPlayView;
    this.rlPlayViewOnclick = rlPlayViewOnclick;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayClientViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayClientViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.play_client_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayClientViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup runs in order, and the first null breaks out of this block with id still set to
    // that view. The error therefore names the earliest missing view, and reaching the return
    // means all of them were found.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_paly_big_bg;
      CustomRoundAngleImageView ivPalyBigBg = rootView.findViewById(id);
      if (ivPalyBigBg == null) {
        break missingId;
      }

      id = R.id.iv_paly_big_bg_defult;
      CustomRoundAngleImageView ivPalyBigBgDefult = rootView.findViewById(id);
      if (ivPalyBigBgDefult == null) {
        break missingId;
      }

      id = R.id.iv_play_bg;
      ImageView ivPlayBg = rootView.findViewById(id);
      if (ivPlayBg == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.rl_play_crle;
      RelativeLayout rlPlayCrle = rootView.findViewById(id);
      if (rlPlayCrle == null) {
        break missingId;
      }

      id = R.id.rl_play_view;
      RelativeLayout rlPlayView = rootView.findViewById(id);
      if (rlPlayView == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so there is no null check here. A root that is not
      // a RelativeLayout fails with ClassCastException.
      RelativeLayout rlPlayViewOnclick = (RelativeLayout) rootView;

      id = R.id.tv_song_name;
      TextView tvSongName = rootView.findViewById(id);
      if (tvSongName == null) {
        break missingId;
      }

      return new PlayClientViewBinding((RelativeLayout) rootView, ivMore, ivPalyBigBg,
          ivPalyBigBgDefult, ivPlayBg, ivPlayStatus, rlPlayCrle, rlPlayView, rlPlayViewOnclick,
          tvSongName);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, a missing
    // tv_song_name is reported by that name and not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
