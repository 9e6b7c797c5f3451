/*
 * Inflates or wraps the fragment_question layout and keeps typed references to its five required
 * child views under a NestedScrollView root. Both inflate overloads lead into bind. bind looks up
 * each child by id in a fixed order. It then either builds the holder or throws, naming the first
 * id it could not find. Callers read the final public fields and getRoot after creation.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;
import com.ixdalio.questionbank.exercise.widget.QuestionAnalyzeButtonView;
import com.ixdalio.questionbank.exercise.widget.QuestionAnalyzeView;
import com.ixdalio.questionbank.exercise.widget.QuestionContentView;

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is non-null once an instance exists, because bind checks all five
   * lookups before it calls the private constructor.
   */
  @NonNull
  public final QuestionAnalyzeView questionAnalyze;

  @NonNull
  public final QuestionAnalyzeButtonView questionAnalyzeButton;

  @NonNull
  public final FrameLayout questionAnswerFrame;

  @NonNull
  public final QuestionContentView questionContent;

  @NonNull
  public final LinearLayout questionStatisticFrame;

  private FragmentQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull QuestionAnalyzeView questionAnalyze,
      @NonNull QuestionAnalyzeButtonView questionAnalyzeButton,
      @NonNull FrameLayout questionAnswerFrame, @NonNull QuestionContentView questionContent,
      @NonNull LinearLayout questionStatisticFrame) {
    this.rootView = rootView;
    this.questionAnalyze = questionAnalyze;
    this.questionAnalyzeButton = questionAnalyzeButton;
    this.questionAnswerFrame = questionAnswerFrame;
    this.questionContent = questionContent;
    this.questionStatisticFrame = questionStatisticFrame;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always left to the addView call below, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id before its lookup. When a lookup returns null and breaks out of this
    // block, id still holds the view that was missing. The order here decides which id is reported
    // if several are absent.
    missingId: {
      id = R.id.question_analyze;
      QuestionAnalyzeView questionAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (questionAnalyze == null) {
        break missingId;
      }

      id = R.id.question_analyze_button;
      QuestionAnalyzeButtonView questionAnalyzeButton = ViewBindings.findChildViewById(rootView, id);
      if (questionAnalyzeButton == null) {
        break missingId;
      }

      id = R.id.question_answer_frame;
      FrameLayout questionAnswerFrame = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerFrame == null) {
        break missingId;
      }

      id = R.id.question_content;
      QuestionContentView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.question_statistic_frame;
      LinearLayout questionStatisticFrame = ViewBindings.findChildViewById(rootView, id);
      if (questionStatisticFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentQuestionBinding((NestedScrollView) rootView, questionAnalyze,
          questionAnalyzeButton, questionAnswerFrame, questionContent, questionStatisticFrame);
    }
    // Example: if only question_content is absent, the first three lookups succeed and id is
    // R.id.question_content at the break. The message then ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
