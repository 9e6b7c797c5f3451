/*
 * Binds the home_course_item_header layout: a ConstraintLayout root holding five required
 * descendants. These are a ConstraintLayout, an AppCompatImageView, an AppCompatTextView, a
 * BannerViewPager and an IndicatorView. inflate creates the root and passes it to bind, which
 * finds each descendant by id in declaration order. A binding exists only if all five were found;
 * otherwise bind throws with the first missing id's resource name.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class HomeCourseItemHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout homeCourseHeaderAllLayout;

    @NonNull
    public final AppCompatImageView homeCourseHeaderAllLogo;

    @NonNull
    public final AppCompatTextView homeCourseHeaderAllTitle;

    /**
     * BannerViewPager and IndicatorView come from an imported library. bind only locates and casts
     * them; it sets up neither, so any configuration is left to the code that holds the binding.
     */
    @NonNull
    public final BannerViewPager homeCourseHeaderBannerViewPager;

    @NonNull
    public final IndicatorView homeCourseHeaderIndicatorView;

    private HomeCourseItemHeaderBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout homeCourseHeaderAllLayout,
                                        @NonNull AppCompatImageView homeCourseHeaderAllLogo,
                                        @NonNull AppCompatTextView homeCourseHeaderAllTitle,
                                        @NonNull BannerViewPager homeCourseHeaderBannerViewPager,
                                        @NonNull IndicatorView homeCourseHeaderIndicatorView) {
        this.rootView = rootView;
        this.homeCourseHeaderAllLayout = homeCourseHeaderAllLayout;
        this.homeCourseHeaderAllLogo = homeCourseHeaderAllLogo;
        this.homeCourseHeaderAllTitle = homeCourseHeaderAllTitle;
        this.homeCourseHeaderBannerViewPager = homeCourseHeaderBannerViewPager;
        this.homeCourseHeaderIndicatorView = homeCourseHeaderIndicatorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCourseItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCourseItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the header root and not parent, while
        // parent still supplies layout params. attachToParent true then adds the root with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.home_course_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCourseItemHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its id can be reported.
        int id;
        missingId:
        {
            // The first lookup is for a nested ConstraintLayout. The search covers the root's
            // children and their descendants, not the root itself, so the root cannot satisfy it
            // even though the types match.
            id = R.id.homeCourseHeaderAllLayout;
            ConstraintLayout homeCourseHeaderAllLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeCourseHeaderAllLayout == null) {
                break missingId;
            }

            id = R.id.homeCourseHeaderAllLogo;
            AppCompatImageView homeCourseHeaderAllLogo = ViewBindings.findChildViewById(rootView, id);
            if (homeCourseHeaderAllLogo == null) {
                break missingId;
            }

            id = R.id.homeCourseHeaderAllTitle;
            AppCompatTextView homeCourseHeaderAllTitle = ViewBindings.findChildViewById(rootView, id);
            if (homeCourseHeaderAllTitle == null) {
                break missingId;
            }

            // Library view types are checked like any other. A view with this id of a different
            // class fails the assignment with ClassCastException rather than reaching the null
            // check.
            id = R.id.homeCourseHeaderBannerViewPager;
            BannerViewPager homeCourseHeaderBannerViewPager = ViewBindings.findChildViewById(rootView, id);
            if (homeCourseHeaderBannerViewPager == null) {
                break missingId;
            }

            id = R.id.homeCourseHeaderIndicatorView;
            IndicatorView homeCourseHeaderIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (homeCourseHeaderIndicatorView == null) {
                break missingId;
            }

            // The root cast happens only after all five lookups have succeeded.
            return new HomeCourseItemHeaderBinding((ConstraintLayout) rootView,
                    homeCourseHeaderAllLayout, homeCourseHeaderAllLogo, homeCourseHeaderAllTitle,
                    homeCourseHeaderBannerViewPager, homeCourseHeaderIndicatorView);
        }
        // Example: a layout lacking only homeCourseHeaderIndicatorView passes the first four
        // checks and leaves id at that value, so the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
