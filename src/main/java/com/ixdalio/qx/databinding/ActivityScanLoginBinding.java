/*
 * Binds the views of the scan-login layout, whose root is a LinearLayout. inflate builds the view
 * tree from the layout resource and passes the root to bind. bind looks up seven children by id
 * and keeps them in final fields: two buttons, a close image, a progress bar, a tip text, a user
 * avatar image and a nickname text. All seven are required, and the first one not found makes bind
 * throw instead of returning a binding.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ActivityScanLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button scanCancelLogin;

  @NonNull
  public final ImageView scanClose;

  @NonNull
  public final ProgressBar scanLoading;

  @NonNull
  public final Button scanLogin;

  @NonNull
  public final TextView scanTip;

  @NonNull
  public final ImageView scanUserAvatar;

  @NonNull
  public final TextView scanUserNickName;

  private ActivityScanLoginBinding(@NonNull LinearLayout rootView, @NonNull Button scanCancelLogin,
      @NonNull ImageView scanClose, @NonNull ProgressBar scanLoading, @NonNull Button scanLogin,
      @NonNull TextView scanTip, @NonNull ImageView scanUserAvatar,
      @NonNull TextView scanUserNickName) {
    this.rootView = rootView;
    this.scanCancelLogin = scanCancelLogin;
    this.scanClose = scanClose;
    this.scanLoading = scanLoading;
    this.scanLogin = scanLogin;
    this.scanTip = scanTip;
    this.scanUserAvatar = scanUserAvatar;
    this.scanUserNickName = scanUserNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root has no parent layout params and stays unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params; attaching
    // is left to the flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_scan_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    missingId: {
      // Each lookup records its id in id before searching, so on failure id names the first
      // missing view in this order, even if later ones are missing too.
      id = R.id.scan_cancel_login;
      Button scanCancelLogin = ViewBindings.findChildViewById(rootView, id);
      if (scanCancelLogin == null) {
        break missingId;
      }

      id = R.id.scan_close;
      ImageView scanClose = ViewBindings.findChildViewById(rootView, id);
      if (scanClose == null) {
        break missingId;
      }

      id = R.id.scan_loading;
      ProgressBar scanLoading = ViewBindings.findChildViewById(rootView, id);
      if (scanLoading == null) {
        break missingId;
      }

      id = R.id.scan_login;
      Button scanLogin = ViewBindings.findChildViewById(rootView, id);
      if (scanLogin == null) {
        break missingId;
      }

      id = R.id.scan_tip;
      TextView scanTip = ViewBindings.findChildViewById(rootView, id);
      if (scanTip == null) {
        break missingId;
      }

      id = R.id.scan_user_avatar;
      ImageView scanUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (scanUserAvatar == null) {
        break missingId;
      }

      id = R.id.scan_user_nick_name;
      TextView scanUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (scanUserNickName == null) {
        break missingId;
      }

      // rootView is cast only here, after all seven lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException instead of reporting a missing id.
      return new ActivityScanLoginBinding((LinearLayout) rootView, scanCancelLogin, scanClose,
          scanLoading, scanLogin, scanTip, scanUserAvatar, scanUserNickName);
    }
    // Reached only by a break; the resource name of the failed id makes the exception message name
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
