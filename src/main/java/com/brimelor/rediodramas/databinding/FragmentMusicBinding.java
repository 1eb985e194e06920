/*
 * Binds the fragment_music layout, whose root is a SmartRefreshLayout holding six RecyclerViews:
 * one list and five tag lists. inflate creates the tree and hands it to bind. bind looks up the
 * six RecyclerViews by ID and, once all are found, calls the private constructor. The refresh
 * layout is not searched for, since it is the root itself.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTag1;

  @NonNull
  public final RecyclerView rvTag2;

  @NonNull
  public final RecyclerView rvTag3;

  @NonNull
  public final RecyclerView rvTag4;

  @NonNull
  public final RecyclerView rvTag5;

  /**
   * Same object as rootView: bind fills both from the one root cast, so getRoot and smartRefresh
   * return the same view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentMusicBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvTag1, @NonNull RecyclerView rvTag2, @NonNull RecyclerView rvTag3,
      @NonNull RecyclerView rvTag4, @NonNull RecyclerView rvTag5,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.rvTag1 = rvTag1;
    this.rvTag2 = rvTag2;
    this.rvTag3 = rvTag3;
    this.rvTag4 = rvTag4;
    this.rvTag5 = rvTag5;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being tried, so a break leaves it at the first RecyclerView that was not
    // found. For example, if rv_list, rv_tag1 and rv_tag2 exist but rv_tag3 does not, id is
    // rv_tag3.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_tag1;
      RecyclerView rvTag1 = rootView.findViewById(id);
      if (rvTag1 == null) {
        break missingId;
      }

      id = R.id.rv_tag2;
      RecyclerView rvTag2 = rootView.findViewById(id);
      if (rvTag2 == null) {
        break missingId;
      }

      id = R.id.rv_tag3;
      RecyclerView rvTag3 = rootView.findViewById(id);
      if (rvTag3 == null) {
        break missingId;
      }

      id = R.id.rv_tag4;
      RecyclerView rvTag4 = rootView.findViewById(id);
      if (rvTag4 == null) {
        break missingId;
      }

      id = R.id.rv_tag5;
      RecyclerView rvTag5 = rootView.findViewById(id);
      if (rvTag5 == null) {
        break missingId;
      }

      // No lookup here; the cast throws ClassCastException if the layout's root is not a
      // SmartRefreshLayout.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentMusicBinding((SmartRefreshLayout) rootView, rvList, rvTag1, rvTag2,
          rvTag3, rvTag4, rvTag5, smartRefresh);
    }
    // The message gives the package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
