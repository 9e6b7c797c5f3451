/*
 * Gives typed access to an image button and a text view inside the ConstraintLayout root of the
 * item_search_history layout. Callers get a binding either from inflate, which builds the view
 * tree and immediately calls bind, or from bind on a tree they already hold. Either path looks up
 * both children by ID before the object exists, so its fields are never null.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

/**
 * 搜索历史记录
 */
public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton searchItemCleanupButton;

  @NonNull
  public final AppCompatTextView searchItemTitle;

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton searchItemCleanupButton,
      @NonNull AppCompatTextView searchItemTitle) {
    this.rootView = rootView;
    this.searchItemCleanupButton = searchItemCleanupButton;
    this.searchItemTitle = searchItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the view. Attachment happens only through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.searchItemCleanupButton;
      AppCompatImageButton searchItemCleanupButton = ViewBindings.findChildViewById(rootView, id);
      if (searchItemCleanupButton == null) {
        break missingId;
      }

      id = R.id.searchItemTitle;
      AppCompatTextView searchItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchItemTitle == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, searchItemCleanupButton,
          searchItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
