/*
 * Tests the exam countdown. Two TimerTextViews are placed in an activity's window, one set to 3727
 * s and one to 2 s. ShadowLooper.idleMainLooper then moves the main looper's clock forward. Each
 * step checks the hours:minutes:seconds text and how many times the short timer's end callback has
 * run.
 */
package com.ixdalio.questionbank.exercise.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.LinearLayout;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The exam countdown: the time left as hours:minutes:seconds each second, then the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimerTextViewTest {
    @Test
    public void countsDownEachSecondAndEndsAfterTheDuration() {
        // Only a view in a window runs what it posts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimerTextView timer = new TimerTextView(activity);
        TimerTextView lastSeconds = new TimerTextView(activity);
        LinearLayout page = new LinearLayout(activity);
        page.addView(timer);
        page.addView(lastSeconds);
        activity.setContentView(page);
        AtomicInteger ends = new AtomicInteger();
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        lastSeconds.setOnTimeEndCallback(() -> {
            ends.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });

        // 3727 s is 1:02:07, yet the text read right after setting shows 01:02:06, one second
        // below the duration; likewise the 2 s timer reads 00:00:00 after one second.
        timer.setTimerDuration(3727);
        lastSeconds.setTimerDuration(2);
        assertEquals("倒计时  01:02:06", timer.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("倒计时  01:02:05", timer.getText().toString());
        assertEquals("倒计时  00:00:00", lastSeconds.getText().toString());
        // At 00:00:00 the short timer has not ended yet.
        assertEquals(0, ends.get());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Within the next five seconds it ends exactly once.
        assertEquals(1, ends.get());

        // Set again while running, it counts one second a second.
        timer.setTimerDuration(10);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // From 10, one second later the text reads 00:00:08, just as from a fresh start, so the
        // earlier run adds no second tick.
        assertEquals("倒计时  00:00:08", timer.getText().toString());
    }
}
