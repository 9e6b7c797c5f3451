/*
 * Binds the home_course_item_banner layout, whose root is a single AppCompatImageView with no
 * bound children. inflate delegates to bind, which only null-checks and casts the root. The root
 * returned by getRoot is therefore the only view this binding exposes.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixdalio.qx.R;

public final class HomeCourseItemBannerBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;

    private HomeCourseItemBannerBinding(@NonNull AppCompatImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCourseItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCourseItemBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_course_item_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCourseItemBannerBinding bind(@NonNull View rootView) {
        // With no ids to look up, this null check and the cast below are bind's only validation. A
        // null root throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails here with ClassCastException.
        return new HomeCourseItemBannerBinding((AppCompatImageView) rootView);
    }
}
