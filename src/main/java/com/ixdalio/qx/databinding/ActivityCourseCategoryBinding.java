/*
 * Binds the course category layout under a LinearLayout root: a toolbar, a category button, a
 * cleanup image button, a search button, and a LinkageRecyclerView from the linkage library. Both
 * inflate overloads end in bind, which resolves the five children in declaration order. It either
 * builds the binding through the private constructor or throws naming the first absent id. The
 * fields are final, so a binding cannot be pointed at another view tree after creation.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.kunminx.linkage.LinkageRecyclerView;

public final class ActivityCourseCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar cCategoryAppbar;

  @NonNull
  public final AppCompatButton cCategoryButton;

  @NonNull
  public final AppCompatImageButton cCategoryCleanupButton;

  /**
   * Typed as the library's LinkageRecyclerView, so the view with this id in the layout must be
   * that class or a subclass of it.
   */
  @NonNull
  public final LinkageRecyclerView cCategoryLinkageRecyclerView;

  @NonNull
  public final AppCompatButton cCategorySearchButton;

  private ActivityCourseCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar cCategoryAppbar, @NonNull AppCompatButton cCategoryButton,
      @NonNull AppCompatImageButton cCategoryCleanupButton,
      @NonNull LinkageRecyclerView cCategoryLinkageRecyclerView,
      @NonNull AppCompatButton cCategorySearchButton) {
    this.rootView = rootView;
    this.cCategoryAppbar = cCategoryAppbar;
    this.cCategoryButton = cCategoryButton;
    this.cCategoryCleanupButton = cCategoryCleanupButton;
    this.cCategoryLinkageRecyclerView = cCategoryLinkageRecyclerView;
    this.cCategorySearchButton = cCategorySearchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller must place it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the view given to bind is always the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_course_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The sequence stops at the first missing child. If cCategoryButton and cCategorySearchButton
    // were both absent, the error names cCategoryButton because its lookup runs first.
    missingId: {
      id = R.id.cCategoryAppbar;
      MaterialToolbar cCategoryAppbar = ViewBindings.findChildViewById(rootView, id);
      if (cCategoryAppbar == null) {
        break missingId;
      }

      id = R.id.cCategoryButton;
      AppCompatButton cCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (cCategoryButton == null) {
        break missingId;
      }

      id = R.id.cCategoryCleanupButton;
      AppCompatImageButton cCategoryCleanupButton = ViewBindings.findChildViewById(rootView, id);
      if (cCategoryCleanupButton == null) {
        break missingId;
      }

      id = R.id.cCategoryLinkageRecyclerView;
      // findChildViewById returns the view typed by the assignment target. An id attached to a
      // different view class therefore fails here with a ClassCastException rather than with a
      // missing-id error.
      LinkageRecyclerView cCategoryLinkageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cCategoryLinkageRecyclerView == null) {
        break missingId;
      }

      id = R.id.cCategorySearchButton;
      AppCompatButton cCategorySearchButton = ViewBindings.findChildViewById(rootView, id);
      if (cCategorySearchButton == null) {
        break missingId;
      }

      return new ActivityCourseCategoryBinding((LinearLayout) rootView, cCategoryAppbar,
          cCategoryButton, cCategoryCleanupButton, cCategoryLinkageRecyclerView,
          cCategorySearchButton);
    }
    // Reached only through a break, after which id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
