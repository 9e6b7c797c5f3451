/*
 * Binds the global_search_title_layout: a RelativeLayout root with a cancel TextView and an
 * EditText. The inflate overloads create the root and hand it to bind. bind checks the cancel view
 * first and then the edit field. It returns a binding only when both are present; otherwise it
 * throws with the name of the first missing id.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class GlobalSearchTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView globalSearchCancelTv;

    @NonNull
    public final EditText globalSearchEt;

    private GlobalSearchTitleLayoutBinding(@NonNull RelativeLayout rootView,
                                           @NonNull TextView globalSearchCancelTv,
                                           @NonNull EditText globalSearchEt) {
        this.rootView = rootView;
        this.globalSearchCancelTv = globalSearchCancelTv;
        this.globalSearchEt = globalSearchEt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalSearchTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalSearchTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-derived layout params and
        // keeps the returned View as the layout root. attachToParent true then needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.global_search_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalSearchTitleLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its id can be reported.
        int id;
        missingId:
        {
            id = R.id.global_search_cancel_tv;
            TextView globalSearchCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (globalSearchCancelTv == null) {
                break missingId;
            }

            // The found view is assigned to an EditText variable. A view with this id but of
            // another class would fail here with ClassCastException instead of reaching the null
            // check.
            id = R.id.global_search_et;
            EditText globalSearchEt = ViewBindings.findChildViewById(rootView, id);
            if (globalSearchEt == null) {
                break missingId;
            }

            // The root is cast only after both lookups have succeeded.
            return new GlobalSearchTitleLayoutBinding((RelativeLayout) rootView,
                    globalSearchCancelTv, globalSearchEt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
