/*
 * Binds the topic text field and grid view of an AddMyTopicActivity and sends debounced clicks on
 * the next button to its onClick(View). These bindings sit on top of those that
 * BaseActivity_ViewBinding makes for the same target and root.
 */
package com.ixdalio.rx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdalio.qx.R;
import com.ixdalio.rx.base.BaseActivity_ViewBinding;

public class AddMyTopicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddMyTopicActivity target;

  private View view2131296604;

  public AddMyTopicActivity_ViewBinding(AddMyTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMyTopicActivity_ViewBinding(final AddMyTopicActivity target, View source) {
    // The base binding runs first with the same target and root, so its views are bound before
    // this class's views.
    super(target, source);

    this.target = target;

    View view;
    target.topicContent = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'topicContent'", EditText.class);
    target.mainGridView = Utils.findRequiredViewAsType(source, R.id.main_gridView, "field 'mainGridView'", GridView.class);
    // The next button is not stored on the activity. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, com.ixdalio.app.zyjnts.shan.R.id.next_button, "method 'onClick'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMyTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicContent = null;
    target.mainGridView = null;

    view2131296604.setOnClickListener(null);
    view2131296604 = null;

    // The base unbind is called last, after this class has cleared its own fields and listener.
    super.unbind();
  }
}
