/*
 * Gives typed access to the six TextViews of the item_history_list layout, whose root is a
 * LinearLayout, so callers use fields instead of repeated id lookups. An instance comes from
 * inflate, which builds the layout and passes its root to bind, or from bind alone on a view that
 * is already inflated. bind looks up every child by id in a fixed order and throws at the first
 * one that is absent, so a binding that is returned never holds a null field.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class ItemHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView paperName;

  @NonNull
  public final TextView paperStatus;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView typeDrawable;

  /**
   * Private, so every instance comes from bind, which has already found each view.
   */
  private ItemHistoryListBinding(@NonNull LinearLayout rootView, @NonNull TextView btn1,
      @NonNull TextView count, @NonNull TextView paperName, @NonNull TextView paperStatus,
      @NonNull TextView time, @NonNull TextView typeDrawable) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.count = count;
    this.paperName = paperName;
    this.paperStatus = paperStatus;
    this.time = time;
    this.typeDrawable = typeDrawable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that inflate returns the layout's own root and not the
    // parent. Attaching is then done by hand below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // The order of lookups decides what is reported. If btn1 is found but count and time are both
    // absent, id is R.id.count at the break, the message names count, and time is never looked up.
    missingId: {
      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.paper_name;
      TextView paperName = ViewBindings.findChildViewById(rootView, id);
      if (paperName == null) {
        break missingId;
      }

      id = R.id.paper_status;
      TextView paperStatus = ViewBindings.findChildViewById(rootView, id);
      if (paperStatus == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type_drawable;
      TextView typeDrawable = ViewBindings.findChildViewById(rootView, id);
      if (typeDrawable == null) {
        break missingId;
      }

      // The cast requires the bound view's root to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ItemHistoryListBinding((LinearLayout) rootView, btn1, count, paperName,
          paperStatus, time, typeDrawable);
    }
    // This line is reached only through a break, so id still holds the lookup that failed, and its
    // resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
