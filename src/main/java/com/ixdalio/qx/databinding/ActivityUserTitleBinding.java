/*
 * Wraps the user title screen's layout in a holder for its ConstraintLayout root, an image, a
 * RecyclerView list, a save button and a toolbar. inflate creates the views from the layout
 * resource and passes the root to bind. bind resolves each child by id and aborts on the first one
 * absent. The resulting fields are final, so callers read the views from the holder rather than
 * searching the tree each time.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ActivityUserTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userTitleImageBottom;

  @NonNull
  public final RecyclerView userTitleList;

  @NonNull
  public final Button userTitleSave;

  @NonNull
  public final Toolbar userTitleToolbar;

  private ActivityUserTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userTitleImageBottom, @NonNull RecyclerView userTitleList,
      @NonNull Button userTitleSave, @NonNull Toolbar userTitleToolbar) {
    this.rootView = rootView;
    this.userTitleImageBottom = userTitleImageBottom;
    this.userTitleList = userTitleList;
    this.userTitleSave = userTitleSave;
    this.userTitleToolbar = userTitleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, but parent still provides layout params; the manual
    // addView below runs only when attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.user_title_image_bottom;
      ImageView userTitleImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (userTitleImageBottom == null) {
        break missingId;
      }

      // The check order decides the report: with the image present and the list missing, the
      // message names the list id even if later views are also absent.
      id = R.id.user_title_list;
      RecyclerView userTitleList = ViewBindings.findChildViewById(rootView, id);
      if (userTitleList == null) {
        break missingId;
      }

      id = R.id.user_title_save;
      Button userTitleSave = ViewBindings.findChildViewById(rootView, id);
      if (userTitleSave == null) {
        break missingId;
      }

      id = R.id.user_title_toolbar;
      Toolbar userTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (userTitleToolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityUserTitleBinding((ConstraintLayout) rootView, userTitleImageBottom,
          userTitleList, userTitleSave, userTitleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
