/*
 * Binds the activity_paper_description layout, exposing text views for duration, paper name, total
 * and submit, a top LinearLayout, an inner ConstraintLayout and an included toolbar. inflate
 * builds the tree and bind resolves the seven children by ID, failing with a NullPointerException
 * on the first absent one.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class ActivityPaperDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView paperName;

  /**
   * A child found under R.id.root, separate from the private rootView that getRoot returns. Both
   * are ConstraintLayouts, so using one in place of the other still compiles.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView total;

  private ActivityPaperDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duration, @NonNull TextView paperName, @NonNull ConstraintLayout root,
      @NonNull TextView submitBtn, @NonNull BaseToolbarBinding toolbar,
      @NonNull LinearLayout topLayout, @NonNull TextView total) {
    this.rootView = rootView;
    this.duration = duration;
    this.paperName = paperName;
    this.root = root;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens below on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_paper_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, leaving id on the ID that failed; the constructor call is
    // reached only when all seven succeed.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.paper_name;
      TextView paperName = ViewBindings.findChildViewById(rootView, id);
      if (paperName == null) {
        break missingId;
      }

      id = R.id.root;
      // This local is the inner layout with ID root. The tree being bound is still the rootView
      // parameter.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar becomes a nested BaseToolbarBinding. This happens after its null
      // check, and an exception from it is not converted into the missing-ID message.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The outer cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ActivityPaperDescriptionBinding((ConstraintLayout) rootView, duration, paperName,
          root, submitBtn, binding_toolbar, topLayout, total);
    }
    // Turns the numeric id into its resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
