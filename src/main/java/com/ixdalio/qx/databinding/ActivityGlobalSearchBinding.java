/*
 * Holds typed references to the views of the activity_global_search layout, so callers can use
 * them without looking each one up. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which looks
 * up each required view by id in a fixed order and builds the object only when all are found. The
 * empty-state and loading sections are found as plain views and then wrapped in their own binding
 * types. Every field is final and set once by the private constructor, so an instance keeps
 * pointing at the tree it was bound from.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.ixdalio.rx.view.TagFlowLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityGlobalSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar gSearchAppbar;

  @NonNull
  public final AppCompatImageButton gSearchCleanupButton;

  @NonNull
  public final AppCompatEditText gSearchEditText;

  /**
   * Holds the binding of the included empty-state layout rather than its raw view, so its inner
   * views are reached through that binding.
   */
  @NonNull
  public final EmptyViewBinding gSearchEmptyLayout;

  /**
   * Like the empty layout, the loading section is stored as its own binding object.
   */
  @NonNull
  public final LoadingBinding gSearchLoadingView;

  @NonNull
  public final AppCompatImageButton gSearchRecentCleanupButton;

  @NonNull
  public final AppCompatTextView gSearchRecentLabel;

  @NonNull
  public final TagFlowLayout gSearchRecentTagFlowLayout;

  @NonNull
  public final RecyclerView gSearchRecyclerView;

  @NonNull
  public final AppCompatTextView gSearchResult;

  @NonNull
  public final AppCompatButton gSearchSearchButton;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ActivityGlobalSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar gSearchAppbar, @NonNull AppCompatImageButton gSearchCleanupButton,
      @NonNull AppCompatEditText gSearchEditText, @NonNull EmptyViewBinding gSearchEmptyLayout,
      @NonNull LoadingBinding gSearchLoadingView,
      @NonNull AppCompatImageButton gSearchRecentCleanupButton,
      @NonNull AppCompatTextView gSearchRecentLabel,
      @NonNull TagFlowLayout gSearchRecentTagFlowLayout, @NonNull RecyclerView gSearchRecyclerView,
      @NonNull AppCompatTextView gSearchResult, @NonNull AppCompatButton gSearchSearchButton) {
    this.rootView = rootView;
    this.gSearchAppbar = gSearchAppbar;
    this.gSearchCleanupButton = gSearchCleanupButton;
    this.gSearchEditText = gSearchEditText;
    this.gSearchEmptyLayout = gSearchEmptyLayout;
    this.gSearchLoadingView = gSearchLoadingView;
    this.gSearchRecentCleanupButton = gSearchRecentCleanupButton;
    this.gSearchRecentLabel = gSearchRecentLabel;
    this.gSearchRecentTagFlowLayout = gSearchRecentTagFlowLayout;
    this.gSearchRecyclerView = gSearchRecyclerView;
    this.gSearchResult = gSearchResult;
    this.gSearchSearchButton = gSearchSearchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and leaves the root detached; the caller must attach getRoot() itself, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but never lets it attach, so the parent can supply layout
   * parameters for the root. Attaching is done separately below. With attachToParent true, parent
   * must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same tree whether or not the root was just added to a parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException when any required view is absent. The message names the first
   * missing id in lookup order, so a layout change that drops a view fails here rather than at a
   * later field access.
   */
  @NonNull
  public static ActivityGlobalSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found; the block can only be left normally through its return. Example: if
    // gSearchEditText is absent, the appbar and cleanup button are found, the third lookup yields
    // null, and the break leaves id at R.id.gSearchEditText for the message below.
    missingId: {
      id = R.id.gSearchAppbar;
      MaterialToolbar gSearchAppbar = ViewBindings.findChildViewById(rootView, id);
      if (gSearchAppbar == null) {
        break missingId;
      }

      id = R.id.gSearchCleanupButton;
      AppCompatImageButton gSearchCleanupButton = ViewBindings.findChildViewById(rootView, id);
      if (gSearchCleanupButton == null) {
        break missingId;
      }

      id = R.id.gSearchEditText;
      AppCompatEditText gSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (gSearchEditText == null) {
        break missingId;
      }

      id = R.id.gSearchEmptyLayout;
      View gSearchEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (gSearchEmptyLayout == null) {
        break missingId;
      }
      // The included layout's root is located by id first; only then is its own binding built from
      // it.
      EmptyViewBinding binding_gSearchEmptyLayout = EmptyViewBinding.bind(gSearchEmptyLayout);

      id = R.id.gSearchLoadingView;
      View gSearchLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (gSearchLoadingView == null) {
        break missingId;
      }
      LoadingBinding binding_gSearchLoadingView = LoadingBinding.bind(gSearchLoadingView);

      id = R.id.gSearchRecentCleanupButton;
      AppCompatImageButton gSearchRecentCleanupButton = ViewBindings.findChildViewById(rootView, id);
      if (gSearchRecentCleanupButton == null) {
        break missingId;
      }

      id = R.id.gSearchRecentLabel;
      AppCompatTextView gSearchRecentLabel = ViewBindings.findChildViewById(rootView, id);
      if (gSearchRecentLabel == null) {
        break missingId;
      }

      id = R.id.gSearchRecentTagFlowLayout;
      TagFlowLayout gSearchRecentTagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (gSearchRecentTagFlowLayout == null) {
        break missingId;
      }

      id = R.id.gSearchRecyclerView;
      RecyclerView gSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.gSearchResult;
      AppCompatTextView gSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (gSearchResult == null) {
        break missingId;
      }

      id = R.id.gSearchSearchButton;
      AppCompatButton gSearchSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (gSearchSearchButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A differently typed root
      // passed to bind throws ClassCastException here, after all lookups have already succeeded.
      return new ActivityGlobalSearchBinding((ConstraintLayout) rootView, gSearchAppbar,
          gSearchCleanupButton, gSearchEditText, binding_gSearchEmptyLayout,
          binding_gSearchLoadingView, gSearchRecentCleanupButton, gSearchRecentLabel,
          gSearchRecentTagFlowLayout, gSearchRecyclerView, gSearchResult, gSearchSearchButton);
    }
    // getResourceName turns the numeric id into its full resource name, so the message can be
    // read; it throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
