/*
 * Wraps the item_search_hot_history layout, whose root is itself a CheckedTextView. bind needs no
 * child lookups: resultName and the root are the same view object. inflate builds the tree
 * detached, attaches it on request, and passes the root to bind.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdalio.questionbank.R;

public final class ItemSearchHotHistoryBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView resultName;

  private ItemSearchHotHistoryBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView resultName) {
    this.rootView = rootView;
    this.resultName = resultName;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is the CheckedTextView root that bind casts.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_hot_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotHistoryBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only missing-view case, and it is reported
    // by this explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView fails here with ClassCastException.
    CheckedTextView resultName = (CheckedTextView) rootView;

    return new ItemSearchHotHistoryBinding((CheckedTextView) rootView, resultName);
  }
}
