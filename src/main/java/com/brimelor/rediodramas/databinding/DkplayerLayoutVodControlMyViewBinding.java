/*
 * Binds the video playback control overlay layout, a FrameLayout root holding a playback frame, a
 * DanmakuView, back and toggle images, comment, chase, reward and share tabs, a seek bar and
 * progress text views. inflate builds the tree from the layout resource and passes it to bind.
 * bind looks up all twenty-five child views by ID in field order and throws on the first absent
 * one. The private constructor only stores what bind gathered, and callers read the public final
 * fields directly and get the root through getRoot.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class DkplayerLayoutVodControlMyViewBinding implements ViewBinding {
  /**
   * Outermost FrameLayout returned by getRoot; unlike every other field it is not found by ID but
   * is the view handed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frPlay;

  /**
   * Bound like the plain widgets: bind only checks that a view with this ID exists and does no
   * setup on it.
   */
  @NonNull
  public final DanmakuView hotBarrageChatDkv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBarrageSwitch;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivChaseImg;

  @NonNull
  public final ImageView ivFullButton;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout lyChaseTab;

  @NonNull
  public final LinearLayout lyFunctionLayout;

  @NonNull
  public final LinearLayout lyReward;

  @NonNull
  public final LinearLayout lySettingBg;

  @NonNull
  public final LinearLayout lyShareTab;

  @NonNull
  public final RelativeLayout rlProgressShow;

  @NonNull
  public final RelativeLayout rlSendBarrageLayout;

  /**
   * bind attaches no listener to this SeekBar; it only resolves the reference.
   */
  @NonNull
  public final SeekBar sbrPlaySeek;

  @NonNull
  public final TextView tvChaseNum;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSendBarrage;

  @NonNull
  public final TextView tvShareNum;

  /**
   * tvTextMaxProcess and tvTextProcess are independent text views, and nothing in this class keeps
   * their text in step with sbrPlaySeek.
   */
  @NonNull
  public final TextView tvTextMaxProcess;

  @NonNull
  public final TextView tvTextProcess;

  /**
   * Takes every view as an already resolved non-null reference, in the order bind passes them;
   * being private, it can be reached only through bind.
   */
  private DkplayerLayoutVodControlMyViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frPlay, @NonNull DanmakuView hotBarrageChatDkv, @NonNull ImageView ivBack,
      @NonNull ImageView ivBarrageSwitch, @NonNull ImageView ivChange,
      @NonNull ImageView ivChaseImg, @NonNull ImageView ivFullButton, @NonNull ImageView ivReplay,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout lyChaseTab, @NonNull LinearLayout lyFunctionLayout,
      @NonNull LinearLayout lyReward, @NonNull LinearLayout lySettingBg,
      @NonNull LinearLayout lyShareTab, @NonNull RelativeLayout rlProgressShow,
      @NonNull RelativeLayout rlSendBarrageLayout, @NonNull SeekBar sbrPlaySeek,
      @NonNull TextView tvChaseNum, @NonNull TextView tvCommentCount, @NonNull TextView tvReward,
      @NonNull TextView tvSendBarrage, @NonNull TextView tvShareNum,
      @NonNull TextView tvTextMaxProcess, @NonNull TextView tvTextProcess) {
    this.rootView = rootView;
    this.frPlay = frPlay;
    this.hotBarrageChatDkv = hotBarrageChatDkv;
    this.ivBack = ivBack;
    this.ivBarrageSwitch = ivBarrageSwitch;
    this.ivChange = ivChange;
    this.ivChaseImg = ivChaseImg;
    this.ivFullButton = ivFullButton;
    this.ivReplay = ivReplay;
    this.llComment = llComment;
    this.llTitle = llTitle;
    this.lyChaseTab = lyChaseTab;
    this.lyFunctionLayout = lyFunctionLayout;
    this.lyReward = lyReward;
    this.lySettingBg = lySettingBg;
    this.lyShareTab = lyShareTab;
    this.rlProgressShow = rlProgressShow;
    this.rlSendBarrageLayout = rlSendBarrageLayout;
    this.sbrPlaySeek = sbrPlaySeek;
    this.tvChaseNum = tvChaseNum;
    this.tvCommentCount = tvCommentCount;
    this.tvReward = tvReward;
    this.tvSendBarrage = tvSendBarrage;
    this.tvShareNum = tvShareNum;
    this.tvTextMaxProcess = tvTextMaxProcess;
    this.tvTextProcess = tvTextProcess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutVodControlMyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutVodControlMyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent can still supply layout params; it is added to
    // parent only when attachToParent is true, and a null parent in that case throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.dkplayer_layout_vod_control_my_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutVodControlMyViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so breaking out leaves id naming the view
    // that was not found, and no later lookup runs.
    missingId: {
      id = R.id.fr_play;
      FrameLayout frPlay = (FrameLayout) rootView.findViewById(id);
      if (frPlay == null) {
        break missingId;
      }

      id = R.id.hot_barrage_chat_dkv;
      // The cast comes after the lookup, so a view with this ID but a different class throws
      // ClassCastException instead of the missing-ID message.
      DanmakuView hotBarrageChatDkv = (DanmakuView) rootView.findViewById(id);
      if (hotBarrageChatDkv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_barrage_switch;
      ImageView ivBarrageSwitch = (ImageView) rootView.findViewById(id);
      if (ivBarrageSwitch == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = (ImageView) rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_chase_img;
      ImageView ivChaseImg = (ImageView) rootView.findViewById(id);
      if (ivChaseImg == null) {
        break missingId;
      }

      id = R.id.iv_full_button;
      ImageView ivFullButton = (ImageView) rootView.findViewById(id);
      if (ivFullButton == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      ImageView ivReplay = (ImageView) rootView.findViewById(id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ly_chase_tab;
      LinearLayout lyChaseTab = (LinearLayout) rootView.findViewById(id);
      if (lyChaseTab == null) {
        break missingId;
      }

      id = R.id.ly_function_layout;
      LinearLayout lyFunctionLayout = (LinearLayout) rootView.findViewById(id);
      if (lyFunctionLayout == null) {
        break missingId;
      }

      id = R.id.ly_reward;
      LinearLayout lyReward = (LinearLayout) rootView.findViewById(id);
      if (lyReward == null) {
        break missingId;
      }

      id = R.id.ly_setting_bg;
      LinearLayout lySettingBg = (LinearLayout) rootView.findViewById(id);
      if (lySettingBg == null) {
        break missingId;
      }

      id = R.id.ly_share_tab;
      LinearLayout lyShareTab = (LinearLayout) rootView.findViewById(id);
      if (lyShareTab == null) {
        break missingId;
      }

      id = R.id.rl_progress_show;
      RelativeLayout rlProgressShow = (RelativeLayout) rootView.findViewById(id);
      if (rlProgressShow == null) {
        break missingId;
      }

      id = R.id.rl_send_barrage_layout;
      RelativeLayout rlSendBarrageLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlSendBarrageLayout == null) {
        break missingId;
      }

      id = R.id.sbr_play_seek;
      SeekBar sbrPlaySeek = (SeekBar) rootView.findViewById(id);
      if (sbrPlaySeek == null) {
        break missingId;
      }

      id = R.id.tv_chase_num;
      TextView tvChaseNum = (TextView) rootView.findViewById(id);
      if (tvChaseNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = (TextView) rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = (TextView) rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_send_barrage;
      TextView tvSendBarrage = (TextView) rootView.findViewById(id);
      if (tvSendBarrage == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = (TextView) rootView.findViewById(id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_text_max_process;
      TextView tvTextMaxProcess = (TextView) rootView.findViewById(id);
      if (tvTextMaxProcess == null) {
        break missingId;
      }

      id = R.id.tv_text_process;
      TextView tvTextProcess = (TextView) rootView.findViewById(id);
      if (tvTextProcess == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the root cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new DkplayerLayoutVodControlMyViewBinding((FrameLayout) rootView, frPlay,
          hotBarrageChatDkv, ivBack, ivBarrageSwitch, ivChange, ivChaseImg, ivFullButton, ivReplay,
          llComment, llTitle, lyChaseTab, lyFunctionLayout, lyReward, lySettingBg, lyShareTab,
          rlProgressShow, rlSendBarrageLayout, sbrPlaySeek, tvChaseNum, tvCommentCount, tvReward,
          tvSendBarrage, tvShareNum, tvTextMaxProcess, tvTextProcess);
    }
    // With iv_replay absent, the first seven lookups succeed, the eighth breaks, and the message
    // ends in :id/iv_replay while ll_comment and later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
