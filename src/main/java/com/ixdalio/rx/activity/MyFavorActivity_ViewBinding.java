/*
 * Binds the single toolbar of a MyFavorActivity layout to its field and clears that field again in
 * unbind, which may run only once.
 */
package com.ixdalio.rx.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

public class MyFavorActivity_ViewBinding implements Unbinder {
  private MyFavorActivity target;

  public MyFavorActivity_ViewBinding(MyFavorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFavorActivity_ViewBinding(MyFavorActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException at construction if the toolbar id is absent under source or the
    // view is not a MaterialToolbar.
    target.myFavoriteAppbar = Utils.findRequiredViewAsType(source, R.id.myFavoriteAppbar, "field 'myFavoriteAppbar'", MaterialToolbar.class);
  }

  @Override
  public void unbind() {
    MyFavorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFavoriteAppbar = null;
  }
}
