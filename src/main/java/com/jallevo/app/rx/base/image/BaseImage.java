package com.jallevo.app.rx.base.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jallevo.app.rx.base.image.gallery.ui.activity.MediaActivity;

import java.util.List;

/**
 * Image loading for the whole app, through Glide: the image at a URL (http(s), file:// or a
 * path) into an ImageView, with a placeholder while it loads and when it is missing or fails.
 */
public class BaseImage {
    /** Corner radius of showRoundImage, in dp. */
    private static final int ROUND_RADIUS_DP = 8;

    public static void showImage(String url, ImageView imageView) {
        showImage(imageView, url, R.drawable.default_null);
    }

    public static void showImage(ImageView imageView, String url, @DrawableRes int placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * A null placeholder leaves the view empty until the image arrives.
     */
    public static void showImage(String url, Drawable placeholder, ImageView imageView) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Cropped to the view and drawn with rounded corners (banners, ads).
     */
    public static void showRoundImage(String url, ImageView imageView) {
        int radius = Math.round(ROUND_RADIUS_DP * imageView.getResources().getDisplayMetrics().density);
        Glide.with(imageView).load(url).transform(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(R.drawable.default_null).error(R.drawable.default_null).into(imageView);
    }

    /**
     * A user's avatar, cropped to a circle; the default avatar when there is none.
     */
    public static void setAvatar(String url, ImageView imageView) {
        Glide.with(imageView).load(url).circleCrop()
                .placeholder(R.drawable.user_default_avatar).error(R.drawable.user_default_avatar).into(imageView);
    }

    /**
     * Opens the picture picker; up to max pictures can be chosen, and their file paths reach the
     * listener when the user is done (nothing when none was chosen).
     */
    public static void openGallery(Context context, int max, OnGalleryListener listener) {
        MediaActivity.start(context, max, listener);
    }

    public interface OnGalleryListener {
        void onSelected(List<String> paths);
    }
}
