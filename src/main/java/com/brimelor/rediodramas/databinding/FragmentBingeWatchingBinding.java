/*
 * Binds the binge-watching fragment layout, whose root is a SmartRefreshLayout wrapping a Banner,
 * two BackgroundTitleView headers and two RecyclerViews. inflate builds the view tree from the
 * layout resource and passes it to bind. bind finds the five children by ID, throws on the first
 * absent one, and otherwise hands them to the private constructor. The root is exposed twice,
 * through getRoot and through the smartRefresh field.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.banner.Banner;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.view.BackgroundTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBingeWatchingBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final BackgroundTitleView btOne;

  @NonNull
  public final BackgroundTitleView btTwo;

  @NonNull
  public final RecyclerView rvOne;

  @NonNull
  public final RecyclerView rvTwo;

  /**
   * Same object as rootView: bind assigns the root here rather than searching for it by ID.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentBingeWatchingBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner banner, @NonNull BackgroundTitleView btOne,
      @NonNull BackgroundTitleView btTwo, @NonNull RecyclerView rvOne,
      @NonNull RecyclerView rvTwo, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.banner = banner;
    this.btOne = btOne;
    this.btTwo = btTwo;
    this.rvOne = rvOne;
    this.rvTwo = rvTwo;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBingeWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBingeWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent can still supply layout params; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_binge_watching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBingeWatchingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run banner, bt_one, bt_two, rv_one, rv_two; if bt_two is missing, id is left as
    // bt_two and the message names it, while rv_one and rv_two go unchecked.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bt_one;
      BackgroundTitleView btOne = (BackgroundTitleView) rootView.findViewById(id);
      if (btOne == null) {
        break missingId;
      }

      id = R.id.bt_two;
      BackgroundTitleView btTwo = (BackgroundTitleView) rootView.findViewById(id);
      if (btTwo == null) {
        break missingId;
      }

      id = R.id.rv_one;
      RecyclerView rvOne = (RecyclerView) rootView.findViewById(id);
      if (rvOne == null) {
        break missingId;
      }

      id = R.id.rv_two;
      RecyclerView rvTwo = (RecyclerView) rootView.findViewById(id);
      if (rvTwo == null) {
        break missingId;
      }

      // No null check is needed because the root itself is used; the cast throws
      // ClassCastException if the root is not a SmartRefreshLayout.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentBingeWatchingBinding((SmartRefreshLayout) rootView, banner, btOne, btTwo,
          rvOne, rvTwo, smartRefresh);
    }
    // getResourceName turns the failing integer ID back into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
