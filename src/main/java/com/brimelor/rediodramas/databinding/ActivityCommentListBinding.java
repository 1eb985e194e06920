/*
 * Gives typed access to the views of the comment list layout, including a nested binding for an
 * included no-data section. inflate builds the layout and passes the root to bind, which looks up
 * each required child in a fixed order before calling the private constructor. bind returns only
 * when every lookup succeeds. Otherwise the first absent id is reported in a NullPointerException.
 * Fields are final, so a binding stays tied to the tree it was created from.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.view.BackgroundTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCommentListBinding implements ViewBinding {
  /**
   * Same object as llRoot; bind casts the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundTitleView btChooseSeries;

  @NonNull
  public final EditText etContent;

  /**
   * This is a nested binding, not a view. Reach its views through its own fields, and reach its
   * root through its getRoot.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final LinearLayout llCommentInput;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RadioButton rbDate;

  @NonNull
  public final RadioButton rbHot;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCommentTip;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so only bind creates instances, after every argument has been checked as non-null.
   */
  private ActivityCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundTitleView btChooseSeries, @NonNull EditText etContent,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull LinearLayout llCommentInput,
      @NonNull LinearLayout llRoot, @NonNull RadioButton rbDate, @NonNull RadioButton rbHot,
      @NonNull RadioGroup rgGroup, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TitleBar titleBar,
      @NonNull TextView tvCommentTip, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.btChooseSeries = btChooseSeries;
    this.etContent = etContent;
    this.includeNoData = includeNoData;
    this.llCommentInput = llCommentInput;
    this.llRoot = llRoot;
    this.rbDate = rbDate;
    this.rbHot = rbHot;
    this.rgGroup = rgGroup;
    this.rlTop = rlTop;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.tvCommentTip = tvCommentTip;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the addView below handles attaching. A true
    // flag with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if rb_hot is missing, the checks up to rb_date pass, id is left as R.id.rb_hot, and
    // the break jumps past the return to the throw.
    missingId: {
      id = R.id.bt_choose_series;
      BackgroundTitleView btChooseSeries = rootView.findViewById(id);
      if (btChooseSeries == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // The include is first located as a plain View. LayoutNoDataBinding.bind then checks its
      // inner views. If one of those is missing, that call throws with its own id before any later
      // lookup here runs.
      id = R.id.include_no_data;
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.ll_comment_input;
      LinearLayout llCommentInput = rootView.findViewById(id);
      if (llCommentInput == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as llRoot. A root of another type throws
      // ClassCastException rather than the missing-view message.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rb_date;
      RadioButton rbDate = rootView.findViewById(id);
      if (rbDate == null) {
        break missingId;
      }

      id = R.id.rb_hot;
      RadioButton rbHot = rootView.findViewById(id);
      if (rbHot == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_comment_tip;
      TextView tvCommentTip = rootView.findViewById(id);
      if (tvCommentTip == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only after all lookups, including the nested bind, have succeeded.
      return new ActivityCommentListBinding((LinearLayout) rootView, btChooseSeries, etContent,
          binding_includeNoData, llCommentInput, llRoot, rbDate, rbHot, rgGroup, rlTop, rvList,
          smartRefresh, titleBar, tvCommentTip, tvSend);
    }
    // Converts the recorded id into its resource name so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
