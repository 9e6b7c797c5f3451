/*
 * Binds the certificate layout, a ConstraintLayout with a toolbar, a WebView and two save buttons,
 * to final fields. The inflate methods build the view tree and hand its root to bind. bind looks
 * up the four children in a fixed order and either constructs the binding or throws with the
 * resource name of the first one missing. Nothing is loaded into the WebView or wired to the
 * buttons here.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar certificatePrintingAppbar;

  @NonNull
  public final WebView certificationWebView;

  @NonNull
  public final Button saveImage;

  @NonNull
  public final Button savePdf;

  private ActivityCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar certificatePrintingAppbar, @NonNull WebView certificationWebView,
      @NonNull Button saveImage, @NonNull Button savePdf) {
    this.rootView = rootView;
    this.certificatePrintingAppbar = certificatePrintingAppbar;
    this.certificationWebView = certificationWebView;
    this.saveImage = saveImage;
    this.savePdf = savePdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. With attachToParent true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Checks run in the order appbar, web view, save_image, save_pdf, so a layout lacking both
    // buttons reports save_image.
    missingId: {
      id = R.id.certificatePrintingAppbar;
      MaterialToolbar certificatePrintingAppbar = ViewBindings.findChildViewById(rootView, id);
      if (certificatePrintingAppbar == null) {
        break missingId;
      }

      id = R.id.certification_web_view;
      WebView certificationWebView = ViewBindings.findChildViewById(rootView, id);
      if (certificationWebView == null) {
        break missingId;
      }

      id = R.id.save_image;
      Button saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.save_pdf;
      Button savePdf = ViewBindings.findChildViewById(rootView, id);
      if (savePdf == null) {
        break missingId;
      }

      return new ActivityCertificationBinding((ConstraintLayout) rootView,
          certificatePrintingAppbar, certificationWebView, saveImage, savePdf);
    }
    // getResourceName turns the numeric id into its qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
