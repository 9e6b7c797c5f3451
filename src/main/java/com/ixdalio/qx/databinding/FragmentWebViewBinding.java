/*
 * Binds the fragment_web_view layout: a LinearLayout root holding a FrameLayout container and a
 * TextView title. Either inflate overload passes the fresh root to bind. bind resolves both
 * children by id in a fixed order and returns a binding only when both exist; otherwise it throws.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class FragmentWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout fWebViewContainer;

    @NonNull
    public final TextView fWebViewTitle;

    private FragmentWebViewBinding(@NonNull LinearLayout rootView,
                                   @NonNull FrameLayout fWebViewContainer, @NonNull TextView fWebViewTitle) {
        this.rootView = rootView;
        this.fWebViewContainer = fWebViewContainer;
        this.fWebViewTitle = fWebViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the layout root and not parent. When
        // attachToParent is true, the root is then added by hand, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its id can be reported.
        int id;
        missingId:
        {
            id = R.id.fWebViewContainer;
            FrameLayout fWebViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (fWebViewContainer == null) {
                break missingId;
            }

            // id is reassigned before each lookup. If the container is found but the title is not,
            // the break leaves id equal to R.id.fWebViewTitle, and that name is the one reported.
            id = R.id.fWebViewTitle;
            TextView fWebViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (fWebViewTitle == null) {
                break missingId;
            }

            return new FragmentWebViewBinding((LinearLayout) rootView, fWebViewContainer,
                    fWebViewTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the message. The
        // local String may share the label's name because Java keeps labels in a separate
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
