/*
 * Keeps at most one overlay window in a static field. Builder collects the view, size, position
 * and move settings, and build removes any previous window before creating a new instance. show
 * and hide add and remove the view through the WindowManager. The shown flag makes both calls
 * idempotent and stops position updates while the view is detached. A draggable window moves by
 * the finger's raw screen offset from where the press began.
 */
package com.ixdalio.mediakit.service;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * 全局悬浮窗（同一时间只有一个）：FloatWindow.with(context)...build() 创建，get().show() 显示，destroy() 移除。
 * moveType：0 固定，其余可拖动；3 松手后滑到最近的左/右边缘（setMoveStyle 的时长与插值器）。
 */
public class FloatWindow {
    public static final int MOVE_FIXED = 0;
    public static final int MOVE_SLIDE = 3;

    /**
     * Set by Builder.build and cleared by destroy; a new build hides and replaces the old window.
     */
    private static FloatWindow current;

    private final WindowManager windowManager;
    private final View view;
    private final WindowManager.LayoutParams params;
    private boolean shown;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** 当前悬浮窗，没有时为 null */
    public static FloatWindow get() {
        return current;
    }

    public static void destroy() {
        if (current != null) {
            current.hide();
            current = null;
        }
    }

    private FloatWindow(Builder b) {
        windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
        view = b.view;
        // Uses the overlay window type from Android O on and the phone type before that. The
        // window takes no focus and lets touches outside it reach the windows behind.
        params = new WindowManager.LayoutParams(b.width, b.height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        // Top-left gravity makes x and y plain offsets from the screen's top-left corner, which
        // the drag and slide arithmetic relies on.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = b.x;
        params.y = b.y;
        // A fixed window gets no touch listener; every other move type can be dragged.
        if (b.moveType != MOVE_FIXED) {
            view.setOnTouchListener(new DragListener(b));
        }
    }

    public void show() {
        if (!shown) {
            // Adding an overlay needs the permission checked by Util.hasPermission; a second show
            // call does nothing.
            windowManager.addView(view, params);
            shown = true;
        }
    }

    public void hide() {
        if (shown) {
            // Removes the view at once rather than on a later frame, and only if it was added.
            windowManager.removeViewImmediate(view);
            shown = false;
        }
    }

    private class DragListener implements View.OnTouchListener {
        private final Builder b;
        /**
         * The finger's raw position and the window's position at ACTION_DOWN. Each move is
         * measured from these, not from the previous event.
         */
        private float downRawX, downRawY;
        private int downX, downY;

        DragListener(Builder b) {
            this.b = b;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = e.getRawX();
                    downRawY = e.getRawY();
                    downX = params.x;
                    downY = params.y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // For example, with the window at x 100 and the finger pressed at raw x 50 and
                    // now at 80, x becomes 130.
                    params.x = downX + (int) (e.getRawX() - downRawX);
                    params.y = downY + (int) (e.getRawY() - downRawY);
                    update();
                    break;
                case MotionEvent.ACTION_UP:
                    if (b.moveType == MOVE_SLIDE) {
                        // Snaps by the view's centre. On a 1080-pixel screen, a 200-pixel view at
                        // x 400 has its centre at 500, which is less than 540, so it slides to 0.
                        // At x 500 the centre is 600, so it slides to 880.
                        int screen = v.getResources().getDisplayMetrics().widthPixels;
                        int edge = params.x + v.getWidth() / 2 < screen / 2 ? 0 : screen - v.getWidth();
                        // Animates from where the finger was released. Each frame writes x and
                        // re-lays out the window; the default duration is 300 ms.
                        ValueAnimator slide = ValueAnimator.ofInt(params.x, edge).setDuration(b.slideDuration);
                        if (b.slideInterpolator != null) slide.setInterpolator(b.slideInterpolator);
                        slide.addUpdateListener(a -> {
                            params.x = (int) a.getAnimatedValue();
                            update();
                        });
                        slide.start();
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the view's own touch handling run as well.
            return false;
        }

        private void update() {
            // Skips layout updates while the window is detached, because updateViewLayout works
            // only on a view that has been added.
            if (shown) windowManager.updateViewLayout(view, params);
        }
    }

    public static class Builder {
        private final Context context;
        private View view;
        /**
         * Defaults are wrap-content size at position 0,0, sliding to an edge on release.
         */
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int x, y;
        private int moveType = MOVE_SLIDE;
        /** true 时只在指定页面显示；本应用未指定页面，传 false 即处处显示 */
        private boolean filter;
        private long slideDuration = 300;
        private TimeInterpolator slideInterpolator;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /** 像素 */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        public Builder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public Builder setFilter(boolean filter) {
            this.filter = filter;
            return this;
        }

        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            slideDuration = duration;
            slideInterpolator = interpolator;
            return this;
        }

        /** 替换已有的悬浮窗 */
        public void build() {
            // Destroy hides and drops the current window first, so only one exists. The new window
            // stays hidden until show is called.
            destroy();
            current = new FloatWindow(this);
        }
    }
}
