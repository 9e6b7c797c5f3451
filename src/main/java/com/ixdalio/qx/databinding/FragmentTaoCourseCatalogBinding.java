/*
 * Binds the fragment_tao_course_catalog layout, whose LinearLayout root holds one
 * RecyclerEmptyView with id recycler_view. inflate builds the tree from the layout resource and
 * passes its root to bind. bind finds that child, casts the root and returns the pair. A missing
 * child raises NullPointerException naming recycler_view.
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

public final class FragmentTaoCourseCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerEmptyView recyclerView;

  private FragmentTaoCourseCatalogBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTaoCourseCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaoCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root rather than the parent. The
    // parent only supplies layout params until addView attaches the root on request.
    View root = inflater.inflate(R.layout.fragment_tao_course_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaoCourseCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView only, so the RecyclerEmptyView must be a
      // descendant of the root, not the root itself.
      id = R.id.recycler_view;
      RecyclerEmptyView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view exception.
      return new FragmentTaoCourseCatalogBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
