package com.jallevo.app.rx.base.image

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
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
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply {
                addRow(arrayOf("/sdcard/DCIM/b.jpg"))
                addRow(arrayOf("/sdcard/DCIM/a.jpg"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private var picked: List<String>? = null

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
    }

    private fun openGallery(max: Int): Pair<MediaActivity, RecyclerView> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BaseImage.openGallery(host, max) { picked = it }
        val gallery = Robolectric.buildActivity(MediaActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val grid = gallery.findViewById<RecyclerView>(R.id.rv_media)
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 3000)
        return gallery to grid
    }

    private fun box(grid: RecyclerView, position: Int) = grid.getChildAt(position).findViewById<CheckBox>(R.id.cb_check)

    @Test
    fun thePicturesCheckedComeBackWhenDone() {
        val (gallery, grid) = openGallery(8)
        box(grid, 1).performClick()
        box(grid, 0).performClick()
        gallery.findViewById<View>(R.id.tv_over_action).performClick()

        assertEquals(listOf("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"), picked)
        assertEquals(true, gallery.isFinishing)
    }

    @Test
    fun aPicturePastTheMaximumIsRefused() {
        val (gallery, grid) = openGallery(1)
        box(grid, 0).performClick()
        box(grid, 1).performClick()

        assertFalse(box(grid, 1).isChecked)
        assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast())
        gallery.findViewById<View>(R.id.tv_over_action).performClick()
        assertEquals(listOf("/sdcard/DCIM/b.jpg"), picked)
    }
}
