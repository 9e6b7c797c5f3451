/*
 * Holds typed references to the views of the verification-code login screen, so callers can use
 * them without doing their own id lookups. A caller gets an instance from inflate, which builds
 * the layout and passes its root to bind, or calls bind directly on a view tree that already
 * exists. bind looks up each required child in a fixed order. It then either returns a binding
 * whose fields all point into that one tree, or throws an exception that names the first id it
 * could not find. The loading area is not kept as a plain view: it is wrapped in its own nested
 * LoadingBinding.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

/**
 * Instances never change after creation: the constructor is private and every field is final and
 * set once, so a binding always points at the tree it was bound to.
 */
public final class ActivityVerificationCodeLoginBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot instead of being a public field; it is the
   * same object that was handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout vcContentLayout;

  @NonNull
  public final Button vcGetVerificationCodeButton;

  @NonNull
  public final Button vcLoginButton;

  @NonNull
  public final ImageButton vcLoginClose;

  /**
   * Not a raw view: the child found under vcLoginLoadingView is wrapped by LoadingBinding.bind, so
   * its inner views are reached through this nested binding.
   */
  @NonNull
  public final LoadingBinding vcLoginLoadingView;

  @NonNull
  public final Button vcPasswordLogin;

  @NonNull
  public final EditText vcPhoneNumber;

  @NonNull
  public final EditText vcPictureCode;

  @NonNull
  public final ImageView vcPictureCodeIcon;

  @NonNull
  public final ImageView vcPictureCodeImageView;

  @NonNull
  public final ProgressBar vcPictureCodeProgressBar;

  @NonNull
  public final ImageButton vcPictureCodeRefreshButton;

  @NonNull
  public final EditText vcVerificationCode;

  @NonNull
  public final ImageView vcVerificationCodeIcon;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null when it runs.
   */
  private ActivityVerificationCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout vcContentLayout, @NonNull Button vcGetVerificationCodeButton,
      @NonNull Button vcLoginButton, @NonNull ImageButton vcLoginClose,
      @NonNull LoadingBinding vcLoginLoadingView, @NonNull Button vcPasswordLogin,
      @NonNull EditText vcPhoneNumber, @NonNull EditText vcPictureCode,
      @NonNull ImageView vcPictureCodeIcon, @NonNull ImageView vcPictureCodeImageView,
      @NonNull ProgressBar vcPictureCodeProgressBar,
      @NonNull ImageButton vcPictureCodeRefreshButton, @NonNull EditText vcVerificationCode,
      @NonNull ImageView vcVerificationCodeIcon) {
    this.rootView = rootView;
    this.vcContentLayout = vcContentLayout;
    this.vcGetVerificationCodeButton = vcGetVerificationCodeButton;
    this.vcLoginButton = vcLoginButton;
    this.vcLoginClose = vcLoginClose;
    this.vcLoginLoadingView = vcLoginLoadingView;
    this.vcPasswordLogin = vcPasswordLogin;
    this.vcPhoneNumber = vcPhoneNumber;
    this.vcPictureCode = vcPictureCode;
    this.vcPictureCodeIcon = vcPictureCodeIcon;
    this.vcPictureCodeImageView = vcPictureCodeImageView;
    this.vcPictureCodeProgressBar = vcPictureCodeProgressBar;
    this.vcPictureCodeRefreshButton = vcPictureCodeRefreshButton;
    this.vcVerificationCode = vcVerificationCode;
    this.vcVerificationCodeIcon = vcVerificationCodeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the inflater has nothing to build
   * layout params from, so the root's layout_ attributes are dropped, and the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityVerificationCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attach is
    // always false here. Attaching is done below by hand, so that bind receives the inflated root;
    // inflate with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_verification_code_login, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException. Example: inflate(inflater, container, true) inflates with container's
    // params, adds the root as container's last child, then binds that root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest one here, starting with vcContentLayout.
      id = R.id.vcContentLayout;
      LinearLayout vcContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vcContentLayout == null) {
        break missingId;
      }

      id = R.id.vcGetVerificationCodeButton;
      Button vcGetVerificationCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (vcGetVerificationCodeButton == null) {
        break missingId;
      }

      id = R.id.vcLoginButton;
      Button vcLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (vcLoginButton == null) {
        break missingId;
      }

      id = R.id.vcLoginClose;
      ImageButton vcLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (vcLoginClose == null) {
        break missingId;
      }

      id = R.id.vcLoginLoadingView;
      // Found as a plain View, because only its presence is checked at this point; typed access
      // comes from wrapping it in LoadingBinding on the next step.
      View vcLoginLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (vcLoginLoadingView == null) {
        break missingId;
      }
      // Runs only after the null check above, so LoadingBinding.bind never receives null; nothing
      // here catches an exception it throws, so any such exception leaves this method as is.
      LoadingBinding binding_vcLoginLoadingView = LoadingBinding.bind(vcLoginLoadingView);

      id = R.id.vcPasswordLogin;
      Button vcPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (vcPasswordLogin == null) {
        break missingId;
      }

      id = R.id.vcPhoneNumber;
      EditText vcPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (vcPhoneNumber == null) {
        break missingId;
      }

      id = R.id.vcPictureCode;
      EditText vcPictureCode = ViewBindings.findChildViewById(rootView, id);
      if (vcPictureCode == null) {
        break missingId;
      }

      id = R.id.vcPictureCodeIcon;
      ImageView vcPictureCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (vcPictureCodeIcon == null) {
        break missingId;
      }

      id = R.id.vcPictureCodeImageView;
      ImageView vcPictureCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (vcPictureCodeImageView == null) {
        break missingId;
      }

      id = R.id.vcPictureCodeProgressBar;
      ProgressBar vcPictureCodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vcPictureCodeProgressBar == null) {
        break missingId;
      }

      id = R.id.vcPictureCodeRefreshButton;
      ImageButton vcPictureCodeRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (vcPictureCodeRefreshButton == null) {
        break missingId;
      }

      id = R.id.vcVerificationCode;
      EditText vcVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (vcVerificationCode == null) {
        break missingId;
      }

      id = R.id.vcVerificationCodeIcon;
      ImageView vcVerificationCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (vcVerificationCodeIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout,
      // even when all fourteen children were found beneath it.
      return new ActivityVerificationCodeLoginBinding((ConstraintLayout) rootView, vcContentLayout,
          vcGetVerificationCodeButton, vcLoginButton, vcLoginClose, binding_vcLoginLoadingView,
          vcPasswordLogin, vcPhoneNumber, vcPictureCode, vcPictureCodeIcon,
          vcPictureCodeImageView, vcPictureCodeProgressBar, vcPictureCodeRefreshButton,
          vcVerificationCode, vcVerificationCodeIcon);
    }
    // Turns the numeric id into its resource name, such as com.ixdalio.qx:id/vcLoginButton, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never get a half-filled binding;
    // every public field of a returned instance is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
