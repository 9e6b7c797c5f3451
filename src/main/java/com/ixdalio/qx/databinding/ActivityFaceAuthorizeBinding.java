/*
 * Binds the five required views of the activity_face_authorize layout. inflate builds the tree and
 * passes its root to bind. bind looks each ID up in order and returns the binding only if all are
 * found; otherwise it throws, naming the first missing ID.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

/**
 * A view binding for the layout 'activity_face_authorize.xml'.
 */
public final class ActivityFaceAuthorizeBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorizeTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView toAuthorize;

  @NonNull
  public final TextView toolTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: bind is the only caller, and it calls this only after all five views were found.
   */
  private ActivityFaceAuthorizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorizeTv, @NonNull TextView tipTv, @NonNull TextView toAuthorize,
      @NonNull TextView toolTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.authorizeTv = authorizeTv;
    this.tipTv = tipTv;
    this.toAuthorize = toAuthorize;
    this.toolTitle = toolTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the concrete ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent only supplies the root's layout params, and
    // addView attaches it afterwards. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_face_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAuthorizeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the first missing view. For example, if
    // authorize_tv and tip_tv are found but to_authorize is not, to_authorize is named.
    missingId: {
      id = R.id.authorize_tv;
      TextView authorizeTv = ViewBindings.findChildViewById(rootView, id);
      if (authorizeTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.to_authorize;
      TextView toAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (toAuthorize == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFaceAuthorizeBinding((ConstraintLayout) rootView, authorizeTv, tipTv,
          toAuthorize, toolTitle, toolbar);
    }
    // Turns the stored ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
