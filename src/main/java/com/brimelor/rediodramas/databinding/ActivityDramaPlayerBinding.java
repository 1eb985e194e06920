/*
 * Declares the data-binding base for the drama player screen: one final, non-null field per view
 * in the player layout plus a bindable PlayerViewModel slot. Storing the model and running the
 * bindings are left to a concrete subclass through the abstract setViewModel. Every static inflate
 * and bind overload funnels into ViewDataBinding, which inflates or wraps activity_drama_player,
 * creates the binding class registered for it and returns it cast to this type. Overloads without
 * a component argument supply DataBindingUtil's default component; those taking one explicitly are
 * marked deprecated.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.player.activity.MyVodControlView;
import com.brimelor.rediodramas.activity.player.view.StrokeTextView;

import master.flame.danmaku.ui.widget.DanmakuView;

import snow.player.lifecycle.PlayerViewModel;

public abstract class ActivityDramaPlayerBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so callers reach views through
   * these fields instead of calling findViewById.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final FrameLayout flPlayer;

  /**
   * DanmakuView comes from the flame danmaku library; this binding only holds the reference.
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
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivChaseImg;

  @NonNull
  public final ImageView ivForward15;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivPlayStatusBouttmo;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivScreenPlayer;

  @NonNull
  public final ImageView ivSwitchModel;

  @NonNull
  public final ImageView ivSwitchModelBouttmo;

  @NonNull
  public final ImageView ivWjx;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentInput;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout lyBouttmoPlayMenu;

  @NonNull
  public final LinearLayout lyBuyLayout;

  @NonNull
  public final LinearLayout lyChaseTab;

  @NonNull
  public final LinearLayout lyMoreTab;

  @NonNull
  public final LinearLayout lyPlayMenu;

  @NonNull
  public final LinearLayout lyPlayMore;

  @NonNull
  public final LinearLayout lyPlayMoreBouttmo;

  @NonNull
  public final LinearLayout lyReward;

  @NonNull
  public final LinearLayout lySettingBg;

  @NonNull
  public final LinearLayout lyShareTab;

  @NonNull
  public final LinearLayout lyShowTop;

  @NonNull
  public final LinearLayout lySwichModel;

  @NonNull
  public final LinearLayout lySwichModelBouttmo;

  @NonNull
  public final LinearLayout lyTabChoose;

  @NonNull
  public final MyVodControlView myVodContra;

  @NonNull
  public final RelativeLayout rlBuyAll;

  @NonNull
  public final RelativeLayout rlBuyOne;

  @NonNull
  public final RelativeLayout rlInputLyout;

  @NonNull
  public final RelativeLayout rlMianLayout;

  @NonNull
  public final RelativeLayout rlProgressShow;

  @NonNull
  public final SeekBar sbrPlaySeek;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBingeWatching;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvChaseNum;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCurtextProgress;

  @NonNull
  public final StrokeTextView tvLrc;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendBarrage;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected PlayerViewModel mViewModel;

  /**
   * Each view argument must already have the type of its field, because the subclass casts its
   * binding slots before passing them in. _localFieldCount is the number of observable fields the
   * subclass will watch.
   */
  protected ActivityDramaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView etContent, FrameLayout flPlayer,
      DanmakuView hotBarrageChatDkv, ImageView ivBack, ImageView ivBack15,
      ImageView ivBarrageSwitch, ImageView ivBg, ImageView ivBuy, ImageView ivChaseImg,
      ImageView ivForward15, ImageView ivPlayStatus, ImageView ivPlayStatusBouttmo,
      ImageView ivRight, ImageView ivScreenPlayer, ImageView ivSwitchModel,
      ImageView ivSwitchModelBouttmo, ImageView ivWjx, LinearLayout llComment,
      LinearLayout llCommentInput, LinearLayout llTitle, LinearLayout lyBouttmoPlayMenu,
      LinearLayout lyBuyLayout, LinearLayout lyChaseTab, LinearLayout lyMoreTab,
      LinearLayout lyPlayMenu, LinearLayout lyPlayMore, LinearLayout lyPlayMoreBouttmo,
      LinearLayout lyReward, LinearLayout lySettingBg, LinearLayout lyShareTab,
      LinearLayout lyShowTop, LinearLayout lySwichModel, LinearLayout lySwichModelBouttmo,
      LinearLayout lyTabChoose, MyVodControlView myVodContra, RelativeLayout rlBuyAll,
      RelativeLayout rlBuyOne, RelativeLayout rlInputLyout, RelativeLayout rlMianLayout,
      RelativeLayout rlProgressShow, SeekBar sbrPlaySeek, TabLayout tabLayout, TextView tvBingeWatching,
      TextView tvBuy, TextView tvChaseNum, TextView tvCommentCount, TextView tvCurtextProgress,
      StrokeTextView tvLrc, TextView tvReward, TextView tvSend, TextView tvSendBarrage,
      TextView tvShareNum, TextView tvTitle, ViewPager viewPager) {
    // The count of observed fields is passed up first so the base can prepare its observers before
    // any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.etContent = etContent;
    this.flPlayer = flPlayer;
    this.hotBarrageChatDkv = hotBarrageChatDkv;
    this.ivBack = ivBack;
    this.ivBack15 = ivBack15;
    this.ivBarrageSwitch = ivBarrageSwitch;
    this.ivBg = ivBg;
    this.ivBuy = ivBuy;
    this.ivChaseImg = ivChaseImg;
    this.ivForward15 = ivForward15;
    this.ivPlayStatus = ivPlayStatus;
    this.ivPlayStatusBouttmo = ivPlayStatusBouttmo;
    this.ivRight = ivRight;
    this.ivScreenPlayer = ivScreenPlayer;
    this.ivSwitchModel = ivSwitchModel;
    this.ivSwitchModelBouttmo = ivSwitchModelBouttmo;
    this.ivWjx = ivWjx;
    this.llComment = llComment;
    this.llCommentInput = llCommentInput;
    this.llTitle = llTitle;
    this.lyBouttmoPlayMenu = lyBouttmoPlayMenu;
    this.lyBuyLayout = lyBuyLayout;
    this.lyChaseTab = lyChaseTab;
    this.lyMoreTab = lyMoreTab;
    this.lyPlayMenu = lyPlayMenu;
    this.lyPlayMore = lyPlayMore;
    this.lyPlayMoreBouttmo = lyPlayMoreBouttmo;
    this.lyReward = lyReward;
    this.lySettingBg = lySettingBg;
    this.lyShareTab = lyShareTab;
    this.lyShowTop = lyShowTop;
    this.lySwichModel = lySwichModel;
    this.lySwichModelBouttmo = lySwichModelBouttmo;
    this.lyTabChoose = lyTabChoose;
    this.myVodContra = myVodContra;
    this.rlBuyAll = rlBuyAll;
    this.rlBuyOne = rlBuyOne;
    this.rlInputLyout = rlInputLyout;
    this.rlMianLayout = rlMianLayout;
    this.rlProgressShow = rlProgressShow;
    this.sbrPlaySeek = sbrPlaySeek;
    this.tabLayout = tabLayout;
    this.tvBingeWatching = tvBingeWatching;
    this.tvBuy = tvBuy;
    this.tvChaseNum = tvChaseNum;
    this.tvCommentCount = tvCommentCount;
    this.tvCurtextProgress = tvCurtextProgress;
    this.tvLrc = tvLrc;
    this.tvReward = tvReward;
    this.tvSend = tvSend;
    this.tvSendBarrage = tvSendBarrage;
    this.tvShareNum = tvShareNum;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * The concrete subclass must store the model, mark the bindings that depend on it as dirty and
   * request a rebind. A null model is accepted.
   */
  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  /**
   * Returns the model last set, or null before the first setViewModel call.
   */
  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component. If root is given, it supplies layout
   * parameters even when attachToRoot is false.
   */
  @NonNull
  public static ActivityDramaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDramaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_drama_player and returns the binding class registered for
    // that layout, typed here by the explicit type argument.
    return ViewDataBinding.<ActivityDramaPlayerBinding>inflateInternal(inflater, R.layout.activity_drama_player, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment: the caller must add the returned root to a view tree itself.
   */
  @NonNull
  public static ActivityDramaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDramaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout, with a null parent and no attaching, so the caller owns placement of the root.
    return ViewDataBinding.<ActivityDramaPlayerBinding>inflateInternal(inflater, R.layout.activity_drama_player, null, false, component);
  }

  /**
   * Wraps an already inflated player layout instead of inflating a new one.
   */
  public static ActivityDramaPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDramaPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for activity_drama_player against the
    // given view. The cast holds because that layout's binding class extends this one.
    return (ActivityDramaPlayerBinding)bind(component, view, R.layout.activity_drama_player);
  }
}
