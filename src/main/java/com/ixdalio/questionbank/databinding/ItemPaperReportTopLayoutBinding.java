/*
 * Binds the header of a paper report, the item_paper_report_top_layout layout, to typed fields.
 * Its LinearLayout root holds nine TextViews, a FrameLayout and a CircleProgressView. inflate
 * builds the tree detached, attaches it only on request and passes the root to bind. bind runs
 * eleven lookups in a fixed order and returns a binding only when all of them succeed. The first
 * absent view ends the search with a NullPointerException that names its id, so a returned binding
 * has no null field.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;
import com.ixdalio.questionbank.view.CircleProgressView;

public final class ItemPaperReportTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerCount;

  @NonNull
  public final TextView answerDuration;

  @NonNull
  public final TextView beatRate;

  @NonNull
  public final FrameLayout circleLayout;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView paperName;

  @NonNull
  public final CircleProgressView paperProgressScore;

  @NonNull
  public final TextView ranking;

  @NonNull
  public final TextView rightRate;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView totalScore;

  /**
   * Private, so instances come only from bind. bind passes its eleven views in the same order as
   * these parameters.
   */
  private ItemPaperReportTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerCount, @NonNull TextView answerDuration, @NonNull TextView beatRate,
      @NonNull FrameLayout circleLayout, @NonNull TextView duration, @NonNull TextView paperName,
      @NonNull CircleProgressView paperProgressScore, @NonNull TextView ranking,
      @NonNull TextView rightRate, @NonNull TextView score, @NonNull TextView totalScore) {
    this.rootView = rootView;
    this.answerCount = answerCount;
    this.answerDuration = answerDuration;
    this.beatRate = beatRate;
    this.circleLayout = circleLayout;
    this.duration = duration;
    this.paperName = paperName;
    this.paperProgressScore = paperProgressScore;
    this.ranking = ranking;
    this.rightRate = rightRate;
    this.score = score;
    this.totalScore = totalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperReportTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent-derived layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperReportTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so this call returns the layout root and not the parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_paper_report_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperReportTopLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // The lookups run from answer_count to total_score in the order written. If beat_rate and
    // ranking are both missing, the break happens at beat_rate, the third lookup, so only
    // beat_rate is named, and the eight views after it are never searched for.
    missingId: {
      id = R.id.answer_count;
      TextView answerCount = ViewBindings.findChildViewById(rootView, id);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.answer_duration;
      TextView answerDuration = ViewBindings.findChildViewById(rootView, id);
      if (answerDuration == null) {
        break missingId;
      }

      id = R.id.beat_rate;
      TextView beatRate = ViewBindings.findChildViewById(rootView, id);
      if (beatRate == null) {
        break missingId;
      }

      id = R.id.circle_layout;
      // The assignment fixes the expected type: a view with id circle_layout that is not a
      // FrameLayout throws ClassCastException instead of being reported as missing.
      FrameLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.paper_name;
      TextView paperName = ViewBindings.findChildViewById(rootView, id);
      if (paperName == null) {
        break missingId;
      }

      id = R.id.paper_progress_score;
      // The same type rule applies to this project view: the found view must be a
      // CircleProgressView.
      CircleProgressView paperProgressScore = ViewBindings.findChildViewById(rootView, id);
      if (paperProgressScore == null) {
        break missingId;
      }

      id = R.id.ranking;
      TextView ranking = ViewBindings.findChildViewById(rootView, id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.right_rate;
      TextView rightRate = ViewBindings.findChildViewById(rootView, id);
      if (rightRate == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.total_score;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      // Views are passed in constructor order, and the root must be a LinearLayout for the cast to
      // succeed.
      return new ItemPaperReportTopLayoutBinding((LinearLayout) rootView, answerCount,
          answerDuration, beatRate, circleLayout, duration, paperName, paperProgressScore, ranking,
          rightRate, score, totalScore);
    }
    // Reached only by a break, so id is the single lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
