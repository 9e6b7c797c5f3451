/*
 * Wraps one inflated user fragment layout and exposes its toolbar, avatar, name and phone text,
 * sign-in button, icons and row containers as typed, non-null fields. Both inflate overloads
 * inflate R.layout.user_fragment_layout and pass the root to bind. bind looks up every child view
 * by id and builds the binding only if all of them are found. Otherwise it throws and names the
 * first missing id. Every field is final and set once, so a binding stays tied to the single view
 * tree it was built from.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.view.RoundImageView;
import com.ixdalio.qx.R;
import com.ixdalio.rx.view.NiceCardView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Implementing ViewBinding lets generic callers reach the layout's top view through getRoot
 * without knowing the concrete binding type.
 */
public final class UserFragmentLayoutBinding implements ViewBinding {
  /**
   * Holds the inflated root itself, cast to ConstraintLayout in bind, and is returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null after construction, because bind only calls the constructor
   * once every lookup has returned a view.
   */
  @NonNull
  public final MaterialToolbar userAppbar;

  @NonNull
  public final RoundImageView userAvatarImageView;

  @NonNull
  public final NiceCardView userClassCourseCardView;

  /**
   * Declared as plain View, so callers get only View methods on this divider unless they cast it
   * themselves.
   */
  @NonNull
  public final View userClassCourseDividedLine;

  @NonNull
  public final AppCompatImageView userClassIcon;

  @NonNull
  public final LinearLayout userClassLayout;

  @NonNull
  public final AppCompatImageView userCourseIcon;

  @NonNull
  public final LinearLayout userCourseLayout;

  @NonNull
  public final AppCompatImageView userFavoriteEndIcon;

  @NonNull
  public final AppCompatImageView userFavoriteIcon;

  @NonNull
  public final ConstraintLayout userFavoriteLayout;

  @NonNull
  public final AppCompatImageView userMessageEndIcon;

  @NonNull
  public final AppCompatImageView userMessageIcon;

  @NonNull
  public final ConstraintLayout userMessageLayout;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final NiceCardView userOptionsCardView;

  @NonNull
  public final AppCompatImageView userOrderEndIcon;

  @NonNull
  public final AppCompatImageView userOrderIcon;

  @NonNull
  public final ConstraintLayout userOrderLayout;

  @NonNull
  public final AppCompatTextView userPhoneNumber;

  @NonNull
  public final AppCompatImageView userSettingEndIcon;

  @NonNull
  public final AppCompatImageView userSettingIcon;

  @NonNull
  public final ConstraintLayout userSettingLayout;

  @NonNull
  public final AppCompatButton userSignInOrUpButton;

