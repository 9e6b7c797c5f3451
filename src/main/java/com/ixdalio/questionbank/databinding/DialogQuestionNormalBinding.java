/*
 * Binds the dialog_question_normal layout, an image and two buttons under a ConstraintLayout root.
 * Either inflate overload creates the tree and delegates to bind, which resolves each child by ID
 * in turn. It returns an instance holding all three, or throws an exception naming the first ID it
 * could not find.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class DialogQuestionNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final Button dialogNegativeButton;

  @NonNull
  public final Button dialogPositiveButton;

  private DialogQuestionNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogImage, @NonNull Button dialogNegativeButton,
      @NonNull Button dialogPositiveButton) {
    this.rootView = rootView;
    this.dialogImage = dialogImage;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new root; the parent, when given, still supplies
    // its layout parameters.
    View root = inflater.inflate(R.layout.dialog_question_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a null result leaves id pointing at that
    // view when the break exits; with the image and negative button found but the positive one
    // absent, the exception names dialog_positive_button.
    missingId: {
      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_negative_button;
      Button dialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive_button;
      Button dialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; otherwise this throws
      // ClassCastException instead of the missing-view error.
      return new DialogQuestionNormalBinding((ConstraintLayout) rootView, dialogImage,
          dialogNegativeButton, dialogPositiveButton);
    }
    // getResourceName turns the numeric ID into its full name of the form package:type/entry, so
    // the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
