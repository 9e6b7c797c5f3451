/*
 * Exercises the documents screens against ReplacementServer. setUp initialises Download, signs in,
 * sets the mobile-data download preference and grants storage permission. openList goes from
 * DocumentFragment's category grid to DocumentListActivity and keeps the list's controller in
 * listScreen, so a test can recreate it. download taps a row's download control twice and waits on
 * the Download item's status between taps. The local waitUntil wraps the shared one with an
 * assertion, so an unmet condition fails the test. The tests then check the downloaded file, the
 * reader, the coin dialog and a vote.
 */
package com.ixdalio.rx.fragment

import android.Manifest
import com.ixdalio.rx.network.layOut
import com.ixdalio.rx.network.show
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdalio.dialog.CommonDialogFragment
import com.ixdalio.qx.R
import com.ixdalio.qx.download.Download
import com.ixdalio.rx.activity.DocumentListActivity
import com.ixdalio.rx.activity.DocumentReaderActivity
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.document.ApiDocument
import com.ixdalio.rx.network.document.DocumentCategory
import com.ixdalio.rx.utils.PreferenceUtils
import com.ixdalio.rx.LEARNER
import com.ixdalio.rx.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import java.io.File

/**
 * Documents from the category grid to the list, a download written to the app's files and read
 * from there, and the coin refusal (the user holds 20 coins; document 502 costs 50).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DocumentsTest {
    /**
     * A new rule, and so a new server, is built for each test instance.
     */
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Download must be initialised before any getDocumentDownloadItemById lookup below.
        Download.init(app)
        signIn(app)
        PreferenceUtils(app).saveCanUse3gDownload(true)
        // Granted up front, so the tests do not need to answer a storage permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Set only by openList; the coin test relies on this when it recreates the list screen.
     */
    private lateinit var listScreen: ActivityController<DocumentListActivity>

    /** The list of the category 初级会计, opened from its cell in the grid. */
    private fun openList(rowCount: Int = 3): Pair<DocumentListActivity, RecyclerView> {
        // The default rowCount of 3 is one header row (index 0) plus documents 501 and 502
        // (indexes 1 and 2). The test that adds document 504 passes 4.
        val host = show(DocumentFragment.newInstance())
        val grid = host.findViewById<RecyclerView>(R.id.document_category)
        // The grid shows five category cells; cell 1 is checked by its label before it is tapped.
        waitUntil { grid.adapter!!.itemCount == 5 }
        layOut(grid)
        assertEquals("初级会计", grid.getChildAt(1).findViewById<TextView>(R.id.child_tv).text.toString())
        grid.getChildAt(1).performClick()

        // The grid cell starts the list from the host activity. That intent is built into a
        // controller that is kept in listScreen.
        listScreen = Robolectric.buildActivity(DocumentListActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val list = listScreen.get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { rows.adapter!!.itemCount == rowCount }
        layOut(rows)
        return list to rows
    }

    @Test
    fun aDownloadedDocumentIsKeptAndReadFromItsFile() {
        val (list, rows) = openList()
        assertEquals("历年真题", rows.getChildAt(0).findViewById<TextView>(R.id.tv_head).text.toString())
        val row = rows.getChildAt(1)
        assertEquals("2025 初级会计真题", row.findViewById<TextView>(R.id.document_name).text.toString())

        // Row 1 is document 501.
        download(row, "501")
        val item = Download.getDocumentDownloadItemById("501")!!
        // The saved file holds the document's text, which begins with its name, so the download is
        // checked through the file at item.location.
        assertTrue(File(item.location).readText().startsWith("2025 初级会计真题"))
        // After the download completes, the row's control changes to its open label.
        waitUntil { row.findViewById<TextView>(R.id.download_tv2).text == "打开" }

        row.performClick()
        val reader = Robolectric.buildActivity(DocumentReaderActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The reader gets the downloaded file's path from the list, which is the same location the
        // Download item records.
        assertEquals(item.location, reader.path)
        assertEquals(View.GONE, reader.findViewById<View>(R.id.ll_bottom).visibility)
    }

    @Test
    fun aDocumentAddedLaterDownloadsAndTheListsCategoryPickerAnswers() {
        // Added after the server started, as an editor would: not in content.json.
        replacement.server.data.getAsJsonArray("documents").add(JsonParser.parseString(
            """{"id": "504", "column_id": "101", "name": "2023 初级会计真题", "reads": "0", "size": "1KB", "downs": "0", "coin": 0,
                "votes": 0, "file": "504.txt", "text": "2023 初级会计真题\n"}"""))
        // The added record makes a fourth row, at index 3, so the list must reach 4 items.
        val (list, rows) = openList(4)
        val row = rows.getChildAt(3)
        assertEquals("2023 初级会计真题", row.findViewById<TextView>(R.id.document_name).text.toString())
        download(row, "504")
        // The file must equal the text field of the added record exactly, including its trailing
        // newline.
        assertEquals("2023 初级会计真题\n", File(Download.getDocumentDownloadItemById("504")!!.location).readText())

        // The picker of the list's category (a child category, with no children of its own).
        var categories: List<DocumentCategory>? = null
        // Asks for the categories under the list's own category, whose id is taken from the
        // CATEGORY_ID extra that started the list.
        ApiDocument.getCategory(LEARNER, list.intent.getStringExtra(DocumentListActivity.CATEGORY_ID)!!, 1, object : Network.OnResponseListListener<DocumentCategory> {
            override fun onSuccess(answer: List<DocumentCategory>?) { categories = answer }
            override fun onFailure(status: Int, message: String) {}
            override fun onError(message: String) {}
        })
        // Any list, even an empty one, passes. A null answer or a failure leaves categories null,
        // and the assertion in waitUntil fails.
        waitUntil { categories != null }
    }

    @Test
    fun aDocumentDearerThanTheUsersCoinsIsRefusedWithTheEarnCoinsDialog() {
        val (list, rows) = openList()
        // Row 2 is document 502, which costs 50 coins while the user holds 20.
        rows.getChildAt(2).findViewById<View>(R.id.download_ll).performClick()
        // The refusal dialog is added under the tag "dialog".
        waitUntil { list.supportFragmentManager.findFragmentByTag("dialog") != null }

        val dialog = list.supportFragmentManager.findFragmentByTag("dialog") as CommonDialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        // The refusal creates no download item for 502.
        assertEquals(null, Download.getDocumentDownloadItemById("502"))

        // Rotated, the dialog has lost the listener of its buttons and is closed.
        listScreen.recreate()
        // Uses the controller kept by openList; after recreation the new activity's fragment
        // manager must no longer hold the dialog.
        waitUntil { listScreen.get().supportFragmentManager.findFragmentByTag("dialog") == null }
    }

    @Test
    fun aVoteOnTheDocumentReachesTheServerAndCounts() {
        // Opens the reader directly for document 503 in column 102, without going through the
        // list.
        val intent = Intent(app, DocumentReaderActivity::class.java).putExtra("id", "503").putExtra("columnId", "102")
        val reader = Robolectric.buildActivity(DocumentReaderActivity::class.java, intent).setup().visible().get()
        // The tap waits until the coin label shows "X 0", so it comes after the screen has filled
        // in the document's details.
        waitUntil { reader.findViewById<TextView>(R.id.coin_tv).text == "X 0" }
        reader.findViewById<View>(R.id.zan_im).performClick()

        // The reader's zanCount field is awaited first, then the label is checked against it.
        waitUntil { reader.zanCount == "1" }
        assertEquals("1", reader.findViewById<TextView>(R.id.zan_count).text.toString())
        // The vote is stored in the server's votes array, with business_id set to the document id.
        assertEquals("503", (replacement.server.data.getAsJsonArray("votes")[0] as JsonObject).get("business_id").asString)
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    private fun waitUntil(condition: () -> Boolean) {
        // Called by its full name, because this private function has the same name and would
        // otherwise call itself.
        com.ixdalio.rx.network.waitUntil(condition)
        // Checking the condition again turns an unmet condition into a failure with a message
        // here.
        assertTrue("condition not reached", condition())
    }

    /** Taps the row's download twice, as a user does: queued, then started, until it is done. */
    private fun download(row: View, id: String) {
        row.findViewById<View>(R.id.download_ll).performClick()
        // The second tap is meant for the item once it has reached status 1; it then runs on until
        // status 3.
        waitUntil { Download.getDocumentDownloadItemById(id)?.status == 1 }
        row.findViewById<View>(R.id.download_ll).performClick()
        waitUntil { Download.getDocumentDownloadItemById(id)?.status == 3 }
    }
}
