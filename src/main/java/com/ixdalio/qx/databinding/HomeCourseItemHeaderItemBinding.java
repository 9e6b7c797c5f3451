/*
 * Binds the home_course_item_header_item layout to typed fields: a ConstraintLayout root holding
 * three entries, each made of its own ConstraintLayout, an image view and a text view. Callers get
 * an instance only through the static factories. Both inflate overloads end in bind, which looks
 * up all nine child views by id and then either builds the binding or throws. Every field is final
 * and points into the one view tree given to bind, so callers read the views directly instead of
 * looking them up again.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

/**
 * Holds the root and the nine child views found once during bind; no field is ever reassigned, so
 * a binding stays tied to the tree it was built from.
 */
public final class HomeCourseItemHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The One, Two and Three groups each repeat the same layout, logo and title trio; the
   * constructor, fields and bind all list them alphabetically as One, Three, Two, so a new
   * argument must match that order.
   */
  @NonNull
  public final ConstraintLayout homeCourseHeaderItemOneLayout;

  @NonNull
  public final AppCompatImageView homeCourseHeaderItemOneLogo;

  @NonNull
  public final AppCompatTextView homeCourseHeaderItemOneTitle;

  @NonNull
  public final ConstraintLayout homeCourseHeaderItemThreeLayout;

  @NonNull
  public final AppCompatImageView homeCourseHeaderItemThreeLogo;

  @NonNull
  public final AppCompatTextView homeCourseHeaderItemThreeTitle;

  @NonNull
  public final ConstraintLayout homeCourseHeaderItemTwoLayout;

  @NonNull
  public final AppCompatImageView homeCourseHeaderItemTwoLogo;

  @NonNull
  public final AppCompatTextView homeCourseHeaderItemTwoTitle;

  /**
   * Private, so instances come only from bind, which passes an argument here only after finding it
   * non-null.
   */
  private HomeCourseItemHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeCourseHeaderItemOneLayout,
      @NonNull AppCompatImageView homeCourseHeaderItemOneLogo,
      @NonNull AppCompatTextView homeCourseHeaderItemOneTitle,
      @NonNull ConstraintLayout homeCourseHeaderItemThreeLayout,
      @NonNull AppCompatImageView homeCourseHeaderItemThreeLogo,
      @NonNull AppCompatTextView homeCourseHeaderItemThreeTitle,
      @NonNull ConstraintLayout homeCourseHeaderItemTwoLayout,
      @NonNull AppCompatImageView homeCourseHeaderItemTwoLogo,
      @NonNull AppCompatTextView homeCourseHeaderItemTwoTitle) {
    this.rootView = rootView;
    this.homeCourseHeaderItemOneLayout = homeCourseHeaderItemOneLayout;
    this.homeCourseHeaderItemOneLogo = homeCourseHeaderItemOneLogo;
    this.homeCourseHeaderItemOneTitle = homeCourseHeaderItemOneTitle;
    this.homeCourseHeaderItemThreeLayout = homeCourseHeaderItemThreeLayout;
    this.homeCourseHeaderItemThreeLogo = homeCourseHeaderItemThreeLogo;
    this.homeCourseHeaderItemThreeTitle = homeCourseHeaderItemThreeTitle;
    this.homeCourseHeaderItemTwoLayout = homeCourseHeaderItemTwoLayout;
    this.homeCourseHeaderItemTwoLogo = homeCourseHeaderItemTwoLogo;
    this.homeCourseHeaderItemTwoTitle = homeCourseHeaderItemTwoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCourseItemHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCourseItemHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout's own root rather than
    // parent; parent is still used to build layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.home_course_item_header_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCourseItemHeaderItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step sets id and then breaks out of missingId on null, so reaching the return means all
    // nine views were found. Lookups stop at the first missing view, so only that one is reported:
    // if the One logo is absent, the message names homeCourseHeaderItemOneLogo and later ids are
    // never checked.
    missingId: {
      id = R.id.homeCourseHeaderItemOneLayout;
      // findChildViewById returns null when no view under rootView has this id; a view with the id
      // but of another type fails the implicit generic cast with ClassCastException and never
      // reaches the null check.
      ConstraintLayout homeCourseHeaderItemOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseHeaderItemOneLayout == null) {
        break missingId;
      }

      id = R.id.homeCourseHeaderItemOneLogo;
      AppCompatImageView homeCourseHeaderItemOneLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseHeaderItemOneLogo == null) {
        break missingId;
      }

      id = R.id.homeCourseHeaderItemOneTitle;
      AppCompatTextView homeCourseHeaderItemOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseHeaderItemOneTitle == null) {
        break missingId;
      }

      id = R.id.homeCourseHeaderItemThreeLayout;
      ConstraintLayout homeCourseHeaderItemThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseHeaderItemThreeLayout == null) {
        break missingId;
      }

      id = R.id.homeCourseHeaderItemThreeLogo;
      AppCompatImageView homeCourseHeaderItemThreeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseHeaderItemThreeLogo == null) {
        break missingId;
      }

      id = R.id.homeCourseHeaderItemThreeTitle;
      AppCompatTextView homeCourseHeaderItemThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseHeaderItemThreeTitle == null) {
        break missingId;
      }

      id = R.id.homeCourseHeaderItemTwoLayout;
      ConstraintLayout homeCourseHeaderItemTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseHeaderItemTwoLayout == null) {
        break missingId;
      }

      id = R.id.homeCourseHeaderItemTwoLogo;
      AppCompatImageView homeCourseHeaderItemTwoLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseHeaderItemTwoLogo == null) {
        break missingId;
      }

      id = R.id.homeCourseHeaderItemTwoTitle;
      AppCompatTextView homeCourseHeaderItemTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseHeaderItemTwoTitle == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here, even when all children were found.
      return new HomeCourseItemHeaderItemBinding((ConstraintLayout) rootView,
          homeCourseHeaderItemOneLayout, homeCourseHeaderItemOneLogo, homeCourseHeaderItemOneTitle,
          homeCourseHeaderItemThreeLayout, homeCourseHeaderItemThreeLogo,
          homeCourseHeaderItemThreeTitle, homeCourseHeaderItemTwoLayout,
          homeCourseHeaderItemTwoLogo, homeCourseHeaderItemTwoTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
