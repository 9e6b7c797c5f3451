/*
 * View binding for the user info settings screen: it inflates or wraps the layout
 * activity_userinfo_setting and exposes its root and about forty child views as typed final
 * fields. Control runs from either inflate overload into bind, and bind calls the private
 * constructor. bind looks up every child id in a fixed order and stops at the first one it cannot
 * find. It then throws with that id's resource name, so a binding object only exists when every
 * view was found. After construction the object holds only references and has no other state.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.view.RoundImageView;
import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each public field points at a view inside the tree that getRoot returns. The fields stay valid
 * for as long as that tree is alive.
 */
public final class ActivityUserinfoSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The gender row is four views: the value text, a trailing icon, a label and the
   * ConstraintLayout that contains the row. The account, id card, nickname, phone, platform,
   * signature and user type rows below follow the same value, end icon, label and layout pattern.
   */
  @NonNull
  public final AppCompatTextView userGender;

  @NonNull
  public final AppCompatImageView userGenderEndIcon;

  @NonNull
  public final AppCompatTextView userGenderLabel;

  @NonNull
  public final ConstraintLayout userGenderLayout;

  @NonNull
  public final AppCompatTextView userInfoAccount;

  /**
   * A separate CardView for the account area, distinct from the base and main cards further down.
   * Like every field, bind fills it only if R.id.userInfoAccountCardView is present in the
   * inflated tree.
   */
  @NonNull
  public final CardView userInfoAccountCardView;

  @NonNull
  public final AppCompatImageView userInfoAccountEndIcon;

  @NonNull
  public final AppCompatTextView userInfoAccountLabel;

  @NonNull
  public final ConstraintLayout userInfoAccountLayout;

  /**
   * The toolbar of this screen, typed as the Material library's MaterialToolbar. That class is a
   * Toolbar subclass, so toolbar APIs such as navigation and menu calls are available on it.
   */
  @NonNull
  public final MaterialToolbar userInfoAppbar;

  /**
   * The avatar row has a label and a layout but no plain text value or end icon. It shows its
   * content through the RoundImageView field that follows.
   */
  @NonNull
  public final AppCompatTextView userInfoAvatarLabel;

  @NonNull
  public final ConstraintLayout userInfoAvatarLayout;

  /**
   * A view class from the application's own view package. bind requires the view with this id to
   * be an instance of RoundImageView, or a subclass of it.
   */
  @NonNull
  public final RoundImageView userInfoAvatarRoundImageView;

  @NonNull
  public final CardView userInfoBaseCardView;

  /**
   * Declared as plain View, so only the base View API is available through this field. A more
   * specific widget under this id still binds, because any View subclass is accepted here.
   */
  @NonNull
  public final View userInfoBaseHeaderIcon;

  @NonNull
  public final AppCompatTextView userInfoBaseHeaderTitle;

  @NonNull
  public final CardView userInfoCardView;

  @NonNull
  public final AppCompatTextView userInfoIdCard;

  @NonNull
  public final AppCompatImageView userInfoIdCardEndIcon;

  @NonNull
  public final AppCompatTextView userInfoIdCardLabel;

  @NonNull
  public final ConstraintLayout userInfoIdCardLayout;

  /**
   * A divider typed as plain View. Like userInfoUserTypeLayoutDividedLine further down, it has no
   * label or text of its own, yet it is still required by bind.
   */
  @NonNull
  public final View userInfoIdCardLayoutDividedLine;

  @NonNull
  public final AppCompatTextView userInfoNickName;

  @NonNull
  public final AppCompatImageView userInfoNickNameEndIcon;

  @NonNull
  public final AppCompatTextView userInfoNickNameLabel;

  @NonNull
  public final ConstraintLayout userInfoNickNameLayout;

  @NonNull
  public final AppCompatTextView userInfoPhone;

  @NonNull
  public final AppCompatImageView userInfoPhoneEndIcon;

  @NonNull
  public final AppCompatTextView userInfoPhoneLabel;

  @NonNull
  public final ConstraintLayout userInfoPhoneLayout;

  @NonNull
  public final AppCompatTextView userInfoPlatform;

  @NonNull
  public final AppCompatImageView userInfoPlatformEndIcon;

  @NonNull
  public final AppCompatTextView userInfoPlatformLabel;

  @NonNull
  public final ConstraintLayout userInfoPlatformLayout;

  @NonNull
  public final AppCompatTextView userInfoSignature;

  @NonNull
  public final AppCompatImageView userInfoSignatureEndIcon;

  @NonNull
  public final AppCompatTextView userInfoSignatureLabel;

  @NonNull
  public final ConstraintLayout userInfoSignatureLayout;

  @NonNull
  public final AppCompatTextView userInfoUserType;

  @NonNull
  public final AppCompatImageView userInfoUserTypeEndIcon;

  @NonNull
  public final AppCompatTextView userInfoUserTypeLabel;

  @NonNull
  public final ConstraintLayout userInfoUserTypeLayout;

  @NonNull
  public final View userInfoUserTypeLayoutDividedLine;

  /**
   * Only stores the references it receives. The argument order must match the call at the end of
   * bind exactly, because many parameters share a type. Swapping two AppCompatTextView arguments
   * would compile but point fields at the wrong views.
   */
  private ActivityUserinfoSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView userGender, @NonNull AppCompatImageView userGenderEndIcon,
      @NonNull AppCompatTextView userGenderLabel, @NonNull ConstraintLayout userGenderLayout,
      @NonNull AppCompatTextView userInfoAccount, @NonNull CardView userInfoAccountCardView,
      @NonNull AppCompatImageView userInfoAccountEndIcon,
      @NonNull AppCompatTextView userInfoAccountLabel,
      @NonNull ConstraintLayout userInfoAccountLayout, @NonNull MaterialToolbar userInfoAppbar,
      @NonNull AppCompatTextView userInfoAvatarLabel,
      @NonNull ConstraintLayout userInfoAvatarLayout,
      @NonNull RoundImageView userInfoAvatarRoundImageView,
      @NonNull CardView userInfoBaseCardView, @NonNull View userInfoBaseHeaderIcon,
      @NonNull AppCompatTextView userInfoBaseHeaderTitle, @NonNull CardView userInfoCardView,
      @NonNull AppCompatTextView userInfoIdCard, @NonNull AppCompatImageView userInfoIdCardEndIcon,
      @NonNull AppCompatTextView userInfoIdCardLabel,
      @NonNull ConstraintLayout userInfoIdCardLayout,
      @NonNull View userInfoIdCardLayoutDividedLine, @NonNull AppCompatTextView userInfoNickName,
      @NonNull AppCompatImageView userInfoNickNameEndIcon,
      @NonNull AppCompatTextView userInfoNickNameLabel,
      @NonNull ConstraintLayout userInfoNickNameLayout, @NonNull AppCompatTextView userInfoPhone,
      @NonNull AppCompatImageView userInfoPhoneEndIcon,
      @NonNull AppCompatTextView userInfoPhoneLabel, @NonNull ConstraintLayout userInfoPhoneLayout,
      @NonNull AppCompatTextView userInfoPlatform, @NonNull AppCompatImageView userInfoPlatformEndIcon,
      @NonNull AppCompatTextView userInfoPlatformLabel,
      @NonNull ConstraintLayout userInfoPlatformLayout,
      @NonNull AppCompatTextView userInfoSignature,
      @NonNull AppCompatImageView userInfoSignatureEndIcon,
      @NonNull AppCompatTextView userInfoSignatureLabel,
      @NonNull ConstraintLayout userInfoSignatureLayout,
      @NonNull AppCompatTextView userInfoUserType, @NonNull AppCompatImageView userInfoUserTypeEndIcon,
      @NonNull AppCompatTextView userInfoUserTypeLabel,
      @NonNull ConstraintLayout userInfoUserTypeLayout,
      @NonNull View userInfoUserTypeLayoutDividedLine) {
    // No checks happen here: bind has already rejected every null before it calls this
    // constructor, which is what makes the @NonNull annotations hold.
    this.rootView = rootView;
    this.userGender = userGender;
    this.userGenderEndIcon = userGenderEndIcon;
    this.userGenderLabel = userGenderLabel;
    this.userGenderLayout = userGenderLayout;
    this.userInfoAccount = userInfoAccount;
    this.userInfoAccountCardView = userInfoAccountCardView;
    this.userInfoAccountEndIcon = userInfoAccountEndIcon;
    this.userInfoAccountLabel = userInfoAccountLabel;
    this.userInfoAccountLayout = userInfoAccountLayout;
    this.userInfoAppbar = userInfoAppbar;
    this.userInfoAvatarLabel = userInfoAvatarLabel;
    this.userInfoAvatarLayout = userInfoAvatarLayout;
    this.userInfoAvatarRoundImageView = userInfoAvatarRoundImageView;
    this.userInfoBaseCardView = userInfoBaseCardView;
    this.userInfoBaseHeaderIcon = userInfoBaseHeaderIcon;
    this.userInfoBaseHeaderTitle = userInfoBaseHeaderTitle;
    this.userInfoCardView = userInfoCardView;
    this.userInfoIdCard = userInfoIdCard;
    this.userInfoIdCardEndIcon = userInfoIdCardEndIcon;
    this.userInfoIdCardLabel = userInfoIdCardLabel;
    this.userInfoIdCardLayout = userInfoIdCardLayout;
    this.userInfoIdCardLayoutDividedLine = userInfoIdCardLayoutDividedLine;
    this.userInfoNickName = userInfoNickName;
    this.userInfoNickNameEndIcon = userInfoNickNameEndIcon;
    this.userInfoNickNameLabel = userInfoNickNameLabel;
    this.userInfoNickNameLayout = userInfoNickNameLayout;
    this.userInfoPhone = userInfoPhone;
    this.userInfoPhoneEndIcon = userInfoPhoneEndIcon;
    this.userInfoPhoneLabel = userInfoPhoneLabel;
    this.userInfoPhoneLayout = userInfoPhoneLayout;
    this.userInfoPlatform = userInfoPlatform;
    this.userInfoPlatformEndIcon = userInfoPlatformEndIcon;
    this.userInfoPlatformLabel = userInfoPlatformLabel;
    this.userInfoPlatformLayout = userInfoPlatformLayout;
    this.userInfoSignature = userInfoSignature;
    this.userInfoSignatureEndIcon = userInfoSignatureEndIcon;
    this.userInfoSignatureLabel = userInfoSignatureLabel;
    this.userInfoSignatureLayout = userInfoSignatureLayout;
    this.userInfoUserType = userInfoUserType;
    this.userInfoUserTypeEndIcon = userInfoUserTypeEndIcon;
    this.userInfoUserTypeLabel = userInfoUserTypeLabel;
    this.userInfoUserTypeLayout = userInfoUserTypeLayout;
    this.userInfoUserTypeLayoutDividedLine = userInfoUserTypeLayoutDividedLine;
  }

  /**
   * Returns the ConstraintLayout held as root, typed as ConstraintLayout rather than View. An
   * activity can pass it straight to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. The root's own layout parameters from XML are
   * therefore not resolved against any container by LayoutInflater, which suits an activity
   * content view.
   */
  @NonNull
  public static ActivityUserinfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. The parent, when given, is used by LayoutInflater only to
   * build layout params for the root. When attachToParent is true the parent must not be null,
   * because addView is called on it.
   */
  @NonNull
  public static ActivityUserinfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. The inflater
    // therefore returns the inflated root itself rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_userinfo_setting, parent, false);
    // Attaching is done by hand after inflation, so that the same root view both joins the parent
    // and goes on to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone gives no guarantee that the expected ids exist. bind still checks each one
    // and may throw.
    return bind(root);
  }

  /**
   * Wraps a view tree that was already inflated from this layout, for example one created
   * elsewhere and passed in. rootView must be a ConstraintLayout and must contain every required
   * id, or the method throws.
   */
  @NonNull
  public static ActivityUserinfoSettingBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // id is written before each lookup, so that after a break it still holds the id that failed.
      // The checks run in this fixed sequence, which decides which id is reported. For example, if
      // both userGenderLabel and userInfoPhone are missing, the error names userGenderLabel.
      id = R.id.userGender;
      // findChildViewById searches the children under rootView and returns null when nothing
      // matches. The generic result is cast to the declared type on assignment. A view that has
      // the right id but an incompatible class therefore throws ClassCastException here, not the
      // missing-view error.
      AppCompatTextView userGender = ViewBindings.findChildViewById(rootView, id);
      if (userGender == null) {
        break missingId;
      }

      id = R.id.userGenderEndIcon;
      AppCompatImageView userGenderEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (userGenderEndIcon == null) {
        break missingId;
      }

      id = R.id.userGenderLabel;
      AppCompatTextView userGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (userGenderLabel == null) {
        break missingId;
      }

      id = R.id.userGenderLayout;
      ConstraintLayout userGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (userGenderLayout == null) {
        break missingId;
      }

      id = R.id.userInfoAccount;
      AppCompatTextView userInfoAccount = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAccount == null) {
        break missingId;
      }

      id = R.id.userInfoAccountCardView;
      CardView userInfoAccountCardView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAccountCardView == null) {
        break missingId;
      }

      id = R.id.userInfoAccountEndIcon;
      AppCompatImageView userInfoAccountEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAccountEndIcon == null) {
        break missingId;
      }

      id = R.id.userInfoAccountLabel;
      AppCompatTextView userInfoAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAccountLabel == null) {
        break missingId;
      }

      id = R.id.userInfoAccountLayout;
      ConstraintLayout userInfoAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAccountLayout == null) {
        break missingId;
      }

      id = R.id.userInfoAppbar;
      MaterialToolbar userInfoAppbar = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAppbar == null) {
        break missingId;
      }

      id = R.id.userInfoAvatarLabel;
      AppCompatTextView userInfoAvatarLabel = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAvatarLabel == null) {
        break missingId;
      }

      id = R.id.userInfoAvatarLayout;
      ConstraintLayout userInfoAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAvatarLayout == null) {
        break missingId;
      }

      id = R.id.userInfoAvatarRoundImageView;
      RoundImageView userInfoAvatarRoundImageView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAvatarRoundImageView == null) {
        break missingId;
      }

      id = R.id.userInfoBaseCardView;
      CardView userInfoBaseCardView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBaseCardView == null) {
        break missingId;
      }

      id = R.id.userInfoBaseHeaderIcon;
      // Because this local is plain View, any widget under R.id.userInfoBaseHeaderIcon passes the
      // type check. For the typed locals around it, a mismatched class fails at the assignment
      // instead.
      View userInfoBaseHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBaseHeaderIcon == null) {
        break missingId;
      }

      id = R.id.userInfoBaseHeaderTitle;
      AppCompatTextView userInfoBaseHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBaseHeaderTitle == null) {
        break missingId;
      }

      id = R.id.userInfoCardView;
      CardView userInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCardView == null) {
        break missingId;
      }

      id = R.id.userInfoIdCard;
      AppCompatTextView userInfoIdCard = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIdCard == null) {
        break missingId;
      }

      id = R.id.userInfoIdCardEndIcon;
      AppCompatImageView userInfoIdCardEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIdCardEndIcon == null) {
        break missingId;
      }

      id = R.id.userInfoIdCardLabel;
      AppCompatTextView userInfoIdCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIdCardLabel == null) {
        break missingId;
      }

      id = R.id.userInfoIdCardLayout;
      ConstraintLayout userInfoIdCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIdCardLayout == null) {
        break missingId;
      }

      id = R.id.userInfoIdCardLayoutDividedLine;
      View userInfoIdCardLayoutDividedLine = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIdCardLayoutDividedLine == null) {
        break missingId;
      }

      id = R.id.userInfoNickName;
      AppCompatTextView userInfoNickName = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNickName == null) {
        break missingId;
      }

      id = R.id.userInfoNickNameEndIcon;
      AppCompatImageView userInfoNickNameEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNickNameEndIcon == null) {
        break missingId;
      }

      id = R.id.userInfoNickNameLabel;
      AppCompatTextView userInfoNickNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNickNameLabel == null) {
        break missingId;
      }

      id = R.id.userInfoNickNameLayout;
      ConstraintLayout userInfoNickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNickNameLayout == null) {
        break missingId;
      }

      id = R.id.userInfoPhone;
      AppCompatTextView userInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPhone == null) {
        break missingId;
      }

      id = R.id.userInfoPhoneEndIcon;
      AppCompatImageView userInfoPhoneEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPhoneEndIcon == null) {
        break missingId;
      }

      id = R.id.userInfoPhoneLabel;
      AppCompatTextView userInfoPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPhoneLabel == null) {
        break missingId;
      }

      id = R.id.userInfoPhoneLayout;
      ConstraintLayout userInfoPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPhoneLayout == null) {
        break missingId;
      }

      id = R.id.userInfoPlatform;
      AppCompatTextView userInfoPlatform = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPlatform == null) {
        break missingId;
      }

      id = R.id.userInfoPlatformEndIcon;
      AppCompatImageView userInfoPlatformEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPlatformEndIcon == null) {
        break missingId;
      }

      id = R.id.userInfoPlatformLabel;
      AppCompatTextView userInfoPlatformLabel = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPlatformLabel == null) {
        break missingId;
      }

      id = R.id.userInfoPlatformLayout;
      ConstraintLayout userInfoPlatformLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPlatformLayout == null) {
        break missingId;
      }

      id = R.id.userInfoSignature;
      AppCompatTextView userInfoSignature = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSignature == null) {
        break missingId;
      }

      id = R.id.userInfoSignatureEndIcon;
      AppCompatImageView userInfoSignatureEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSignatureEndIcon == null) {
        break missingId;
      }

      id = R.id.userInfoSignatureLabel;
      AppCompatTextView userInfoSignatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSignatureLabel == null) {
        break missingId;
      }

      id = R.id.userInfoSignatureLayout;
      ConstraintLayout userInfoSignatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSignatureLayout == null) {
        break missingId;
      }

      id = R.id.userInfoUserType;
      AppCompatTextView userInfoUserType = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUserType == null) {
        break missingId;
      }

      id = R.id.userInfoUserTypeEndIcon;
      AppCompatImageView userInfoUserTypeEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUserTypeEndIcon == null) {
        break missingId;
      }

      id = R.id.userInfoUserTypeLabel;
      AppCompatTextView userInfoUserTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUserTypeLabel == null) {
        break missingId;
      }

      id = R.id.userInfoUserTypeLayout;
      ConstraintLayout userInfoUserTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUserTypeLayout == null) {
        break missingId;
      }

      // This is the last required id. Reaching the return below means every lookup in the block
      // succeeded, so all forty-odd references passed to the constructor are non-null.
      id = R.id.userInfoUserTypeLayoutDividedLine;
      View userInfoUserTypeLayoutDividedLine = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUserTypeLayoutDividedLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all child lookups succeed. A root of
      // another class still finds its children but then throws ClassCastException here.
      return new ActivityUserinfoSettingBinding((ConstraintLayout) rootView, userGender,
          userGenderEndIcon, userGenderLabel, userGenderLayout, userInfoAccount,
          userInfoAccountCardView, userInfoAccountEndIcon, userInfoAccountLabel,
          userInfoAccountLayout, userInfoAppbar, userInfoAvatarLabel, userInfoAvatarLayout,
          userInfoAvatarRoundImageView, userInfoBaseCardView, userInfoBaseHeaderIcon,
          userInfoBaseHeaderTitle, userInfoCardView, userInfoIdCard, userInfoIdCardEndIcon,
          userInfoIdCardLabel, userInfoIdCardLayout, userInfoIdCardLayoutDividedLine,
          userInfoNickName, userInfoNickNameEndIcon, userInfoNickNameLabel, userInfoNickNameLayout,
          userInfoPhone, userInfoPhoneEndIcon, userInfoPhoneLabel, userInfoPhoneLayout,
          userInfoPlatform, userInfoPlatformEndIcon, userInfoPlatformLabel, userInfoPlatformLayout,
          userInfoSignature, userInfoSignatureEndIcon, userInfoSignatureLabel, userInfoSignatureLayout,
          userInfoUserType, userInfoUserTypeEndIcon, userInfoUserTypeLabel, userInfoUserTypeLayout,
          userInfoUserTypeLayoutDividedLine);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    // getResourceName turns it into its full package:type/entry form, such as a name ending in
    // id/userInfoPhone, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers cannot receive a half-filled binding. Every
    // failure to find a view ends here with the same message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
