/*
 * Finds ten views of a GlobalSearchActivity layout and assigns each one to the matching field on
 * the activity; unbind sets the same ten fields to null. The views cover the search toolbar and
 * input, clear controls, labels, a TagFlowLayout, a RecyclerView, and the empty and loading
 * containers. This binding adds no listeners, so it does nothing beyond assigning and clearing
 * fields.
 */
package com.ixdalio.rx.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdalio.qx.R;
import com.ixdalio.rx.view.TagFlowLayout;
import com.google.android.material.appbar.MaterialToolbar;

public class GlobalSearchActivity_ViewBinding implements Unbinder {
  private GlobalSearchActivity target;

  /**
   * The decor view is the root, so the content view must already be set, or the first required
   * lookup throws.
   */
  public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target, View source) {
    this.target = target;

    // Lookups run in a fixed order and the first one that fails throws. Fields assigned before it
    // stay set on the activity, and later ones stay unset.
    target.gSearchAppbar = Utils.findRequiredViewAsType(source, R.id.gSearchAppbar, "field 'gSearchAppbar'", MaterialToolbar.class);
    target.gSearchEditText = Utils.findRequiredViewAsType(source, R.id.gSearchEditText, "field 'gSearchEditText'", AppCompatEditText.class);
    target.gSearchCleanupButton = Utils.findRequiredViewAsType(source, R.id.gSearchCleanupButton, "field 'gSearchCleanupButton'", AppCompatImageButton.class);
    target.gSearchRecentLabel = Utils.findRequiredViewAsType(source, R.id.gSearchRecentLabel, "field 'gSearchRecentLabel'", AppCompatTextView.class);
    target.gSearchResult = Utils.findRequiredViewAsType(source, R.id.gSearchResult, "field 'gSearchResult'", AppCompatTextView.class);
    target.gSearchRecentCleanupButton = Utils.findRequiredViewAsType(source, R.id.gSearchRecentCleanupButton, "field 'gSearchRecentCleanupButton'", AppCompatImageButton.class);
    // The lookup only checks that the view under this id is an instance of TagFlowLayout.
    target.gSearchRecentTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.gSearchRecentTagFlowLayout, "field 'gSearchRecentTagFlowLayout'", TagFlowLayout.class);
    target.gSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.gSearchRecyclerView, "field 'gSearchRecyclerView'", RecyclerView.class);
    target.gSearchEmptyLayout = Utils.findRequiredViewAsType(source, R.id.gSearchEmptyLayout, "field 'gSearchEmptyLayout'", ConstraintLayout.class);
    target.gSearchLoadingView = Utils.findRequiredViewAsType(source, R.id.gSearchLoadingView, "field 'gSearchLoadingView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GlobalSearchActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, since this binding set no listeners.
    target.gSearchAppbar = null;
    target.gSearchEditText = null;
    target.gSearchCleanupButton = null;
    target.gSearchRecentLabel = null;
    target.gSearchResult = null;
    target.gSearchRecentCleanupButton = null;
    target.gSearchRecentTagFlowLayout = null;
    target.gSearchRecyclerView = null;
    target.gSearchEmptyLayout = null;
    target.gSearchLoadingView = null;
  }
}
