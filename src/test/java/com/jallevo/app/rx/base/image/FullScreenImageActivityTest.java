/*
 * Writes a small red PNG to the cache, opens FullScreenImageActivity through openFullScreenImage,
 * and builds the activity from the intent that call started. It then drives the main looper until
 * the photo view holds the decoded image. Finally it checks that a tap on the view finishes the
 * activity.
 */
package com.jallevo.app.rx.base.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;

import com.jallevo.app.rx.base.image.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** An image path opens full screen, is drawn in the photo view, and a tap on it closes the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullScreenImageActivityTest {
    @Test
    public void showsTheImageAndClosesOnTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "question.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.RED);
            // PNG is lossless, so pixel (0, 0) decodes back to exactly Color.RED, the value isRed
            // compares.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        FullScreenImageActivity.openFullScreenImage(app, file.getPath());
        // The application's shadow records the intent the open call started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), intent.getComponent().getClassName());

        FullScreenImageActivity activity = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
        PhotoView photoView = activity.findViewById(R.id.photo_View);
        // Glide shows the placeholder, decodes off the main thread and posts the image back to it.
        long end = SystemClock.uptimeMillis() + 10_000;
        // Sleeping lets the background decode run and idling delivers what it posted. The loop
        // gives up after 10 s, and the assertion below then fails.
        while (!isRed(photoView.getDrawable()) && SystemClock.uptimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(isRed(photoView.getDrawable()));

        // A tap on the image closes the screen.
        photoView.performClick();
        assertTrue(activity.isFinishing());
    }

    private static boolean isRed(Drawable drawable) {
        // True only for a bitmap drawable whose top-left pixel is pure red, so a placeholder of
        // another type or colour does not count.
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0) == Color.RED;
    }
}
