/*
 * Wraps an inflated feature-list layout: a LinearLayout root plus 29 child views in public final
 * fields, grouped by the name prefixes class, course, exam, favorite, message and
 * userChangePlatform. Either inflate overload hands the new tree to bind, which finds each child
 * by id, and only bind calls the private constructor, so any instance has every field set. Nothing
 * is shared between instances and no field changes after construction; callers reach views through
 * the fields and the tree through getRoot.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

/**
 * All references are fixed when the binding is built, so a binding stays tied to the tree it was
 * made from; a new tree needs a new inflate or bind call.
 */
public final class UserFragmentFeatureListLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five class fields are two TextViews, an ImageView, an AppCompatImageView and a
   * ConstraintLayout; the course, exam and favorite groups repeat these same types in the same
   * order.
   */
  @NonNull
  public final TextView classCount;

  @NonNull
  public final AppCompatImageView classEndIcon;

  @NonNull
  public final ImageView classIcon;

  @NonNull
  public final TextView classLabel;

  @NonNull
  public final ConstraintLayout classLayout;

  @NonNull
  public final TextView courseCount;

  @NonNull
  public final AppCompatImageView courseEndIcon;

  @NonNull
  public final ImageView courseIcon;

  @NonNull
  public final TextView courseLabel;

  @NonNull
  public final ConstraintLayout courseLayout;

  @NonNull
  public final TextView examCount;

  @NonNull
  public final AppCompatImageView examEndIcon;

  @NonNull
  public final ImageView examIcon;

  @NonNull
  public final TextView examLabel;

  @NonNull
  public final ConstraintLayout examLayout;

  @NonNull
  public final TextView favoriteCount;

  @NonNull
  public final AppCompatImageView favoriteEndIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView favoriteLabel;

  @NonNull
  public final ConstraintLayout favoriteLayout;

  /**
   * The message group has the same five types, but its second TextView is messageName rather than
   * a label.
   */
  @NonNull
  public final TextView messageCount;

  @NonNull
  public final AppCompatImageView messageEndIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView messageName;

  /**
   * This last group has four views and no count TextView; bind looks this one up by
   * R.id.serChangePlatformEndIcon, so the field and the layout id share this spelling and must be
   * renamed together.
   */
  @NonNull
  public final AppCompatImageView serChangePlatformEndIcon;

  @NonNull
  public final AppCompatImageView userChangePlatformIcon;

  @NonNull
  public final TextView userChangePlatformLabel;

  @NonNull
  public final ConstraintLayout userChangePlatformLayout;

  private UserFragmentFeatureListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classCount, @NonNull AppCompatImageView classEndIcon,
      @NonNull ImageView classIcon, @NonNull TextView classLabel,
      @NonNull ConstraintLayout classLayout, @NonNull TextView courseCount,
      @NonNull AppCompatImageView courseEndIcon, @NonNull ImageView courseIcon,
      @NonNull TextView courseLabel, @NonNull ConstraintLayout courseLayout,
      @NonNull TextView examCount, @NonNull AppCompatImageView examEndIcon,
      @NonNull ImageView examIcon, @NonNull TextView examLabel,
      @NonNull ConstraintLayout examLayout, @NonNull TextView favoriteCount,
      @NonNull AppCompatImageView favoriteEndIcon, @NonNull ImageView favoriteIcon,
      @NonNull TextView favoriteLabel, @NonNull ConstraintLayout favoriteLayout,
      @NonNull TextView messageCount, @NonNull AppCompatImageView messageEndIcon,
      @NonNull ImageView messageIcon, @NonNull ConstraintLayout messageLayout,
      @NonNull TextView messageName,
      @NonNull AppCompatImageView serChangePlatformEndIcon,
      @NonNull AppCompatImageView userChangePlatformIcon, @NonNull TextView userChangePlatformLabel,
      @NonNull ConstraintLayout userChangePlatformLayout) {
    this.rootView = rootView;
    this.classCount = classCount;
    this.classEndIcon = classEndIcon;
    this.classIcon = classIcon;
    this.classLabel = classLabel;
    this.classLayout = classLayout;
    this.courseCount = courseCount;
    this.courseEndIcon = courseEndIcon;
    this.courseIcon = courseIcon;
    this.courseLabel = courseLabel;
    this.courseLayout = courseLayout;
    this.examCount = examCount;
    this.examEndIcon = examEndIcon;
    this.examIcon = examIcon;
    this.examLabel = examLabel;
    this.examLayout = examLayout;
    this.favoriteCount = favoriteCount;
    this.favoriteEndIcon = favoriteEndIcon;
    this.favoriteIcon = favoriteIcon;
    this.favoriteLabel = favoriteLabel;
    this.favoriteLayout = favoriteLayout;
    this.messageCount = messageCount;
    this.messageEndIcon = messageEndIcon;
    this.messageIcon = messageIcon;
    this.messageLayout = messageLayout;
    this.messageName = messageName;
    this.serChangePlatformEndIcon = serChangePlatformEndIcon;
    this.userChangePlatformIcon = userChangePlatformIcon;
    this.userChangePlatformLabel = userChangePlatformLabel;
    this.userChangePlatformLayout = userChangePlatformLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object bind received, so adding it to a container places every bound
    // child there too.
    return rootView;
  }

  @NonNull
  public static UserFragmentFeatureListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes in the XML are not applied; use the three-argument form when the
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentFeatureListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it; attaching is always
    // false here because inflate with attach true returns the parent, and bind needs the inflated
    // root itself.
    View root = inflater.inflate(R.layout.user_fragment_feature_list_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child still throws even when the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, but rootView must be a LinearLayout or the cast
   * before the constructor throws ClassCastException.
   */
  @NonNull
  public static UserFragmentFeatureListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is overwritten before each one, so the error names the
      // first absent view in that order: if classCount is found but classEndIcon is not, id still
      // holds R.id.classEndIcon at the break.
      id = R.id.classCount;
      // findChildViewById searches only below rootView, so an id placed on the root itself would
      // count as missing.
      TextView classCount = ViewBindings.findChildViewById(rootView, id);
      if (classCount == null) {
        break missingId;
      }

      id = R.id.classEndIcon;
      AppCompatImageView classEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (classEndIcon == null) {
        break missingId;
      }

      id = R.id.classIcon;
      ImageView classIcon = ViewBindings.findChildViewById(rootView, id);
      if (classIcon == null) {
        break missingId;
      }

      id = R.id.classLabel;
      TextView classLabel = ViewBindings.findChildViewById(rootView, id);
      if (classLabel == null) {
        break missingId;
      }

      id = R.id.classLayout;
      ConstraintLayout classLayout = ViewBindings.findChildViewById(rootView, id);
      if (classLayout == null) {
        break missingId;
      }

      id = R.id.courseCount;
      TextView courseCount = ViewBindings.findChildViewById(rootView, id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.courseEndIcon;
      AppCompatImageView courseEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseEndIcon == null) {
        break missingId;
      }

      id = R.id.courseIcon;
      ImageView courseIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseIcon == null) {
        break missingId;
      }

      id = R.id.courseLabel;
      TextView courseLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseLabel == null) {
        break missingId;
      }

      id = R.id.courseLayout;
      ConstraintLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.examCount;
      TextView examCount = ViewBindings.findChildViewById(rootView, id);
      if (examCount == null) {
        break missingId;
      }

      id = R.id.examEndIcon;
      AppCompatImageView examEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (examEndIcon == null) {
        break missingId;
      }

      id = R.id.examIcon;
      ImageView examIcon = ViewBindings.findChildViewById(rootView, id);
      if (examIcon == null) {
        break missingId;
      }

      id = R.id.examLabel;
      TextView examLabel = ViewBindings.findChildViewById(rootView, id);
      if (examLabel == null) {
        break missingId;
      }

      id = R.id.examLayout;
      ConstraintLayout examLayout = ViewBindings.findChildViewById(rootView, id);
      if (examLayout == null) {
        break missingId;
      }

      id = R.id.favoriteCount;
      TextView favoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCount == null) {
        break missingId;
      }

      id = R.id.favoriteEndIcon;
      AppCompatImageView favoriteEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEndIcon == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.favoriteLabel;
      TextView favoriteLabel = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLabel == null) {
        break missingId;
      }

      id = R.id.favoriteLayout;
      ConstraintLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.messageCount;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.messageEndIcon;
      AppCompatImageView messageEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageEndIcon == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageName;
      TextView messageName = ViewBindings.findChildViewById(rootView, id);
      if (messageName == null) {
        break missingId;
      }

      id = R.id.serChangePlatformEndIcon;
      AppCompatImageView serChangePlatformEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (serChangePlatformEndIcon == null) {
        break missingId;
      }

      id = R.id.userChangePlatformIcon;
      AppCompatImageView userChangePlatformIcon = ViewBindings.findChildViewById(rootView, id);
      if (userChangePlatformIcon == null) {
        break missingId;
      }

      id = R.id.userChangePlatformLabel;
      TextView userChangePlatformLabel = ViewBindings.findChildViewById(rootView, id);
      if (userChangePlatformLabel == null) {
        break missingId;
      }

      id = R.id.userChangePlatformLayout;
      ConstraintLayout userChangePlatformLayout = ViewBindings.findChildViewById(rootView, id);
      if (userChangePlatformLayout == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded.
      return new UserFragmentFeatureListLayoutBinding((LinearLayout) rootView, classCount,
          classEndIcon, classIcon, classLabel, classLayout, courseCount, courseEndIcon, courseIcon,
          courseLabel, courseLayout, examCount, examEndIcon, examIcon, examLabel, examLayout,
          favoriteCount, favoriteEndIcon, favoriteIcon, favoriteLabel, favoriteLayout, messageCount,
          messageEndIcon, messageIcon, messageLayout, messageName, serChangePlatformEndIcon,
          userChangePlatformIcon, userChangePlatformLabel, userChangePlatformLayout);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller gets either a complete binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
