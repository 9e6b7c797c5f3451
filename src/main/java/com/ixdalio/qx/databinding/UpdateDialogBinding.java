/*
 * Binds the update_dialog layout, a RelativeLayout holding a message text view, two buttons, a
 * progress bar and a progress label. inflate builds the tree and hands it to bind. bind resolves
 * all five children by ID and either returns a holder with each of them set or throws an exception
 * naming the first missing one. Dialog code keeps the instance and drives the bar, label and
 * buttons through its fields.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCommitMessage;

  /**
   * This button and updateDialogInstallBtn are both typed Button, so a view under either ID must
   * be a Button or a subclass.
   */
  @NonNull
  public final Button updateDialogBackgroundBtn;

  @NonNull
  public final Button updateDialogInstallBtn;

  /**
   * The bar and updateDialogPbTv are separate views, so any progress value shown as text has to be
   * set on updateDialogPbTv by the caller.
   */
  @NonNull
  public final ProgressBar updateDialogPb;

  @NonNull
  public final TextView updateDialogPbTv;

  private UpdateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogCommitMessage, @NonNull Button updateDialogBackgroundBtn,
      @NonNull Button updateDialogInstallBtn, @NonNull ProgressBar updateDialogPb,
      @NonNull TextView updateDialogPbTv) {
    this.rootView = rootView;
    this.dialogCommitMessage = dialogCommitMessage;
    this.updateDialogBackgroundBtn = updateDialogBackgroundBtn;
    this.updateDialogInstallBtn = updateDialogInstallBtn;
    this.updateDialogPb = updateDialogPb;
    this.updateDialogPbTv = updateDialogPbTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The parent only supplies layout params, and
    // addView attaches the view when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // Lookups go in the order of the assignments below. If dialog_commit_message is missing, the
    // later IDs are never checked and the message names that first one.
    missingId: {
      id = R.id.dialog_commit_message;
      TextView dialogCommitMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommitMessage == null) {
        break missingId;
      }

      id = R.id.update_dialog_background_btn;
      Button updateDialogBackgroundBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogBackgroundBtn == null) {
        break missingId;
      }

      id = R.id.update_dialog_install_btn;
      Button updateDialogInstallBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogInstallBtn == null) {
        break missingId;
      }

      id = R.id.update_dialog_pb;
      ProgressBar updateDialogPb = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogPb == null) {
        break missingId;
      }

      id = R.id.update_dialog_pb_tv;
      TextView updateDialogPbTv = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogPbTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The cast requires a RelativeLayout
      // root; any other type throws a ClassCastException.
      return new UpdateDialogBinding((RelativeLayout) rootView, dialogCommitMessage,
          updateDialogBackgroundBtn, updateDialogInstallBtn, updateDialogPb, updateDialogPbTv);
    }
    // id holds the ID that failed; getResourceName renders it as package:id/entry, for example
    // ending in ":id/update_dialog_pb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
