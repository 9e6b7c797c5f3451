/*
 * Gives typed access to four views inside the RelativeLayout root of the login_popup_window
 * layout: a LinearLayout, a button and two text views. Creation goes through inflate, which
 * inflates the tree and calls bind, or straight through bind on an existing tree. bind looks up
 * the four views by ID in declaration order and only then builds the object, so every field is set
 * once and is non-null.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class LoginPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionList;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView needLogin;

  @NonNull
  public final TextView needRegister;

  private LoginPopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionList, @NonNull Button closeBtn, @NonNull TextView needLogin,
      @NonNull TextView needRegister) {
    this.rootView = rootView;
    this.actionList = actionList;
    this.closeBtn = closeBtn;
    this.needLogin = needLogin;
    this.needRegister = needRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_popup_window, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPopupWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookup order decides which ID the error reports. If both need_login and need_register are
    // absent, the message names need_login, since the block exits at the first null.
    missingId: {
      id = R.id.action_list;
      LinearLayout actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.need_login;
      TextView needLogin = ViewBindings.findChildViewById(rootView, id);
      if (needLogin == null) {
        break missingId;
      }

      id = R.id.need_register;
      TextView needRegister = ViewBindings.findChildViewById(rootView, id);
      if (needRegister == null) {
        break missingId;
      }

      // The root is cast last, after all four lookups, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new LoginPopupWindowBinding((RelativeLayout) rootView, actionList, closeBtn, needLogin,
          needRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
