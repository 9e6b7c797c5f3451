/*
 * Inflates the document layout, a LinearLayout with a RecyclerView of categories and a
 * SwipeRefreshLayout, and binds both into final fields. inflate forwards the root to bind, which
 * finds document_category and then refresh_container. It returns the holder only when both are
 * present, and otherwise throws, naming the first missing id.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class FragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView documentCategory;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  /**
   * Private; bind calls it only after both lookups succeed, so neither field is null.
   */
  private FragmentDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView documentCategory, @NonNull SwipeRefreshLayout refreshContainer) {
    this.rootView = rootView;
    this.documentCategory = documentCategory;
    this.refreshContainer = refreshContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a null parent is never written to here; when attachToParent is true,
    // addView below attaches the view.
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // If document_category exists but refresh_container does not, id ends at
    // R.id.refresh_container and that is the id reported.
    missingId: {
      id = R.id.document_category;
      RecyclerView documentCategory = ViewBindings.findChildViewById(rootView, id);
      if (documentCategory == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      SwipeRefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException from this cast.
      return new FragmentDocumentBinding((LinearLayout) rootView, documentCategory, refreshContainer);
    }
    // The package:id/entry name of the missing id goes into the message, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
