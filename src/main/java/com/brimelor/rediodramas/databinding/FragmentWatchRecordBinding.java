/*
 * Binds the watch record layout, a LinearLayout root holding a RadioGroup of three RadioButtons
 * and a ViewPager. Both inflate paths build the tree from R.layout.fragment_watch_record and pass
 * its root to bind. bind looks up the five ids in order and throws a NullPointerException naming
 * the first one missing. The binding only stores references; connecting the group's checked button
 * to the pager's page is left to the caller.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.R;

public final class FragmentWatchRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbDrama;

  @NonNull
  public final RadioButton rbMusic;

  @NonNull
  public final RadioButton rbNovel;

  /**
   * Stored as found; this class sets no checked button and no listener on it.
   */
  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build one, and only after all five views were found.
   */
  private FragmentWatchRecordBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbDrama,
      @NonNull RadioButton rbMusic, @NonNull RadioButton rbNovel, @NonNull RadioGroup rgGroup,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rbDrama = rbDrama;
    this.rbMusic = rbMusic;
    this.rbNovel = rbNovel;
    this.rgGroup = rgGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to the parent only when asked. In that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_watch_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Looked up first, so rb_drama is the id reported when it and later views are all missing.
      id = R.id.rb_drama;
      RadioButton rbDrama = rootView.findViewById(id);
      if (rbDrama == null) {
        break missingId;
      }

      id = R.id.rb_music;
      RadioButton rbMusic = rootView.findViewById(id);
      if (rbMusic == null) {
        break missingId;
      }

      id = R.id.rb_novel;
      RadioButton rbNovel = rootView.findViewById(id);
      if (rbNovel == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentWatchRecordBinding((LinearLayout) rootView, rbDrama, rbMusic, rbNovel,
          rgGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
