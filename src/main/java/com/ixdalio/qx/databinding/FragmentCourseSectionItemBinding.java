/*
 * Inflates the course section item layout, a ConstraintLayout with duration, status and title
 * texts and an icon, and binds all four into final fields. Each inflate overload ends in bind,
 * which looks up the children in the order duration, icon, status, title. It builds the holder
 * only when every lookup returns a view; otherwise it throws for the first one not found.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class FragmentCourseSectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionDurationTv;

  @NonNull
  public final AppCompatImageView sectionIcon;

  @NonNull
  public final TextView sectionStatusTv;

  @NonNull
  public final TextView sectionTitleTv;

  /**
   * Private, so every instance comes from bind and none of its four fields is null.
   */
  private FragmentCourseSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionDurationTv, @NonNull AppCompatImageView sectionIcon,
      @NonNull TextView sectionStatusTv, @NonNull TextView sectionTitleTv) {
    this.rootView = rootView;
    this.sectionDurationTv = sectionDurationTv;
    this.sectionIcon = sectionIcon;
    this.sectionStatusTv = sectionStatusTv;
    this.sectionTitleTv = sectionTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the XML root's layout_ attributes yield no layout params and the
    // returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only shapes the layout params; addView below
    // attaches the view if asked.
    View root = inflater.inflate(R.layout.fragment_course_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseSectionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Worked case: with section_duration_tv and sectionIcon found but section_status_tv missing,
    // the third break leaves id at R.id.section_status_tv, and the title lookup is skipped.
    missingId: {
      id = R.id.section_duration_tv;
      TextView sectionDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionDurationTv == null) {
        break missingId;
      }

      id = R.id.sectionIcon;
      // If the view with this id is not an AppCompatImageView, the implicit cast throws
      // ClassCastException before the null check.
      AppCompatImageView sectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (sectionIcon == null) {
        break missingId;
      }

      id = R.id.section_status_tv;
      TextView sectionStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionStatusTv == null) {
        break missingId;
      }

      id = R.id.section_title_tv;
      TextView sectionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new FragmentCourseSectionItemBinding((ConstraintLayout) rootView, sectionDurationTv,
          sectionIcon, sectionStatusTv, sectionTitleTv);
    }
    // Gives the missing id as a package:id/entry resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
