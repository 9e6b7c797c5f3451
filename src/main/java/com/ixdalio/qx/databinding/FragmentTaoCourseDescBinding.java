/*
 * Binds the fragment_tao_course_desc layout, whose root element is itself the RecyclerView. No
 * child lookup is needed, and rootView and recyclerView end up referring to the same object.
 * inflate builds the tree and passes its root to bind, which only checks and casts it.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixdalio.qx.R;

public final class FragmentTaoCourseDescBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTaoCourseDescBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaoCourseDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaoCourseDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tao_course_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaoCourseDescBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException carrying the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a RecyclerView, this cast throws ClassCastException. The cast on
    // the next line repeats it on the same reference, which is why both fields hold one view.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new FragmentTaoCourseDescBinding((RecyclerView) rootView, recyclerView);
  }
}