  /**
   * Private, so bind is the only way to create an instance, and bind supplies only checked
   * non-null views.
   */
  private UserFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar userAppbar, @NonNull RoundImageView userAvatarImageView,
      @NonNull NiceCardView userClassCourseCardView, @NonNull View userClassCourseDividedLine,
      @NonNull AppCompatImageView userClassIcon, @NonNull LinearLayout userClassLayout,
      @NonNull AppCompatImageView userCourseIcon, @NonNull LinearLayout userCourseLayout,
      @NonNull AppCompatImageView userFavoriteEndIcon, @NonNull AppCompatImageView userFavoriteIcon,
      @NonNull ConstraintLayout userFavoriteLayout, @NonNull AppCompatImageView userMessageEndIcon,
      @NonNull AppCompatImageView userMessageIcon, @NonNull ConstraintLayout userMessageLayout,
      @NonNull AppCompatTextView userName, @NonNull NiceCardView userOptionsCardView,
      @NonNull AppCompatImageView userOrderEndIcon, @NonNull AppCompatImageView userOrderIcon,
      @NonNull ConstraintLayout userOrderLayout, @NonNull AppCompatTextView userPhoneNumber,
      @NonNull AppCompatImageView userSettingEndIcon, @NonNull AppCompatImageView userSettingIcon,
      @NonNull ConstraintLayout userSettingLayout, @NonNull AppCompatButton userSignInOrUpButton) {
    this.rootView = rootView;
    this.userAppbar = userAppbar;
    this.userAvatarImageView = userAvatarImageView;
    this.userClassCourseCardView = userClassCourseCardView;
    this.userClassCourseDividedLine = userClassCourseDividedLine;
    this.userClassIcon = userClassIcon;
    this.userClassLayout = userClassLayout;
    this.userCourseIcon = userCourseIcon;
    this.userCourseLayout = userCourseLayout;
    this.userFavoriteEndIcon = userFavoriteEndIcon;
    this.userFavoriteIcon = userFavoriteIcon;
    this.userFavoriteLayout = userFavoriteLayout;
    this.userMessageEndIcon = userMessageEndIcon;
    this.userMessageIcon = userMessageIcon;
    this.userMessageLayout = userMessageLayout;
    this.userName = userName;
    this.userOptionsCardView = userOptionsCardView;
    this.userOrderEndIcon = userOrderEndIcon;
    this.userOrderIcon = userOrderIcon;
    this.userOrderLayout = userOrderLayout;
    this.userPhoneNumber = userPhoneNumber;
    this.userSettingEndIcon = userSettingEndIcon;
    this.userSettingIcon = userSettingIcon;
    this.userSettingLayout = userSettingLayout;
    this.userSignInOrUpButton = userSignInOrUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, never a copy or a re-inflated view.
    return rootView;
  }

  @NonNull
  public static UserFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters are not generated from any
    // container, which suits callers that attach the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent rather than the
    // inflated view when attaching. That would make bind search and cast the wrong view. Attaching
    // is done by hand below instead.
    View root = inflater.inflate(R.layout.user_fragment_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // The inflated root goes through the same checks as a view from any other source, so inflate
    // and bind fail in the same way on a mismatched layout.
    return bind(root);
  }

  @NonNull
  public static UserFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit for failed lookups. For example, if userAppbar is
    // found but userAvatarImageView is not, id already holds R.id.userAvatarImageView when the
    // break jumps past the return. The lookups run in this fixed order, so only the first missing
    // view is reported even when several are absent.
    missingId: {
      id = R.id.userAppbar;
      // The generic return type is taken from the local variable. A view that has this id but a
      // different class therefore fails with a ClassCastException here rather than coming back
      // null.
      MaterialToolbar userAppbar = ViewBindings.findChildViewById(rootView, id);
      if (userAppbar == null) {
        break missingId;
      }

      id = R.id.userAvatarImageView;
      RoundImageView userAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImageView == null) {
        break missingId;
      }

      id = R.id.userClassCourseCardView;
      NiceCardView userClassCourseCardView = ViewBindings.findChildViewById(rootView, id);
      if (userClassCourseCardView == null) {
        break missingId;
      }

      id = R.id.userClassCourseDividedLine;
      View userClassCourseDividedLine = ViewBindings.findChildViewById(rootView, id);
      if (userClassCourseDividedLine == null) {
        break missingId;
      }

      id = R.id.userClassIcon;
      AppCompatImageView userClassIcon = ViewBindings.findChildViewById(rootView, id);
      if (userClassIcon == null) {
        break missingId;
      }

      id = R.id.userClassLayout;
      LinearLayout userClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (userClassLayout == null) {
        break missingId;
      }

      id = R.id.userCourseIcon;
      AppCompatImageView userCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (userCourseIcon == null) {
        break missingId;
      }

      id = R.id.userCourseLayout;
      LinearLayout userCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (userCourseLayout == null) {
        break missingId;
      }

      id = R.id.userFavoriteEndIcon;
      AppCompatImageView userFavoriteEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (userFavoriteEndIcon == null) {
        break missingId;
      }

      id = R.id.userFavoriteIcon;
      AppCompatImageView userFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (userFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.userFavoriteLayout;
      ConstraintLayout userFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.userMessageEndIcon;
      AppCompatImageView userMessageEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (userMessageEndIcon == null) {
        break missingId;
      }

      id = R.id.userMessageIcon;
      AppCompatImageView userMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (userMessageIcon == null) {
        break missingId;
      }

      id = R.id.userMessageLayout;
      ConstraintLayout userMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMessageLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userOptionsCardView;
      NiceCardView userOptionsCardView = ViewBindings.findChildViewById(rootView, id);
      if (userOptionsCardView == null) {
        break missingId;
      }

      id = R.id.userOrderEndIcon;
      AppCompatImageView userOrderEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (userOrderEndIcon == null) {
        break missingId;
      }

      id = R.id.userOrderIcon;
      AppCompatImageView userOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (userOrderIcon == null) {
        break missingId;
      }

      id = R.id.userOrderLayout;
      ConstraintLayout userOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (userOrderLayout == null) {
        break missingId;
      }

      id = R.id.userPhoneNumber;
      AppCompatTextView userPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNumber == null) {
        break missingId;
      }

      id = R.id.userSettingEndIcon;
      AppCompatImageView userSettingEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (userSettingEndIcon == null) {
        break missingId;
      }

      id = R.id.userSettingIcon;
      AppCompatImageView userSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (userSettingIcon == null) {
        break missingId;
      }

      id = R.id.userSettingLayout;
      ConstraintLayout userSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSettingLayout == null) {
        break missingId;
      }

      id = R.id.userSignInOrUpButton;
      AppCompatButton userSignInOrUpButton = ViewBindings.findChildViewById(rootView, id);
      if (userSignInOrUpButton == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root cast still throws a ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new UserFragmentLayoutBinding((ConstraintLayout) rootView, userAppbar,
          userAvatarImageView, userClassCourseCardView, userClassCourseDividedLine, userClassIcon,
          userClassLayout, userCourseIcon, userCourseLayout, userFavoriteEndIcon, userFavoriteIcon,
          userFavoriteLayout, userMessageEndIcon, userMessageIcon, userMessageLayout, userName,
          userOptionsCardView, userOrderEndIcon, userOrderIcon, userOrderLayout, userPhoneNumber,
          userSettingEndIcon, userSettingIcon, userSettingLayout, userSignInOrUpButton);
    }
    // Turns the numeric id into its full resource name, for example "com.ixdalio.qx:id/userName",
    // so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time, with the resource name, surfaces a layout and binding mismatch
    // immediately rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
