/*
 * Calls UpdateUtils.showUpdate with the installed version fixed at 1037, and with latest versions
 * above and equal to it. It then checks the dialog ShadowDialog last saw, how often the continue
 * callback ran, and the token stored in preferences.
 */
package com.ixdalio.rx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ixdalio.qx.R;
import com.ixdalio.rx.network.app.LatestVersion;
import com.ixdalio.rx.network.app.Token;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** After a config sync: a newer version shows the update dialog, an equal one goes straight on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Counts runs of the callback passed to showUpdate.
     */
    private int finished;

    /**
     * The token id carries the version code, t1037 for 1037, so the saved token shows which call
     * stored it. Returns null when no dialog was shown since the last reset.
     */
    private Dialog check(int code, boolean forced) {
        LatestVersion version = new LatestVersion();
        version.setVersionCode(code);
        version.setForced(forced);
        Token token = new Token();
        token.setId("t" + code);
        token.setExpires(7200);
        UpdateUtils.getInstance().showUpdate(context, false, () -> finished++, 1037, version, token);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionAsksAndEqualOneGoesOnWithTheTokenSaved() {
        Dialog dialog = check(1038, false);
        assertTrue(dialog.isShowing());
        assertEquals(0, finished);
        // The next button closes the dialog and runs the callback once.
        dialog.findViewById(R.id.update_next_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, finished);

        Dialog forced = check(1040, true);
        // A forced update hides the next button and shows the forced notice, and the count stays
        // at 1.
        assertEquals(View.GONE, forced.findViewById(R.id.update_next_button).getVisibility());
        assertEquals(View.VISIBLE, forced.findViewById(R.id.update_dialog_forced_update_info_tv).getVisibility());

        // Cleared so that a null result below proves the equal version showed no dialog.
        ShadowDialog.reset();
        // An equal version skips the dialog and runs the callback at once, bringing the count to
        // 2.
        assertNull(check(1037, false));
        assertEquals(2, finished);
        Token saved = new PreferenceUtils(context).getToken();
        assertEquals("t1037", saved.getId());
        assertEquals(7200, saved.getExpires());
        // The save time is stamped when the token is stored; a minute is ample slack.
        assertTrue(System.currentTimeMillis() - saved.getSavetime() < 60000);
    }
}
