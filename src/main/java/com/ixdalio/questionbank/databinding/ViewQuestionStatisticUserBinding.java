/*
 * Gives typed access to a ConstraintLayout-rooted statistics block with one label plus two value
 * and label text-view pairs, one for answer count and one for wrong count. inflate builds the view
 * tree from the layout resource and hands it to bind. bind resolves all five children by id in a
 * fixed order and either returns a full holder or throws naming the first absent view. Fields are
 * final, so a holder stays bound to one tree.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

/**
 * Backing store for view_question_statistic_user.xml
 */
@SuppressWarnings("all")
public final class ViewQuestionStatisticUserBinding implements ViewBinding {
  /**
   * Private, and returned from getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Value text paired with its label at 629; both ids must exist for bind to succeed.
   */
  @NonNull
  public final TextView viewStatisticAnswerCount;

  @NonNull
  public final TextView viewStatisticAnswerCountLabel;

  @NonNull
  public final TextView viewStatisticLabel;

  /**
   * Paired with the label at 638 in the same way as the answer count.
   */
  @NonNull
  public final TextView viewStatisticWrongCount;

  @NonNull
  public final TextView viewStatisticWrongCountLabel;

  private ViewQuestionStatisticUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewStatisticAnswerCount, @NonNull TextView viewStatisticAnswerCountLabel,
      @NonNull TextView viewStatisticLabel, @NonNull TextView viewStatisticWrongCount,
      @NonNull TextView viewStatisticWrongCountLabel) {
    this.rootView = rootView;
    this.viewStatisticAnswerCount = viewStatisticAnswerCount;
    this.viewStatisticAnswerCountLabel = viewStatisticAnswerCountLabel;
    this.viewStatisticLabel = viewStatisticLabel;
    this.viewStatisticWrongCount = viewStatisticWrongCount;
    this.viewStatisticWrongCountLabel = viewStatisticWrongCountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionStatisticUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is built detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionStatisticUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the inflater never attaches; the parent only gives layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.view_question_statistic_user, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and needs a non-null parent or the addView call
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionStatisticUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go in field order, so when several views are missing the earliest is reported; e.g.
    // if both wrong-count views are absent, view_statistic_wrong_count is named.
    missingId: {
      id = R.id.view_statistic_answer_count;
      TextView viewStatisticAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (viewStatisticAnswerCount == null) {
        break missingId;
      }

      id = R.id.view_statistic_answer_count_label;
      TextView viewStatisticAnswerCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewStatisticAnswerCountLabel == null) {
        break missingId;
      }

      id = R.id.view_statistic_label;
      TextView viewStatisticLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewStatisticLabel == null) {
        break missingId;
      }

      id = R.id.view_statistic_wrong_count;
      TextView viewStatisticWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (viewStatisticWrongCount == null) {
        break missingId;
      }

      id = R.id.view_statistic_wrong_count_label;
      TextView viewStatisticWrongCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewStatisticWrongCountLabel == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new ViewQuestionStatisticUserBinding((ConstraintLayout) rootView,
          viewStatisticAnswerCount, viewStatisticAnswerCountLabel, viewStatisticLabel,
          viewStatisticWrongCount, viewStatisticWrongCountLabel);
    }
    // Maps the failing id to its resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers either get a full holder or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
