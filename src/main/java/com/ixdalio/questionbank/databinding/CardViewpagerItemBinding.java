/*
 * Holds typed references to the views of the card_viewpager_item layout: inflate builds the view
 * tree and hands its root to bind, which finds the image by ID and wraps it with the root in an
 * instance whose fields never change.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class CardViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cardIv;

  @NonNull
  public final FrameLayout cardView;

  private CardViewpagerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView cardIv,
      @NonNull FrameLayout cardView) {
    this.rootView = rootView;
    this.cardIv = cardIv;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the parent supply layout parameters, yet the
    // inflater returns the new root itself rather than the parent; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.card_viewpager_item, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewpagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_iv;
      ImageView cardIv = ViewBindings.findChildViewById(rootView, id);
      if (cardIv == null) {
        break missingId;
      }

      // The root carries the card_view ID, so it is taken by a cast rather than a child lookup; a
      // root of any other type throws ClassCastException here.
      FrameLayout cardView = (FrameLayout) rootView;

      return new CardViewpagerItemBinding((FrameLayout) rootView, cardIv, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
