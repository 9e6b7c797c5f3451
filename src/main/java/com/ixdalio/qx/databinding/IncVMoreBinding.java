/*
 * Binds the inc_v_more layout: a LinearLayout root holding a ProgressBar and a TextView. bind
 * finds the two children by id and reuses the root as the vMore field. Building the binding
 * therefore requires both ids to be present and the root to be a LinearLayout.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class IncVMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbMore;

  @NonNull
  public final TextView tvMore;

  /**
   * The root itself, the same object as rootView, exposed under the name vMore.
   */
  @NonNull
  public final LinearLayout vMore;

  private IncVMoreBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbMore,
      @NonNull TextView tvMore, @NonNull LinearLayout vMore) {
    this.rootView = rootView;
    this.pbMore = pbMore;
    this.tvMore = tvMore;
    this.vMore = vMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncVMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncVMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.inc_v_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncVMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go pb_more, then tv_more; if pb_more is missing, it is reported and tv_more is
      // never checked.
      id = R.id.pb_more;
      ProgressBar pbMore = ViewBindings.findChildViewById(rootView, id);
      if (pbMore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // No lookup is made for vMore because it is the root; for a root that is not a LinearLayout,
      // the cast throws ClassCastException, and only after both child lookups have succeeded.
      LinearLayout vMore = (LinearLayout) rootView;

      return new IncVMoreBinding((LinearLayout) rootView, pbMore, tvMore, vMore);
    }
    // Reached only through a break, with id naming the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
