/*
 * Binds the fragment_tao_course_chapter layout: a LinearLayout root with a single
 * RecyclerEmptyView child under the id recycler_view. inflate creates the view tree and passes its
 * root to bind. bind resolves the child and returns it with the root, or throws with the id's
 * resource name when the child is absent.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.ixdalio.rx.view.RecyclerEmptyView;

public final class FragmentTaoCourseChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerEmptyView recyclerView;

  private FragmentTaoCourseChapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerEmptyView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaoCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaoCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root itself; addView then attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tao_course_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaoCourseChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id recycler_view also appears in the catalog binding. Each lookup searches only under
      // its own rootView, so the two bindings resolve different views.
      id = R.id.recycler_view;
      RecyclerEmptyView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast ties this class to the layout's root element; a different root type
      // throws ClassCastException.
      return new FragmentTaoCourseChapterBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
