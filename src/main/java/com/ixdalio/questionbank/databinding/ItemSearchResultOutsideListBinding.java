/*
 * Binds the item_search_result_outside_list layout, a LinearLayout root holding a RecyclerView and
 * a category-name TextView. inflate builds the tree detached, attaches it only when asked, then
 * passes the root to bind. bind looks up the list first and then the name, and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class ItemSearchResultOutsideListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView outsideListView;

  @NonNull
  public final TextView resultCategoryName;

  /**
   * Private, so every instance comes from bind with both views already found.
   */
  private ItemSearchResultOutsideListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView outsideListView, @NonNull TextView resultCategoryName) {
    this.rootView = rootView;
    this.outsideListView = outsideListView;
    this.resultCategoryName = resultCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultOutsideListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultOutsideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand below, so this call returns the layout root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_result_outside_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultOutsideListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // If outside_list_view and result_category_name are both missing, the break happens at
    // outside_list_view, so only that name is reported.
    missingId: {
      id = R.id.outside_list_view;
      // The expected type comes from this assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException.
      RecyclerView outsideListView = ViewBindings.findChildViewById(rootView, id);
      if (outsideListView == null) {
        break missingId;
      }

      id = R.id.result_category_name;
      TextView resultCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (resultCategoryName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemSearchResultOutsideListBinding((LinearLayout) rootView, outsideListView,
          resultCategoryName);
    }
    // id names the lookup that ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
