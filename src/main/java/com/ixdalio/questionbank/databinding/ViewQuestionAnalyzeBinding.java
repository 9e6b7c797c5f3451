/*
 * Binds a question-analysis card whose MaterialCardView root contains an analysis text view and a
 * QuestionImageView. Callers go through inflate, which inflates and then calls bind, or call bind
 * directly on an existing tree. bind finds view_analyze, then view_image, and builds the object
 * only if both exist, keeping references to the views in that tree.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;
import com.ixdalio.questionbank.exercise.widget.QuestionImageView;
import com.google.android.material.card.MaterialCardView;

public final class ViewQuestionAnalyzeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView viewAnalyze;

  @NonNull
  public final QuestionImageView viewImage;

  private ViewQuestionAnalyzeBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView viewAnalyze, @NonNull QuestionImageView viewImage) {
    this.rootView = rootView;
    this.viewAnalyze = viewAnalyze;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the view is added with
    // parent.addView, so a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.view_question_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionAnalyzeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // If both views are missing, the message names view_analyze, the first id tried.
      id = R.id.view_analyze;
      TextView viewAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (viewAnalyze == null) {
        break missingId;
      }

      id = R.id.view_image;
      QuestionImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new ViewQuestionAnalyzeBinding((MaterialCardView) rootView, viewAnalyze, viewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
