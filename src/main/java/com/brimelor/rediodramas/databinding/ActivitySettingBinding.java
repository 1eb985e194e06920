/*
 * Exposes every view of the settings screen as a typed field: profile name and head image, contact
 * rows for phone and mail, agreement and privacy rows, an account-id row, a third-party login row,
 * and the save, logout, cancel-account and version texts. inflate creates the root from the
 * settings layout and hands it to bind. bind looks up each child id in a fixed order and
 * constructs the binding only when all are found. Otherwise it throws with the resource name of
 * the first missing one, so no binding ever holds a null field. Fields are final and assigned
 * once, so a binding stays tied to the views it was built from.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * This is the root handed to bind, narrowed to LinearLayout; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAgreementArrow;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMailArrow;

  @NonNull
  public final ImageView ivPhoneArrow;

  @NonNull
  public final ImageView ivPrivateArrow;

  @NonNull
  public final ImageView ivThreeImage;

  /**
   * The rows llMail, llPhone, llPrivate, llSysId and llUserAgreement are typed RelativeLayout,
   * while llThreeLogin is a LinearLayout, despite the shared prefix; the layout must declare each
   * with the matching class.
   */
  @NonNull
  public final RelativeLayout llMail;

  @NonNull
  public final RelativeLayout llPhone;

  @NonNull
  public final RelativeLayout llPrivate;

  @NonNull
  public final RelativeLayout llSysId;

  @NonNull
  public final LinearLayout llThreeLogin;

  @NonNull
  public final RelativeLayout llUserAgreement;

  /**
   * titleBar uses the library's own TitleBar type, so the layout element with this id has to be
   * that class or a subclass.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgreementText;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvHeadText;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvMailText;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvPrivateText;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSysId;

  @NonNull
  public final TextView tvSysIdText;

  @NonNull
  public final TextView tvThreeLogin;

  @NonNull
  public final TextView tvThreeLoginText;

  @NonNull
  public final TextView tvVersion;

  /**
   * Many parameters share a type, ImageView or TextView, so the compiler cannot catch two
   * arguments swapped at the call in bind; their order here must match that call exactly.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivAgreementArrow, @NonNull ImageView ivHead,
      @NonNull ImageView ivMailArrow, @NonNull ImageView ivPhoneArrow,
      @NonNull ImageView ivPrivateArrow, @NonNull ImageView ivThreeImage,
      @NonNull RelativeLayout llMail, @NonNull RelativeLayout llPhone,
      @NonNull RelativeLayout llPrivate, @NonNull RelativeLayout llSysId,
      @NonNull LinearLayout llThreeLogin, @NonNull RelativeLayout llUserAgreement,
      @NonNull TitleBar titleBar, @NonNull TextView tvAgreementText,
      @NonNull TextView tvCancelAccount, @NonNull TextView tvHeadText, @NonNull TextView tvLogout,
      @NonNull TextView tvMail, @NonNull TextView tvMailText, @NonNull TextView tvNameText,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneText, @NonNull TextView tvPrivateText,
      @NonNull TextView tvSave, @NonNull TextView tvSysId, @NonNull TextView tvSysIdText,
      @NonNull TextView tvThreeLogin, @NonNull TextView tvThreeLoginText,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivAgreementArrow = ivAgreementArrow;
    this.ivHead = ivHead;
    this.ivMailArrow = ivMailArrow;
    this.ivPhoneArrow = ivPhoneArrow;
    this.ivPrivateArrow = ivPrivateArrow;
    this.ivThreeImage = ivThreeImage;
    this.llMail = llMail;
    this.llPhone = llPhone;
    this.llPrivate = llPrivate;
    this.llSysId = llSysId;
    this.llThreeLogin = llThreeLogin;
    this.llUserAgreement = llUserAgreement;
    this.titleBar = titleBar;
    this.tvAgreementText = tvAgreementText;
    this.tvCancelAccount = tvCancelAccount;
    this.tvHeadText = tvHeadText;
    this.tvLogout = tvLogout;
    this.tvMail = tvMail;
    this.tvMailText = tvMailText;
    this.tvNameText = tvNameText;
    this.tvPhone = tvPhone;
    this.tvPhoneText = tvPhoneText;
    this.tvPrivateText = tvPrivateText;
    this.tvSave = tvSave;
    this.tvSysId = tvSysId;
    this.tvSysIdText = tvSysIdText;
    this.tvThreeLogin = tvThreeLogin;
    this.tvThreeLoginText = tvThreeLoginText;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no LayoutParams are generated for the root here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind requires;
    // attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and it needs parent to be non-null in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.et_name;
      // Each lookup searches the root and its descendants, and the first to come back null ends
      // the block with id still set to that lookup.
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_agreement_arrow;
      ImageView ivAgreementArrow = rootView.findViewById(id);
      if (ivAgreementArrow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_mail_arrow;
      ImageView ivMailArrow = rootView.findViewById(id);
      if (ivMailArrow == null) {
        break missingId;
      }

      id = R.id.iv_phone_arrow;
      ImageView ivPhoneArrow = rootView.findViewById(id);
      if (ivPhoneArrow == null) {
        break missingId;
      }

      id = R.id.iv_private_arrow;
      ImageView ivPrivateArrow = rootView.findViewById(id);
      if (ivPrivateArrow == null) {
        break missingId;
      }

      id = R.id.iv_three_image;
      ImageView ivThreeImage = rootView.findViewById(id);
      if (ivThreeImage == null) {
        break missingId;
      }

      id = R.id.ll_mail;
      // This assignment casts the found view to RelativeLayout; if the layout declares ll_mail as
      // another class, it throws ClassCastException rather than breaking to the missing-view path.
      RelativeLayout llMail = rootView.findViewById(id);
      if (llMail == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      RelativeLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_private;
      RelativeLayout llPrivate = rootView.findViewById(id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.ll_sys_id;
      RelativeLayout llSysId = rootView.findViewById(id);
      if (llSysId == null) {
        break missingId;
      }

      id = R.id.ll_three_login;
      // ll_three_login is cast to LinearLayout, unlike the neighbouring rows, so changing its
      // class in the layout means changing this type, its field and its constructor parameter
      // together.
      LinearLayout llThreeLogin = rootView.findViewById(id);
      if (llThreeLogin == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      RelativeLayout llUserAgreement = rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // A titleBar id missing from the layout stops the scan here, so none of the text views after
      // it are looked up.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement_text;
      TextView tvAgreementText = rootView.findViewById(id);
      if (tvAgreementText == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = rootView.findViewById(id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_head_text;
      TextView tvHeadText = rootView.findViewById(id);
      if (tvHeadText == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = rootView.findViewById(id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_mail_text;
      TextView tvMailText = rootView.findViewById(id);
      if (tvMailText == null) {
        break missingId;
      }

      id = R.id.tv_name_text;
      TextView tvNameText = rootView.findViewById(id);
      if (tvNameText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      // tv_phone and tv_phone_text are separate ids with separate checks; when both are absent,
      // the message names only tv_phone because it is checked first.
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = rootView.findViewById(id);
      if (tvPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_private_text;
      TextView tvPrivateText = rootView.findViewById(id);
      if (tvPrivateText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sys_id;
      TextView tvSysId = rootView.findViewById(id);
      if (tvSysId == null) {
        break missingId;
      }

      id = R.id.tv_sys_id_text;
      TextView tvSysIdText = rootView.findViewById(id);
      if (tvSysIdText == null) {
        break missingId;
      }

      id = R.id.tv_three_login;
      // tv_three_login and tv_three_login_text must both exist, even though llThreeLogin is
      // already found, because each id is checked on its own.
      TextView tvThreeLogin = rootView.findViewById(id);
      if (tvThreeLogin == null) {
        break missingId;
      }

      id = R.id.tv_three_login_text;
      TextView tvThreeLoginText = rootView.findViewById(id);
      if (tvThreeLoginText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      // tv_version is checked last, so its absence is reported only when every earlier id was
      // found.
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all the
      // lookups have succeeded.
      return new ActivitySettingBinding((LinearLayout) rootView, etName, ivAgreementArrow, ivHead,
          ivMailArrow, ivPhoneArrow, ivPrivateArrow, ivThreeImage, llMail, llPhone, llPrivate,
          llSysId, llThreeLogin, llUserAgreement, titleBar, tvAgreementText, tvCancelAccount,
          tvHeadText, tvLogout, tvMail, tvMailText, tvNameText, tvPhone, tvPhoneText, tvPrivateText,
          tvSave, tvSysId, tvSysIdText, tvThreeLogin, tvThreeLoginText, tvVersion);
    }
    // getResourceName maps the int id to its full resource name, which becomes the text of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
