/*
 * Binds the activity_login layout, whose root is a RelativeLayout, to twenty typed fields. These
 * are a check box, six image views, two radio buttons and their group, two nested RelativeLayouts,
 * three text views, four plain Views and a ViewPager. Both inflate methods create the view tree
 * and pass its root to bind, which looks up all twenty ids in the order the fields are declared
 * and stops at the first miss. The result is either a binding with every field set or a
 * NullPointerException naming the absent id. No partial binding is returned.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbPrivate;

  @NonNull
  public final ImageView ivBottomPop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivTopPop;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final RadioButton rbMail;

  @NonNull
  public final RadioButton rbPhone;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final RelativeLayout rlMail;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOneKeyLogin;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final View viewBg1;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final View viewEmpty1;

  @NonNull
  public final View viewEmpty2;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, and only bind calls it after every lookup has succeeded, so no field is ever null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbPrivate,
      @NonNull ImageView ivBottomPop, @NonNull ImageView ivClose, @NonNull ImageView ivQq,
      @NonNull ImageView ivTopPop, @NonNull ImageView ivWeibo, @NonNull ImageView ivWeixin,
      @NonNull RadioButton rbMail, @NonNull RadioButton rbPhone, @NonNull RadioGroup rgGroup,
      @NonNull RelativeLayout rlMail, @NonNull RelativeLayout rlPhone, @NonNull TextView tvLogin,
      @NonNull TextView tvOneKeyLogin, @NonNull TextView tvWelcome, @NonNull View viewBg1,
      @NonNull View viewBg2, @NonNull View viewEmpty1, @NonNull View viewEmpty2,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cbPrivate = cbPrivate;
    this.ivBottomPop = ivBottomPop;
    this.ivClose = ivClose;
    this.ivQq = ivQq;
    this.ivTopPop = ivTopPop;
    this.ivWeibo = ivWeibo;
    this.ivWeixin = ivWeixin;
    this.rbMail = rbMail;
    this.rbPhone = rbPhone;
    this.rgGroup = rgGroup;
    this.rlMail = rlMail;
    this.rlPhone = rlPhone;
    this.tvLogin = tvLogin;
    this.tvOneKeyLogin = tvOneKeyLogin;
    this.tvWelcome = tvWelcome;
    this.viewBg1 = viewBg1;
    this.viewBg2 = viewBg2;
    this.viewEmpty1 = viewEmpty1;
    this.viewEmpty2 = viewEmpty2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root that bind casts, while passing parent
    // still lets the root take layout params from it. addView then attaches it when attachToParent
    // is true, and throws NullPointerException if parent is null in that case.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one absent id is reported
      // even when several are missing.
      id = R.id.cb_private;
      CheckBox cbPrivate = rootView.findViewById(id);
      if (cbPrivate == null) {
        break missingId;
      }

      id = R.id.iv_bottom_pop;
      ImageView ivBottomPop = rootView.findViewById(id);
      if (ivBottomPop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_top_pop;
      ImageView ivTopPop = rootView.findViewById(id);
      if (ivTopPop == null) {
        break missingId;
      }

      id = R.id.iv_weibo;
      ImageView ivWeibo = rootView.findViewById(id);
      if (ivWeibo == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = rootView.findViewById(id);
      if (ivWeixin == null) {
        break missingId;
      }

      // rb_mail and rb_phone are searched from rootView, not through rgGroup, so the lookup finds
      // them anywhere under the root.
      id = R.id.rb_mail;
      RadioButton rbMail = rootView.findViewById(id);
      if (rbMail == null) {
        break missingId;
      }

      id = R.id.rb_phone;
      RadioButton rbPhone = rootView.findViewById(id);
      if (rbPhone == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.rl_mail;
      RelativeLayout rlMail = rootView.findViewById(id);
      if (rlMail == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_one_key_login;
      TextView tvOneKeyLogin = rootView.findViewById(id);
      if (tvOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // These four are typed as plain View, so any widget carrying these ids satisfies the lookup.
      id = R.id.view_bg1;
      View viewBg1 = rootView.findViewById(id);
      if (viewBg1 == null) {
        break missingId;
      }

      id = R.id.view_bg2;
      View viewBg2 = rootView.findViewById(id);
      if (viewBg2 == null) {
        break missingId;
      }

      id = R.id.view_empty1;
      View viewEmpty1 = rootView.findViewById(id);
      if (viewEmpty1 == null) {
        break missingId;
      }

      id = R.id.view_empty2;
      View viewEmpty2 = rootView.findViewById(id);
      if (viewEmpty2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityLoginBinding((RelativeLayout) rootView, cbPrivate, ivBottomPop, ivClose,
          ivQq, ivTopPop, ivWeibo, ivWeixin, rbMail, rbPhone, rgGroup, rlMail, rlPhone, tvLogin,
          tvOneKeyLogin, tvWelcome, viewBg1, viewBg2, viewEmpty1, viewEmpty2, viewPager);
    }
    // If iv_weibo were absent, the first five lookups pass and id ends as iv_weibo.
    // getResourceName then turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
