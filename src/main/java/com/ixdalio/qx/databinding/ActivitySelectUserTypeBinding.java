/*
 * Binds the views of the activity_select_user_type layout to typed final fields so callers reach
 * each widget without repeated lookups. Both inflate overloads inflate the layout and pass its
 * root to bind, which looks up every required child by resource ID in a fixed order and builds an
 * instance only when all of them are found. If any lookup fails, bind throws instead, naming the
 * first ID that was not found. The root view must be a ConstraintLayout, because bind casts it,
 * and all fields point into that one inflated view tree.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.ixdalio.rx.view.ReSpinner;

/**
 * Implements ViewBinding so code written against that interface can call getRoot. The public final
 * fields are the only access to the child views, and they never change after construction.
 */
public final class ActivitySelectUserTypeBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, cast to ConstraintLayout. It is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five fields with the selectUserTypeCertificate prefix come from one group of views: an
   * image view, its layout, an upload button, a hint and a title.
   */
  @NonNull
  public final AppCompatImageView selectUserTypeCertificateImageView;

  @NonNull
  public final ConstraintLayout selectUserTypeCertificateLayout;

  @NonNull
  public final AppCompatImageButton selectUserTypeCertificateUploadButton;

  @NonNull
  public final AppCompatTextView selectUserTypeCertificateUploadHint;

  @NonNull
  public final AppCompatTextView selectUserTypeCertificateUploadTitle;

  /**
   * A standalone text view that belongs to none of the four prefixed groups.
   */
  @NonNull
  public final AppCompatTextView selectUserTypeDefaultDisplay;

  /**
   * The family register group has the same five kinds of view as the certificate group, hint
   * included.
   */
  @NonNull
  public final AppCompatImageView selectUserTypeFamilyRegisterImageView;

  @NonNull
  public final ConstraintLayout selectUserTypeFamilyRegisterLayout;

  @NonNull
  public final AppCompatImageButton selectUserTypeFamilyRegisterUploadButton;

  @NonNull
  public final AppCompatTextView selectUserTypeFamilyRegisterUploadHint;

  @NonNull
  public final AppCompatTextView selectUserTypeFamilyRegisterUploadTitle;

  /**
   * The non-continuation certificate group has four views and no hint field.
   */
  @NonNull
  public final AppCompatImageView selectUserTypeNonContinuationCertificateImageView;

  @NonNull
  public final ConstraintLayout selectUserTypeNonContinuationCertificateLayout;

  @NonNull
  public final AppCompatImageButton selectUserTypeNonContinuationCertificateUploadButton;

  @NonNull
  public final AppCompatTextView selectUserTypeNonContinuationCertificateUploadTitle;

  /**
   * The personal certificate group also has four views and no hint field, matching the
   * non-continuation group.
   */
  @NonNull
  public final AppCompatImageView selectUserTypePersonalCertificateImageView;

  @NonNull
  public final ConstraintLayout selectUserTypePersonalCertificateLayout;

  @NonNull
  public final AppCompatImageButton selectUserTypePersonalCertificateUploadButton;

  @NonNull
  public final AppCompatTextView selectUserTypePersonalCertificateUploadTitle;

  /**
   * A ReSpinner from the com.ixdalio.rx.view package, looked up the same way as the androidx
   * widgets.
   */
  @NonNull
  public final ReSpinner selectUserTypeSpinner;

  /**
   * The last view that bind looks up, so when every other ID is present, a missing submit button
   * is the one reported.
   */
  @NonNull
  public final AppCompatButton selectUserTypeSubmitButton;

  /**
   * The constructor is private, so bind is the only way to create an instance. By the time it
   * runs, bind has already checked every argument for null.
   */
  private ActivitySelectUserTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectUserTypeCertificateImageView,
      @NonNull ConstraintLayout selectUserTypeCertificateLayout,
      @NonNull AppCompatImageButton selectUserTypeCertificateUploadButton,
      @NonNull AppCompatTextView selectUserTypeCertificateUploadHint,
      @NonNull AppCompatTextView selectUserTypeCertificateUploadTitle,
      @NonNull AppCompatTextView selectUserTypeDefaultDisplay,
      @NonNull AppCompatImageView selectUserTypeFamilyRegisterImageView,
      @NonNull ConstraintLayout selectUserTypeFamilyRegisterLayout,
      @NonNull AppCompatImageButton selectUserTypeFamilyRegisterUploadButton,
      @NonNull AppCompatTextView selectUserTypeFamilyRegisterUploadHint,
      @NonNull AppCompatTextView selectUserTypeFamilyRegisterUploadTitle,
      @NonNull AppCompatImageView selectUserTypeNonContinuationCertificateImageView,
      @NonNull ConstraintLayout selectUserTypeNonContinuationCertificateLayout,
      @NonNull AppCompatImageButton selectUserTypeNonContinuationCertificateUploadButton,
      @NonNull AppCompatTextView selectUserTypeNonContinuationCertificateUploadTitle,
      @NonNull AppCompatImageView selectUserTypePersonalCertificateImageView,
      @NonNull ConstraintLayout selectUserTypePersonalCertificateLayout,
      @NonNull AppCompatImageButton selectUserTypePersonalCertificateUploadButton,
      @NonNull AppCompatTextView selectUserTypePersonalCertificateUploadTitle,
      @NonNull ReSpinner selectUserTypeSpinner, @NonNull AppCompatButton selectUserTypeSubmitButton) {
    // Plain field assignments with no checks. Their order does not matter because nothing reads
    // the fields before the constructor returns.
    this.rootView = rootView;
    this.selectUserTypeCertificateImageView = selectUserTypeCertificateImageView;
    this.selectUserTypeCertificateLayout = selectUserTypeCertificateLayout;
    this.selectUserTypeCertificateUploadButton = selectUserTypeCertificateUploadButton;
    this.selectUserTypeCertificateUploadHint = selectUserTypeCertificateUploadHint;
    this.selectUserTypeCertificateUploadTitle = selectUserTypeCertificateUploadTitle;
    this.selectUserTypeDefaultDisplay = selectUserTypeDefaultDisplay;
    this.selectUserTypeFamilyRegisterImageView = selectUserTypeFamilyRegisterImageView;
    this.selectUserTypeFamilyRegisterLayout = selectUserTypeFamilyRegisterLayout;
    this.selectUserTypeFamilyRegisterUploadButton = selectUserTypeFamilyRegisterUploadButton;
    this.selectUserTypeFamilyRegisterUploadHint = selectUserTypeFamilyRegisterUploadHint;
    this.selectUserTypeFamilyRegisterUploadTitle = selectUserTypeFamilyRegisterUploadTitle;
    this.selectUserTypeNonContinuationCertificateImageView = selectUserTypeNonContinuationCertificateImageView;
    this.selectUserTypeNonContinuationCertificateLayout = selectUserTypeNonContinuationCertificateLayout;
    this.selectUserTypeNonContinuationCertificateUploadButton = selectUserTypeNonContinuationCertificateUploadButton;
    this.selectUserTypeNonContinuationCertificateUploadTitle = selectUserTypeNonContinuationCertificateUploadTitle;
    this.selectUserTypePersonalCertificateImageView = selectUserTypePersonalCertificateImageView;
    this.selectUserTypePersonalCertificateLayout = selectUserTypePersonalCertificateLayout;
    this.selectUserTypePersonalCertificateUploadButton = selectUserTypePersonalCertificateUploadButton;
    this.selectUserTypePersonalCertificateUploadTitle = selectUserTypePersonalCertificateUploadTitle;
    this.selectUserTypeSpinner = selectUserTypeSpinner;
    this.selectUserTypeSubmitButton = selectUserTypeSubmitButton;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is therefore left detached, and its layout params
   * from the XML are not resolved against any parent.
   */
  @NonNull
  public static ActivitySelectUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for two things: resolving the root's layout params during inflation, and,
   * when attachToParent is true, receiving the root as a child.
   */
  @NonNull
  public static ActivitySelectUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false and attaches by hand afterwards.
    // LayoutInflater returns the parent rather than the layout root when it attaches, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.activity_select_user_type, parent, false);
    // A caller that passes true must also pass a non-null parent, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before binding. A missing view therefore throws only after
    // the root is already attached.
    return bind(root);
  }

  /**
   * Looks up each child by ID in declaration order and stops at the first one not found. For
   * example, if the first eleven views are present but
   * selectUserTypeNonContinuationCertificateImageView is missing, the break leaves the block with
   * id still set to that view's ID, and no later lookup runs.
   */
  @NonNull
  public static ActivitySelectUserTypeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the error code below still knows
    // which ID was being looked up.
    int id;
    // A break out of this labeled block jumps straight to the error path after it. Only the return
    // statement inside the block leaves bind normally.
    missingId: {
      id = R.id.selectUserTypeCertificateImageView;
      // findChildViewById returns null when no view with this ID is found under rootView. The
      // assignment fixes the generic result type, so a view of the wrong class fails with
      // ClassCastException rather than taking the missing-ID path.
      AppCompatImageView selectUserTypeCertificateImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeCertificateImageView == null) {
        break missingId;
      }

      id = R.id.selectUserTypeCertificateLayout;
      ConstraintLayout selectUserTypeCertificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeCertificateLayout == null) {
        break missingId;
      }

      id = R.id.selectUserTypeCertificateUploadButton;
      AppCompatImageButton selectUserTypeCertificateUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeCertificateUploadButton == null) {
        break missingId;
      }

      id = R.id.selectUserTypeCertificateUploadHint;
      AppCompatTextView selectUserTypeCertificateUploadHint = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeCertificateUploadHint == null) {
        break missingId;
      }

      id = R.id.selectUserTypeCertificateUploadTitle;
      AppCompatTextView selectUserTypeCertificateUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeCertificateUploadTitle == null) {
        break missingId;
      }

      // The same lookup-then-break step repeats for each field. Adding a view means adding one
      // such step and keeping the constructor arguments in the same order as the fields.
      id = R.id.selectUserTypeDefaultDisplay;
      AppCompatTextView selectUserTypeDefaultDisplay = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeDefaultDisplay == null) {
        break missingId;
      }

      id = R.id.selectUserTypeFamilyRegisterImageView;
      AppCompatImageView selectUserTypeFamilyRegisterImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeFamilyRegisterImageView == null) {
        break missingId;
      }

      id = R.id.selectUserTypeFamilyRegisterLayout;
      ConstraintLayout selectUserTypeFamilyRegisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeFamilyRegisterLayout == null) {
        break missingId;
      }

      id = R.id.selectUserTypeFamilyRegisterUploadButton;
      AppCompatImageButton selectUserTypeFamilyRegisterUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeFamilyRegisterUploadButton == null) {
        break missingId;
      }

      id = R.id.selectUserTypeFamilyRegisterUploadHint;
      AppCompatTextView selectUserTypeFamilyRegisterUploadHint = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeFamilyRegisterUploadHint == null) {
        break missingId;
      }

      id = R.id.selectUserTypeFamilyRegisterUploadTitle;
      AppCompatTextView selectUserTypeFamilyRegisterUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeFamilyRegisterUploadTitle == null) {
        break missingId;
      }

      id = R.id.selectUserTypeNonContinuationCertificateImageView;
      AppCompatImageView selectUserTypeNonContinuationCertificateImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeNonContinuationCertificateImageView == null) {
        break missingId;
      }

      id = R.id.selectUserTypeNonContinuationCertificateLayout;
      ConstraintLayout selectUserTypeNonContinuationCertificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeNonContinuationCertificateLayout == null) {
        break missingId;
      }

      id = R.id.selectUserTypeNonContinuationCertificateUploadButton;
      AppCompatImageButton selectUserTypeNonContinuationCertificateUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeNonContinuationCertificateUploadButton == null) {
        break missingId;
      }

      id = R.id.selectUserTypeNonContinuationCertificateUploadTitle;
      AppCompatTextView selectUserTypeNonContinuationCertificateUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeNonContinuationCertificateUploadTitle == null) {
        break missingId;
      }

      id = R.id.selectUserTypePersonalCertificateImageView;
      AppCompatImageView selectUserTypePersonalCertificateImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypePersonalCertificateImageView == null) {
        break missingId;
      }

      id = R.id.selectUserTypePersonalCertificateLayout;
      ConstraintLayout selectUserTypePersonalCertificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypePersonalCertificateLayout == null) {
        break missingId;
      }

      id = R.id.selectUserTypePersonalCertificateUploadButton;
      AppCompatImageButton selectUserTypePersonalCertificateUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypePersonalCertificateUploadButton == null) {
        break missingId;
      }

      id = R.id.selectUserTypePersonalCertificateUploadTitle;
      AppCompatTextView selectUserTypePersonalCertificateUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypePersonalCertificateUploadTitle == null) {
        break missingId;
      }

      // The ReSpinner goes through the same generic lookup. A view with this ID that is not a
      // ReSpinner fails at this assignment.
      id = R.id.selectUserTypeSpinner;
      ReSpinner selectUserTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeSpinner == null) {
        break missingId;
      }

      id = R.id.selectUserTypeSubmitButton;
      AppCompatButton selectUserTypeSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTypeSubmitButton == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view. The cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivitySelectUserTypeBinding((ConstraintLayout) rootView,
          selectUserTypeCertificateImageView, selectUserTypeCertificateLayout,
          selectUserTypeCertificateUploadButton, selectUserTypeCertificateUploadHint,
          selectUserTypeCertificateUploadTitle, selectUserTypeDefaultDisplay,
          selectUserTypeFamilyRegisterImageView, selectUserTypeFamilyRegisterLayout,
          selectUserTypeFamilyRegisterUploadButton, selectUserTypeFamilyRegisterUploadHint,
          selectUserTypeFamilyRegisterUploadTitle, selectUserTypeNonContinuationCertificateImageView,
          selectUserTypeNonContinuationCertificateLayout,
          selectUserTypeNonContinuationCertificateUploadButton,
          selectUserTypeNonContinuationCertificateUploadTitle,
          selectUserTypePersonalCertificateImageView, selectUserTypePersonalCertificateLayout,
          selectUserTypePersonalCertificateUploadButton,
          selectUserTypePersonalCertificateUploadTitle, selectUserTypeSpinner,
          selectUserTypeSubmitButton);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so a missing spinner
    // is reported with a name ending in id/selectUserTypeSpinner. The lookup uses rootView's
    // resources, so the ID must exist there.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException whose message carries the resource
    // name. Callers that want a different failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
