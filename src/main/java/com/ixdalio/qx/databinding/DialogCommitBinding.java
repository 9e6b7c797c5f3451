/*
 * Holds typed references to the views of the dialog_commit layout: two buttons and two text views
 * under a RelativeLayout root. There are two ways to get an instance. inflate builds the layout
 * and can add it to a parent, while bind wraps a view tree that already exists. Both end in bind,
 * which looks up each child by id and calls the private constructor only once all four are found.
 * The fields are final, so a binding keeps pointing at the same views for its whole life.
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

public final class DialogCommitBinding implements ViewBinding {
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

  private DialogCommitBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogCancelIm,
      @NonNull Button dialogCommitButton, @NonNull TextView dialogCommitMessage,
      @NonNull TextView dialogCommittagIm) {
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
  public static DialogCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only for layout params; attaching
    // is done by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_commit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so if several ids are absent, dialog_cancel_im is the one
      // reported because it is checked first.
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of reaching the missing-view path.
      return new DialogCommitBinding((RelativeLayout) rootView, dialogCancelIm, dialogCommitButton,
          dialogCommitMessage, dialogCommittagIm);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
