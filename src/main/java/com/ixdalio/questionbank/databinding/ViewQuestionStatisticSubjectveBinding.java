/*
 * Gives typed access to a ConstraintLayout-rooted statistics block made of one label plus two
 * value and label text-view pairs, one for answer count and one for site count. inflate builds the
 * tree from the layout resource and passes it to bind. bind finds all five children by id, in
 * field order, and returns a complete holder or throws naming the first missing one. The fields
 * are final, so each holder stays tied to the tree it was built from.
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
 * Backing store for view_question_statistic_subjectve.xml
 */
@SuppressWarnings("all")
public final class ViewQuestionStatisticSubjectveBinding implements ViewBinding {
  /**
   * Private, and exposed by getRoot with its ConstraintLayout type so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The value text is separate from its label at 514, so callers set only the number and leave the
   * label text as laid out.
   */
  @NonNull
  public final TextView viewStatisticAnswerCount;

  @NonNull
  public final TextView viewStatisticAnswerCountLabel;

  @NonNull
  public final TextView viewStatisticLabel;

  /**
   * Paired with the label at 523 in the same way as the answer count.
   */
  @NonNull
  public final TextView viewStatisticSiteCount;

  @NonNull
  public final TextView viewStatisticSiteCountLabel;

  private ViewQuestionStatisticSubjectveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewStatisticAnswerCount, @NonNull TextView viewStatisticAnswerCountLabel,
      @NonNull TextView viewStatisticLabel, @NonNull TextView viewStatisticSiteCount,
      @NonNull TextView viewStatisticSiteCountLabel) {
    this.rootView = rootView;
    this.viewStatisticAnswerCount = viewStatisticAnswerCount;
    this.viewStatisticAnswerCountLabel = viewStatisticAnswerCountLabel;
    this.viewStatisticLabel = viewStatisticLabel;
    this.viewStatisticSiteCount = viewStatisticSiteCount;
    this.viewStatisticSiteCountLabel = viewStatisticSiteCountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionStatisticSubjectveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionStatisticSubjectveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, when given, only shapes the layout
    // params, and the addView below attaches it.
    View root = inflater.inflate(R.layout.view_question_statistic_subjectve, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and needs a non-null parent or the addView call
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionStatisticSubjectveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The five lookups run in field order; whichever fails first sets the id reported, e.g. with
    // only view_statistic_label absent, the two answer-count views pass and view_statistic_label
    // is named.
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

      id = R.id.view_statistic_site_count;
      TextView viewStatisticSiteCount = ViewBindings.findChildViewById(rootView, id);
      if (viewStatisticSiteCount == null) {
        break missingId;
      }

      id = R.id.view_statistic_site_count_label;
      TextView viewStatisticSiteCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewStatisticSiteCountLabel == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast fails if the root is not a
      // ConstraintLayout.
      return new ViewQuestionStatisticSubjectveBinding((ConstraintLayout) rootView,
          viewStatisticAnswerCount, viewStatisticAnswerCountLabel, viewStatisticLabel,
          viewStatisticSiteCount, viewStatisticSiteCountLabel);
    }
    // The failing int id is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so any holder a caller receives has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
