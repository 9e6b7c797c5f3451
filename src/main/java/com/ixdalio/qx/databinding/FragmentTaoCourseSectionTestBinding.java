/*
 * Wraps the fragment_tao_course_section_test layout, whose root is a FrameLayout, and exposes its
 * one required child, tcsTRecyclerEmptyView, as a typed field. Both inflate overloads lead into
 * bind. bind looks up that child and either builds the binding or throws with the missing id's
 * name, so a caller holding a binding can rely on every field being non-null.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.ixdalio.rx.view.RecyclerEmptyView;

public final class FragmentTaoCourseSectionTestBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerEmptyView tcsTRecyclerEmptyView;

    private FragmentTaoCourseSectionTestBinding(@NonNull FrameLayout rootView,
                                                @NonNull RecyclerEmptyView tcsTRecyclerEmptyView) {
        this.rootView = rootView;
        this.tcsTRecyclerEmptyView = tcsTRecyclerEmptyView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaoCourseSectionTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaoCourseSectionTestBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params but still returns the
        // layout's own root, which bind needs. Attaching afterwards with addView needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tao_course_section_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaoCourseSectionTestBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its id can be reported.
        int id;
        missingId:
        {
            id = R.id.tcsTRecyclerEmptyView;
            RecyclerEmptyView tcsTRecyclerEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (tcsTRecyclerEmptyView == null) {
                break missingId;
            }

            // The root cast runs only after the lookup succeeds. A layout whose root is not a
            // FrameLayout therefore fails with ClassCastException rather than the missing-id
            // message.
            return new FragmentTaoCourseSectionTestBinding((FrameLayout) rootView,
                    tcsTRecyclerEmptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
