/*
 * Drives the gallery picker. PictureStore, registered under the media store's authority, serves
 * the pictures. BaseImage.openGallery starts MediaActivity from a host with a maximum count, and
 * the paths it returns land in picked. The tests check boxes in the grid, press the done action
 * and compare the result.
 */
package com.jallevo.app.rx.base.image

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.jallevo.app.rx.base.image.gallery.ui.activity.MediaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Picking pictures from the device's media store (a provider standing for it holds two pictures).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryTest {
    private var picked: List<String>? = null

    @Before
    fun setUp() {
        // The grid shows the pictures in this order, so box 0 is b.jpg and box 1 is a.jpg.
        PictureStore.pictures = listOf("/sdcard/DCIM/b.jpg", "/sdcard/DCIM/a.jpg")
        Robolectric.setupContentProvider(PictureStore::class.java, MediaStore.AUTHORITY)
    }

    private fun openGallery(max: Int): Pair<MediaActivity, RecyclerView> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The callback receives the chosen paths; the gallery activity is then read from the
        // host's queue.
        BaseImage.openGallery(host, max) { picked = it }
        val gallery = Robolectric.buildActivity(MediaActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The window lays the grid out at its own size, so the grid shows only while it has a height.
        shadowOf(Looper.getMainLooper()).idle()
        return gallery to gallery.findViewById(R.id.rv_media)
    }

    /**
     * Needs the grid's children laid out, which the idle in openGallery provides.
     */
    private fun box(grid: RecyclerView, position: Int) = grid.getChildAt(position).findViewById<CheckBox>(R.id.cb_check)

    @Test
    fun thePicturesCheckedComeBackWhenDone() {
        val (gallery, grid) = openGallery(8)
        box(grid, 1).performClick()
        box(grid, 0).performClick()
        gallery.findViewById<View>(R.id.tv_over_action).performClick()

        // Paths come back in the order they were checked, here a before b, not in grid order.
        assertEquals(listOf("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"), picked)
        assertEquals(true, gallery.isFinishing)
    }

    @Test
    fun aPicturePastTheMaximumIsRefused() {
        val (gallery, grid) = openGallery(1)
        box(grid, 0).performClick()
        // With a maximum of 1, the second box is refused: it stays unchecked and a toast says at
        // most one picture can be chosen.
        box(grid, 1).performClick()

        assertFalse(box(grid, 1).isChecked)
        assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast())
        gallery.findViewById<View>(R.id.tv_over_action).performClick()
        // Only the first choice is returned.
        assertEquals(listOf("/sdcard/DCIM/b.jpg"), picked)
    }
}
