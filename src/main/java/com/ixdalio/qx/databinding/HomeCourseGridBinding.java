/*
 * Binds the home_course_grid layout, whose root is itself the GridView. inflate delegates to bind,
 * which does no child lookup and just wraps the root. As a result, getRoot and homeCourseGrid
 * return the same object.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdalio.qx.R;

public final class HomeCourseGridBinding implements ViewBinding {
    @NonNull
    private final GridView rootView;

    @NonNull
    public final GridView homeCourseGrid;

    private HomeCourseGridBinding(@NonNull GridView rootView, @NonNull GridView homeCourseGrid) {
        this.rootView = rootView;
        this.homeCourseGrid = homeCourseGrid;
    }

    @Override
    @NonNull
    public GridView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCourseGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCourseGridBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_course_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCourseGridBinding bind(@NonNull View rootView) {
        // With nothing to look up, this explicit check is what rejects a null root. It throws a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the inflated root is not a GridView. There is no
        // missing-id path, because no id is searched for.
        GridView homeCourseGrid = (GridView) rootView;

        return new HomeCourseGridBinding((GridView) rootView, homeCourseGrid);
    }
}
