/*
 * Gives typed access to the views of the activity_search layout, so callers read fields instead of
 * looking views up by id. Both inflate overloads build the view tree and hand it to bind. bind can
 * also be called on a view that was inflated elsewhere. It finds the eight required child views in
 * a fixed order and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. After that the instance only holds final references and does no further lookups.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelAction;

  @NonNull
  public final TextView clear;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView hotHistoryRecyclerView;

  @NonNull
  public final TextView noDataTips;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final AppBarLayout searchAppbar;

  @NonNull
  public final LinearLayout searchResult;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * views is missing.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelAction,
      @NonNull TextView clear, @NonNull EditText editSearch,
      @NonNull RecyclerView hotHistoryRecyclerView, @NonNull TextView noDataTips,
      @NonNull RecyclerView resultRecyclerView, @NonNull AppBarLayout searchAppbar,
      @NonNull LinearLayout searchResult) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.clear = clear;
    this.editSearch = editSearch;
    this.hotHistoryRecyclerView = hotHistoryRecyclerView;
    this.noDataTips = noDataTips;
    this.resultRecyclerView = resultRecyclerView;
    this.searchAppbar = searchAppbar;
    this.searchResult = searchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container until some later
    // code adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The view is added on the next line only when attachToParent is set.
    // In that case parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several views are missing the message names the first
    // one. For example, with both clear and search_result absent, it names clear.
    missingId: {
      id = R.id.cancel_action;
      TextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.hot_history_recycler_view;
      RecyclerView hotHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_data_tips;
      TextView noDataTips = ViewBindings.findChildViewById(rootView, id);
      if (noDataTips == null) {
        break missingId;
      }

      id = R.id.result_recycler_view;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_appbar;
      AppBarLayout searchAppbar = ViewBindings.findChildViewById(rootView, id);
      if (searchAppbar == null) {
        break missingId;
      }

      id = R.id.search_result;
      LinearLayout searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and it
      // only happens after all eight child lookups have passed.
      return new ActivitySearchBinding((ConstraintLayout) rootView, cancelAction, clear, editSearch,
          hotHistoryRecyclerView, noDataTips, resultRecyclerView, searchAppbar, searchResult);
    }
    // Reached only through a break, when id still holds the last id tried. It is turned into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
