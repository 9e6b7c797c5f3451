/*
 * Binds a choice-item layout: a FrameLayout root whose descendants include a ConstraintLayout, two
 * text views, a QuestionImageView and a Guideline. bind is the only path to an instance; both
 * inflate overloads call it after inflating, and it can also wrap a tree inflated elsewhere. It
 * checks the five children in turn and only then builds the binding, so none of its fields is ever
 * null.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;
import com.ixdalio.questionbank.exercise.widget.QuestionImageView;

public final class ViewItemChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QuestionImageView viewImage;

  @NonNull
  public final TextView viewItemCode;

  @NonNull
  public final TextView viewItemContent;

  @NonNull
  public final ConstraintLayout viewItemLayout;

  /**
   * Guideline is a ConstraintLayout positioning helper, not a drawn view; it is exposed like the
   * others and must still be present for bind to succeed.
   */
  @NonNull
  public final Guideline viewItemLine;

  private ViewItemChoiceBinding(@NonNull FrameLayout rootView, @NonNull QuestionImageView viewImage,
      @NonNull TextView viewItemCode, @NonNull TextView viewItemContent,
      @NonNull ConstraintLayout viewItemLayout, @NonNull Guideline viewItemLine) {
    this.rootView = rootView;
    this.viewImage = viewImage;
    this.viewItemCode = viewItemCode;
    this.viewItemContent = viewItemContent;
    this.viewItemLayout = viewItemLayout;
    this.viewItemLine = viewItemLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching is done below by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemChoiceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // view_image is checked first, so if it and view_item_code are both absent the message names
      // view_image.
      id = R.id.view_image;
      QuestionImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.view_item_code;
      TextView viewItemCode = ViewBindings.findChildViewById(rootView, id);
      if (viewItemCode == null) {
        break missingId;
      }

      id = R.id.view_item_content;
      TextView viewItemContent = ViewBindings.findChildViewById(rootView, id);
      if (viewItemContent == null) {
        break missingId;
      }

      id = R.id.view_item_layout;
      ConstraintLayout viewItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLayout == null) {
        break missingId;
      }

      id = R.id.view_item_line;
      Guideline viewItemLine = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLine == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; the returned object keeps references to the views in
      // that tree, not copies.
      return new ViewItemChoiceBinding((FrameLayout) rootView, viewImage, viewItemCode,
          viewItemContent, viewItemLayout, viewItemLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
