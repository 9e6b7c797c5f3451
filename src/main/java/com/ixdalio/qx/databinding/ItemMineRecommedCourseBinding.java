package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

/**
 * The type Item mine recommed course binding.
 */
public final class ItemMineRecommedCourseBinding implements ViewBinding {
    /**
     * Root of the item layout, a RelativeLayout holding the image, name, price and view count.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Item image.
     */
    @NonNull
    public final ImageView itemImage;

    /**
     * The Item name.
     */
    @NonNull
    public final TextView itemName;

    /**
     * The Item price.
     */
    @NonNull
    public final TextView itemPrice;

    /**
     * The Item view count.
     */
    @NonNull
    public final TextView itemViewCount;

    private ItemMineRecommedCourseBinding(@NonNull RelativeLayout rootView,
                                          @NonNull ImageView itemImage,
                                          @NonNull TextView itemName,
                                          @NonNull TextView itemPrice,
                                          @NonNull TextView itemViewCount) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.itemViewCount = itemViewCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate item mine recommed course binding.
     *
     * @param inflater the inflater
     *
     * @return the item mine recommed course binding
     */
    @NonNull
    public static ItemMineRecommedCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent. Nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item mine recommed course binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     *
     * @return the item mine recommed course binding
     */
    @NonNull
    public static ItemMineRecommedCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the item root that bind expects. A true
        // attachToParent with a null parent throws from addView.
        View root = inflater.inflate(R.layout.item_mine_recommed_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item mine recommed course binding.
     *
     * @param rootView the root view
     *
     * @return the item mine recommed course binding
     */
    @NonNull
    public static ItemMineRecommedCourseBinding bind(@NonNull View rootView) {
        int id;
        // Four required children are looked up in field order. The first one missing breaks out
        // with its id kept in id.
        missingId: {
            id = R.id.item_image;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            // itemPrice and itemViewCount are both TextViews, so only their ids keep them apart.
            id = R.id.item_price;
            TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.item_view_count;
            TextView itemViewCount = ViewBindings.findChildViewById(rootView, id);
            if (itemViewCount == null) {
                break missingId;
            }

            // Argument order must match the constructor. itemName, itemPrice and itemViewCount
            // share a type, so a swap would still compile.
            return new ItemMineRecommedCourseBinding((RelativeLayout) rootView, itemImage, itemName,
                    itemPrice, itemViewCount);
        }
        // Only reached after a break. Names the missing view by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
