/*
 * Binds the user setting change layout to a holder that keeps its ConstraintLayout root plus a
 * MaterialToolbar, a confirm button, an edit text and a second ConstraintLayout found by id.
 * inflate creates the tree from the layout resource and always ends in bind. bind checks the four
 * ids in order and throws on the first view it cannot find, so a holder exists only when every
 * field is filled. The ids use the same camelCase spelling as the fields.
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

public final class ActivityUserSettingChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar userInfoChangeAppbar;

  @NonNull
  public final AppCompatButton userInfoChangeConfirmButton;

  @NonNull
  public final AppCompatEditText userInfoChangeEditText;

  @NonNull
  public final ConstraintLayout userInfoChangeEditTextLayout;

  private ActivityUserSettingChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar userInfoChangeAppbar,
      @NonNull AppCompatButton userInfoChangeConfirmButton,
      @NonNull AppCompatEditText userInfoChangeEditText,
      @NonNull ConstraintLayout userInfoChangeEditTextLayout) {
    this.rootView = rootView;
    this.userInfoChangeAppbar = userInfoChangeAppbar;
    this.userInfoChangeConfirmButton = userInfoChangeConfirmButton;
    this.userInfoChangeEditText = userInfoChangeEditText;
    this.userInfoChangeEditTextLayout = userInfoChangeEditTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no container, so the caller must attach the returned root, for example
    // by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing in parent while passing false lets the parent's layout params apply without
    // attaching yet; the addView below does the attaching, and it needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_setting_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.userInfoChangeAppbar;
      MaterialToolbar userInfoChangeAppbar = ViewBindings.findChildViewById(rootView, id);
      if (userInfoChangeAppbar == null) {
        break missingId;
      }

      // If both the app bar and this button are missing, the break above fires first, so only the
      // app bar id is reported.
      id = R.id.userInfoChangeConfirmButton;
      AppCompatButton userInfoChangeConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (userInfoChangeConfirmButton == null) {
        break missingId;
      }

      id = R.id.userInfoChangeEditText;
      AppCompatEditText userInfoChangeEditText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoChangeEditText == null) {
        break missingId;
      }

      id = R.id.userInfoChangeEditTextLayout;
      ConstraintLayout userInfoChangeEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoChangeEditTextLayout == null) {
        break missingId;
      }

      // The cast needs the passed root to be a ConstraintLayout itself; a different root type
      // throws ClassCastException here.
      return new ActivityUserSettingChangeBinding((ConstraintLayout) rootView,
          userInfoChangeAppbar, userInfoChangeConfirmButton, userInfoChangeEditText,
          userInfoChangeEditTextLayout);
    }
    // id still holds the value set just before the failed lookup, so the resource name in the
    // message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
