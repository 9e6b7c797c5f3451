/*
 * Holds typed references to the views of the activity_real_name_auth layout: a LinearLayout root,
 * a toolbar, two AppCompatEditText fields, an AppCompatTextView and an AppCompatButton. The
 * inflate overloads build the tree and pass it to bind. bind checks the five ids one after another
 * and constructs the holder only when every one of them resolves. Callers then read the public
 * fields directly.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityRealNameAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * realName and realNameId share a type, so only their ids tell them apart, and bind fills each
   * from its own id.
   */
  @NonNull
  public final AppCompatEditText realName;

  @NonNull
  public final MaterialToolbar realNameAutoAppbar;

  @NonNull
  public final AppCompatTextView realNameAutoFillHit;

  @NonNull
  public final AppCompatEditText realNameId;

  @NonNull
  public final AppCompatButton realNameNextButton;

  /**
   * Private so that bind, after its null checks, is the only place an instance is made; every
   * field is therefore non-null.
   */
  private ActivityRealNameAuthBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText realName, @NonNull MaterialToolbar realNameAutoAppbar,
      @NonNull AppCompatTextView realNameAutoFillHit, @NonNull AppCompatEditText realNameId,
      @NonNull AppCompatButton realNameNextButton) {
    this.rootView = rootView;
    this.realName = realName;
    this.realNameAutoAppbar = realNameAutoAppbar;
    this.realNameAutoFillHit = realNameAutoFillHit;
    this.realNameId = realNameId;
    this.realNameNextButton = realNameNextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for errors. If only realNameId were missing, realName, realNameAutoAppbar and
    // realNameAutoFillHit would be found first and the fourth lookup would return null. The block
    // would then exit with id equal to R.id.realNameId, and the views already found would be
    // dropped.
    missingId: {
      id = R.id.realName;
      AppCompatEditText realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.realNameAutoAppbar;
      MaterialToolbar realNameAutoAppbar = ViewBindings.findChildViewById(rootView, id);
      if (realNameAutoAppbar == null) {
        break missingId;
      }

      id = R.id.realNameAutoFillHit;
      AppCompatTextView realNameAutoFillHit = ViewBindings.findChildViewById(rootView, id);
      if (realNameAutoFillHit == null) {
        break missingId;
      }

      id = R.id.realNameId;
      AppCompatEditText realNameId = ViewBindings.findChildViewById(rootView, id);
      if (realNameId == null) {
        break missingId;
      }

      id = R.id.realNameNextButton;
      AppCompatButton realNameNextButton = ViewBindings.findChildViewById(rootView, id);
      if (realNameNextButton == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout; any other type
      // throws ClassCastException.
      return new ActivityRealNameAuthBinding((LinearLayout) rootView, realName, realNameAutoAppbar,
          realNameAutoFillHit, realNameId, realNameNextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
