/*
 * Binds the item_hot_history_search_layout layout to typed fields: a ConstraintLayout root holding
 * a delete ImageButton, a NestedRecyclerView and a title TextView. inflate builds the tree without
 * attaching it, adds it to the parent only on request, then hands the root to bind. bind searches
 * for the delete button, then the list, then the title, and the first one absent ends the search
 * with a NullPointerException that names its id.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;
import com.ixdalio.questionbank.view.NestedRecyclerView;

public final class ItemHotHistorySearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final NestedRecyclerView innerRecyclerView;

  @NonNull
  public final TextView textTitle;

  /**
   * Reached only from bind, after all three children have been found.
   */
  private ItemHotHistorySearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteBtn, @NonNull NestedRecyclerView innerRecyclerView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.innerRecyclerView = innerRecyclerView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotHistorySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotHistorySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_history_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotHistorySearchLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // If delete_btn and text_title are both missing, the break happens at delete_btn, so only that
    // name appears in the message.
    missingId: {
      id = R.id.delete_btn;
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.inner_recycler_view;
      // The generic lookup takes its type from this assignment, so a view with this id that is not
      // a NestedRecyclerView fails with ClassCastException instead of being reported as missing.
      NestedRecyclerView innerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (innerRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemHotHistorySearchLayoutBinding((ConstraintLayout) rootView, deleteBtn,
          innerRecyclerView, textTitle);
    }
    // id holds the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
