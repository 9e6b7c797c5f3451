/*
 * Binds the fragment_mobile_bind layout, a form with a phone field and its cleanup button, an
 * image-code field with an image view and a button, a verification-code field with a send button,
 * a confirm button, and an included loading layout. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind resolves twelve required children in a fixed order
 * and hands them, with the ConstraintLayout root, to the private constructor. The included loading
 * layout is exposed as a nested LoadingBinding rather than a raw view. If any child is missing,
 * binding stops at the first one and throws with that id's resource name, so no partly filled
 * binding is ever returned.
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

public final class FragmentMobileBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton fMobileBindConfirmButton;

  @NonNull
  public final AppCompatImageButton fMobileBindImageCodeButton;

  @NonNull
  public final AppCompatEditText fMobileBindImageCodeEditText;

  @NonNull
  public final ConstraintLayout fMobileBindImageCodeEditTextLayout;

  @NonNull
  public final AppCompatImageView fMobileBindImageCodeView;

  /**
   * Holds the binding for the included loading layout rather than a View. Its root is the view
   * found under the fMobileBindLoading id, and the include's own children are reached through it.
   */
  @NonNull
  public final LoadingBinding fMobileBindLoading;

  @NonNull
  public final AppCompatImageButton fMobileBindPhoneCleanupButton;

  @NonNull
  public final AppCompatEditText fMobileBindPhoneEditText;

  @NonNull
  public final ConstraintLayout fMobileBindPhoneEditTextLayout;

  @NonNull
  public final AppCompatButton fMobileBindSendVerificationCodeButton;

  @NonNull
  public final AppCompatEditText fMobileBindVerificationCodeEditText;

  @NonNull
  public final ConstraintLayout fMobileBindVerificationCodeEditTextLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null. All fields are final and set once here.
   */
  private FragmentMobileBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton fMobileBindConfirmButton,
      @NonNull AppCompatImageButton fMobileBindImageCodeButton,
      @NonNull AppCompatEditText fMobileBindImageCodeEditText,
      @NonNull ConstraintLayout fMobileBindImageCodeEditTextLayout,
      @NonNull AppCompatImageView fMobileBindImageCodeView,
      @NonNull LoadingBinding fMobileBindLoading,
      @NonNull AppCompatImageButton fMobileBindPhoneCleanupButton,
      @NonNull AppCompatEditText fMobileBindPhoneEditText,
      @NonNull ConstraintLayout fMobileBindPhoneEditTextLayout,
      @NonNull AppCompatButton fMobileBindSendVerificationCodeButton,
      @NonNull AppCompatEditText fMobileBindVerificationCodeEditText,
      @NonNull ConstraintLayout fMobileBindVerificationCodeEditTextLayout) {
    this.rootView = rootView;
    this.fMobileBindConfirmButton = fMobileBindConfirmButton;
    this.fMobileBindImageCodeButton = fMobileBindImageCodeButton;
    this.fMobileBindImageCodeEditText = fMobileBindImageCodeEditText;
    this.fMobileBindImageCodeEditTextLayout = fMobileBindImageCodeEditTextLayout;
    this.fMobileBindImageCodeView = fMobileBindImageCodeView;
    this.fMobileBindLoading = fMobileBindLoading;
    this.fMobileBindPhoneCleanupButton = fMobileBindPhoneCleanupButton;
    this.fMobileBindPhoneEditText = fMobileBindPhoneEditText;
    this.fMobileBindPhoneEditTextLayout = fMobileBindPhoneEditTextLayout;
    this.fMobileBindSendVerificationCodeButton = fMobileBindSendVerificationCodeButton;
    this.fMobileBindVerificationCodeEditText = fMobileBindVerificationCodeEditText;
    this.fMobileBindVerificationCodeEditTextLayout = fMobileBindVerificationCodeEditTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root, not the parent. The parent only
    // contributes layout params, and addView attaches the root when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_mobile_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileBindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first and then searches the children of rootView; findChildViewById
      // never matches rootView itself and returns null if rootView is not a ViewGroup. Keeping id
      // current is what lets the failure path report the right name.
      id = R.id.fMobileBindConfirmButton;
      AppCompatButton fMobileBindConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (fMobileBindConfirmButton == null) {
        break missingId;
      }

      id = R.id.fMobileBindImageCodeButton;
      AppCompatImageButton fMobileBindImageCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (fMobileBindImageCodeButton == null) {
        break missingId;
      }

      id = R.id.fMobileBindImageCodeEditText;
      AppCompatEditText fMobileBindImageCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (fMobileBindImageCodeEditText == null) {
        break missingId;
      }

      id = R.id.fMobileBindImageCodeEditTextLayout;
      ConstraintLayout fMobileBindImageCodeEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (fMobileBindImageCodeEditTextLayout == null) {
        break missingId;
      }

      id = R.id.fMobileBindImageCodeView;
      AppCompatImageView fMobileBindImageCodeView = ViewBindings.findChildViewById(rootView, id);
      if (fMobileBindImageCodeView == null) {
        break missingId;
      }

      id = R.id.fMobileBindLoading;
      // The include is looked up as a plain View because the included layout's root element sets
      // its type. It is wrapped only after the null check.
      View fMobileBindLoading = ViewBindings.findChildViewById(rootView, id);
      if (fMobileBindLoading == null) {
        break missingId;
      }
      // Wrapping happens at once, before the remaining lookups. The constructor receives this
      // wrapper, not the raw view.
      LoadingBinding binding_fMobileBindLoading = LoadingBinding.bind(fMobileBindLoading);

      id = R.id.fMobileBindPhoneCleanupButton;
      AppCompatImageButton fMobileBindPhoneCleanupButton = ViewBindings.findChildViewById(rootView, id);
      if (fMobileBindPhoneCleanupButton == null) {
        break missingId;
      }

      id = R.id.fMobileBindPhoneEditText;
      AppCompatEditText fMobileBindPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (fMobileBindPhoneEditText == null) {
        break missingId;
      }

      id = R.id.fMobileBindPhoneEditTextLayout;
      ConstraintLayout fMobileBindPhoneEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (fMobileBindPhoneEditTextLayout == null) {
        break missingId;
      }

      id = R.id.fMobileBindSendVerificationCodeButton;
      AppCompatButton fMobileBindSendVerificationCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (fMobileBindSendVerificationCodeButton == null) {
        break missingId;
      }

      id = R.id.fMobileBindVerificationCodeEditText;
      AppCompatEditText fMobileBindVerificationCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (fMobileBindVerificationCodeEditText == null) {
        break missingId;
      }

      id = R.id.fMobileBindVerificationCodeEditTextLayout;
      ConstraintLayout fMobileBindVerificationCodeEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (fMobileBindVerificationCodeEditTextLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. There are three
      // AppCompatEditText, three ConstraintLayout, two AppCompatButton and two
      // AppCompatImageButton, so swapping two of the same type would still compile but put views
      // in the wrong fields. The cast also requires the layout root to be a ConstraintLayout.
      return new FragmentMobileBindBinding((ConstraintLayout) rootView, fMobileBindConfirmButton,
          fMobileBindImageCodeButton, fMobileBindImageCodeEditText,
          fMobileBindImageCodeEditTextLayout, fMobileBindImageCodeView, binding_fMobileBindLoading,
          fMobileBindPhoneCleanupButton, fMobileBindPhoneEditText, fMobileBindPhoneEditTextLayout,
          fMobileBindSendVerificationCodeButton, fMobileBindVerificationCodeEditText,
          fMobileBindVerificationCodeEditTextLayout);
    }
    // Reached only through break, with id holding the failed lookup. For example, if the phone
    // field is absent, the message ends with the resource name of fMobileBindPhoneEditText in
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
