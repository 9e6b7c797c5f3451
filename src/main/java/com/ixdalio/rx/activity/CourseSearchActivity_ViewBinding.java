/*
 * Binds a CourseSearchActivity's result list, empty-state view, search field, cancel text and
 * swipe container on top of the base activity binding. List item taps go to onItemClick and cancel
 * taps go to onClick(). Views that carry listeners are kept in fields so unbind can remove both
 * listeners, clear the activity's fields and then call the base unbind.
 */
package com.ixdalio.rx.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdalio.qx.R;
import com.ixdalio.rx.base.BaseActivity_ViewBinding;

public class CourseSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CourseSearchActivity target;

  private View view2131296601;

  private View view2131296855;

  public CourseSearchActivity_ViewBinding(CourseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseSearchActivity_ViewBinding(final CourseSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_course_lv, "field 'searchCourseLv' and method 'onItemClick'");
    target.searchCourseLv = Utils.castView(view, R.id.search_course_lv, "field 'searchCourseLv'", ListView.class);
    // The list's item taps use a plain AdapterView listener with no debouncing. It passes the
    // parent, row view, position and row id unchanged to target.onItemClick.
    view2131296601 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // Bound as a plain View with no type check, so a view of any class under this id is accepted.
    target.noDataLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.globalSearchEt = Utils.findRequiredViewAsType(source, R.id.global_search_et, "field 'globalSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.global_search_cancel_tv, "field 'globalSearchCancelTv' and method 'onClick'");
    target.globalSearchCancelTv = Utils.castView(view, R.id.global_search_cancel_tv, "field 'globalSearchCancelTv'", TextView.class);
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the list handler, the cancel tap reaches a no-argument onClick, so the clicked
        // view is not passed on.
        target.onClick();
      }
    });
    target.swipeContainer = Utils.findRequiredViewAsType(source, com.ixdalio.app.zyjnts.shan.R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchCourseLv = null;
    target.noDataLayout = null;
    target.globalSearchEt = null;
    target.globalSearchCancelTv = null;
    target.swipeContainer = null;

    ((AdapterView<?>) view2131296601).setOnItemClickListener(null);
    view2131296601 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;

    // The base unbind runs last, after this binding's own fields and listeners are cleared.
    super.unbind();
  }
}
