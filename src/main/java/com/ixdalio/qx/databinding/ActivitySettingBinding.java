/*
 * Binds the settings screen layout to typed references for its widgets, so callers avoid their own
 * view lookups. Either inflate overload builds the tree from R.layout.activity_setting and hands
 * the root to bind. bind finds twenty-two child views by id and passes them, with the root, to the
 * private constructor. The outcome is a fully populated instance or an exception, so no instance
 * holds a null field. getRoot returns the very root that bind received, which is the view a caller
 * displays or attaches.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot; bind casts it to ConstraintLayout, so the top
   * element of activity_setting must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is assigned once in the constructor from a lookup that bind has
   * already checked for null, so callers can use these fields without null checks.
   */
  @NonNull
  public final CardView settingSignOutCardView;

  @NonNull
  public final AppCompatTextView settingsAppCacheLabel;

  @NonNull
  public final AppCompatTextView settingsAppCacheSize;

  @NonNull
  public final CardView settingsAppInfoCardView;

  @NonNull
  public final ConstraintLayout settingsAppInfoLayout;

  @NonNull
  public final AppCompatTextView settingsAppVersion;

  @NonNull
  public final AppCompatImageView settingsAppVersionEndIcon;

  @NonNull
  public final AppCompatTextView settingsAppVersionLabel;

  @NonNull
  public final ConstraintLayout settingsAppVersionLayout;

  /**
   * The toolbar is typed as MaterialToolbar, the one widget here from the Material components
   * library rather than AppCompat, so the element with this id must be that class or a subclass.
   */
  @NonNull
  public final MaterialToolbar settingsAppbar;

  @NonNull
  public final AppCompatImageView settingsModifyPasswordEndIcon;

  @NonNull
  public final AppCompatTextView settingsModifyPasswordLabel;

  @NonNull
  public final ConstraintLayout settingsModifyPasswordLayout;

  @NonNull
  public final AppCompatTextView settingsPhoneNumber;

  @NonNull
  public final CardView settingsPhoneNumberCardView;

  @NonNull
  public final AppCompatImageView settingsPhoneNumberEndIcon;

  @NonNull
  public final AppCompatTextView settingsPhoneNumberLabel;

  @NonNull
  public final ConstraintLayout settingsPhoneNumberLayout;

  @NonNull
  public final CardView settingsReceivePushMessageCardView;

  @NonNull
  public final AppCompatTextView settingsReceivePushMessageLabel;

  @NonNull
  public final ConstraintLayout settingsReceivePushMessageLayout;

  /**
   * The only toggle in the binding; bind's lookup requires the element with this id to be a
   * SwitchCompat or a subclass of it.
   */
  @NonNull
  public final SwitchCompat settingsReceivePushMessageSwitchCompat;

  /**
   * Private so instances come only from bind; its parameter order must match the argument order in
   * bind's final return, and both change together when a view is added or removed.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView settingSignOutCardView, @NonNull AppCompatTextView settingsAppCacheLabel,
      @NonNull AppCompatTextView settingsAppCacheSize,
      @NonNull CardView settingsAppInfoCardView,
      @NonNull ConstraintLayout settingsAppInfoLayout,
      @NonNull AppCompatTextView settingsAppVersion,
      @NonNull AppCompatImageView settingsAppVersionEndIcon,
      @NonNull AppCompatTextView settingsAppVersionLabel,
      @NonNull ConstraintLayout settingsAppVersionLayout, @NonNull MaterialToolbar settingsAppbar,
      @NonNull AppCompatImageView settingsModifyPasswordEndIcon,
      @NonNull AppCompatTextView settingsModifyPasswordLabel,
      @NonNull ConstraintLayout settingsModifyPasswordLayout,
      @NonNull AppCompatTextView settingsPhoneNumber,
      @NonNull CardView settingsPhoneNumberCardView,
      @NonNull AppCompatImageView settingsPhoneNumberEndIcon,
      @NonNull AppCompatTextView settingsPhoneNumberLabel,
      @NonNull ConstraintLayout settingsPhoneNumberLayout,
      @NonNull CardView settingsReceivePushMessageCardView,
      @NonNull AppCompatTextView settingsReceivePushMessageLabel,
      @NonNull ConstraintLayout settingsReceivePushMessageLayout,
      @NonNull SwitchCompat settingsReceivePushMessageSwitchCompat) {
    // Stores references only; no views are created or changed, so the fields point at the same
    // objects found in the inflated tree.
    this.rootView = rootView;
    this.settingSignOutCardView = settingSignOutCardView;
    this.settingsAppCacheLabel = settingsAppCacheLabel;
    this.settingsAppCacheSize = settingsAppCacheSize;
    this.settingsAppInfoCardView = settingsAppInfoCardView;
    this.settingsAppInfoLayout = settingsAppInfoLayout;
    this.settingsAppVersion = settingsAppVersion;
    this.settingsAppVersionEndIcon = settingsAppVersionEndIcon;
    this.settingsAppVersionLabel = settingsAppVersionLabel;
    this.settingsAppVersionLayout = settingsAppVersionLayout;
    this.settingsAppbar = settingsAppbar;
    this.settingsModifyPasswordEndIcon = settingsModifyPasswordEndIcon;
    this.settingsModifyPasswordLabel = settingsModifyPasswordLabel;
    this.settingsModifyPasswordLayout = settingsModifyPasswordLayout;
    this.settingsPhoneNumber = settingsPhoneNumber;
    this.settingsPhoneNumberCardView = settingsPhoneNumberCardView;
    this.settingsPhoneNumberEndIcon = settingsPhoneNumberEndIcon;
    this.settingsPhoneNumberLabel = settingsPhoneNumberLabel;
    this.settingsPhoneNumberLayout = settingsPhoneNumberLayout;
    this.settingsReceivePushMessageCardView = settingsReceivePushMessageCardView;
    this.settingsReceivePushMessageLabel = settingsReceivePushMessageLabel;
    this.settingsReceivePushMessageLayout = settingsReceivePushMessageLayout;
    this.settingsReceivePushMessageSwitchCompat = settingsReceivePushMessageSwitchCompat;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout and returns the stored root, not a new
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form lets a caller place the layout inside a container; both forms end in
   * bind, so validation is identical.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false lets the inflater build layout params
    // from parent's type while keeping the root detached; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only the descendants of rootView, not rootView itself,
   * and returns null when nothing carries the id.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks run in field order, so when several views are absent the message names the
      // earliest. For example, with both settingsAppbar and settingsPhoneNumber missing, the
      // settingsAppbar check breaks first and the exception names it.
      id = R.id.settingSignOutCardView;
      // The generic lookup casts to the declared type, so a view with this id but an unrelated
      // class throws ClassCastException here instead of taking the missing-id path.
      CardView settingSignOutCardView = ViewBindings.findChildViewById(rootView, id);
      if (settingSignOutCardView == null) {
        break missingId;
      }

      id = R.id.settingsAppCacheLabel;
      // Each step overwrites the shared id variable before its lookup, so at a break it holds the
      // id of the view just checked.
      AppCompatTextView settingsAppCacheLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppCacheLabel == null) {
        break missingId;
      }

      id = R.id.settingsAppCacheSize;
      AppCompatTextView settingsAppCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppCacheSize == null) {
        break missingId;
      }

      id = R.id.settingsAppInfoCardView;
      CardView settingsAppInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppInfoCardView == null) {
        break missingId;
      }

      id = R.id.settingsAppInfoLayout;
      ConstraintLayout settingsAppInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppInfoLayout == null) {
        break missingId;
      }

      id = R.id.settingsAppVersion;
      AppCompatTextView settingsAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppVersion == null) {
        break missingId;
      }

      id = R.id.settingsAppVersionEndIcon;
      AppCompatImageView settingsAppVersionEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppVersionEndIcon == null) {
        break missingId;
      }

      id = R.id.settingsAppVersionLabel;
      AppCompatTextView settingsAppVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppVersionLabel == null) {
        break missingId;
      }

      id = R.id.settingsAppVersionLayout;
      ConstraintLayout settingsAppVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppVersionLayout == null) {
        break missingId;
      }

      id = R.id.settingsAppbar;
      MaterialToolbar settingsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppbar == null) {
        break missingId;
      }

      id = R.id.settingsModifyPasswordEndIcon;
      AppCompatImageView settingsModifyPasswordEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsModifyPasswordEndIcon == null) {
        break missingId;
      }

      id = R.id.settingsModifyPasswordLabel;
      AppCompatTextView settingsModifyPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsModifyPasswordLabel == null) {
        break missingId;
      }

      id = R.id.settingsModifyPasswordLayout;
      ConstraintLayout settingsModifyPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsModifyPasswordLayout == null) {
        break missingId;
      }

      id = R.id.settingsPhoneNumber;
      AppCompatTextView settingsPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (settingsPhoneNumber == null) {
        break missingId;
      }

      id = R.id.settingsPhoneNumberCardView;
      CardView settingsPhoneNumberCardView = ViewBindings.findChildViewById(rootView, id);
      if (settingsPhoneNumberCardView == null) {
        break missingId;
      }

      id = R.id.settingsPhoneNumberEndIcon;
      AppCompatImageView settingsPhoneNumberEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsPhoneNumberEndIcon == null) {
        break missingId;
      }

      id = R.id.settingsPhoneNumberLabel;
      AppCompatTextView settingsPhoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsPhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.settingsPhoneNumberLayout;
      ConstraintLayout settingsPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsPhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.settingsReceivePushMessageCardView;
      CardView settingsReceivePushMessageCardView = ViewBindings.findChildViewById(rootView, id);
      if (settingsReceivePushMessageCardView == null) {
        break missingId;
      }

      id = R.id.settingsReceivePushMessageLabel;
      AppCompatTextView settingsReceivePushMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsReceivePushMessageLabel == null) {
        break missingId;
      }

      id = R.id.settingsReceivePushMessageLayout;
      ConstraintLayout settingsReceivePushMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsReceivePushMessageLayout == null) {
        break missingId;
      }

      // Last of the twenty-two checks; passing it means every child view was found.
      id = R.id.settingsReceivePushMessageSwitchCompat;
      SwitchCompat settingsReceivePushMessageSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (settingsReceivePushMessageSwitchCompat == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all lookups succeed. Missing
      // children are therefore reported first, and a root of the wrong type surfaces here as
      // ClassCastException.
      return new ActivitySettingBinding((ConstraintLayout) rootView, settingSignOutCardView,
          settingsAppCacheLabel, settingsAppCacheSize, settingsAppInfoCardView,
          settingsAppInfoLayout, settingsAppVersion, settingsAppVersionEndIcon,
          settingsAppVersionLabel, settingsAppVersionLayout, settingsAppbar,
          settingsModifyPasswordEndIcon, settingsModifyPasswordLabel, settingsModifyPasswordLayout,
          settingsPhoneNumber, settingsPhoneNumberCardView, settingsPhoneNumberEndIcon,
          settingsPhoneNumberLabel, settingsPhoneNumberLayout, settingsReceivePushMessageCardView,
          settingsReceivePushMessageLabel, settingsReceivePushMessageLayout,
          settingsReceivePushMessageSwitchCompat);
    }
    // id still holds the value set just before the failing check, and getResourceName turns it
    // into a readable name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so a missing toolbar yields a message
    // ending in id/settingsAppbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
