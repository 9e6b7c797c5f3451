/*
 * Binds the views of an AboutActivity layout to the activity's fields and sends clicks on five of
 * them to its onClick(View), then undoes both in unbind. The constructor looks up each view by id
 * under a root view, casts it to the field's type and stores it on the target. The five clickable
 * views are also kept in this object so unbind can remove their listeners. unbind may run only
 * once, and afterwards the activity's bound fields are null.
 */
package com.ixdalio.rx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private AboutActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. Each field holds the one
   * view assigned to it in the constructor.
   */
  private View view2131296329;

  private View view2131296855;

  private View view2131296492;

  private View view2131296800;

  private View view2131296801;

  /**
   * Uses the window's decor view as the search root, so this should run after the activity's
   * content view is set. Views that are not yet inflated make the required lookups throw.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field from its description
    // string, when the id is missing under source or the view is not of the given class. A layout
    // change that drops or retypes a view therefore fails here, at bind time.
    target.aboutAppbar = Utils.findRequiredViewAsType(source, R.id.aboutAppbar, "field 'aboutAppbar'", MaterialToolbar.class);
    target.copyrightView = Utils.findRequiredViewAsType(source, R.id.about_copyright, "field 'copyrightView'", TextView.class);
    target.aboutVersionTv = Utils.findRequiredViewAsType(source, R.id.about_version_tv, "field 'aboutVersionTv'", TextView.class);
    target.llAboutVersionTv = Utils.findRequiredViewAsType(source, R.id.ll_about_version_tv, "field 'llAboutVersionTv'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and saved
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.setting_check_update_rl, "field 'settingCheckUpdateRl' and method 'onClick'");
    target.settingCheckUpdateRl = Utils.castView(view, R.id.setting_check_update_rl, "field 'settingCheckUpdateRl'", RelativeLayout.class);
    view2131296329 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick. All five
    // handlers pass the clicked view to the same target.onClick, so that method has to tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.about_block_1 = Utils.findRequiredViewAsType(source, R.id.about_block_1, "field 'about_block_1'", LinearLayout.class);
    target.about_block_3 = Utils.findRequiredViewAsType(source, R.id.about_block_3, "field 'about_block_3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.about_bottom_1, "field 'about_bottom_1' and method 'onClick'");
    target.about_bottom_1 = Utils.castView(view, R.id.about_bottom_1, "field 'about_bottom_1'", LinearLayout.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_qr_code, "field 'qrCodeView' and method 'onClick'");
    target.qrCodeView = Utils.castView(view, R.id.about_qr_code, "field 'qrCodeView'", ImageView.class);
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'serviceTv' and method 'onClick'");
    target.serviceTv = Utils.castView(view, R.id.service_tv, "field 'serviceTv'", TextView.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_tv, "field 'privateTv' and method 'onClick'");
    target.privateTv = Utils.castView(view, R.id.private_tv, "field 'privateTv'", TextView.class);
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Clearing target before anything else makes a second call fail with this exception instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutAppbar = null;
    target.copyrightView = null;
    target.aboutVersionTv = null;
    target.llAboutVersionTv = null;
    target.settingCheckUpdateRl = null;
    target.about_block_1 = null;
    target.about_block_3 = null;
    target.about_bottom_1 = null;
    target.qrCodeView = null;
    target.serviceTv = null;
    target.privateTv = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer reference it.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
  }
}
