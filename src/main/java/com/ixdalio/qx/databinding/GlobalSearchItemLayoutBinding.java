/*
 * Binds the global_search_item_layout row: a LinearLayout root with seven required descendants.
 * These are three TextViews, a RelativeLayout, a LinearLayout, an ImageView and a plain View.
 * inflate produces the root, and bind resolves each child by id in declaration order. Holding an
 * instance therefore means every public field refers to a view found beneath the root; if any
 * lookup fails, bind throws with that id's resource name instead.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class GlobalSearchItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemHeaderTitleDeleteTv;

    @NonNull
    public final RelativeLayout itemHeaderTitleLl;

    @NonNull
    public final TextView itemHeaderTitleTv;

    @NonNull
    public final LinearLayout itemLl;

    @NonNull
    public final ImageView searchItemIv;

    @NonNull
    public final TextView searchItemTitleTv;

    /**
     * view1 is typed as a plain View, so its lookup accepts any widget carrying that id. Callers
     * get no subclass methods from it without a cast.
     */
    @NonNull
    public final View view1;

    private GlobalSearchItemLayoutBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView itemHeaderTitleDeleteTv,
                                          @NonNull RelativeLayout itemHeaderTitleLl,
                                          @NonNull TextView itemHeaderTitleTv,
                                          @NonNull LinearLayout itemLl, @NonNull ImageView searchItemIv,
                                          @NonNull TextView searchItemTitleTv, @NonNull View view1) {
        this.rootView = rootView;
        this.itemHeaderTitleDeleteTv = itemHeaderTitleDeleteTv;
        this.itemHeaderTitleLl = itemHeaderTitleLl;
        this.itemHeaderTitleTv = itemHeaderTitleTv;
        this.itemLl = itemLl;
        this.searchItemIv = searchItemIv;
        this.searchItemTitleTv = searchItemTitleTv;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout params and the returned View is the
        // row's own root. Passing attachToParent true then calls addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.global_search_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalSearchItemLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its id can be reported.
        int id;
        // Lookups run in field order, and the first one that returns null ends the block. Example:
        // if item_header_title_delete_tv and item_ll are both absent, only the delete TextView's
        // id is reported, because the block is left at that first check.
        missingId:
        {
            id = R.id.item_header_title_delete_tv;
            TextView itemHeaderTitleDeleteTv = ViewBindings.findChildViewById(rootView, id);
            if (itemHeaderTitleDeleteTv == null) {
                break missingId;
            }

            id = R.id.item_header_title_ll;
            RelativeLayout itemHeaderTitleLl = ViewBindings.findChildViewById(rootView, id);
            if (itemHeaderTitleLl == null) {
                break missingId;
            }

            id = R.id.item_header_title_tv;
            TextView itemHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (itemHeaderTitleTv == null) {
                break missingId;
            }

            // itemLl is searched for among the root's children and their descendants, not the root
            // itself. So it is a separate LinearLayout from rootView even though both have the
            // same type.
            id = R.id.item_ll;
            LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
            if (itemLl == null) {
                break missingId;
            }

            id = R.id.search_item_iv;
            ImageView searchItemIv = ViewBindings.findChildViewById(rootView, id);
            if (searchItemIv == null) {
                break missingId;
            }

            id = R.id.search_item_title_tv;
            TextView searchItemTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (searchItemTitleTv == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The cast to LinearLayout happens last. A wrong root type therefore surfaces as
            // ClassCastException only after all seven children were found.
            return new GlobalSearchItemLayoutBinding((LinearLayout) rootView,
                    itemHeaderTitleDeleteTv, itemHeaderTitleLl, itemHeaderTitleTv, itemLl,
                    searchItemIv, searchItemTitleTv, view1);
        }
        // The thrown NullPointerException carries the full resource name of whichever id was being
        // looked up when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
