/*
 * Holds typed references to the views of the activity_cherish layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up 45
 * views by id in field order, takes the root itself as lyCherish, and either returns an instance
 * holding all 46 public views or throws naming the first id it could not find. Many fields come in
 * sets of one type that differ only by a One, There or Tow suffix or by having none, and each
 * member of a set is bound from its own id.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class ActivityCherishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cvOne, cvThere and cvTow are three ImageViews bound from cv_one, cv_there and cv_tow. Like the
   * other suffixed sets below, they differ only in which id fills them.
   */
  @NonNull
  public final ImageView cvOne;

  @NonNull
  public final ImageView cvThere;

  @NonNull
  public final ImageView cvTow;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  /**
   * The ivGitImage set and the rlGit and rlShowGit sets each have One, There and Tow members, so
   * each suffix names exactly one view per set.
   */
  @NonNull
  public final ImageView ivGitImageOne;

  @NonNull
  public final ImageView ivGitImageThere;

  @NonNull
  public final ImageView ivGitImageTow;

  @NonNull
  public final ImageView ivLike;

  /**
   * ivPlay and ivSave have no One suffix, unlike cvOne or ivGitImageOne, yet each sits beside
   * There and Tow members of the same type.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayThere;

  @NonNull
  public final ImageView ivPlayTow;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSaveThere;

  @NonNull
  public final ImageView ivSaveTow;

  @NonNull
  public final ImageView ivSendSometing;

  @NonNull
  public final LinearLayout llCommentInput;

  /**
   * Unlike every other field, this one is not looked up: bind assigns the root view itself, so it
   * is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout lyCherish;

  @NonNull
  public final LinearLayout lyCherishList;

  /**
   * The layout set starts with an unsuffixed lyOpenGiftStatus, while the tvOpenStatus set starts
   * with tvOpenStatusOne, so the two sets do not follow one naming pattern.
   */
  @NonNull
  public final LinearLayout lyOpenGiftStatus;

  @NonNull
  public final LinearLayout lyOpenGiftStatusThere;

  @NonNull
  public final LinearLayout lyOpenGiftStatusTow;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final RelativeLayout rlGitOne;

  @NonNull
  public final RelativeLayout rlGitThere;

  @NonNull
  public final RelativeLayout rlGitTow;

  @NonNull
  public final RelativeLayout rlShowGitOne;

  @NonNull
  public final RelativeLayout rlShowGitThere;

  @NonNull
  public final RelativeLayout rlShowGitTow;

  /**
   * The only RecyclerView here. This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCommentList;

  /**
   * tvGitFee, tvGitLostFee and tvGitName have no One suffix, unlike rlGitOne and ivGitImageOne,
   * though each has There and Tow members. That gives nine TextViews across the three sets.
   */
  @NonNull
  public final TextView tvGitFee;

  @NonNull
  public final TextView tvGitFeeThere;

  @NonNull
  public final TextView tvGitFeeTow;

  @NonNull
  public final TextView tvGitLostFee;

  @NonNull
  public final TextView tvGitLostFeeThere;

  @NonNull
  public final TextView tvGitLostFeeTow;

  @NonNull
  public final TextView tvGitName;

  @NonNull
  public final TextView tvGitNameThere;

  @NonNull
  public final TextView tvGitNameTow;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenStatusOne;

  @NonNull
  public final TextView tvOpenStatusThere;

  @NonNull
  public final TextView tvOpenStatusTow;

  /**
   * The last field. bind looks it up last, so a missing tv_send is only found after every other
   * lookup has succeeded.
   */
  @NonNull
  public final TextView tvSend;

  /**
   * All 47 arguments are passed by position and many share a type. Swapping two ImageView or
   * TextView arguments still compiles but binds the wrong view to a field, so keep this list, the
   * assignments and the call in bind in the same order.
   */
  private ActivityCherishBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cvOne,
      @NonNull ImageView cvThere, @NonNull ImageView cvTow, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivGitImageOne,
      @NonNull ImageView ivGitImageThere, @NonNull ImageView ivGitImageTow,
      @NonNull ImageView ivLike, @NonNull ImageView ivPlay, @NonNull ImageView ivPlayThere,
      @NonNull ImageView ivPlayTow, @NonNull ImageView ivSave, @NonNull ImageView ivSaveThere,
      @NonNull ImageView ivSaveTow, @NonNull ImageView ivSendSometing,
      @NonNull LinearLayout llCommentInput, @NonNull RelativeLayout lyCherish,
      @NonNull LinearLayout lyCherishList, @NonNull LinearLayout lyOpenGiftStatus,
      @NonNull LinearLayout lyOpenGiftStatusThere, @NonNull LinearLayout lyOpenGiftStatusTow,
      @NonNull LinearLayout lyTitle, @NonNull RelativeLayout rlGitOne,
      @NonNull RelativeLayout rlGitThere, @NonNull RelativeLayout rlGitTow,
      @NonNull RelativeLayout rlShowGitOne, @NonNull RelativeLayout rlShowGitThere,
      @NonNull RelativeLayout rlShowGitTow, @NonNull RecyclerView rvCommentList,
      @NonNull TextView tvGitFee, @NonNull TextView tvGitFeeThere, @NonNull TextView tvGitFeeTow,
      @NonNull TextView tvGitLostFee, @NonNull TextView tvGitLostFeeThere,
      @NonNull TextView tvGitLostFeeTow, @NonNull TextView tvGitName,
      @NonNull TextView tvGitNameThere, @NonNull TextView tvGitNameTow, @NonNull TextView tvLike,
      @NonNull TextView tvName, @NonNull TextView tvOpenStatusOne,
      @NonNull TextView tvOpenStatusThere, @NonNull TextView tvOpenStatusTow,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.cvOne = cvOne;
    this.cvThere = cvThere;
    this.cvTow = cvTow;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivGitImageOne = ivGitImageOne;
    this.ivGitImageThere = ivGitImageThere;
    this.ivGitImageTow = ivGitImageTow;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.ivPlayThere = ivPlayThere;
    this.ivPlayTow = ivPlayTow;
    this.ivSave = ivSave;
    this.ivSaveThere = ivSaveThere;
    this.ivSaveTow = ivSaveTow;
    this.ivSendSometing = ivSendSometing;
    this.llCommentInput = llCommentInput;
    this.lyCherish = lyCherish;
    this.lyCherishList = lyCherishList;
    this.lyOpenGiftStatus = lyOpenGiftStatus;
    this.lyOpenGiftStatusThere = lyOpenGiftStatusThere;
    this.lyOpenGiftStatusTow = lyOpenGiftStatusTow;
    this.lyTitle = lyTitle;
    this.rlGitOne = rlGitOne;
    this.rlGitThere = rlGitThere;
    this.rlGitTow = rlGitTow;
    this.rlShowGitOne = rlShowGitOne;
    this.rlShowGitThere = rlShowGitThere;
    this.rlShowGitTow = rlShowGitTow;
    this.rvCommentList = rvCommentList;
    this.tvGitFee = tvGitFee;
    this.tvGitFeeThere = tvGitFeeThere;
    this.tvGitFeeTow = tvGitFeeTow;
    this.tvGitLostFee = tvGitLostFee;
    this.tvGitLostFeeThere = tvGitLostFeeThere;
    this.tvGitLostFeeTow = tvGitLostFeeTow;
    this.tvGitName = tvGitName;
    this.tvGitNameThere = tvGitNameThere;
    this.tvGitNameTow = tvGitNameTow;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvOpenStatusOne = tvOpenStatusOne;
    this.tvOpenStatusThere = tvOpenStatusThere;
    this.tvOpenStatusTow = tvOpenStatusTow;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCherishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCherishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only lends layout params. The addView below does the
    // attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cherish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCherishBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves its id for the error message.
    int id;
    // The labelled block ends in a return on success. Any break jumps past it to the throw below,
    // carrying the id last assigned.
    missingId: {
      // Lookups run in field order from cv_one to tv_send, and each one searches rootView and its
      // descendants.
      id = R.id.cv_one;
      ImageView cvOne = rootView.findViewById(id);
      if (cvOne == null) {
        break missingId;
      }

      id = R.id.cv_there;
      ImageView cvThere = rootView.findViewById(id);
      if (cvThere == null) {
        break missingId;
      }

      id = R.id.cv_tow;
      ImageView cvTow = rootView.findViewById(id);
      if (cvTow == null) {
        break missingId;
      }

      id = R.id.et_content;
      // findViewById is generic, so the found view is cast to the declared type on assignment. A
      // view of another class under an id throws ClassCastException instead of reaching the null
      // check.
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // If iv_back were missing, the four earlier lookups would already be done, id would hold
      // R.id.iv_back, and none of the later ids would be searched.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_git_image_one;
      ImageView ivGitImageOne = rootView.findViewById(id);
      if (ivGitImageOne == null) {
        break missingId;
      }

      id = R.id.iv_git_image_there;
      ImageView ivGitImageThere = rootView.findViewById(id);
      if (ivGitImageThere == null) {
        break missingId;
      }

      id = R.id.iv_git_image_tow;
      ImageView ivGitImageTow = rootView.findViewById(id);
      if (ivGitImageTow == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_there;
      ImageView ivPlayThere = rootView.findViewById(id);
      if (ivPlayThere == null) {
        break missingId;
      }

      id = R.id.iv_play_tow;
      ImageView ivPlayTow = rootView.findViewById(id);
      if (ivPlayTow == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_save_there;
      ImageView ivSaveThere = rootView.findViewById(id);
      if (ivSaveThere == null) {
        break missingId;
      }

      id = R.id.iv_save_tow;
      ImageView ivSaveTow = rootView.findViewById(id);
      if (ivSaveTow == null) {
        break missingId;
      }

      id = R.id.iv_send_someting;
      ImageView ivSendSometing = rootView.findViewById(id);
      if (ivSendSometing == null) {
        break missingId;
      }

      id = R.id.ll_comment_input;
      LinearLayout llCommentInput = rootView.findViewById(id);
      if (llCommentInput == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is cast to RelativeLayout and used as
      // lyCherish. A root of another type throws ClassCastException at this point, after the first
      // 18 lookups have passed.
      RelativeLayout lyCherish = (RelativeLayout) rootView;

      id = R.id.ly_cherish_list;
      LinearLayout lyCherishList = rootView.findViewById(id);
      if (lyCherishList == null) {
        break missingId;
      }

      id = R.id.ly_open_gift_status;
      LinearLayout lyOpenGiftStatus = rootView.findViewById(id);
      if (lyOpenGiftStatus == null) {
        break missingId;
      }

      id = R.id.ly_open_gift_status_there;
      LinearLayout lyOpenGiftStatusThere = rootView.findViewById(id);
      if (lyOpenGiftStatusThere == null) {
        break missingId;
      }

      id = R.id.ly_open_gift_status_tow;
      LinearLayout lyOpenGiftStatusTow = rootView.findViewById(id);
      if (lyOpenGiftStatusTow == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }

      // Three rl_git lookups come first, then three rl_show_git lookups. The two sets are separate
      // views of the same type, so a layout that swapped their ids would still bind without error.
      id = R.id.rl_git_one;
      RelativeLayout rlGitOne = rootView.findViewById(id);
      if (rlGitOne == null) {
        break missingId;
      }

      id = R.id.rl_git_there;
      RelativeLayout rlGitThere = rootView.findViewById(id);
      if (rlGitThere == null) {
        break missingId;
      }

      id = R.id.rl_git_tow;
      RelativeLayout rlGitTow = rootView.findViewById(id);
      if (rlGitTow == null) {
        break missingId;
      }

      id = R.id.rl_show_git_one;
      RelativeLayout rlShowGitOne = rootView.findViewById(id);
      if (rlShowGitOne == null) {
        break missingId;
      }

      id = R.id.rl_show_git_there;
      RelativeLayout rlShowGitThere = rootView.findViewById(id);
      if (rlShowGitThere == null) {
        break missingId;
      }

      id = R.id.rl_show_git_tow;
      RelativeLayout rlShowGitTow = rootView.findViewById(id);
      if (rlShowGitTow == null) {
        break missingId;
      }

      id = R.id.rv_comment_list;
      RecyclerView rvCommentList = rootView.findViewById(id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.tv_git_fee;
      TextView tvGitFee = rootView.findViewById(id);
      if (tvGitFee == null) {
        break missingId;
      }

      id = R.id.tv_git_fee_there;
      TextView tvGitFeeThere = rootView.findViewById(id);
      if (tvGitFeeThere == null) {
        break missingId;
      }

      id = R.id.tv_git_fee_tow;
      TextView tvGitFeeTow = rootView.findViewById(id);
      if (tvGitFeeTow == null) {
        break missingId;
      }

      id = R.id.tv_git_lost_fee;
      TextView tvGitLostFee = rootView.findViewById(id);
      if (tvGitLostFee == null) {
        break missingId;
      }

      id = R.id.tv_git_lost_fee_there;
      TextView tvGitLostFeeThere = rootView.findViewById(id);
      if (tvGitLostFeeThere == null) {
        break missingId;
      }

      id = R.id.tv_git_lost_fee_tow;
      TextView tvGitLostFeeTow = rootView.findViewById(id);
      if (tvGitLostFeeTow == null) {
        break missingId;
      }

      id = R.id.tv_git_name;
      TextView tvGitName = rootView.findViewById(id);
      if (tvGitName == null) {
        break missingId;
      }

      id = R.id.tv_git_name_there;
      TextView tvGitNameThere = rootView.findViewById(id);
      if (tvGitNameThere == null) {
        break missingId;
      }

      id = R.id.tv_git_name_tow;
      TextView tvGitNameTow = rootView.findViewById(id);
      if (tvGitNameTow == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_status_one;
      TextView tvOpenStatusOne = rootView.findViewById(id);
      if (tvOpenStatusOne == null) {
        break missingId;
      }

      id = R.id.tv_open_status_there;
      TextView tvOpenStatusThere = rootView.findViewById(id);
      if (tvOpenStatusThere == null) {
        break missingId;
      }

      id = R.id.tv_open_status_tow;
      TextView tvOpenStatusTow = rootView.findViewById(id);
      if (tvOpenStatusTow == null) {
        break missingId;
      }

      // After this last lookup every local is non-null, which is what lets the constructor below
      // take all its arguments as NonNull.
      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the cast for lyCherish already succeeded
      // on the same object. lyCherish and the root argument are therefore the same view.
      return new ActivityCherishBinding((RelativeLayout) rootView, cvOne, cvThere, cvTow, etContent,
          ivBack, ivBg, ivGitImageOne, ivGitImageThere, ivGitImageTow, ivLike, ivPlay, ivPlayThere,
          ivPlayTow, ivSave, ivSaveThere, ivSaveTow, ivSendSometing, llCommentInput, lyCherish,
          lyCherishList, lyOpenGiftStatus, lyOpenGiftStatusThere, lyOpenGiftStatusTow, lyTitle,
          rlGitOne, rlGitThere, rlGitTow, rlShowGitOne, rlShowGitThere, rlShowGitTow, rvCommentList,
          tvGitFee, tvGitFeeThere, tvGitFeeTow, tvGitLostFee, tvGitLostFeeThere, tvGitLostFeeTow,
          tvGitName, tvGitNameThere, tvGitNameTow, tvLike, tvName, tvOpenStatusOne,
          tvOpenStatusThere, tvOpenStatusTow, tvSend);
    }
    // getResourceName turns the stored int id into its package:type/entry name. The message
    // therefore names the view, for example tv_send when that was the failed lookup, instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
