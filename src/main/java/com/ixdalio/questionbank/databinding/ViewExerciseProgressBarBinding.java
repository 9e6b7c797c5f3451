/*
 * Binds a simpler progress header: one progress bar plus question number and question type text
 * views under a ConstraintLayout. Inflating through either overload ends in bind, and bind can be
 * used alone on an existing tree. The three lookups run in declaration order and the object is
 * created only once all three succeed, so callers can use every field without null checks.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class ViewExerciseProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final TextView viewQuestionNumber;

  @NonNull
  public final TextView viewQuestionType;

  private ViewExerciseProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar viewProgress, @NonNull TextView viewQuestionNumber,
      @NonNull TextView viewQuestionType) {
    this.rootView = rootView;
    this.viewProgress = viewProgress;
    this.viewQuestionNumber = viewQuestionNumber;
    this.viewQuestionType = viewQuestionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExerciseProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, no parent-derived layout
    // params are set and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExerciseProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_exercise_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExerciseProgressBarBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // With view_progress present but both text views missing, id is view_question_number when
      // the block is left, so that is the name in the message.
      id = R.id.view_progress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.view_question_number;
      TextView viewQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestionNumber == null) {
        break missingId;
      }

      id = R.id.view_question_type;
      TextView viewQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestionType == null) {
        break missingId;
      }

      // A ConstraintLayout root is assumed; any other root type throws ClassCastException here.
      return new ViewExerciseProgressBarBinding((ConstraintLayout) rootView, viewProgress,
          viewQuestionNumber, viewQuestionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
