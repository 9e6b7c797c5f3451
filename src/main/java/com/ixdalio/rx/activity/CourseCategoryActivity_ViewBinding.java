/*
 * Looks up the toolbar, two buttons and linkage recycler view of a CourseCategoryActivity layout
 * and stores them on the activity. unbind sets those four fields back to null. No listeners are
 * attached here.
 */
package com.ixdalio.rx.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.kunminx.linkage.LinkageRecyclerView;

public class CourseCategoryActivity_ViewBinding implements Unbinder {
  private CourseCategoryActivity target;

  public CourseCategoryActivity_ViewBinding(CourseCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any of the four ids is missing under source, or a view has another class, construction
   * throws IllegalStateException before the later fields are set.
   */
  public CourseCategoryActivity_ViewBinding(CourseCategoryActivity target, View source) {
    this.target = target;

    target.cCategoryAppbar = Utils.findRequiredViewAsType(source, R.id.cCategoryAppbar, "field 'cCategoryAppbar'", MaterialToolbar.class);
    target.cCategoryButton = Utils.findRequiredViewAsType(source, R.id.cCategoryButton, "field 'cCategoryButton'", AppCompatButton.class);
    target.cCategorySearchButton = Utils.findRequiredViewAsType(source, R.id.cCategorySearchButton, "field 'cCategorySearchButton'", AppCompatButton.class);
    target.cCategoryLinkageRecyclerView = Utils.findRequiredViewAsType(source, R.id.cCategoryLinkageRecyclerView, "field 'cCategoryLinkageRecyclerView'", LinkageRecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseCategoryActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cCategoryAppbar = null;
    target.cCategoryButton = null;
    target.cCategorySearchButton = null;
    target.cCategoryLinkageRecyclerView = null;
  }
}
