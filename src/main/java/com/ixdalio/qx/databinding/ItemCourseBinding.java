/*
 * Gives typed access to the eleven child views of the item_course layout, under a LinearLayout
 * root. Both inflate overloads build the layout and pass its root to bind. bind looks up the
 * children in a fixed order and stops at the first id it cannot find, throwing a
 * NullPointerException with that id's resource name. On success it hands every view to the private
 * constructor, so all public fields are non-null and stay bound to that one view tree.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemCourseBinding implements ViewBinding {
  /**
   * Root of the tree. Any view passed to bind must be a LinearLayout, or the final cast throws.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The card is a child found by id, not the root, so getRoot returns the enclosing LinearLayout
   * rather than this CardView.
   */
  @NonNull
  public final CardView courseCardView;

  @NonNull
  public final AppCompatImageView courseImageView;

  @NonNull
  public final AppCompatTextView courseInstitution;

  @NonNull
  public final AppCompatTextView courseLimitationPeriod;

  @NonNull
  public final AppCompatTextView courseStatusView;

  @NonNull
  public final AppCompatButton courseStudyButton;

  /**
   * Typed as plain View, so whatever view class the layout uses under this id is accepted.
   */
  @NonNull
  public final View courseStudyButtonMarginView;

  @NonNull
  public final AppCompatTextView courseStudyProgress;

  @NonNull
  public final LinearProgressIndicator courseStudyProgressIndicator;

  @NonNull
  public final AppCompatTextView courseTestStudyHours;

  @NonNull
  public final AppCompatTextView courseTitle;

  /**
   * Private and unchecking; only bind calls it, after confirming each view is non-null.
   */
  private ItemCourseBinding(@NonNull LinearLayout rootView, @NonNull CardView courseCardView,
      @NonNull AppCompatImageView courseImageView,
      @NonNull AppCompatTextView courseInstitution,
      @NonNull AppCompatTextView courseLimitationPeriod,
      @NonNull AppCompatTextView courseStatusView,
      @NonNull AppCompatButton courseStudyButton,
      @NonNull View courseStudyButtonMarginView,
      @NonNull AppCompatTextView courseStudyProgress,
      @NonNull LinearProgressIndicator courseStudyProgressIndicator,
      @NonNull AppCompatTextView courseTestStudyHours, @NonNull AppCompatTextView courseTitle) {
    this.rootView = rootView;
    this.courseCardView = courseCardView;
    this.courseImageView = courseImageView;
    this.courseInstitution = courseInstitution;
    this.courseLimitationPeriod = courseLimitationPeriod;
    this.courseStatusView = courseStatusView;
    this.courseStudyButton = courseStudyButton;
    this.courseStudyButtonMarginView = courseStudyButtonMarginView;
    this.courseStudyProgress = courseStudyProgress;
    this.courseStudyProgressIndicator = courseStudyProgressIndicator;
    this.courseTestStudyHours = courseTestStudyHours;
    this.courseTitle = courseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params come from it. attaching is left to the next step, so
    // the inflated root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so it names the failure. For example, if courseStudyButton is
    // missing, five lookups pass, the sixth breaks, and the error reports courseStudyButton.
    missingId: {
      id = R.id.courseCardView;
      // Returns null when rootView holds no view with this id. A view of another class under it
      // throws ClassCastException at this assignment instead.
      CardView courseCardView = ViewBindings.findChildViewById(rootView, id);
      if (courseCardView == null) {
        break missingId;
      }

      id = R.id.courseImageView;
      AppCompatImageView courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
        break missingId;
      }

      id = R.id.courseInstitution;
      AppCompatTextView courseInstitution = ViewBindings.findChildViewById(rootView, id);
      if (courseInstitution == null) {
        break missingId;
      }

      id = R.id.courseLimitationPeriod;
      AppCompatTextView courseLimitationPeriod = ViewBindings.findChildViewById(rootView, id);
      if (courseLimitationPeriod == null) {
        break missingId;
      }

      id = R.id.courseStatusView;
      AppCompatTextView courseStatusView = ViewBindings.findChildViewById(rootView, id);
      if (courseStatusView == null) {
        break missingId;
      }

      id = R.id.courseStudyButton;
      AppCompatButton courseStudyButton = ViewBindings.findChildViewById(rootView, id);
      if (courseStudyButton == null) {
        break missingId;
      }

      id = R.id.courseStudyButtonMarginView;
      View courseStudyButtonMarginView = ViewBindings.findChildViewById(rootView, id);
      if (courseStudyButtonMarginView == null) {
        break missingId;
      }

      id = R.id.courseStudyProgress;
      AppCompatTextView courseStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (courseStudyProgress == null) {
        break missingId;
      }

      id = R.id.courseStudyProgressIndicator;
      LinearProgressIndicator courseStudyProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (courseStudyProgressIndicator == null) {
        break missingId;
      }

      id = R.id.courseTestStudyHours;
      AppCompatTextView courseTestStudyHours = ViewBindings.findChildViewById(rootView, id);
      if (courseTestStudyHours == null) {
        break missingId;
      }

      id = R.id.courseTitle;
      AppCompatTextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups broke out.
      return new ItemCourseBinding((LinearLayout) rootView, courseCardView, courseImageView,
          courseInstitution, courseLimitationPeriod, courseStatusView, courseStudyButton,
          courseStudyButtonMarginView, courseStudyProgress, courseStudyProgressIndicator,
          courseTestStudyHours, courseTitle);
    }
    // Resolves the id to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
