/*
 * Binds the tags layout to typed views under a RelativeLayout root: a confirm button, two
 * CustomGridView instances, a LinearLayout named success and two text titles. The inflate
 * overloads build R.layout.activity_tags and pass the root to bind. bind checks six ids in order
 * and either constructs the binding with all of them or throws an exception naming the first id
 * not found.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.ixdalio.rx.view.CustomGridView;

public final class ActivityTagsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirm;

  /**
   * interests and professions share the CustomGridView type and are told apart only by their ids,
   * so swapping the ids in the layout would swap what these fields refer to with no error.
   */
  @NonNull
  public final CustomGridView interests;

  @NonNull
  public final CustomGridView professions;

  @NonNull
  public final LinearLayout success;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private ActivityTagsBinding(@NonNull RelativeLayout rootView, @NonNull Button confirm,
      @NonNull CustomGridView interests, @NonNull CustomGridView professions,
      @NonNull LinearLayout success, @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.interests = interests;
    this.professions = professions;
    this.success = success;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tags, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.interests;
      CustomGridView interests = ViewBindings.findChildViewById(rootView, id);
      if (interests == null) {
        break missingId;
      }

      id = R.id.professions;
      CustomGridView professions = ViewBindings.findChildViewById(rootView, id);
      if (professions == null) {
        break missingId;
      }

      id = R.id.success;
      LinearLayout success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast means a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ActivityTagsBinding((RelativeLayout) rootView, confirm, interests, professions,
          success, title1, title2);
    }
    // getResourceName turns the id left by the failing check into a readable name, for example
    // title2 when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
