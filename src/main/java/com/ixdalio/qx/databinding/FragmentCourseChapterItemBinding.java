/*
 * Inflates the chapter item layout and binds its title text and icon, both required, into final
 * fields. inflate hands the root to bind, which looks up chapterTitle and then chapterTitleIcon.
 * It either builds the holder or throws, naming the first id it could not find.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class FragmentCourseChapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final ImageView chapterTitleIcon;

  /**
   * Private, so an instance is built only by bind, once both lookups have returned non-null views.
   */
  private FragmentCourseChapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chapterTitle, @NonNull ImageView chapterTitleIcon) {
    this.rootView = rootView;
    this.chapterTitle = chapterTitle;
    this.chapterTitleIcon = chapterTitleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the explicit addView below attaches the view when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseChapterItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookup order decides which id the error reports: if both children are absent, only
    // chapterTitle is named, because the first break skips the second lookup.
    missingId: {
      id = R.id.chapterTitle;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.chapterTitleIcon;
      ImageView chapterTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleIcon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentCourseChapterItemBinding((ConstraintLayout) rootView, chapterTitle,
          chapterTitleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
