/*
 * Collects typed references to the thirty views the fragment_mine layout needs: image views,
 * linear and relative layouts, a TitleBar and nineteen text views. inflate produces the tree from
 * R.layout.fragment_mine and forwards it to bind. bind fetches every view by ID, one after
 * another, and only then calls the private constructor. Because construction happens only after
 * all lookups succeed, every public field is non-null for the life of the binding. If any ID is
 * absent, no binding is created and a NullPointerException naming that ID is thrown.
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

import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Not looked up by ID: it is the view passed to bind, cast to RelativeLayout, and it reaches
   * callers only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields below are final and assigned once in the constructor, so a binding always
   * refers to the one tree it was built from; a newly inflated layout needs a new binding.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPop;

  @NonNull
  public final ImageView ivSignIn;

  /**
   * findViewById searches the root and all its descendants, so each of these layouts may sit at
   * any depth in the tree.
   */
  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llChase;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlQa;

  @NonNull
  public final RelativeLayout rlStudio;

  @NonNull
  public final RelativeLayout rlTimer;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The nineteen TextViews from here on are checked in bind in the same order as they are
   * declared.
   */
  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAttentionCount;

  @NonNull
  public final TextView tvCandy;

  @NonNull
  public final TextView tvChase;

  @NonNull
  public final TextView tvChaseCount;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCollectionCount;

  @NonNull
  public final TextView tvConsumingRecords;

  @NonNull
  public final TextView tvDramaManager;

  @NonNull
  public final TextView tvHelpFeedback;

  @NonNull
  public final TextView tvMoon;

  @NonNull
  public final TextView tvMySetting;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvQa;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvShopOrder;

  @NonNull
  public final TextView tvStudio;

  @NonNull
  public final TextView tvTimeClose;

  @NonNull
  public final TextView tvTimeSetting;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it stores the references as given.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivPop, @NonNull ImageView ivSignIn, @NonNull LinearLayout llAttention,
      @NonNull LinearLayout llChase, @NonNull LinearLayout llCollection,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlQa, @NonNull RelativeLayout rlStudio,
      @NonNull RelativeLayout rlTimer, @NonNull TitleBar titleBar, @NonNull TextView tvAttention,
      @NonNull TextView tvAttentionCount, @NonNull TextView tvCandy, @NonNull TextView tvChase,
      @NonNull TextView tvChaseCount, @NonNull TextView tvCollection,
      @NonNull TextView tvCollectionCount, @NonNull TextView tvConsumingRecords,
      @NonNull TextView tvDramaManager, @NonNull TextView tvHelpFeedback, @NonNull TextView tvMoon,
      @NonNull TextView tvMySetting, @NonNull TextView tvNickName, @NonNull TextView tvQa,
      @NonNull TextView tvRecharge, @NonNull TextView tvShopOrder, @NonNull TextView tvStudio,
      @NonNull TextView tvTimeClose, @NonNull TextView tvTimeSetting) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPop = ivPop;
    this.ivSignIn = ivSignIn;
    this.llAttention = llAttention;
    this.llChase = llChase;
    this.llCollection = llCollection;
    this.rlHead = rlHead;
    this.rlQa = rlQa;
    this.rlStudio = rlStudio;
    this.rlTimer = rlTimer;
    this.titleBar = titleBar;
    this.tvAttention = tvAttention;
    this.tvAttentionCount = tvAttentionCount;
    this.tvCandy = tvCandy;
    this.tvChase = tvChase;
    this.tvChaseCount = tvChaseCount;
    this.tvCollection = tvCollection;
    this.tvCollectionCount = tvCollectionCount;
    this.tvConsumingRecords = tvConsumingRecords;
    this.tvDramaManager = tvDramaManager;
    this.tvHelpFeedback = tvHelpFeedback;
    this.tvMoon = tvMoon;
    this.tvMySetting = tvMySetting;
    this.tvNickName = tvNickName;
    this.tvQa = tvQa;
    this.tvRecharge = tvRecharge;
    this.tvShopOrder = tvShopOrder;
    this.tvStudio = tvStudio;
    this.tvTimeClose = tvTimeClose;
    this.tvTimeSetting = tvTimeSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout params come only from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params for the root; the false flag keeps the
    // inflater from attaching. Attaching is left to addView below, which throws if attachToParent
    // is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failures. Each null result breaks out with id still
    // set to the ID just tried, and only a full pass reaches the return inside.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the earliest is
      // reported. For example, if iv_pop and tv_qa are both missing, the message names iv_pop.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_pop;
      ImageView ivPop = rootView.findViewById(id);
      if (ivPop == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      ImageView ivSignIn = rootView.findViewById(id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.ll_attention;
      LinearLayout llAttention = rootView.findViewById(id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.ll_chase;
      LinearLayout llChase = rootView.findViewById(id);
      if (llChase == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = rootView.findViewById(id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_qa;
      RelativeLayout rlQa = rootView.findViewById(id);
      if (rlQa == null) {
        break missingId;
      }

      id = R.id.rl_studio;
      RelativeLayout rlStudio = rootView.findViewById(id);
      if (rlStudio == null) {
        break missingId;
      }

      id = R.id.rl_timer;
      RelativeLayout rlTimer = rootView.findViewById(id);
      if (rlTimer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The view carrying R.id.titleBar is assigned to TitleBar. A view of another class under
      // that ID fails with ClassCastException rather than the missing-ID error.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_attention_count;
      TextView tvAttentionCount = rootView.findViewById(id);
      if (tvAttentionCount == null) {
        break missingId;
      }

      id = R.id.tv_candy;
      TextView tvCandy = rootView.findViewById(id);
      if (tvCandy == null) {
        break missingId;
      }

      id = R.id.tv_chase;
      TextView tvChase = rootView.findViewById(id);
      if (tvChase == null) {
        break missingId;
      }

      id = R.id.tv_chase_count;
      TextView tvChaseCount = rootView.findViewById(id);
      if (tvChaseCount == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_collection_count;
      TextView tvCollectionCount = rootView.findViewById(id);
      if (tvCollectionCount == null) {
        break missingId;
      }

      id = R.id.tv_consuming_records;
      TextView tvConsumingRecords = rootView.findViewById(id);
      if (tvConsumingRecords == null) {
        break missingId;
      }

      id = R.id.tv_drama_manager;
      TextView tvDramaManager = rootView.findViewById(id);
      if (tvDramaManager == null) {
        break missingId;
      }

      id = R.id.tv_help_feedback;
      TextView tvHelpFeedback = rootView.findViewById(id);
      if (tvHelpFeedback == null) {
        break missingId;
      }

      id = R.id.tv_moon;
      TextView tvMoon = rootView.findViewById(id);
      if (tvMoon == null) {
        break missingId;
      }

      id = R.id.tv_my_setting;
      TextView tvMySetting = rootView.findViewById(id);
      if (tvMySetting == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_qa;
      TextView tvQa = rootView.findViewById(id);
      if (tvQa == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_shop_order;
      TextView tvShopOrder = rootView.findViewById(id);
      if (tvShopOrder == null) {
        break missingId;
      }

      id = R.id.tv_studio;
      TextView tvStudio = rootView.findViewById(id);
      if (tvStudio == null) {
        break missingId;
      }

      id = R.id.tv_time_close;
      TextView tvTimeClose = rootView.findViewById(id);
      if (tvTimeClose == null) {
        break missingId;
      }

      id = R.id.tv_time_setting;
      TextView tvTimeSetting = rootView.findViewById(id);
      if (tvTimeSetting == null) {
        break missingId;
      }

      // All thirty views were found. The root cast, checked only after the lookups, throws
      // ClassCastException unless the layout's root is a RelativeLayout.
      return new FragmentMineBinding((RelativeLayout) rootView, ivHead, ivPop, ivSignIn,
          llAttention, llChase, llCollection, rlHead, rlQa, rlStudio, rlTimer, titleBar,
          tvAttention, tvAttentionCount, tvCandy, tvChase, tvChaseCount, tvCollection,
          tvCollectionCount, tvConsumingRecords, tvDramaManager, tvHelpFeedback, tvMoon, tvMySetting,
          tvNickName, tvQa, tvRecharge, tvShopOrder, tvStudio, tvTimeClose, tvTimeSetting);
    }
    // id now holds the first ID that had no view; getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
