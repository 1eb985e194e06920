/*
 * Gives typed access to the views of the activity_full_screen_player layout and to the
 * PlayerViewModel bound to it, built on AndroidX ViewDataBinding rather than plain findViewById
 * lookups. Every static inflate and bind method ends in a ViewDataBinding call with that layout
 * id, and the result is typed as this class. This abstract class only stores the views and
 * declares setViewModel. The view fields are fixed once the constructor runs, while the view model
 * can be replaced through setViewModel and read back through getViewModel. Overloads without a
 * component argument fill it from DataBindingUtil's default component.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.player.view.StrokeTextView;

import master.flame.danmaku.ui.widget.DanmakuView;

import snow.player.lifecycle.PlayerViewModel;

public abstract class ActivityFullScreenPlayerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelScanner;

  @NonNull
  public final Button btnCancelSleepTimer;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final Button btnFastForward;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnPlayPause;

  @NonNull
  public final Button btnRewind;

  @NonNull
  public final Button btnSetPlaylist;

  @NonNull
  public final Button btnShutdown;

  @NonNull
  public final Button btnSkipToNext;

  @NonNull
  public final Button btnSkipToPrevious;

  @NonNull
  public final Button btnStartScanner;

  @NonNull
  public final Button btnStartSleepTimer;

  @NonNull
  public final Button btnStop;

  /**
   * Typed as the DanmakuView from the master.flame.danmaku library, so callers can use that
   * library's API on it without a cast.
   */
  @NonNull
  public final DanmakuView hotBarrageChatDkv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack15;

  @NonNull
  public final ImageView ivBarrageSwitch;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivChaseImg;

  @NonNull
  public final ImageView ivForward15;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSwitchModel;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout lyChaseTab;

  @NonNull
  public final LinearLayout lyMoreTab;

  @NonNull
  public final LinearLayout lyPalyLayout;

  @NonNull
  public final LinearLayout lyPlayMore;

  @NonNull
  public final LinearLayout lyReward;

  @NonNull
  public final LinearLayout lySettingBg;

  @NonNull
  public final LinearLayout lyShareTab;

  @NonNull
  public final RelativeLayout lyShowTop;

  @NonNull
  public final LinearLayout lySwitchModel;

  @NonNull
  public final LinearLayout lyTabChoose;

  @NonNull
  public final LinearLayout lyText;

  @NonNull
  public final RelativeLayout rlProgressShow;

  @NonNull
  public final RelativeLayout rlSendBarrageLayout;

  @NonNull
  public final SeekBar sbrPlaySeek;

  @NonNull
  public final ProgressBar scannerProgress;

  @NonNull
  public final TextView tvChaseNum;

  @NonNull
  public final TextView tvCommentCount;

  /**
   * Typed as the app's own StrokeTextView, so callers can reach its members directly without
   * casting from TextView.
   */
  @NonNull
  public final StrokeTextView tvLrc;

  @NonNull
  public final TextView tvMediaSessionState;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSendBarrage;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PlayerViewModel mViewModel;

  /**
   * Called only by the concrete subclass with views it has already found. The first three
   * arguments go straight to the ViewDataBinding constructor, and each remaining argument fills
   * the field of the same name.
   */
  protected ActivityFullScreenPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelScanner, Button btnCancelSleepTimer, Button btnConnect, Button btnDisconnect,
      Button btnFastForward, Button btnPause, Button btnPlay, Button btnPlayPause, Button btnRewind,
      Button btnSetPlaylist, Button btnShutdown, Button btnSkipToNext, Button btnSkipToPrevious,
      Button btnStartScanner, Button btnStartSleepTimer, Button btnStop,
      DanmakuView hotBarrageChatDkv, ImageView ivBack, ImageView ivBack15, ImageView ivBarrageSwitch,
      ImageView ivBg, ImageView ivChaseImg, ImageView ivForward15, ImageView ivPlayStatus,
      ImageView ivRight, ImageView ivSwitchModel, LinearLayout llComment, LinearLayout llTitle,
      LinearLayout lyChaseTab, LinearLayout lyMoreTab, LinearLayout lyPalyLayout,
      LinearLayout lyPlayMore, LinearLayout lyReward, LinearLayout lySettingBg,
      LinearLayout lyShareTab, RelativeLayout lyShowTop, LinearLayout lySwitchModel,
      LinearLayout lyTabChoose, LinearLayout lyText, RelativeLayout rlProgressShow,
      RelativeLayout rlSendBarrageLayout, SeekBar sbrPlaySeek, ProgressBar scannerProgress,
      TextView tvChaseNum, TextView tvCommentCount, StrokeTextView tvLrc,
      TextView tvMediaSessionState, TextView tvReward, TextView tvSendBarrage, TextView tvShareNum,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelScanner = btnCancelScanner;
    this.btnCancelSleepTimer = btnCancelSleepTimer;
    this.btnConnect = btnConnect;
    this.btnDisconnect = btnDisconnect;
    this.btnFastForward = btnFastForward;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnPlayPause = btnPlayPause;
    this.btnRewind = btnRewind;
    this.btnSetPlaylist = btnSetPlaylist;
    this.btnShutdown = btnShutdown;
    this.btnSkipToNext = btnSkipToNext;
    this.btnSkipToPrevious = btnSkipToPrevious;
    this.btnStartScanner = btnStartScanner;
    this.btnStartSleepTimer = btnStartSleepTimer;
    this.btnStop = btnStop;
    this.hotBarrageChatDkv = hotBarrageChatDkv;
    this.ivBack = ivBack;
    this.ivBack15 = ivBack15;
    this.ivBarrageSwitch = ivBarrageSwitch;
    this.ivBg = ivBg;
    this.ivChaseImg = ivChaseImg;
    this.ivForward15 = ivForward15;
    this.ivPlayStatus = ivPlayStatus;
    this.ivRight = ivRight;
    this.ivSwitchModel = ivSwitchModel;
    this.llComment = llComment;
    this.llTitle = llTitle;
    this.lyChaseTab = lyChaseTab;
    this.lyMoreTab = lyMoreTab;
    this.lyPalyLayout = lyPalyLayout;
    this.lyPlayMore = lyPlayMore;
    this.lyReward = lyReward;
    this.lySettingBg = lySettingBg;
    this.lyShareTab = lyShareTab;
    this.lyShowTop = lyShowTop;
    this.lySwitchModel = lySwitchModel;
    this.lyTabChoose = lyTabChoose;
    this.lyText = lyText;
    this.rlProgressShow = rlProgressShow;
    this.rlSendBarrageLayout = rlSendBarrageLayout;
    this.sbrPlaySeek = sbrPlaySeek;
    this.scannerProgress = scannerProgress;
    this.tvChaseNum = tvChaseNum;
    this.tvCommentCount = tvCommentCount;
    this.tvLrc = tvLrc;
    this.tvMediaSessionState = tvMediaSessionState;
    this.tvReward = tvReward;
    this.tvSendBarrage = tvSendBarrage;
    this.tvShareNum = tvShareNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract here, so what setting a model does to the views lives in the concrete subclass. The
   * parameter accepts null.
   */
  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  /**
   * Returns mViewModel as last stored, or null if no model has been set.
   */
  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_full_screen_player, attaching it to root when attachToRoot
    // is true, and returns the binding for the new tree typed as this class.
    return ViewDataBinding.<ActivityFullScreenPlayerBinding>inflateInternal(inflater, R.layout.activity_full_screen_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is attached nowhere and gets no parent
    // layout params.
    return ViewDataBinding.<ActivityFullScreenPlayerBinding>inflateInternal(inflater, R.layout.activity_full_screen_player, null, false, component);
  }

  public static ActivityFullScreenPlayerBinding bind(@NonNull View view) {
    // Binds an existing view tree that must already hold this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullScreenPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it. The layout id tells it
    // which binding to create for view.
    return (ActivityFullScreenPlayerBinding)bind(component, view, R.layout.activity_full_screen_player);
  }
}
