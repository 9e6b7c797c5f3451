/*
 * Gives typed access to a LinearLayout containing a SeekBar and a RecyclerView from one layout.
 * The inflate overloads create the view tree and pass its root to bind, while bind alone serves
 * callers that already hold the tree. bind resolves indicator_point first, then recycler_view, and
 * builds the object only after both are found, so its public fields are never null.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class MyRecyclerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar indicatorPoint;

  @NonNull
  public final RecyclerView recyclerView;

  private MyRecyclerviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar indicatorPoint, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.indicatorPoint = indicatorPoint;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view; attaching happens in the next step, and only on request.
    View root = inflater.inflate(R.layout.my_recyclerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRecyclerviewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // If both children are absent, the error names indicator_point, because id still holds the
      // first lookup's value when the block is left.
      id = R.id.indicator_point;
      SeekBar indicatorPoint = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPoint == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MyRecyclerviewLayoutBinding((LinearLayout) rootView, indicatorPoint, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
