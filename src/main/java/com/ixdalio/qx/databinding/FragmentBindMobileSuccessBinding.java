/*
 * Binds the fragment_bind_mobile_success layout, a LinearLayout root holding one required
 * TextView. The inflate overloads create the tree and call bind. bind finds bindSuccessTip and
 * returns the binding, or throws naming that view when it is absent.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class FragmentBindMobileSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindSuccessTip;

  private FragmentBindMobileSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindSuccessTip) {
    this.rootView = rootView;
    this.bindSuccessTip = bindSuccessTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindMobileSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindMobileSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; addView below does it only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_bind_mobile_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindMobileSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The single lookup means bind_success_tip is the only id the error message can name.
      id = R.id.bind_success_tip;
      TextView bindSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (bindSuccessTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentBindMobileSuccessBinding((LinearLayout) rootView, bindSuccessTip);
    }
    // Only reached by the break above, with id equal to R.id.bind_success_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
