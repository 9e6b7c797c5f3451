/*
 * Clips its drawing to a rounded rectangle the size of the view, then lets the image view draw, so
 * the image is cut at the corners. The background is drawn before onDraw, so it is not clipped.
 */
package com.ixdalio.rx.tangrammodule.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view drawn with rounded corners of cornerRadius pixels (0: square corners).
 */
public class CornerImageView extends AppCompatImageView {
    /**
     * Reused on every draw to avoid allocating in onDraw.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // Redraws at once with the new radius.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            // The bounds are recomputed on each draw, so a resize needs no extra step.
            bounds.set(0, 0, getWidth(), getHeight());
            clip.reset();
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
