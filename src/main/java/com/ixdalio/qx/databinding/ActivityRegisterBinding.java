/*
 * Gives typed access to the views of the activity_register layout: a ConstraintLayout root, a
 * toolbar, several AppCompatEditText inputs, ConstraintLayout and LinearLayout views, image and
 * button views, a protocol text and checkbox, and a nested LoadingBinding. The inflate overloads
 * create the tree and pass it to bind. bind resolves the eighteen ids in a fixed order, stops at
 * the first one that is missing and otherwise builds the holder. registerLoading differs from the
 * rest: it is found as a plain View and converted with LoadingBinding.bind before being stored.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type follows from the cast in bind, so the layout's top-level view
   * has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar registerAppbar;

  @NonNull
  public final AppCompatImageButton registerImageCodeButton;

  @NonNull
  public final AppCompatEditText registerImageCodeEditText;

  /**
   * Bound separately from registerImageCodeEditText; the two come from distinct ids even though
   * their names pair them.
   */
  @NonNull
  public final ConstraintLayout registerImageCodeEditTextLayout;

  @NonNull
  public final AppCompatImageView registerImageCodeView;

  /**
   * Unlike the other fields, this holds a binding object rather than a view; it wraps the view
   * found under R.id.registerLoading.
   */
  @NonNull
  public final LoadingBinding registerLoading;

  @NonNull
  public final AppCompatEditText registerNickNameEditText;

  @NonNull
  public final AppCompatEditText registerPasswordEditText;

  @NonNull
  public final ConstraintLayout registerPasswordEditTextLayout;

  @NonNull
  public final AppCompatEditText registerPhoneEditText;

  @NonNull
  public final ConstraintLayout registerPhoneEditTextLayout;

  @NonNull
  public final TextView registerProtocol;

  @NonNull
  public final AppCompatCheckBox registerProtocolCheckbox;

  @NonNull
  public final LinearLayout registerProtocolLayout;

  @NonNull
  public final AppCompatButton registerRegisterButton;

  @NonNull
  public final AppCompatButton registerSendVerificationCodeButton;

  @NonNull
  public final AppCompatEditText registerVerificationCodeEditText;

  @NonNull
  public final ConstraintLayout registerVerificationCodeEditTextLayout;

  /**
   * Takes nineteen arguments in field order. It is private so that its only caller is bind, which
   * passes nothing until every lookup has succeeded.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar registerAppbar,
      @NonNull AppCompatImageButton registerImageCodeButton,
      @NonNull AppCompatEditText registerImageCodeEditText,
      @NonNull ConstraintLayout registerImageCodeEditTextLayout,
      @NonNull AppCompatImageView registerImageCodeView, @NonNull LoadingBinding registerLoading,
      @NonNull AppCompatEditText registerNickNameEditText,
      @NonNull AppCompatEditText registerPasswordEditText,
      @NonNull ConstraintLayout registerPasswordEditTextLayout,
      @NonNull AppCompatEditText registerPhoneEditText,
      @NonNull ConstraintLayout registerPhoneEditTextLayout, @NonNull TextView registerProtocol,
      @NonNull AppCompatCheckBox registerProtocolCheckbox,
      @NonNull LinearLayout registerProtocolLayout, @NonNull AppCompatButton registerRegisterButton,
      @NonNull AppCompatButton registerSendVerificationCodeButton,
      @NonNull AppCompatEditText registerVerificationCodeEditText,
      @NonNull ConstraintLayout registerVerificationCodeEditTextLayout) {
    this.rootView = rootView;
    this.registerAppbar = registerAppbar;
    this.registerImageCodeButton = registerImageCodeButton;
    this.registerImageCodeEditText = registerImageCodeEditText;
    this.registerImageCodeEditTextLayout = registerImageCodeEditTextLayout;
    this.registerImageCodeView = registerImageCodeView;
    this.registerLoading = registerLoading;
    this.registerNickNameEditText = registerNickNameEditText;
    this.registerPasswordEditText = registerPasswordEditText;
    this.registerPasswordEditTextLayout = registerPasswordEditTextLayout;
    this.registerPhoneEditText = registerPhoneEditText;
    this.registerPhoneEditTextLayout = registerPhoneEditTextLayout;
    this.registerProtocol = registerProtocol;
    this.registerProtocolCheckbox = registerProtocolCheckbox;
    this.registerProtocolLayout = registerProtocolLayout;
    this.registerRegisterButton = registerRegisterButton;
    this.registerSendVerificationCodeButton = registerSendVerificationCodeButton;
    this.registerVerificationCodeEditText = registerVerificationCodeEditText;
    this.registerVerificationCodeEditTextLayout = registerVerificationCodeEditTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and carries no parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added with addView when requested, so the same bind
    // call covers both cases. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before the lookup, so whichever lookup returns null leaves its own id
      // for the exception below. The registerAppbar toolbar is checked first, so it is the one
      // reported when several views are missing.
      id = R.id.registerAppbar;
      MaterialToolbar registerAppbar = ViewBindings.findChildViewById(rootView, id);
      if (registerAppbar == null) {
        break missingId;
      }

      id = R.id.registerImageCodeButton;
      AppCompatImageButton registerImageCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (registerImageCodeButton == null) {
        break missingId;
      }

      id = R.id.registerImageCodeEditText;
      AppCompatEditText registerImageCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerImageCodeEditText == null) {
        break missingId;
      }

      id = R.id.registerImageCodeEditTextLayout;
      ConstraintLayout registerImageCodeEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerImageCodeEditTextLayout == null) {
        break missingId;
      }

      id = R.id.registerImageCodeView;
      AppCompatImageView registerImageCodeView = ViewBindings.findChildViewById(rootView, id);
      if (registerImageCodeView == null) {
        break missingId;
      }

      // Found as a generic View rather than a concrete type, because the value stored is the
      // LoadingBinding built from it on the next line. A missing view is still caught here and
      // reported as registerLoading.
      id = R.id.registerLoading;
      View registerLoading = ViewBindings.findChildViewById(rootView, id);
      if (registerLoading == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception that LoadingBinding.bind throws
      // leaves bind before registerNickNameEditText and later views are checked.
      LoadingBinding binding_registerLoading = LoadingBinding.bind(registerLoading);

      // From here the same pattern repeats for the text inputs, the ConstraintLayout and
      // LinearLayout views, the protocol views and the two buttons, each checked in the same order
      // as the constructor's parameters.
      id = R.id.registerNickNameEditText;
      AppCompatEditText registerNickNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerNickNameEditText == null) {
        break missingId;
      }

      id = R.id.registerPasswordEditText;
      AppCompatEditText registerPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordEditText == null) {
        break missingId;
      }

      id = R.id.registerPasswordEditTextLayout;
      ConstraintLayout registerPasswordEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordEditTextLayout == null) {
        break missingId;
      }

      id = R.id.registerPhoneEditText;
      AppCompatEditText registerPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneEditText == null) {
        break missingId;
      }

      id = R.id.registerPhoneEditTextLayout;
      ConstraintLayout registerPhoneEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneEditTextLayout == null) {
        break missingId;
      }

      id = R.id.registerProtocol;
      // findChildViewById is generic, so the declared TextView type is checked by a cast at
      // assignment. A view of an unrelated class under this id throws ClassCastException rather
      // than breaking out.
      TextView registerProtocol = ViewBindings.findChildViewById(rootView, id);
      if (registerProtocol == null) {
        break missingId;
      }

      // Example of the stop rule: if only the checkbox is missing, the twelve lookups before it
      // succeed and this one returns null. The exception then names registerProtocolCheckbox, and
      // the views already found are discarded.
      id = R.id.registerProtocolCheckbox;
      AppCompatCheckBox registerProtocolCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registerProtocolCheckbox == null) {
        break missingId;
      }

      id = R.id.registerProtocolLayout;
      LinearLayout registerProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerProtocolLayout == null) {
        break missingId;
      }

      id = R.id.registerRegisterButton;
      AppCompatButton registerRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (registerRegisterButton == null) {
        break missingId;
      }

      id = R.id.registerSendVerificationCodeButton;
      AppCompatButton registerSendVerificationCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (registerSendVerificationCodeButton == null) {
        break missingId;
      }

      id = R.id.registerVerificationCodeEditText;
      AppCompatEditText registerVerificationCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerVerificationCodeEditText == null) {
        break missingId;
      }

      // Last of the eighteen lookups; once it passes, every @NonNull field can be filled.
      id = R.id.registerVerificationCodeEditTextLayout;
      ConstraintLayout registerVerificationCodeEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerVerificationCodeEditTextLayout == null) {
        break missingId;
      }

      // binding_registerLoading, not the raw registerLoading view, is passed for the
      // LoadingBinding parameter.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, registerAppbar,
          registerImageCodeButton, registerImageCodeEditText, registerImageCodeEditTextLayout,
          registerImageCodeView, binding_registerLoading, registerNickNameEditText,
          registerPasswordEditText, registerPasswordEditTextLayout, registerPhoneEditText,
          registerPhoneEditTextLayout, registerProtocol, registerProtocolCheckbox,
          registerProtocolLayout, registerRegisterButton, registerSendVerificationCodeButton,
          registerVerificationCodeEditText, registerVerificationCodeEditTextLayout);
    }
    // Only reachable through a break. getResourceName turns the failing id into a readable name,
    // such as the registerPhoneEditText entry, and the NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
