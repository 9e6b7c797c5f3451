/*
 * Checks that KBaseFragment calls onVisible whenever a fragment comes into view and never while it
 * is hidden. Page counts those calls in shown. The test adds it to a started activity, hides it
 * and pauses and resumes the activity, then shows it again and pauses. After each step it checks
 * the count and isVisibleToUser.
 */
package com.ixdalio.rx.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Tabs refresh (user info, classes, exams) each time they come into view, not while hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KBaseFragmentTest {

    /**
     * Public and static, as the Android fragment manager needs to be able to build fragment
     * classes by reflection.
     */
    public static class Page extends KBaseFragment {
        int shown;

        @Override
        public void onVisible() {
            super.onVisible();
            shown++;
        }
    }

    @Test
    public void onVisibleRunsOnResumeAndOnShowButNotWhileHidden() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        Page page = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        // commitNow runs the transaction before returning, so the fragment has already been
        // resumed inside the set-up activity and onVisible has run once.
        assertEquals(1, page.shown);
        assertTrue(page.isVisibleToUser());

        activity.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        assertFalse(page.isVisibleToUser());
        // A pause and resume of the activity while the fragment is hidden must not count as coming
        // into view, so shown stays at 1.
        controller.pause().resume();
        assertEquals(1, page.shown);

        activity.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        // Showing the fragment again counts as coming into view, which takes shown from 1 to 2.
        assertEquals(2, page.shown);
        controller.pause();
        // Pausing the activity ends visibility even though the fragment itself is still shown.
        assertFalse(page.isVisibleToUser());
    }
}
