/*
 * Binds the activity_consume_record layout and exposes each part as a public final field: a list,
 * a refresh container, a title bar, several total and date text fields and an included no-data
 * section. inflate creates the view tree and hands its root to bind. bind looks up every required
 * id in a fixed order and builds the instance only if all are present; otherwise it throws a
 * NullPointerException naming the first id not found. The included section is wrapped by
 * LayoutNoDataBinding.bind, so callers reach it through a nested binding rather than a raw view.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityConsumeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included section rather than a View, built in bind from the view
   * found at include_no_data.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final RelativeLayout rlCotton;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCottonExchangeMoneyTotal;

  @NonNull
  public final TextView tvCottonExchangeTotal;

  @NonNull
  public final TextView tvCottonExpendTotal;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvPurchaseMoneyTotal;

  private ActivityConsumeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull RelativeLayout rlCotton,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TitleBar titleBar, @NonNull TextView tvCottonExchangeMoneyTotal,
      @NonNull TextView tvCottonExchangeTotal, @NonNull TextView tvCottonExpendTotal,
      @NonNull TextView tvCurrentDate, @NonNull TextView tvPurchaseMoneyTotal) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.rlCotton = rlCotton;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.tvCottonExchangeMoneyTotal = tvCottonExchangeMoneyTotal;
    this.tvCottonExchangeTotal = tvCottonExchangeTotal;
    this.tvCottonExpendTotal = tvCottonExpendTotal;
    this.tvCurrentDate = tvCurrentDate;
    this.tvPurchaseMoneyTotal = tvPurchaseMoneyTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsumeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsumeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the inflated layout itself and not the
    // parent, which bind needs as its root. Attaching, when asked, happens in the next step and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_consume_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsumeRecordBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id at the first missing view. The
    // order of the checks therefore decides which id an error reports when several are missing.
    missingId: {
      id = R.id.include_no_data;
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, so the nested binding is built before
      // the remaining ids here are checked.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.rl_cotton;
      RelativeLayout rlCotton = rootView.findViewById(id);
      if (rlCotton == null) {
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

      id = R.id.tv_cotton_exchange_money_total;
      TextView tvCottonExchangeMoneyTotal = rootView.findViewById(id);
      if (tvCottonExchangeMoneyTotal == null) {
        break missingId;
      }

      id = R.id.tv_cotton_exchange_total;
      TextView tvCottonExchangeTotal = rootView.findViewById(id);
      if (tvCottonExchangeTotal == null) {
        break missingId;
      }

      // The mixed case of this id must match the id declared in the layout exactly, since R field
      // names follow the XML id names.
      id = R.id.tv_cotton_Expend_Total;
      TextView tvCottonExpendTotal = rootView.findViewById(id);
      if (tvCottonExpendTotal == null) {
        break missingId;
      }

      id = R.id.tv_current_date;
      TextView tvCurrentDate = rootView.findViewById(id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_purchase_money_total;
      TextView tvPurchaseMoneyTotal = rootView.findViewById(id);
      if (tvPurchaseMoneyTotal == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout's root is another type.
      return new ActivityConsumeRecordBinding((LinearLayout) rootView, binding_includeNoData,
          rlCotton, rvList, smartRefresh, titleBar, tvCottonExchangeMoneyTotal,
          tvCottonExchangeTotal, tvCottonExpendTotal, tvCurrentDate, tvPurchaseMoneyTotal);
    }
    // Only the failing path gets here. The resource name makes the message readable; for example,
    // a missing tv_current_date is reported by its full resource name instead of its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
