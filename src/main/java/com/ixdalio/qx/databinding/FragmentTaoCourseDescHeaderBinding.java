/*
 * Binds the fragment_tao_course_desc_header layout: a ConstraintLayout root holding an included
 * empty-state layout, a WebView and a plain View with id view5. inflate creates the tree from the
 * layout resource and passes its root to bind. bind checks the three ids in order, wraps the
 * include in an EmptyViewBinding and returns them all with the root. The first absent id is named
 * in the thrown exception.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class FragmentTaoCourseDescHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View; the included empty-state layout's own children are
   * reached through it.
   */
  @NonNull
  public final EmptyViewBinding courseDescriptionEmptyView;

  @NonNull
  public final WebView descWv;

  @NonNull
  public final View view5;

  private FragmentTaoCourseDescHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewBinding courseDescriptionEmptyView, @NonNull WebView descWv,
      @NonNull View view5) {
    this.rootView = rootView;
    this.courseDescriptionEmptyView = courseDescriptionEmptyView;
    this.descWv = descWv;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaoCourseDescHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaoCourseDescHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tao_course_desc_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaoCourseDescHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.courseDescriptionEmptyView;
      // Found as a plain View and only then wrapped, because the included layout decides the
      // include's root type. The wrap happens before desc_wv and view5 are checked.
      View courseDescriptionEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (courseDescriptionEmptyView == null) {
        break missingId;
      }
      EmptyViewBinding binding_courseDescriptionEmptyView = EmptyViewBinding.bind(courseDescriptionEmptyView);

      id = R.id.desc_wv;
      WebView descWv = ViewBindings.findChildViewById(rootView, id);
      if (descWv == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Argument order matches the constructor, which
      // gets the wrapper, not the raw include view.
      return new FragmentTaoCourseDescHeaderBinding((ConstraintLayout) rootView,
          binding_courseDescriptionEmptyView, descWv, view5);
    }
    // Reached only through break, with id set to the lookup that failed. If desc_wv is missing,
    // for example, the message ends with its package:id/desc_wv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
