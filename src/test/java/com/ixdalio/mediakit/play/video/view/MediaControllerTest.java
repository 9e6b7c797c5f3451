/*
 * Checks MediaController's fast-forward limit. A callback keeps only the progress values reported
 * in the DOING state. A user drag is then fed straight to the SeekBar's listener. The limit is
 * switched on before any progress arrives. Two setProgressBar calls follow, whose middle argument
 * goes 90 and then 80. A drag to 300 must then stop at 90, the furthest point played, not 80, the
 * latest. The time labels show 90 s as 00:01:30 and 600 s as 00:10:00.
 */
package com.ixdalio.mediakit.play.video.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixdalio.mediakit.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaControllerTest {
    /** With the fast-forward limit on, a drag past the furthest point played is held there and seeks there. */
    @Test
    public void limitedDragStopsAtFurthestProgressPlayed() {
        MediaController controller = new MediaController(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<Integer> seeks = new ArrayList<>();
        controller.setMediaControl(new MediaController.MediaControlCallback() {
            public void onPlayTurn() {}
            public void onRateChange(float rate) {}
            public void onProgressTurn(MediaController.ProgressState state, int progress) {
                // Only DOING reports are kept, so the list holds nothing but the seek that the
                // drag itself causes.
                if (state == MediaController.ProgressState.DOING) seeks.add(progress);
            }
            public void onPageTurn() {}
            public void onPlaylistTurn() {}
            public void onPipTurn() {}
        });
        controller.setFastForwardLimit(true);
        controller.setProgressBar(600, 90, 600);
        // The lower second value leaves the limit at 90, since the furthest point reached is kept.
        controller.setProgressBar(600, 80, 600);

        SeekBar bar = controller.getProgressView();
        // fromUser true makes this count as a drag by the user; 300 lies well past 90.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 300, true);

        assertEquals(90, bar.getProgress());
        // One seek, to 90: the held position is reported, not the 300 the drag asked for.
        assertEquals(List.of(90), seeks);
        assertEquals("00:01:30", ((TextView) controller.findViewById(R.id.time_pos)).getText().toString());
        assertEquals("00:10:00", ((TextView) controller.findViewById(R.id.time_duration)).getText().toString());
    }
}
