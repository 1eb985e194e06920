/*
 * Wraps the fragment_recommend2 layout so its views are reached as typed final fields instead of
 * repeated findViewById calls. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up every required child by id in a fixed order, stops at the first one that is
 * absent, and throws a NullPointerException naming it. When every lookup succeeds, bind passes the
 * views to the private constructor, so an instance holds a non-null reference for each of its
 * thirty-seven public view fields. The root view is stored twice, as the private rootView and as
 * the public smartRefresh.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.banner.Banner;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.view.BackgroundTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so instances come only from bind, and each one holds views found
 * within a single inflated tree.
 */
public final class FragmentRecommend2Binding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind stores the same root object here
   * and in smartRefresh.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * There are fifteen BackgroundTitleView fields, btOne to btFifteen, each bound to the bt_ id
   * with the same number word; bind requires every one, so taking any of them out of the layout
   * makes bind throw.
   */
  @NonNull
  public final BackgroundTitleView btEight;

  @NonNull
  public final BackgroundTitleView btEleven;

  @NonNull
  public final BackgroundTitleView btFifteen;

  @NonNull
  public final BackgroundTitleView btFive;

  @NonNull
  public final BackgroundTitleView btFour;

  @NonNull
  public final BackgroundTitleView btFourteen;

  @NonNull
  public final BackgroundTitleView btNine;

  @NonNull
  public final BackgroundTitleView btOne;

  @NonNull
  public final BackgroundTitleView btSeven;

  @NonNull
  public final BackgroundTitleView btSix;

  @NonNull
  public final BackgroundTitleView btTen;

  @NonNull
  public final BackgroundTitleView btThirteen;

  @NonNull
  public final BackgroundTitleView btThree;

  @NonNull
  public final BackgroundTitleView btTwelve;

  @NonNull
  public final BackgroundTitleView btTwo;

  /**
   * There are fifteen RecyclerView fields, rvOne to rvFifteen, named to match the title fields
   * word for word; bind requires all of them, as it does the titles.
   */
  @NonNull
  public final RecyclerView rvEight;

  @NonNull
  public final RecyclerView rvEleven;

  @NonNull
  public final RecyclerView rvFifteen;

  @NonNull
  public final RecyclerView rvFive;

  @NonNull
  public final RecyclerView rvFour;

  @NonNull
  public final RecyclerView rvFourteen;

  @NonNull
  public final RecyclerView rvNine;

  @NonNull
  public final RecyclerView rvOne;

  @NonNull
  public final RecyclerView rvSeven;

  @NonNull
  public final RecyclerView rvSix;

  @NonNull
  public final RecyclerView rvTen;

  @NonNull
  public final RecyclerView rvThirteen;

  @NonNull
  public final RecyclerView rvThree;

  @NonNull
  public final RecyclerView rvTwelve;

  @NonNull
  public final RecyclerView rvTwo;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This field is not looked up by id: bind takes it from the root view itself, so it is the same
   * object as rootView.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvRadioDrama;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTimeTable;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the arguments without
   * checking them.
   */
  private FragmentRecommend2Binding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull BackgroundTitleView btEight, @NonNull BackgroundTitleView btEleven,
      @NonNull BackgroundTitleView btFifteen, @NonNull BackgroundTitleView btFive,
      @NonNull BackgroundTitleView btFour, @NonNull BackgroundTitleView btFourteen,
      @NonNull BackgroundTitleView btNine, @NonNull BackgroundTitleView btOne,
      @NonNull BackgroundTitleView btSeven, @NonNull BackgroundTitleView btSix,
      @NonNull BackgroundTitleView btTen, @NonNull BackgroundTitleView btThirteen,
      @NonNull BackgroundTitleView btThree, @NonNull BackgroundTitleView btTwelve,
      @NonNull BackgroundTitleView btTwo, @NonNull RecyclerView rvEight,
      @NonNull RecyclerView rvEleven, @NonNull RecyclerView rvFifteen, @NonNull RecyclerView rvFive,
      @NonNull RecyclerView rvFour, @NonNull RecyclerView rvFourteen, @NonNull RecyclerView rvNine,
      @NonNull RecyclerView rvOne, @NonNull RecyclerView rvSeven, @NonNull RecyclerView rvSix,
      @NonNull RecyclerView rvTen, @NonNull RecyclerView rvThirteen, @NonNull RecyclerView rvThree,
      @NonNull RecyclerView rvTwelve, @NonNull RecyclerView rvTwo,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvIndex, @NonNull TextView tvRadioDrama, @NonNull TextView tvShop,
      @NonNull TextView tvTimeTable) {
    this.rootView = rootView;
    this.banner = banner;
    this.btEight = btEight;
    this.btEleven = btEleven;
    this.btFifteen = btFifteen;
    this.btFive = btFive;
    this.btFour = btFour;
    this.btFourteen = btFourteen;
    this.btNine = btNine;
    this.btOne = btOne;
    this.btSeven = btSeven;
    this.btSix = btSix;
    this.btTen = btTen;
    this.btThirteen = btThirteen;
    this.btThree = btThree;
    this.btTwelve = btTwelve;
    this.btTwo = btTwo;
    this.rvEight = rvEight;
    this.rvEleven = rvEleven;
    this.rvFifteen = rvFifteen;
    this.rvFive = rvFive;
    this.rvFour = rvFour;
    this.rvFourteen = rvFourteen;
    this.rvNine = rvNine;
    this.rvOne = rvOne;
    this.rvSeven = rvSeven;
    this.rvSix = rvSix;
    this.rvTen = rvTen;
    this.rvThirteen = rvThirteen;
    this.rvThree = rvThree;
    this.rvTwelve = rvTwelve;
    this.rvTwo = rvTwo;
    this.scrollView = scrollView;
    this.smartRefresh = smartRefresh;
    this.tvIndex = tvIndex;
    this.tvRadioDrama = tvRadioDrama;
    this.tvShop = tvShop;
    this.tvTimeTable = tvTimeTable;
  }

  /**
   * Overrides the ViewBinding method with the narrower SmartRefreshLayout type, so callers get the
   * refresh layout without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and no attach, so the caller must add the
   * returned root to a container itself.
   */
  @NonNull
  public static FragmentRecommend2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because in that case parent is
   * dereferenced directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentRecommend2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that suit the
    // parent without adding the view; bind therefore receives the layout's own root rather than
    // the parent, and the attach step below stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_recommend2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind never inflates anything, so it can wrap any tree already built from fragment_recommend2,
   * provided the root is a SmartRefreshLayout and the tree contains every required id.
   */
  @NonNull
  public static FragmentRecommend2Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a failed check it still holds the missing id,
    // which the error message below reports.
    int id;
    // A null result breaks out of this labelled block, which skips the return and falls through to
    // the throw with id still set to the failing lookup.
    missingId: {
      // Lookups run in alphabetical order of the id names, not in screen order, so the first
      // missing id in that order is the one reported; for example, if banner is present but both
      // bt_eight and rv_one are absent, the message names bt_eight only.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bt_eight;
      BackgroundTitleView btEight = rootView.findViewById(id);
      if (btEight == null) {
        break missingId;
      }

      id = R.id.bt_eleven;
      BackgroundTitleView btEleven = rootView.findViewById(id);
      if (btEleven == null) {
        break missingId;
      }

      id = R.id.bt_fifteen;
      BackgroundTitleView btFifteen = rootView.findViewById(id);
      if (btFifteen == null) {
        break missingId;
      }

      id = R.id.bt_five;
      BackgroundTitleView btFive = rootView.findViewById(id);
      if (btFive == null) {
        break missingId;
      }

      id = R.id.bt_four;
      BackgroundTitleView btFour = rootView.findViewById(id);
      if (btFour == null) {
        break missingId;
      }

      id = R.id.bt_fourteen;
      BackgroundTitleView btFourteen = rootView.findViewById(id);
      if (btFourteen == null) {
        break missingId;
      }

      id = R.id.bt_nine;
      BackgroundTitleView btNine = rootView.findViewById(id);
      if (btNine == null) {
        break missingId;
      }

      id = R.id.bt_one;
      BackgroundTitleView btOne = rootView.findViewById(id);
      if (btOne == null) {
        break missingId;
      }

      id = R.id.bt_seven;
      BackgroundTitleView btSeven = rootView.findViewById(id);
      if (btSeven == null) {
        break missingId;
      }

      id = R.id.bt_six;
      BackgroundTitleView btSix = rootView.findViewById(id);
      if (btSix == null) {
        break missingId;
      }

      id = R.id.bt_ten;
      BackgroundTitleView btTen = rootView.findViewById(id);
      if (btTen == null) {
        break missingId;
      }

      id = R.id.bt_thirteen;
      BackgroundTitleView btThirteen = rootView.findViewById(id);
      if (btThirteen == null) {
        break missingId;
      }

      id = R.id.bt_three;
      BackgroundTitleView btThree = rootView.findViewById(id);
      if (btThree == null) {
        break missingId;
      }

      id = R.id.bt_twelve;
      BackgroundTitleView btTwelve = rootView.findViewById(id);
      if (btTwelve == null) {
        break missingId;
      }

      id = R.id.bt_two;
      BackgroundTitleView btTwo = rootView.findViewById(id);
      if (btTwo == null) {
        break missingId;
      }

      // The rv_ lookups start only after all fifteen bt_ views have been found, so a report naming
      // an rv_ id means every title view is present.
      id = R.id.rv_eight;
      RecyclerView rvEight = rootView.findViewById(id);
      if (rvEight == null) {
        break missingId;
      }

      id = R.id.rv_eleven;
      RecyclerView rvEleven = rootView.findViewById(id);
      if (rvEleven == null) {
        break missingId;
      }

      id = R.id.rv_fifteen;
      RecyclerView rvFifteen = rootView.findViewById(id);
      if (rvFifteen == null) {
        break missingId;
      }

      id = R.id.rv_five;
      RecyclerView rvFive = rootView.findViewById(id);
      if (rvFive == null) {
        break missingId;
      }

      id = R.id.rv_four;
      RecyclerView rvFour = rootView.findViewById(id);
      if (rvFour == null) {
        break missingId;
      }

      id = R.id.rv_fourteen;
      RecyclerView rvFourteen = rootView.findViewById(id);
      if (rvFourteen == null) {
        break missingId;
      }

      id = R.id.rv_nine;
      RecyclerView rvNine = rootView.findViewById(id);
      if (rvNine == null) {
        break missingId;
      }

      id = R.id.rv_one;
      RecyclerView rvOne = rootView.findViewById(id);
      if (rvOne == null) {
        break missingId;
      }

      id = R.id.rv_seven;
      RecyclerView rvSeven = rootView.findViewById(id);
      if (rvSeven == null) {
        break missingId;
      }

      id = R.id.rv_six;
      RecyclerView rvSix = rootView.findViewById(id);
      if (rvSix == null) {
        break missingId;
      }

      id = R.id.rv_ten;
      RecyclerView rvTen = rootView.findViewById(id);
      if (rvTen == null) {
        break missingId;
      }

      id = R.id.rv_thirteen;
      RecyclerView rvThirteen = rootView.findViewById(id);
      if (rvThirteen == null) {
        break missingId;
      }

      id = R.id.rv_three;
      RecyclerView rvThree = rootView.findViewById(id);
      if (rvThree == null) {
        break missingId;
      }

      id = R.id.rv_twelve;
      RecyclerView rvTwelve = rootView.findViewById(id);
      if (rvTwelve == null) {
        break missingId;
      }

      id = R.id.rv_two;
      RecyclerView rvTwo = rootView.findViewById(id);
      if (rvTwo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Nothing is looked up or null-checked here: the root itself is cast, which throws
      // ClassCastException if it is not a SmartRefreshLayout; because the cast comes after the
      // scrollView check, a tree missing an earlier id fails with the NullPointerException first.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_radio_drama;
      TextView tvRadioDrama = rootView.findViewById(id);
      if (tvRadioDrama == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_time_table;
      TextView tvTimeTable = rootView.findViewById(id);
      if (tvTimeTable == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and smartRefresh refer
      // to the same object.
      return new FragmentRecommend2Binding((SmartRefreshLayout) rootView, banner, btEight,
          btEleven, btFifteen, btFive, btFour, btFourteen, btNine, btOne, btSeven, btSix, btTen,
          btThirteen, btThree, btTwelve, btTwo, rvEight, rvEleven, rvFifteen, rvFive, rvFour,
          rvFourteen, rvNine, rvOne, rvSeven, rvSix, rvTen, rvThirteen, rvThree, rvTwelve, rvTwo,
          scrollView, smartRefresh, tvIndex, tvRadioDrama, tvShop, tvTimeTable);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here, so callers of bind see a single exception type,
    // NullPointerException, whichever id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
