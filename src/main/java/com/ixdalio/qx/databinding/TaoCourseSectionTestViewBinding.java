/*
 * Binds the tao_course_section_test_view layout: a ConstraintLayout root holding one button and
 * three text views. inflate creates the tree and defers to bind, which checks each child ID in
 * turn. bind returns a holder only when all four are found; otherwise it throws an exception
 * naming the first gap. The public final fields let callers set the title, score and result text
 * and wire the button without further lookups.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class TaoCourseSectionTestViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton sectionTestButton;

  @NonNull
  public final AppCompatTextView sectionTestResultTextView;

  @NonNull
  public final AppCompatTextView sectionTestScoreTextView;

  @NonNull
  public final AppCompatTextView sectionTestTitleTextView;

  private TaoCourseSectionTestViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton sectionTestButton,
      @NonNull AppCompatTextView sectionTestResultTextView,
      @NonNull AppCompatTextView sectionTestScoreTextView,
      @NonNull AppCompatTextView sectionTestTitleTextView) {
    this.rootView = rootView;
    this.sectionTestButton = sectionTestButton;
    this.sectionTestResultTextView = sectionTestResultTextView;
    this.sectionTestScoreTextView = sectionTestScoreTextView;
    this.sectionTestTitleTextView = sectionTestTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaoCourseSectionTestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaoCourseSectionTestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false. The parent's layout params still apply, and
    // attachment happens only through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.tao_course_section_test_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaoCourseSectionTestViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // Lookups go button, result, score, title; the first null stops the search. For example, if
    // both score and title views are absent, the message names sectionTestScoreTextView only.
    missingId: {
      id = R.id.sectionTestButton;
      AppCompatButton sectionTestButton = ViewBindings.findChildViewById(rootView, id);
      if (sectionTestButton == null) {
        break missingId;
      }

      id = R.id.sectionTestResultTextView;
      AppCompatTextView sectionTestResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTestResultTextView == null) {
        break missingId;
      }

      id = R.id.sectionTestScoreTextView;
      AppCompatTextView sectionTestScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTestScoreTextView == null) {
        break missingId;
      }

      id = R.id.sectionTestTitleTextView;
      AppCompatTextView sectionTestTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTestTitleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires a ConstraintLayout root, and
      // any other type throws a ClassCastException.
      return new TaoCourseSectionTestViewBinding((ConstraintLayout) rootView, sectionTestButton,
          sectionTestResultTextView, sectionTestScoreTextView, sectionTestTitleTextView);
    }
    // id still holds the failed lookup's ID. getResourceName turns it into package:id/entry text
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
