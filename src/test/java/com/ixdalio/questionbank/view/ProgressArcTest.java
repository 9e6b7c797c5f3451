/*
 * Checks the arc angles drawn by CircleProgressView and SemicircularProgressBar. sweeps lays a
 * view out at 200 by 200 px and draws it onto a Canvas whose drawArc only records the sweep angle,
 * so the tests can read each arc by its drawing order. On the score circle the third arc runs
 * backwards by progress times 3.6°. On the half circle the third arc covers progress over max of
 * the 166° track.
 */
package com.ixdalio.questionbank.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.View.MeasureSpec;

import com.ixdalio.questionbank.exercise.widget.SemicircularProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The report's score circle and the statistics' right-rate half circle: arc length from progress. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressArcTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Sweep angles of the arcs the view draws, in order. */
    private static List<Float> sweeps(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        List<Float> sweeps = new ArrayList<>();
        // The other drawing calls still go to the bitmap; only arcs are captured.
        view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
                sweeps.add(sweepAngle);
            }
        });
        return sweeps;
    }

    @Test
    public void scoreCircleRunsBackFromTheTopInProportionLeavingAGapJustBelowFull() {
        CircleProgressView score = new CircleProgressView(context);
        score.setProgress(50f);
        // 50 of 100 gives half a turn, drawn backwards.
        assertEquals(-180f, sweeps(score).get(2), 0.01f);
        score.setProgress(95f);
        // 95 gives -332, ten degrees short of 95 × 3.6 = -342, while 100 below gives the full
        // -360.
        assertEquals(-332f, sweeps(score).get(2), 0.01f);
        score.setProgress(100f);
        assertEquals(-360f, sweeps(score).get(2), 0.01f);
    }

    @Test
    public void rightRateFillsTheHalfCircleTrackInProportion() {
        SemicircularProgressBar rate = new SemicircularProgressBar(context);
        rate.setProgressMax(100);
        rate.setProgress(30);
        // Border, background, then the progress arc over the 166° track.
        assertEquals(166f, sweeps(rate).get(1), 0.01f);
        // 30 of 100 over 166° gives 0.3 × 166 = 49.8.
        assertEquals(49.8f, sweeps(rate).get(2), 0.01f);
    }
}
