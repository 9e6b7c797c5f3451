/*
 * Holds typed references to the views of the verify screen: a toolbar, three text fields each with
 * its own ConstraintLayout container, an image view, and the buttons around them. inflate builds
 * the layout and passes its root to bind; bind can also be called on a view tree that already
 * exists. bind requires all twelve children and looks them up in a fixed order. When one is absent
 * it stops at that id and throws an exception naming it, so a returned binding always has every
 * field set.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The constructor is private and every field is final, so the only way to get an instance is
 * through bind, and its views never change afterwards.
 */
public final class ActivityVerifyBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; it is the very object passed to bind,
   * cast to ConstraintLayout, and is never found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar verifyAppbar;

  @NonNull
  public final AppCompatImageButton verifyImageCodeButton;

  @NonNull
  public final AppCompatEditText verifyImageCodeEditText;

  /**
   * Each text field is paired with a container bound separately from it; both ids are required, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout verifyImageCodeEditTextLayout;

  @NonNull
  public final AppCompatImageView verifyImageCodeView;

  @NonNull
  public final AppCompatButton verifyNextButton;

  @NonNull
  public final AppCompatImageButton verifyPhoneCleanupButton;

  @NonNull
  public final AppCompatEditText verifyPhoneEditText;

  @NonNull
  public final ConstraintLayout verifyPhoneEditTextLayout;

  @NonNull
  public final AppCompatButton verifySendVerificationCodeButton;

  @NonNull
  public final AppCompatEditText verifyVerificationCodeEditText;

  @NonNull
  public final ConstraintLayout verifyVerificationCodeEditTextLayout;

  private ActivityVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar verifyAppbar,
      @NonNull AppCompatImageButton verifyImageCodeButton,
      @NonNull AppCompatEditText verifyImageCodeEditText,
      @NonNull ConstraintLayout verifyImageCodeEditTextLayout,
      @NonNull AppCompatImageView verifyImageCodeView, @NonNull AppCompatButton verifyNextButton,
      @NonNull AppCompatImageButton verifyPhoneCleanupButton,
      @NonNull AppCompatEditText verifyPhoneEditText,
      @NonNull ConstraintLayout verifyPhoneEditTextLayout,
      @NonNull AppCompatButton verifySendVerificationCodeButton,
      @NonNull AppCompatEditText verifyVerificationCodeEditText,
      @NonNull ConstraintLayout verifyVerificationCodeEditTextLayout) {
    this.rootView = rootView;
    this.verifyAppbar = verifyAppbar;
    this.verifyImageCodeButton = verifyImageCodeButton;
    this.verifyImageCodeEditText = verifyImageCodeEditText;
    this.verifyImageCodeEditTextLayout = verifyImageCodeEditTextLayout;
    this.verifyImageCodeView = verifyImageCodeView;
    this.verifyNextButton = verifyNextButton;
    this.verifyPhoneCleanupButton = verifyPhoneCleanupButton;
    this.verifyPhoneEditText = verifyPhoneEditText;
    this.verifyPhoneEditTextLayout = verifyPhoneEditTextLayout;
    this.verifySendVerificationCodeButton = verifySendVerificationCodeButton;
    this.verifyVerificationCodeEditText = verifyVerificationCodeEditText;
    this.verifyVerificationCodeEditTextLayout = verifyVerificationCodeEditTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built without a parent, so its layout_
   * attributes are not applied, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call even when the caller asked to attach; the root is added
    // manually below, so that bind gets the inflated root rather than the parent that inflate
    // returns when attaching.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    // Requires a non-null parent whenever attachToParent is true; inflate(inflater, null, true)
    // fails at addView with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported: if both verifyAppbar and verifyNextButton
      // are missing, the message names verifyAppbar, since it is checked first.
      id = R.id.verifyAppbar;
      MaterialToolbar verifyAppbar = ViewBindings.findChildViewById(rootView, id);
      if (verifyAppbar == null) {
        break missingId;
      }

      id = R.id.verifyImageCodeButton;
      AppCompatImageButton verifyImageCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyImageCodeButton == null) {
        break missingId;
      }

      id = R.id.verifyImageCodeEditText;
      AppCompatEditText verifyImageCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyImageCodeEditText == null) {
        break missingId;
      }

      id = R.id.verifyImageCodeEditTextLayout;
      // This container is also a ConstraintLayout, like the root, but a different view found by
      // id; ViewBindings.findChildViewById searches beneath rootView, so the root itself cannot
      // satisfy this lookup by sharing its type.
      ConstraintLayout verifyImageCodeEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyImageCodeEditTextLayout == null) {
        break missingId;
      }

      id = R.id.verifyImageCodeView;
      AppCompatImageView verifyImageCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyImageCodeView == null) {
        break missingId;
      }

      id = R.id.verifyNextButton;
      AppCompatButton verifyNextButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyNextButton == null) {
        break missingId;
      }

      id = R.id.verifyPhoneCleanupButton;
      AppCompatImageButton verifyPhoneCleanupButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneCleanupButton == null) {
        break missingId;
      }

      id = R.id.verifyPhoneEditText;
      AppCompatEditText verifyPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneEditText == null) {
        break missingId;
      }

      id = R.id.verifyPhoneEditTextLayout;
      ConstraintLayout verifyPhoneEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneEditTextLayout == null) {
        break missingId;
      }

      id = R.id.verifySendVerificationCodeButton;
      AppCompatButton verifySendVerificationCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (verifySendVerificationCodeButton == null) {
        break missingId;
      }

      id = R.id.verifyVerificationCodeEditText;
      AppCompatEditText verifyVerificationCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyVerificationCodeEditText == null) {
        break missingId;
      }

      id = R.id.verifyVerificationCodeEditTextLayout;
      ConstraintLayout verifyVerificationCodeEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyVerificationCodeEditTextLayout == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the view handed to bind is not a
      // ConstraintLayout, even after every child has been found.
      return new ActivityVerifyBinding((ConstraintLayout) rootView, verifyAppbar,
          verifyImageCodeButton, verifyImageCodeEditText, verifyImageCodeEditTextLayout,
          verifyImageCodeView, verifyNextButton, verifyPhoneCleanupButton, verifyPhoneEditText,
          verifyPhoneEditTextLayout, verifySendVerificationCodeButton, verifyVerificationCodeEditText,
          verifyVerificationCodeEditTextLayout);
    }
    // Reached only through a break, while id still holds the view that was not found.
    // getResourceName turns it into text like com.ixdalio.qx:id/verifyAppbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller can receive a binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
