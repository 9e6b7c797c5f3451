/*
 * Holds typed references to the views of the activity_abs_exercise layout, so callers can reach
 * the collapsing app bar, the toolbar and its title, the ViewPager2, the two frame containers and
 * the submit text without repeated ID lookups. Both inflate overloads create the view tree and
 * pass it to bind, which finds each child by ID and builds the instance. bind can also be called
 * directly on a view tree that is already inflated. Every field is final and set once in the
 * private constructor, so bind is the only way to get an instance.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixdalio.questionbank.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityAbsExerciseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final AppBarLayout exerciseAppbar;

  @NonNull
  public final FrameLayout exerciseFrame;

  @NonNull
  public final ViewPager2 exercisePager;

  @NonNull
  public final FrameLayout exerciseProgressLayout;

  @NonNull
  public final TextView exerciseSubmitPaper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityAbsExerciseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull AppBarLayout exerciseAppbar,
      @NonNull FrameLayout exerciseFrame, @NonNull ViewPager2 exercisePager,
      @NonNull FrameLayout exerciseProgressLayout, @NonNull TextView exerciseSubmitPaper,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.collapsing = collapsing;
    this.exerciseAppbar = exerciseAppbar;
    this.exerciseFrame = exerciseFrame;
    this.exercisePager = exercisePager;
    this.exerciseProgressLayout = exerciseProgressLayout;
    this.exerciseSubmitPaper = exerciseSubmitPaper;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbsExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbsExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view to it. The add happens below only when asked for, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_abs_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbsExerciseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps to the throw after this labeled block, so reaching the return means
    // all eight views were found. For example, if exercise_pager is absent, id still holds
    // R.id.exercise_pager, the message names that resource, and the later IDs are never checked.
    missingId: {
      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.exercise_appbar;
      AppBarLayout exerciseAppbar = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAppbar == null) {
        break missingId;
      }

      id = R.id.exercise_frame;
      FrameLayout exerciseFrame = ViewBindings.findChildViewById(rootView, id);
      if (exerciseFrame == null) {
        break missingId;
      }

      id = R.id.exercise_pager;
      ViewPager2 exercisePager = ViewBindings.findChildViewById(rootView, id);
      if (exercisePager == null) {
        break missingId;
      }

      id = R.id.exercise_progress_layout;
      FrameLayout exerciseProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (exerciseProgressLayout == null) {
        break missingId;
      }

      id = R.id.exercise_submit_paper;
      TextView exerciseSubmitPaper = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSubmitPaper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityAbsExerciseBinding((CoordinatorLayout) rootView, collapsing, exerciseAppbar,
          exerciseFrame, exercisePager, exerciseProgressLayout, exerciseSubmitPaper, toolbar,
          toolbarTitle);
    }
    // getResourceName gives the package-qualified name, in the form
    // com.ixdalio.questionbank:id/toolbar, so the error shows a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
