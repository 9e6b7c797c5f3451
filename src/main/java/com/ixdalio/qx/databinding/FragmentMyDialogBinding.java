/*
 * Binds the fragment_my_dialog layout, a RelativeLayout holding two buttons and two text views,
 * into typed fields. inflate creates the view tree and passes its root to bind. bind resolves all
 * four children by id and fails with the resource name of the first one that is missing. The
 * result exposes getRoot and the four views so callers can set text and click handling.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class FragmentMyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogCancelIm;

  @NonNull
  public final Button dialogCommitButton;

  @NonNull
  public final TextView dialogCommitMessage;

  @NonNull
  public final TextView dialogCommittagIm;

  private FragmentMyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogCancelIm, @NonNull Button dialogCommitButton,
      @NonNull TextView dialogCommitMessage, @NonNull TextView dialogCommittagIm) {
    this.rootView = rootView;
    this.dialogCancelIm = dialogCancelIm;
    this.dialogCommitButton = dialogCommitButton;
    this.dialogCommitMessage = dialogCommitMessage;
    this.dialogCommittagIm = dialogCommittagIm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root itself, which bind needs; the
    // parent is used only for layout params. The root is attached afterwards by addView when
    // requested.
    View root = inflater.inflate(R.layout.fragment_my_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order: dialog_cancel_im, dialog_commit_button, dialog_commit_message, then
      // dialog_committag_im. The first null jumps past the constructor call to the exception, so
      // later ids are never checked.
      id = R.id.dialog_cancel_im;
      Button dialogCancelIm = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelIm == null) {
        break missingId;
      }

      id = R.id.dialog_commit_button;
      Button dialogCommitButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommitButton == null) {
        break missingId;
      }

      id = R.id.dialog_commit_message;
      TextView dialogCommitMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommitMessage == null) {
        break missingId;
      }

      id = R.id.dialog_committag_im;
      TextView dialogCommittagIm = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommittagIm == null) {
        break missingId;
      }

      // The RelativeLayout cast ties this class to the layout's root element type; a different
      // root throws ClassCastException.
      return new FragmentMyDialogBinding((RelativeLayout) rootView, dialogCancelIm,
          dialogCommitButton, dialogCommitMessage, dialogCommittagIm);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
