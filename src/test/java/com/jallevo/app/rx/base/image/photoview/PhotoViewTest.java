/*
 * Lays out a 50 × 25 bitmap in a 100 × 100 PhotoView and reads the scale and translation of its
 * image matrix after each pair of taps.
 */
package com.jallevo.app.rx.base.image.photoview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The full-screen image: fitted to the view, a double tap zooms in at the tap and a second one back out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoViewTest {
    /**
     * Reused buffer for the nine matrix values.
     */
    private final float[] values = new float[9];

    private void tap(PhotoView view, long time) {
        // Down and up at (25, 75), 50 ms apart, form one tap.
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 25, 75, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 25, 75, 0);
        view.onTouchEvent(down);
        view.onTouchEvent(up);
    }

    private void assertMatrix(PhotoView view, float scale, float dx, float dy) {
        view.getImageMatrix().getValues(values);
        assertEquals(scale, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(dx, values[Matrix.MTRANS_X], 0.001f);
        assertEquals(dy, values[Matrix.MTRANS_Y], 0.001f);
    }

    @Test
    public void doubleTapZoomsAtTheTapAndBackToTheWholeImage() {
        Application app = RuntimeEnvironment.getApplication();
        PhotoView view = new PhotoView(app);
        view.setImageDrawable(new BitmapDrawable(app.getResources(), Bitmap.createBitmap(50, 25, Bitmap.Config.ARGB_8888)));
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        // Fitted: scale min(100/50, 100/25) = 2 gives 100 × 50, centred vertically with dy = (100
        // − 50) / 2 = 25.
        assertMatrix(view, 2f, 0f, 25f);

        tap(view, 1000);
        // A second tap 150 ms after the first makes a double tap. Point (25, 75) lies at image
        // point (12.5, 25). At scale 4 it stays put with dx = 25 − 4 · 12.5 = −25 and dy = 75 − 4
        // · 25 = −25.
        tap(view, 1150);
        // Twice the fitted size, the tapped point (25, 75) staying where it was.
        assertMatrix(view, 4f, -25f, -25f);

        // A later pair of taps makes a new double tap, which returns the view to the fitted
        // matrix.
        tap(view, 3000);
        tap(view, 3150);
        assertMatrix(view, 2f, 0f, 25f);
    }
}
