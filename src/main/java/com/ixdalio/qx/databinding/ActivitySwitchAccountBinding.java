/*
 * Binds the account-switching layout to typed references: a ConstraintLayout root holding a
 * RecyclerView, a toolbar, and a header icon and title. The inflate overloads build
 * R.layout.activity_switch_account and hand the root to bind. bind finds four children in order
 * and either returns an instance holding all of them or throws naming the first missing id.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySwitchAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final MaterialToolbar switchAccountAppbar;

  /**
   * Typed as plain View, so any widget class with this id satisfies the lookup; callers needing a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View switchAccountHeaderIcon;

  @NonNull
  public final AppCompatTextView switchAccountHeaderTitle;

  private ActivitySwitchAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listview, @NonNull MaterialToolbar switchAccountAppbar,
      @NonNull View switchAccountHeaderIcon, @NonNull AppCompatTextView switchAccountHeaderTitle) {
    this.rootView = rootView;
    this.listview = listview;
    this.switchAccountAppbar = switchAccountAppbar;
    this.switchAccountHeaderIcon = switchAccountHeaderIcon;
    this.switchAccountHeaderTitle = switchAccountHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_switch_account, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException; the false
    // passed to inflate means the root is attached only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.switchAccountAppbar;
      MaterialToolbar switchAccountAppbar = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountAppbar == null) {
        break missingId;
      }

      id = R.id.switchAccountHeaderIcon;
      View switchAccountHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountHeaderIcon == null) {
        break missingId;
      }

      id = R.id.switchAccountHeaderTitle;
      AppCompatTextView switchAccountHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountHeaderTitle == null) {
        break missingId;
      }

      // rootView is cast only now, after all lookups, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ActivitySwitchAccountBinding((ConstraintLayout) rootView, listview,
          switchAccountAppbar, switchAccountHeaderIcon, switchAccountHeaderTitle);
    }
    // The message comes from the resource name of whichever id was current at the break, for
    // example the listview id if the RecyclerView was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
