/*
 * Binds the activity_user_sure layout, whose root is a RelativeLayout, to a holder of five child
 * views: a button, an edit text, an image button, a text view and a LinearLayout. inflate builds
 * the tree from the resource and forwards it to bind. bind searches for each id in turn and throws
 * on the first one absent, so a holder is only built when all five views exist. Callers then read
 * these views from the final fields instead of searching the tree again.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ActivityUserSureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final EditText editRegisterUName;

  @NonNull
  public final ImageButton nicknameClear;

  @NonNull
  public final TextView procotolText1;

  @NonNull
  public final LinearLayout thirdProcotolLayout;

  private ActivityUserSureBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonLogin,
      @NonNull EditText editRegisterUName, @NonNull ImageButton nicknameClear,
      @NonNull TextView procotolText1, @NonNull LinearLayout thirdProcotolLayout) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.editRegisterUName = editRegisterUName;
    this.nicknameClear = nicknameClear;
    this.procotolText1 = procotolText1;
    this.thirdProcotolLayout = thirdProcotolLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without parent layout params and detached; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still shapes the root's layout params;
    // attachToParent true therefore relies on a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_user_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.editRegisterUName;
      EditText editRegisterUName = ViewBindings.findChildViewById(rootView, id);
      if (editRegisterUName == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case spellings; the field names convert them, for example
      // nickname_clear becomes nicknameClear.
      id = R.id.nickname_clear;
      ImageButton nicknameClear = ViewBindings.findChildViewById(rootView, id);
      if (nicknameClear == null) {
        break missingId;
      }

      id = R.id.procotol_text1;
      TextView procotolText1 = ViewBindings.findChildViewById(rootView, id);
      if (procotolText1 == null) {
        break missingId;
      }

      id = R.id.third_procotol_layout;
      LinearLayout thirdProcotolLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdProcotolLayout == null) {
        break missingId;
      }

      // The root passed to bind has to be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActivityUserSureBinding((RelativeLayout) rootView, buttonLogin, editRegisterUName,
          nicknameClear, procotolText1, thirdProcotolLayout);
    }
    // Reaching here means a lookup returned null; the full resource name of the id tried last goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
