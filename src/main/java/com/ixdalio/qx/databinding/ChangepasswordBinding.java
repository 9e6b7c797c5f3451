/*
 * Holds typed references to the views of the password change screen: a toolbar, a confirm button,
 * and three text fields, each wrapped in its own ConstraintLayout container. inflate builds the
 * layout and passes its root to bind; bind can also attach to a view tree that already exists.
 * bind requires all eight children and looks them up in a fixed order. If one is absent, it stops
 * at that id and throws an exception naming it, so a returned binding never has a missing field.
 * getRoot returns the ConstraintLayout root.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Only bind creates instances, because the constructor is private; every field is final, so a
 * binding keeps the views it was created with.
 */
public final class ChangepasswordBinding implements ViewBinding {
  /**
   * The layout's root, handed to bind and cast to ConstraintLayout; it is never looked up by id,
   * so it cannot be the view reported missing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar changePasswordAppbar;

  @NonNull
  public final AppCompatButton changePasswordConfirmButton;

  @NonNull
  public final AppCompatEditText changePasswordConfirmEditText;

  /**
   * The three containers share the root's type, but each is a separate child found by its own id;
   * all three are required.
   */
  @NonNull
  public final ConstraintLayout changePasswordConfirmEditTextLayout;

  @NonNull
  public final AppCompatEditText changePasswordOldPasswordEditText;

  @NonNull
  public final ConstraintLayout changePasswordOldPasswordEditTextLayout;

  @NonNull
  public final AppCompatEditText changePasswordPasswordEditText;

  @NonNull
  public final ConstraintLayout changePasswordPasswordEditTextLayout;

  private ChangepasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar changePasswordAppbar,
      @NonNull AppCompatButton changePasswordConfirmButton,
      @NonNull AppCompatEditText changePasswordConfirmEditText,
      @NonNull ConstraintLayout changePasswordConfirmEditTextLayout,
      @NonNull AppCompatEditText changePasswordOldPasswordEditText,
      @NonNull ConstraintLayout changePasswordOldPasswordEditTextLayout,
      @NonNull AppCompatEditText changePasswordPasswordEditText,
      @NonNull ConstraintLayout changePasswordPasswordEditTextLayout) {
    this.rootView = rootView;
    this.changePasswordAppbar = changePasswordAppbar;
    this.changePasswordConfirmButton = changePasswordConfirmButton;
    this.changePasswordConfirmEditText = changePasswordConfirmEditText;
    this.changePasswordConfirmEditTextLayout = changePasswordConfirmEditTextLayout;
    this.changePasswordOldPasswordEditText = changePasswordOldPasswordEditText;
    this.changePasswordOldPasswordEditTextLayout = changePasswordOldPasswordEditTextLayout;
    this.changePasswordPasswordEditText = changePasswordPasswordEditText;
    this.changePasswordPasswordEditTextLayout = changePasswordPasswordEditTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent means the root's layout_ attributes
   * are ignored, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when the caller asks to attach, the root is added below
    // instead, so that bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.changepassword, parent, false);
    // Precondition: parent must be non-null when attachToParent is true. Example:
    // inflate(inflater, container, true) builds the root with container's params, appends it to
    // container, then binds it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangepasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if the toolbar and the confirm field are both missing, the
      // message names changePasswordAppbar.
      id = R.id.changePasswordAppbar;
      MaterialToolbar changePasswordAppbar = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordAppbar == null) {
        break missingId;
      }

      id = R.id.changePasswordConfirmButton;
      AppCompatButton changePasswordConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordConfirmButton == null) {
        break missingId;
      }

      id = R.id.changePasswordConfirmEditText;
      AppCompatEditText changePasswordConfirmEditText = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordConfirmEditText == null) {
        break missingId;
      }

      id = R.id.changePasswordConfirmEditTextLayout;
      ConstraintLayout changePasswordConfirmEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordConfirmEditTextLayout == null) {
        break missingId;
      }

      id = R.id.changePasswordOldPasswordEditText;
      AppCompatEditText changePasswordOldPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordOldPasswordEditText == null) {
        break missingId;
      }

      id = R.id.changePasswordOldPasswordEditTextLayout;
      ConstraintLayout changePasswordOldPasswordEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordOldPasswordEditTextLayout == null) {
        break missingId;
      }

      id = R.id.changePasswordPasswordEditText;
      AppCompatEditText changePasswordPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordPasswordEditText == null) {
        break missingId;
      }

      id = R.id.changePasswordPasswordEditTextLayout;
      ConstraintLayout changePasswordPasswordEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordPasswordEditTextLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast still throws ClassCastException if
      // the view handed to bind is not a ConstraintLayout.
      return new ChangepasswordBinding((ConstraintLayout) rootView, changePasswordAppbar,
          changePasswordConfirmButton, changePasswordConfirmEditText,
          changePasswordConfirmEditTextLayout, changePasswordOldPasswordEditText,
          changePasswordOldPasswordEditTextLayout, changePasswordPasswordEditText,
          changePasswordPasswordEditTextLayout);
    }
    // getResourceName gives a readable name such as com.ixdalio.qx:id/changePasswordAppbar
    // instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller can receive a partly filled binding; every public field of a
    // returned instance refers to a view found beneath rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
