/*
 * Gives typed access to a ConstraintLayout-rooted statistics layout: three guidelines, three value
 * and label text-view pairs for answer count, error items and right rate, and a
 * SemicircularProgressBar. inflate builds the tree from the layout resource and hands it to bind.
 * bind looks up all ten children by id in a fixed order and returns a holder only when every one
 * is present, so callers can use any field without a null check. Fields never change after
 * construction, so the holder belongs to one view tree.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;
import com.ixdalio.questionbank.exercise.widget.SemicircularProgressBar;

/**
 * Backing store for view_question_statistic_site.xml
 */
@SuppressWarnings("all")
public final class ViewQuestionStatisticSiteBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines draw nothing, but bind still requires each of the three, so the layout must keep
   * them with these ids.
   */
  @NonNull
  public final Guideline viewLine1;

  @NonNull
  public final Guideline viewLine2;

  @NonNull
  public final Guideline viewLine3;

  /**
   * Each value text view is paired with a label text view below it; both halves of a pair are
   * required.
   */
  @NonNull
  public final TextView viewStatisticAnswerCount;

  @NonNull
  public final TextView viewStatisticAnswerCountLabel;

  @NonNull
  public final TextView viewStatisticErrorItem;

  @NonNull
  public final TextView viewStatisticErrorItemLabel;

  /**
   * Typed as the project's SemicircularProgressBar, so the view under this id must be that class.
   */
  @NonNull
  public final SemicircularProgressBar viewStatisticProgress;

  @NonNull
  public final TextView viewStatisticRightRate;

  @NonNull
  public final TextView viewStatisticRightRateLabel;

  private ViewQuestionStatisticSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline viewLine1, @NonNull Guideline viewLine2, @NonNull Guideline viewLine3,
      @NonNull TextView viewStatisticAnswerCount,
      @NonNull TextView viewStatisticAnswerCountLabel, @NonNull TextView viewStatisticErrorItem,
      @NonNull TextView viewStatisticErrorItemLabel,
      @NonNull SemicircularProgressBar viewStatisticProgress,
      @NonNull TextView viewStatisticRightRate,
      @NonNull TextView viewStatisticRightRateLabel) {
    this.rootView = rootView;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewStatisticAnswerCount = viewStatisticAnswerCount;
    this.viewStatisticAnswerCountLabel = viewStatisticAnswerCountLabel;
    this.viewStatisticErrorItem = viewStatisticErrorItem;
    this.viewStatisticErrorItemLabel = viewStatisticErrorItemLabel;
    this.viewStatisticProgress = viewStatisticProgress;
    this.viewStatisticRightRate = viewStatisticRightRate;
    this.viewStatisticRightRateLabel = viewStatisticRightRateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionStatisticSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionStatisticSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by the addView
    // call below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_question_statistic_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same id checks run however the tree was made.
    return bind(root);
  }

  @NonNull
  public static ViewQuestionStatisticSiteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ten lookups in a row; the first one to fail ends the block and leaves its id in id. If only
    // the guidelines are present, view_statistic_answer_count is reported.
    missingId: {
      id = R.id.view_line_1;
      // The result is assigned straight to Guideline, so the id must name a Guideline; any other
      // view type fails at this assignment rather than returning null.
      Guideline viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      Guideline viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      Guideline viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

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

      id = R.id.view_statistic_error_item;
      TextView viewStatisticErrorItem = ViewBindings.findChildViewById(rootView, id);
      if (viewStatisticErrorItem == null) {
        break missingId;
      }

      id = R.id.view_statistic_error_item_label;
      TextView viewStatisticErrorItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewStatisticErrorItemLabel == null) {
        break missingId;
      }

      id = R.id.view_statistic_progress;
      // Type must be SemicircularProgressBar; a plain progress bar under this id fails at this
      // assignment rather than returning null.
      SemicircularProgressBar viewStatisticProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStatisticProgress == null) {
        break missingId;
      }

      id = R.id.view_statistic_right_rate;
      TextView viewStatisticRightRate = ViewBindings.findChildViewById(rootView, id);
      if (viewStatisticRightRate == null) {
        break missingId;
      }

      id = R.id.view_statistic_right_rate_label;
      TextView viewStatisticRightRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewStatisticRightRateLabel == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new ViewQuestionStatisticSiteBinding((ConstraintLayout) rootView, viewLine1, viewLine2,
          viewLine3, viewStatisticAnswerCount, viewStatisticAnswerCountLabel,
          viewStatisticErrorItem, viewStatisticErrorItemLabel, viewStatisticProgress,
          viewStatisticRightRate, viewStatisticRightRateLabel);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout missing any required view fails at bind time,
    // not at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
