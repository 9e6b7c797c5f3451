/*
 * Binds a SettingActivity's toolbar, sign-out card, phone number text, push-message switch and
 * cache size text. It wires four click sources to onClick(View) and the switch to
 * onCheckedChanged. Each view that gets a listener is kept in its own field, so unbind can remove
 * every listener after clearing the activity's fields. unbind may run only once.
 */
package com.ixdalio.rx.activity;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These views received a listener and are held only for unbind. Three of them are layouts that
   * have no field on the activity.
   */
  private View view2131296748;

  private View view2131296729;

  private View view2131296732;

  private View view2131296736;

  private View view2131296728;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.settingsAppbar = Utils.findRequiredViewAsType(source, R.id.settingsAppbar, "field 'settingsAppbar'", MaterialToolbar.class);
    // The sign-out card and the three layouts below all call the same onClick with the clicked
    // view. That view is the only thing that tells them apart inside the handler.
    view = Utils.findRequiredView(source, R.id.settingSignOutCardView, "field 'settingSignOutCardView' and method 'onClick'");
    target.settingSignOutCardView = Utils.castView(view, R.id.settingSignOutCardView, "field 'settingSignOutCardView'", CardView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.settingsPhoneNumber = Utils.findRequiredViewAsType(source, R.id.settingsPhoneNumber, "field 'settingsPhoneNumber'", AppCompatTextView.class);
    // The switch gets a plain checked-change listener with no debouncing. Every state change,
    // including one made from code through setChecked, reaches onCheckedChanged with the new
    // checked value.
    view = Utils.findRequiredView(source, R.id.settingsReceivePushMessageSwitchCompat, "field 'settingsReceivePushMessageSwitchCompat' and method 'onCheckedChanged'");
    target.settingsReceivePushMessageSwitchCompat = Utils.castView(view, R.id.settingsReceivePushMessageSwitchCompat, "field 'settingsReceivePushMessageSwitchCompat'", SwitchCompat.class);
    view2131296732 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.settingsAppCacheSize = Utils.findRequiredViewAsType(source, R.id.settingsAppCacheSize, "field 'settingsAppCacheSize'", AppCompatTextView.class);
    // These layouts are bound for clicks only, and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.settingsPhoneNumberLayout, "method 'onClick'");
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsModifyPasswordLayout, "method 'onClick'");
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsAppVersionLayout, "method 'onClick'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Setting target to null first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsAppbar = null;
    target.settingSignOutCardView = null;
    target.settingsPhoneNumber = null;
    target.settingsReceivePushMessageSwitchCompat = null;
    target.settingsAppCacheSize = null;

    // Listeners are removed in the same order they were set. The switch's listener is removed
    // through the same CompoundButton cast used when it was set.
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    ((CompoundButton) view2131296732).setOnCheckedChangeListener(null);
    view2131296732 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
