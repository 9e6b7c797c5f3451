/*
 * Gives typed access to the activity_my_topic layout: a LinearLayout root holding a ViewPager and
 * a TabLayout. The inflate overloads create the tree and delegate to bind. bind finds my_pager and
 * then tab_layout by id and builds the holder from them, throwing on the first id it cannot find.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixdalio.qx.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager myPager;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityMyTopicBinding(@NonNull LinearLayout rootView, @NonNull ViewPager myPager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.myPager = myPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-generated layout params, so
    // the caller has to attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the pager is missing, the block exits before tab_layout is checked, so the message
      // names my_pager even when both views are absent.
      id = R.id.my_pager;
      ViewPager myPager = ViewBindings.findChildViewById(rootView, id);
      if (myPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityMyTopicBinding((LinearLayout) rootView, myPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure: callers either get a binding holding both views or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
