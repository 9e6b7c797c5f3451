/*
 * Binds the views of the reset-password layout, whose root is a ConstraintLayout. inflate builds
 * the view tree from the layout resource and passes its root to bind. bind finds six children by
 * id: a toolbar, a confirm button, and two edit texts, each with its own enclosing
 * ConstraintLayout. It then stores them in final fields of a new binding. If any child is absent,
 * bind throws instead of returning, so a binding that exists always has all six references set.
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

public final class ActivityResetPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar resetPasswordAppbar;

  @NonNull
  public final AppCompatButton resetPasswordConfirmButton;

  @NonNull
  public final AppCompatEditText resetPasswordConfirmEditText;

  @NonNull
  public final ConstraintLayout resetPasswordConfirmEditTextLayout;

  @NonNull
  public final AppCompatEditText resetPasswordPasswordEditText;

  @NonNull
  public final ConstraintLayout resetPasswordPasswordEditTextLayout;

  private ActivityResetPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar resetPasswordAppbar,
      @NonNull AppCompatButton resetPasswordConfirmButton,
      @NonNull AppCompatEditText resetPasswordConfirmEditText,
      @NonNull ConstraintLayout resetPasswordConfirmEditTextLayout,
      @NonNull AppCompatEditText resetPasswordPasswordEditText,
      @NonNull ConstraintLayout resetPasswordPasswordEditTextLayout) {
    this.rootView = rootView;
    this.resetPasswordAppbar = resetPasswordAppbar;
    this.resetPasswordConfirmButton = resetPasswordConfirmButton;
    this.resetPasswordConfirmEditText = resetPasswordConfirmEditText;
    this.resetPasswordConfirmEditTextLayout = resetPasswordConfirmEditTextLayout;
    this.resetPasswordPasswordEditText = resetPasswordPasswordEditText;
    this.resetPasswordPasswordEditTextLayout = resetPasswordPasswordEditTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is never attached; callers
    // typically pass the result of getRoot to the activity themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can size the root with the parent's layout params;
    // false keeps it detached until the attachToParent check below.
    View root = inflater.inflate(R.layout.activity_reset_pass, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPassBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both the appbar and the
      // confirm button are absent the message names only resetPasswordAppbar.
      id = R.id.resetPasswordAppbar;
      MaterialToolbar resetPasswordAppbar = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordAppbar == null) {
        break missingId;
      }

      id = R.id.resetPasswordConfirmButton;
      AppCompatButton resetPasswordConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordConfirmButton == null) {
        break missingId;
      }

      id = R.id.resetPasswordConfirmEditText;
      AppCompatEditText resetPasswordConfirmEditText = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordConfirmEditText == null) {
        break missingId;
      }

      id = R.id.resetPasswordConfirmEditTextLayout;
      ConstraintLayout resetPasswordConfirmEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordConfirmEditTextLayout == null) {
        break missingId;
      }

      id = R.id.resetPasswordPasswordEditText;
      AppCompatEditText resetPasswordPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordPasswordEditText == null) {
        break missingId;
      }

      id = R.id.resetPasswordPasswordEditTextLayout;
      ConstraintLayout resetPasswordPasswordEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordPasswordEditTextLayout == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root of another type surfaces
      // as ClassCastException rather than a missing-view error.
      return new ActivityResetPassBinding((ConstraintLayout) rootView, resetPasswordAppbar,
          resetPasswordConfirmButton, resetPasswordConfirmEditText,
          resetPasswordConfirmEditTextLayout, resetPasswordPasswordEditText,
          resetPasswordPasswordEditTextLayout);
    }
    // Only a break from the block above reaches this; getResourceName expands the integer id into
    // its full resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
