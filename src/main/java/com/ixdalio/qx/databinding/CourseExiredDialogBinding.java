/*
 * Binds the course_exired_dialog layout: a FrameLayout root with seven required children. These
 * are two AppCompatTextViews, two AppCompatButtons, an AppCompatImageView and two plain View
 * fields. bind finds the children in a fixed order and builds the binding only when every one
 * exists; otherwise it throws a NullPointerException with the first absent id's resource name.
 * inflate creates the layout and always ends in bind, so no partly filled binding can be produced.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class CourseExiredDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup; only the id is checked,
   * not the kind of view.
   */
  @NonNull
  public final View courseExpiredDialogButtonDividedLine;

  /**
   * Declared as AppCompatTextView, so the layout must inflate this id as that class or a subclass.
   * Otherwise the lookup's cast fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView courseExpiredDialogContentView;

  @NonNull
  public final View courseExpiredDialogContentViewDividedLine;

  @NonNull
  public final AppCompatButton courseExpiredDialogNegativeButton;

  @NonNull
  public final AppCompatButton courseExpiredDialogPositiveButton;

  @NonNull
  public final AppCompatTextView courseExpiredDialogTitle;

  @NonNull
  public final AppCompatImageView courseExpiredDialogTitleIcon;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field is non-null for the
   * life of the binding.
   */
  private CourseExiredDialogBinding(@NonNull FrameLayout rootView,
      @NonNull View courseExpiredDialogButtonDividedLine,
      @NonNull AppCompatTextView courseExpiredDialogContentView,
      @NonNull View courseExpiredDialogContentViewDividedLine,
      @NonNull AppCompatButton courseExpiredDialogNegativeButton,
      @NonNull AppCompatButton courseExpiredDialogPositiveButton,
      @NonNull AppCompatTextView courseExpiredDialogTitle,
      @NonNull AppCompatImageView courseExpiredDialogTitleIcon) {
    this.rootView = rootView;
    this.courseExpiredDialogButtonDividedLine = courseExpiredDialogButtonDividedLine;
    this.courseExpiredDialogContentView = courseExpiredDialogContentView;
    this.courseExpiredDialogContentViewDividedLine = courseExpiredDialogContentViewDividedLine;
    this.courseExpiredDialogNegativeButton = courseExpiredDialogNegativeButton;
    this.courseExpiredDialogPositiveButton = courseExpiredDialogPositiveButton;
    this.courseExpiredDialogTitle = courseExpiredDialogTitle;
    this.courseExpiredDialogTitleIcon = courseExpiredDialogTitleIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseExiredDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseExiredDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters. The parent is not returned in place of the
    // root, so the cast to FrameLayout in bind applies to the layout root.
    View root = inflater.inflate(R.layout.course_exired_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseExiredDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // First lookup. If this view is absent, the method throws before touching the other six ids.
      id = R.id.courseExpiredDialogButtonDividedLine;
      View courseExpiredDialogButtonDividedLine = ViewBindings.findChildViewById(rootView, id);
      if (courseExpiredDialogButtonDividedLine == null) {
        break missingId;
      }

      id = R.id.courseExpiredDialogContentView;
      AppCompatTextView courseExpiredDialogContentView = ViewBindings.findChildViewById(rootView, id);
      if (courseExpiredDialogContentView == null) {
        break missingId;
      }

      id = R.id.courseExpiredDialogContentViewDividedLine;
      View courseExpiredDialogContentViewDividedLine = ViewBindings.findChildViewById(rootView, id);
      if (courseExpiredDialogContentViewDividedLine == null) {
        break missingId;
      }

      id = R.id.courseExpiredDialogNegativeButton;
      AppCompatButton courseExpiredDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (courseExpiredDialogNegativeButton == null) {
        break missingId;
      }

      // The negative and positive buttons have separate ids and both are required, so a layout
      // that provides only one of them fails in bind.
      id = R.id.courseExpiredDialogPositiveButton;
      AppCompatButton courseExpiredDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (courseExpiredDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.courseExpiredDialogTitle;
      AppCompatTextView courseExpiredDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseExpiredDialogTitle == null) {
        break missingId;
      }

      id = R.id.courseExpiredDialogTitleIcon;
      AppCompatImageView courseExpiredDialogTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseExpiredDialogTitleIcon == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The two View fields and the two
      // buttons share types, so swapping either pair would still compile but bind the wrong views.
      return new CourseExiredDialogBinding((FrameLayout) rootView,
          courseExpiredDialogButtonDividedLine, courseExpiredDialogContentView,
          courseExpiredDialogContentViewDividedLine, courseExpiredDialogNegativeButton,
          courseExpiredDialogPositiveButton, courseExpiredDialogTitle, courseExpiredDialogTitleIcon);
    }
    // Example: if all views up to the title are found but courseExpiredDialogTitleIcon is absent,
    // id holds that last id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
