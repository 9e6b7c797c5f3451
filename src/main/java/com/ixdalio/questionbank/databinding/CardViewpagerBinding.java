/*
 * Binds the card_viewpager layout: a ConstraintLayout root holding a position text view, a dot
 * container and a ViewPager. bind finds the three children by id in order, stops at the first one
 * missing, and builds the instance through the private constructor. The layout_2 field is not a
 * separate child but the root itself, so layout_2 and getRoot return the same object.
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
import androidx.viewpager.widget.ViewPager;

import com.ixdalio.questionbank.R;

public final class CardViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentNum;

  @NonNull
  public final LinearLayout dotLayout;

  /**
   * Same object as rootView, set from the cast root in bind rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ViewPager viewPager;

  private CardViewpagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentNum,
      @NonNull LinearLayout dotLayout, @NonNull ConstraintLayout layout2,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.currentNum = currentNum;
    this.dotLayout = dotLayout;
    this.layout_2 = layout2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the view is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.card_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewpagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.current_num;
      TextView currentNum = ViewBindings.findChildViewById(rootView, id);
      if (currentNum == null) {
        break missingId;
      }

      // The id is written in camel case, unlike most ids here, so it must match exactly as
      // R.id.dotLayout.
      id = R.id.dotLayout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      // No lookup is done for the root, so there is nothing to break on. A root that is not a
      // ConstraintLayout throws ClassCastException here, after current_num and dotLayout were
      // found but before viewPager is checked.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CardViewpagerBinding((ConstraintLayout) rootView, currentNum, dotLayout, layout2,
          viewPager);
    }
    // Reached only when one of the three child lookups returned null; id names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
