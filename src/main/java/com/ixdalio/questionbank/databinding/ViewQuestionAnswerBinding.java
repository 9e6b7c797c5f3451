/*
 * Gives typed access to the label, right-answer and user-answer text views of a layout whose root
 * is a LinearLayout. Callers either use inflate, which builds the tree and passes it to bind, or
 * call bind on a tree they already hold. bind resolves each child by id and returns a finished
 * holder or throws, so every field is set once and stays tied to that one tree.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

/**
 * Backing store for view_question_answer.xml
 */
@SuppressWarnings("all")
public final class ViewQuestionAnswerBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewAnswerLabel;

  @NonNull
  public final TextView viewRightAnswer;

  @NonNull
  public final TextView viewUserAnswer;

  private ViewQuestionAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewAnswerLabel, @NonNull TextView viewRightAnswer,
      @NonNull TextView viewUserAnswer) {
    this.rootView = rootView;
    this.viewAnswerLabel = viewAnswerLabel;
    this.viewRightAnswer = viewRightAnswer;
    this.viewUserAnswer = viewUserAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches below instead, so the parent only supplies layout params
    // here; attachToParent true needs a non-null parent, or the addView call fails.
    View root = inflater.inflate(R.layout.view_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_answer_label;
      TextView viewAnswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswerLabel == null) {
        break missingId;
      }

      id = R.id.view_right_answer;
      TextView viewRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (viewRightAnswer == null) {
        break missingId;
      }

      id = R.id.view_user_answer;
      TextView viewUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (viewUserAnswer == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails if the root is not a
      // LinearLayout.
      return new ViewQuestionAnswerBinding((LinearLayout) rootView, viewAnswerLabel, viewRightAnswer,
          viewUserAnswer);
    }
    // id still holds the lookup that failed: if the label and right answer are found but the user
    // answer is not, the message names view_user_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
