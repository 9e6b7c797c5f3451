/*
 * Binds the item_paper_list layout, a ConstraintLayout root with an AppCompatButton and four
 * TextViews, to typed fields. inflate builds the tree without attaching, adds it to the parent
 * only if asked, and passes the root to bind. bind looks up arrow, paper_button, paper_name,
 * paper_status and total_and_duration in that order and stops with a NullPointerException at the
 * first one absent.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class ItemPaperListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final AppCompatButton paperButton;

  @NonNull
  public final TextView paperName;

  @NonNull
  public final TextView paperStatus;

  @NonNull
  public final TextView totalAndDuration;

  /**
   * Reached only from bind, with all five children already found.
   */
  private ItemPaperListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView arrow,
      @NonNull AppCompatButton paperButton, @NonNull TextView paperName,
      @NonNull TextView paperStatus, @NonNull TextView totalAndDuration) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.paperButton = paperButton;
    this.paperName = paperName;
    this.paperStatus = paperStatus;
    this.totalAndDuration = totalAndDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are not applied against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is the layout root that bind needs.
    // Attaching is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // Each step sets id before its lookup. If paper_button and total_and_duration are both
    // missing, id is R.id.paper_button at the break, and the later views are not searched for.
    missingId: {
      id = R.id.arrow;
      TextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.paper_button;
      // The type comes from this assignment, so a view with this id that is not an AppCompatButton
      // throws ClassCastException instead of being reported as missing.
      AppCompatButton paperButton = ViewBindings.findChildViewById(rootView, id);
      if (paperButton == null) {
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

      id = R.id.total_and_duration;
      TextView totalAndDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalAndDuration == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemPaperListBinding((ConstraintLayout) rootView, arrow, paperButton, paperName,
          paperStatus, totalAndDuration);
    }
    // The failed id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
