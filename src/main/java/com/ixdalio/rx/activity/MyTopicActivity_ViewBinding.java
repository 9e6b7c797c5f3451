/*
 * Binds the tab layout and view pager of a MyTopicActivity on top of the base activity binding.
 * Debounced clicks on the next button go to the activity's no-argument onClick(). unbind clears
 * the fields and the listener, then hands off to the base unbind.
 */
package com.ixdalio.rx.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdalio.questionbank.R;
import com.ixdalio.rx.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class MyTopicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyTopicActivity target;

  private View view2131296604;

  public MyTopicActivity_ViewBinding(MyTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTopicActivity_ViewBinding(final MyTopicActivity target, View source) {
    // The base bindings are made first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.myPager = Utils.findRequiredViewAsType(source, com.ixdalio.qx.R.id.my_pager, "field 'myPager'", ViewPager.class);
    // The next button has no field on the activity. This reference exists only so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, com.ixdalio.app.zyjnts.shan.R.id.next_button, "method 'onClick'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.myPager = null;

    view2131296604.setOnClickListener(null);
    view2131296604 = null;

    // The base unbind runs last, after this class's fields and listener are cleared.
    super.unbind();
  }
}
