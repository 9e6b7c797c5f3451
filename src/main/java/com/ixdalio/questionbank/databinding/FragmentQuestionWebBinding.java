/*
 * Binds the fragment_question_web layout, whose root is itself the ExtendedWebView, so bind does
 * no child lookup and getRoot and questionWeb return the same object.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdalio.questionbank.R;
import com.ixdalio.questionbank.exercise.widget.ExtendedWebView;

public final class FragmentQuestionWebBinding implements ViewBinding {
  @NonNull
  private final ExtendedWebView rootView;

  @NonNull
  public final ExtendedWebView questionWeb;

  private FragmentQuestionWebBinding(@NonNull ExtendedWebView rootView,
      @NonNull ExtendedWebView questionWeb) {
    this.rootView = rootView;
    this.questionWeb = questionWeb;
  }

  @Override
  @NonNull
  public ExtendedWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_question_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionWebBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast without error and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ExtendedWebView throws ClassCastException here.
    ExtendedWebView questionWeb = (ExtendedWebView) rootView;

    return new FragmentQuestionWebBinding((ExtendedWebView) rootView, questionWeb);
  }
}
