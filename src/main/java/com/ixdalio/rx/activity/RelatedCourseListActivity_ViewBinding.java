/*
 * Adds the course list and swipe-refresh container of a RelatedCourseListActivity to the bindings
 * made by BaseActivity_ViewBinding. It clears both before the base unbind runs.
 */
package com.ixdalio.rx.activity;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixdalio.app.zyjnts.shan.R;
import com.ixdalio.rx.base.BaseActivity_ViewBinding;

public class RelatedCourseListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RelatedCourseListActivity target;

  public RelatedCourseListActivity_ViewBinding(RelatedCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelatedCourseListActivity_ViewBinding(RelatedCourseListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw IllegalStateException if the id is missing under source or the view has
    // another class.
    target.courseLv = Utils.findRequiredViewAsType(source, R.id.course_lv, "field 'courseLv'", ListView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RelatedCourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseLv = null;
    target.swipeContainer = null;

    super.unbind();
  }
}
