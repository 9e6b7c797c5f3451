/*
 * Gives typed access to the views of the activity_login layout. These are two input rows, each
 * with its container and buttons, plus three buttons, an image and an included loading section.
 * inflate builds the view tree and hands its root to bind, while bind alone can wrap a tree
 * created elsewhere. Either way an instance is produced only if all twelve required views are
 * present. bind checks them one at a time in a fixed order and stops at the first absent one,
 * throwing with that view's resource name.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton loginCreateAccountButton;

  @NonNull
  public final AppCompatButton loginForgotButton;

  /**
   * Binding object for the included loading layout, not the included view itself.
   */
  @NonNull
  public final LoadingBinding loginLoading;

  @NonNull
  public final AppCompatButton loginLoginButton;

  @NonNull
  public final AppCompatImageView loginLogo;

  @NonNull
  public final AppCompatImageButton loginPasswordCleanupButton;

  @NonNull
  public final AppCompatEditText loginPasswordEditText;

  /**
   * The lookup in bind is generic, so a view of another type under this id would fail with
   * ClassCastException at the assignment in bind rather than returning null.
   */
  @NonNull
  public final ConstraintLayout loginPasswordEditTextLayout;

  @NonNull
  public final AppCompatImageButton loginPasswordHideButton;

  @NonNull
  public final AppCompatImageButton loginPhoneCleanupButton;

  @NonNull
  public final AppCompatEditText loginPhoneEditText;

  @NonNull
  public final ConstraintLayout loginPhoneEditTextLayout;

  /**
   * Private, so every instance is built by bind after all twelve lookups returned non-null views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton loginCreateAccountButton, @NonNull AppCompatButton loginForgotButton,
      @NonNull LoadingBinding loginLoading, @NonNull AppCompatButton loginLoginButton,
      @NonNull AppCompatImageView loginLogo,
      @NonNull AppCompatImageButton loginPasswordCleanupButton,
      @NonNull AppCompatEditText loginPasswordEditText,
      @NonNull ConstraintLayout loginPasswordEditTextLayout,
      @NonNull AppCompatImageButton loginPasswordHideButton,
      @NonNull AppCompatImageButton loginPhoneCleanupButton,
      @NonNull AppCompatEditText loginPhoneEditText,
      @NonNull ConstraintLayout loginPhoneEditTextLayout) {
    this.rootView = rootView;
    this.loginCreateAccountButton = loginCreateAccountButton;
    this.loginForgotButton = loginForgotButton;
    this.loginLoading = loginLoading;
    this.loginLoginButton = loginLoginButton;
    this.loginLogo = loginLogo;
    this.loginPasswordCleanupButton = loginPasswordCleanupButton;
    this.loginPasswordEditText = loginPasswordEditText;
    this.loginPasswordEditTextLayout = loginPasswordEditTextLayout;
    this.loginPasswordHideButton = loginPasswordHideButton;
    this.loginPhoneCleanupButton = loginPhoneCleanupButton;
    this.loginPhoneEditText = loginPhoneEditText;
    this.loginPhoneEditTextLayout = loginPhoneEditTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The root stays detached and the caller must attach
   * it, for example with setContentView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root gets layout parameters suited to that parent
   * but stays detached, as fragment or list item views need. With attachToParent true, the root is
   * appended as the parent's last child, and parent must then be non-null.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Fails with NullPointerException on the first required view it cannot find, so a returned
   * binding never holds a null field.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the view that failed.
    // Example: if only loginPhoneEditTextLayout is missing, all eleven earlier lookups succeed,
    // including building the loading binding, and the break leaves id at that layout's id; the
    // earlier results are simply discarded.
    missingId: {
      id = R.id.loginCreateAccountButton;
      AppCompatButton loginCreateAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (loginCreateAccountButton == null) {
        break missingId;
      }

      id = R.id.loginForgotButton;
      AppCompatButton loginForgotButton = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotButton == null) {
        break missingId;
      }

      id = R.id.loginLoading;
      View loginLoading = ViewBindings.findChildViewById(rootView, id);
      if (loginLoading == null) {
        break missingId;
      }
      // The included root is found first by id, then wrapped by its own binding's bind.
      LoadingBinding binding_loginLoading = LoadingBinding.bind(loginLoading);

      id = R.id.loginLoginButton;
      AppCompatButton loginLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginButton == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      AppCompatImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.loginPasswordCleanupButton;
      AppCompatImageButton loginPasswordCleanupButton = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordCleanupButton == null) {
        break missingId;
      }

      id = R.id.loginPasswordEditText;
      AppCompatEditText loginPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEditText == null) {
        break missingId;
      }

      id = R.id.loginPasswordEditTextLayout;
      ConstraintLayout loginPasswordEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEditTextLayout == null) {
        break missingId;
      }

      id = R.id.loginPasswordHideButton;
      AppCompatImageButton loginPasswordHideButton = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordHideButton == null) {
        break missingId;
      }

      id = R.id.loginPhoneCleanupButton;
      AppCompatImageButton loginPhoneCleanupButton = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneCleanupButton == null) {
        break missingId;
      }

      id = R.id.loginPhoneEditText;
      AppCompatEditText loginPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneEditText == null) {
        break missingId;
      }

      id = R.id.loginPhoneEditTextLayout;
      ConstraintLayout loginPhoneEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneEditTextLayout == null) {
        break missingId;
      }

      // Requires the inflated root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, loginCreateAccountButton,
          loginForgotButton, binding_loginLoading, loginLoginButton, loginLogo,
          loginPasswordCleanupButton, loginPasswordEditText, loginPasswordEditTextLayout,
          loginPasswordHideButton, loginPhoneCleanupButton, loginPhoneEditText,
          loginPhoneEditTextLayout);
    }
    // Converts the numeric id into its full resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
