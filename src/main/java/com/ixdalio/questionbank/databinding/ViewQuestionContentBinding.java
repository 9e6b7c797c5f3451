/*
 * Gives typed access to a card-rooted layout holding a FrameLayout for the answer area, a content
 * text view and a QuestionImageView. inflate creates the tree and passes it to bind, which finds
 * the three children by id and builds the holder. If any child is missing, bind throws and names
 * it, so a returned holder always has all three fields set.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;
import com.ixdalio.questionbank.exercise.widget.QuestionImageView;
import com.google.android.material.card.MaterialCardView;

/**
 * Backing store for view_question_content.xml
 */
@SuppressWarnings("all")
public final class ViewQuestionContentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A FrameLayout container, so callers can add the answer views into it at run time.
   */
  @NonNull
  public final FrameLayout viewAnswerFrame;

  @NonNull
  public final TextView viewContent;

  /**
   * Typed as the project's own QuestionImageView, so the layout must use that class under this id.
   */
  @NonNull
  public final QuestionImageView viewImage;

  private ViewQuestionContentBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout viewAnswerFrame, @NonNull TextView viewContent,
      @NonNull QuestionImageView viewImage) {
    this.rootView = rootView;
    this.viewAnswerFrame = viewAnswerFrame;
    this.viewContent = viewContent;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted; addView below does the attaching, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_question_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and the first one to fail fixes the id that is reported.
    missingId: {
      id = R.id.view_answer_frame;
      FrameLayout viewAnswerFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswerFrame == null) {
        break missingId;
      }

      id = R.id.view_content;
      TextView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_image;
      QuestionImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast throws if the root is not a
      // MaterialCardView.
      return new ViewQuestionContentBinding((MaterialCardView) rootView, viewAnswerFrame,
          viewContent, viewImage);
    }
    // Turns the failing id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
