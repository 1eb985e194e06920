/*
 * Binds the drama detail layout, a LinearLayout root holding six BackgroundTitleView headers, six
 * RecyclerViews, a CustomRoundAngleImageView and several text, image and layout views, to final
 * fields. Both inflate overloads end in bind, and bind can also wrap a view the caller already
 * has. bind checks the twenty-two children one after another in the order written below, stops at
 * the first missing id and turns it into a NullPointerException carrying that id's resource name.
 * Once constructed, every field is non-null and lies within the root's view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.view.BackgroundTitleView;

public final class LayoutDramaDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, while every named child is public so callers
   * reach it directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundTitleView btBrief;

  @NonNull
  public final BackgroundTitleView btChooseSeries;

  @NonNull
  public final BackgroundTitleView btCv;

  @NonNull
  public final BackgroundTitleView btLoveRole;

  @NonNull
  public final BackgroundTitleView btRecommend;

  @NonNull
  public final BackgroundTitleView btReward;

  /**
   * clReward is a child found by id like the others; it is not the root, which is the LinearLayout
   * above.
   */
  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final CustomRoundAngleImageView ivDramaImg;

  @NonNull
  public final ImageView ivStretch;

  @NonNull
  public final RelativeLayout rlCv;

  /**
   * Each of the six RecyclerViews is only looked up here; no adapter or layout manager is set in
   * this class, so callers must supply both.
   */
  @NonNull
  public final RecyclerView rvCvList;

  @NonNull
  public final RecyclerView rvDramaSeriesList;

  @NonNull
  public final RecyclerView rvLoveRoleList;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final RecyclerView rvRewardList;

  @NonNull
  public final RecyclerView rvSeasonList;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvCvCount;

  @NonNull
  public final TextView tvRewardCount;

  @NonNull
  public final TextView tvRewardRankDes;

  @NonNull
  public final TextView tvToReward;

  /**
   * Parameters follow the same order as bind's lookups, which run alphabetically by field name;
   * adding a view means inserting it at the matching place in the fields, the lookups and this
   * call.
   */
  private LayoutDramaDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundTitleView btBrief, @NonNull BackgroundTitleView btChooseSeries,
      @NonNull BackgroundTitleView btCv, @NonNull BackgroundTitleView btLoveRole,
      @NonNull BackgroundTitleView btRecommend, @NonNull BackgroundTitleView btReward,
      @NonNull ConstraintLayout clReward, @NonNull ImageView ivArrowRight,
      @NonNull CustomRoundAngleImageView ivDramaImg, @NonNull ImageView ivStretch,
      @NonNull RelativeLayout rlCv, @NonNull RecyclerView rvCvList,
      @NonNull RecyclerView rvDramaSeriesList, @NonNull RecyclerView rvLoveRoleList,
      @NonNull RecyclerView rvRecommendList, @NonNull RecyclerView rvRewardList,
      @NonNull RecyclerView rvSeasonList, @NonNull TextView tvBrief, @NonNull TextView tvCvCount,
      @NonNull TextView tvRewardCount, @NonNull TextView tvRewardRankDes,
      @NonNull TextView tvToReward) {
    this.rootView = rootView;
    this.btBrief = btBrief;
    this.btChooseSeries = btChooseSeries;
    this.btCv = btCv;
    this.btLoveRole = btLoveRole;
    this.btRecommend = btRecommend;
    this.btReward = btReward;
    this.clReward = clReward;
    this.ivArrowRight = ivArrowRight;
    this.ivDramaImg = ivDramaImg;
    this.ivStretch = ivStretch;
    this.rlCv = rlCv;
    this.rvCvList = rvCvList;
    this.rvDramaSeriesList = rvDramaSeriesList;
    this.rvLoveRoleList = rvLoveRoleList;
    this.rvRecommendList = rvRecommendList;
    this.rvRewardList = rvRewardList;
    this.rvSeasonList = rvSeasonList;
    this.tvBrief = tvBrief;
    this.tvCvCount = tvCvCount;
    this.tvRewardCount = tvRewardCount;
    this.tvRewardRankDes = tvRewardRankDes;
    this.tvToReward = tvToReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout's own LinearLayout root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.layout_drama_detail, parent, false);
    if (attachToParent) {
      // Despite the @Nullable mark, parent must be non-null whenever attachToParent is true, or
      // addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDramaDetailBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view is reported even if several are absent. For example, if both
    // bt_cv and tv_brief are missing, bt_cv is checked third, its id is left in id, and tv_brief
    // is never reached.
    missingId: {
      id = R.id.bt_brief;
      // A view of another class at bt_brief throws ClassCastException on this assignment rather
      // than breaking out to the missing-id message.
      BackgroundTitleView btBrief = rootView.findViewById(id);
      if (btBrief == null) {
        break missingId;
      }

      id = R.id.bt_choose_series;
      BackgroundTitleView btChooseSeries = rootView.findViewById(id);
      if (btChooseSeries == null) {
        break missingId;
      }

      id = R.id.bt_cv;
      BackgroundTitleView btCv = rootView.findViewById(id);
      if (btCv == null) {
        break missingId;
      }

      id = R.id.bt_love_role;
      BackgroundTitleView btLoveRole = rootView.findViewById(id);
      if (btLoveRole == null) {
        break missingId;
      }

      id = R.id.bt_recommend;
      BackgroundTitleView btRecommend = rootView.findViewById(id);
      if (btRecommend == null) {
        break missingId;
      }

      id = R.id.bt_reward;
      BackgroundTitleView btReward = rootView.findViewById(id);
      if (btReward == null) {
        break missingId;
      }

      id = R.id.cl_reward;
      ConstraintLayout clReward = rootView.findViewById(id);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_drama_img;
      CustomRoundAngleImageView ivDramaImg = rootView.findViewById(id);
      if (ivDramaImg == null) {
        break missingId;
      }

      id = R.id.iv_stretch;
      ImageView ivStretch = rootView.findViewById(id);
      if (ivStretch == null) {
        break missingId;
      }

      id = R.id.rl_cv;
      RelativeLayout rlCv = rootView.findViewById(id);
      if (rlCv == null) {
        break missingId;
      }

      id = R.id.rv_cv_list;
      RecyclerView rvCvList = rootView.findViewById(id);
      if (rvCvList == null) {
        break missingId;
      }

      id = R.id.rv_drama_series_list;
      RecyclerView rvDramaSeriesList = rootView.findViewById(id);
      if (rvDramaSeriesList == null) {
        break missingId;
      }

      id = R.id.rv_love_role_list;
      RecyclerView rvLoveRoleList = rootView.findViewById(id);
      if (rvLoveRoleList == null) {
        break missingId;
      }

      id = R.id.rv_recommend_list;
      RecyclerView rvRecommendList = rootView.findViewById(id);
      if (rvRecommendList == null) {
        break missingId;
      }

      id = R.id.rv_reward_list;
      RecyclerView rvRewardList = rootView.findViewById(id);
      if (rvRewardList == null) {
        break missingId;
      }

      id = R.id.rv_season_list;
      RecyclerView rvSeasonList = rootView.findViewById(id);
      if (rvSeasonList == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = rootView.findViewById(id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_cv_count;
      TextView tvCvCount = rootView.findViewById(id);
      if (tvCvCount == null) {
        break missingId;
      }

      id = R.id.tv_reward_count;
      TextView tvRewardCount = rootView.findViewById(id);
      if (tvRewardCount == null) {
        break missingId;
      }

      id = R.id.tv_reward_rank_des;
      TextView tvRewardRankDes = rootView.findViewById(id);
      if (tvRewardRankDes == null) {
        break missingId;
      }

      id = R.id.tv_to_reward;
      TextView tvToReward = rootView.findViewById(id);
      if (tvToReward == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; otherwise ClassCastException
      // is thrown even when every child was found.
      return new LayoutDramaDetailBinding((LinearLayout) rootView, btBrief, btChooseSeries, btCv,
          btLoveRole, btRecommend, btReward, clReward, ivArrowRight, ivDramaImg, ivStretch, rlCv,
          rvCvList, rvDramaSeriesList, rvLoveRoleList, rvRecommendList, rvRewardList, rvSeasonList,
          tvBrief, tvCvCount, tvRewardCount, tvRewardRankDes, tvToReward);
    }
    // getResourceName turns the numeric id into a readable name, for example
    // "com.brimelor.rediodramas:id/tv_to_reward", so the thrown message points at the layout entry
    // to check.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since a successful bind has already returned above; callers
    // handling missing views must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
