/*
 * Binds an exam progress header made of two progress bars, three text views and a TimerTextView,
 * all under a ConstraintLayout root. The inflate overloads create the tree and pass its root to
 * bind, and bind may also be called on a tree inflated elsewhere. bind checks the six children one
 * after another and constructs the object only when all are found, so every public field holds a
 * view from that tree.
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
import com.ixdalio.questionbank.exercise.widget.TimerTextView;

public final class ViewExerciseExamProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar viewCountDownProgress;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final TextView viewProgressLabel;

  @NonNull
  public final TextView viewQuestionNumber;

  @NonNull
  public final TextView viewQuestionType;

  @NonNull
  public final TimerTextView viewTimer;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ViewExerciseExamProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar viewCountDownProgress, @NonNull ProgressBar viewProgress,
      @NonNull TextView viewProgressLabel, @NonNull TextView viewQuestionNumber,
      @NonNull TextView viewQuestionType, @NonNull TimerTextView viewTimer) {
    this.rootView = rootView;
    this.viewCountDownProgress = viewCountDownProgress;
    this.viewProgress = viewProgress;
    this.viewProgressLabel = viewProgressLabel;
    this.viewQuestionNumber = viewQuestionNumber;
    this.viewQuestionType = viewQuestionType;
    this.viewTimer = viewTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExerciseExamProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExerciseExamProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflater argument is false so the view is not attached twice: attachment, if asked
    // for, happens once through parent.addView, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_exercise_exam_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExerciseExamProgressBarBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The checks run in field order, so the reported id is the earliest missing one; for
      // example, if view_progress_label and view_timer are both absent, the message names
      // view_progress_label, because id still holds that value when the block is left.
      id = R.id.view_count_down_progress;
      ProgressBar viewCountDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewCountDownProgress == null) {
        break missingId;
      }

      id = R.id.view_progress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.view_progress_label;
      TextView viewProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressLabel == null) {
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

      id = R.id.view_timer;
      // The lookup's generic return type is inferred from this declaration, so a view of another
      // class under view_timer fails with ClassCastException here.
      TimerTextView viewTimer = ViewBindings.findChildViewById(rootView, id);
      if (viewTimer == null) {
        break missingId;
      }

      return new ViewExerciseExamProgressBarBinding((ConstraintLayout) rootView,
          viewCountDownProgress, viewProgress, viewProgressLabel, viewQuestionNumber,
          viewQuestionType, viewTimer);
    }
    // Reached only through a break, so id is always one of the six ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
