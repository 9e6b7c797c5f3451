/*
 * Binds the item_category_child_view layout: a LinearLayout root with an ImageView and a TextView.
 * bind looks up child_img and then child_tv, and builds the binding only if both are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first view that is
 * missing.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ItemCategoryChildViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView childImg;

  @NonNull
  public final TextView childTv;

  private ItemCategoryChildViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView childImg,
      @NonNull TextView childTv) {
    this.rootView = rootView;
    this.childImg = childImg;
    this.childTv = childTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_category_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryChildViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after it knows which lookup failed.
    int id;
    missingId: {
      // If child_img is missing, child_tv is never looked up and only child_img appears in the
      // message.
      id = R.id.child_img;
      ImageView childImg = ViewBindings.findChildViewById(rootView, id);
      if (childImg == null) {
        break missingId;
      }

      id = R.id.child_tv;
      TextView childTv = ViewBindings.findChildViewById(rootView, id);
      if (childTv == null) {
        break missingId;
      }

      // Both children are present; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemCategoryChildViewBinding((LinearLayout) rootView, childImg, childTv);
    }
    // getResourceName turns the failed id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
