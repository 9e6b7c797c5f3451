/*
 * Runs the question bank's screens and home fragment against ReplacementServer, a JUnit rule whose
 * stored data the search test reads back. A test that needs server state first creates it through
 * ApiQuestionBank calls and waits for their success callbacks with waitUntil. It then opens a
 * screen with Robolectric and waits until the list adapter holds the expected number of rows.
 * Finally it calls layOut on the list before reading rows through getChildAt, and checks texts,
 * the activity result or the intents started. setUp saves subject s1 through PreferenceUtil before
 * each test, and the API calls here name s1 as well.
 */
package com.ixdalio.questionbank.activity

import android.app.Application
import com.ixdalio.rx.network.waitUntil
import com.ixdalio.rx.network.layOut
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.exercise.ExamExerciseActivity
import com.ixdalio.questionbank.fragment.QuestionBankFragment
import com.ixdalio.questionbank.utils.PreferenceUtil
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.PaperListModel
import com.ixdalio.rx.network.questionbank.PaperType
import com.ixdalio.rx.network.questionbank.QuestionModel
import com.ixdalio.rx.network.questionbank.QuestionType
import com.ixdalio.rx.network.show
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * The question bank's screens against the replacement server. Conscrypt off gives the
 * test a sandbox of its own, where Retrofit loads afresh as on a device (see ReplacementServer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class QuestionBankScreensTest {
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)

    @Before
    fun setUp() {
        PreferenceUtil(RuntimeEnvironment.getApplication()).saveSubjectID("s1")
    }

    @Test
    fun pastPapersListOnlyTheSubjectsPastPapersUnderItsTitle() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaperListActivity::class.java)
            .putExtra("type", PaperType.Past.value)
        val activity = Robolectric.buildActivity(PaperListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.paper_list_view)
        // Rows arrive only after the server answers, so the test waits for one row before reading
        // it.
        waitUntil { list.adapter!!.itemCount == 1 }
        layOut(list)

        assertEquals("历年真题", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals("Fire Safety Past Paper 2025", list.getChildAt(0).findViewById<TextView>(R.id.paper_name).text.toString())
        // With a row present, the empty-list tip must stay hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_data_tips).visibility)
    }

    @Test
    fun favouritesShowTheirCountAndChapter() {
        var added = false
        // The error callback ignores its arguments, so a failure shows up only as waitUntil never
        // seeing added set.
        ApiQuestionBank.collectQuestionAdd("s1", "ch2", QuestionType.Single, "q5", { added = true }, { _, _ -> })
        waitUntil { added }

        val controller = Robolectric.buildActivity(FavorListActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.expand_recycler_list_view)
        waitUntil { list.adapter!!.itemCount == 1 }
        layOut(list)

        // One favourite in total, grouped under the name of its chapter, ch2.
        assertEquals("1", activity.findViewById<TextView>(R.id.count_tv).text.toString())
        assertEquals("Evacuation", list.getChildAt(0).findViewById<TextView>(R.id.group_name).text.toString())

        // A favoured judgment question, removed again: back on the screen its count is 0 again.
        ApiQuestionBank.collectQuestionAdd("s1", "ch2", QuestionType.Judgment, "q6", { added = false }, { _, _ -> })
        // The flag is reused with its sense flipped: this success callback clears it, so the wait
        // is for false.
        waitUntil { !added }
        // Pausing and resuming brings the screen back; the counts are awaited because they change
        // only after the server replies.
        controller.pause().resume()
        val judge = activity.findViewById<TextView>(R.id.judge_count_tv)
        waitUntil { judge.text.toString() == "判断题（1）" }
        // Removal names only the subject and the question, not its chapter or type.
        ApiQuestionBank.collectQuestionRemove("s1", "q6", { added = true }, { _, _ -> })
        waitUntil { added }
        controller.pause().resume()
        // The total returns to 1, since q5 stays favoured, and the judgment count drops back to 0.
        waitUntil { activity.findViewById<TextView>(R.id.count_tv).text.toString() == "1" }
        assertEquals("判断题（0）", judge.text.toString())
    }

    @Test
    fun examHistoryListsAnUnfinishedExamToContinue() {
        var opened = false
        // Fetching exam info for paper p1 leaves the record that the history then lists as
        // unfinished.
        ApiQuestionBank.examPaperInfo("s1", "p1", { opened = true }, { _, _ -> })
        waitUntil { opened }

        val activity = Robolectric.buildActivity(ExamHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.history_list_view)
        waitUntil { list.adapter!!.itemCount == 1 }
        layOut(list)

        val row = list.getChildAt(0)
        assertEquals("Fire Safety Past Paper 2025", row.findViewById<TextView>(R.id.paper_name).text.toString())
        assertEquals("未完成", row.findViewById<TextView>(R.id.paper_status).text.toString())
        assertEquals("继续考试", row.findViewById<TextView>(R.id.btn1).text.toString())
    }

    @Test
    fun searchFindsASubjectHandsItBackAndKeepsTheWord() {
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        val activity = controller.get()
        val edit = activity.findViewById<android.widget.EditText>(R.id.edit_search)
        edit.setText("Fire")
        // The search runs on the keyboard's search action, not while the text is typed.
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val results = activity.findViewById<RecyclerView>(R.id.result_recycler_view)
        waitUntil { results.adapter!!.itemCount == 1 }
        layOut(results)
        val row = results.getChildAt(0)
        // Each result row is a category that holds its own nested list of subjects.
        assertEquals("Safety", row.findViewById<TextView>(R.id.result_category_name).text.toString())
        val subjects = row.findViewById<RecyclerView>(R.id.outside_list_view)
        layOut(subjects)
        // Clicking the first subject ends the screen with RESULT_OK and the subject's id.
        subjects.getChildAt(0).performClick()

        val result = org.robolectric.Shadows.shadowOf(activity)
        assertEquals(android.app.Activity.RESULT_OK, result.resultCode)
        assertEquals("s1", result.resultIntent.getStringExtra("subjectId"))
        // The word is read back from the server's stored data as the newest entry of the search
        // history.
        assertEquals("Fire", replacement.server.data.getAsJsonObject("question_bank").getAsJsonObject("learners")
            .getAsJsonObject("").getAsJsonArray("search_history")[0].asString)
    }

    @Test
    fun aPaperRowOpensItsExamAndAFinishedPapersButtonItsReport() {
        var recordId = ""
        // The record id from the exam info names the attempt that is handed in next.
        ApiQuestionBank.examPaperInfo("s1", "p1", { recordId = it.examInfo.recordId }, { _, _ -> })
        waitUntil { recordId.isNotEmpty() }
        var handedIn = false
        // Handing in this record makes p1 a finished paper, which gives its row a report button.
        ApiQuestionBank.submitPaper("s1", recordId, listOf(QuestionModel(questionId = "q4")), emptyList(), { handedIn = true })
        waitUntil { handedIn }

        // show returns the activity hosting the fragment; intents are read from it.
        val home = show(QuestionBankFragment.newInstance())
        val tiles = home.findViewById<View>(R.id.my_recycler_view).findViewById<RecyclerView>(R.id.recycler_view)
        layOut(tiles)
        tiles.getChildAt(0).findViewById<View>(R.id.image_view).performClick() // 历年真题
        // The paper list is built from the very intent the tile started, so it opens with the
        // tile's extras.
        val papers = Robolectric.buildActivity(PaperListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = papers.findViewById<RecyclerView>(R.id.paper_list_view)
        waitUntil { list.adapter!!.itemCount == 1 }
        layOut(list)

        list.getChildAt(0).findViewById<View>(R.id.paper_button).performClick()
        // The paper list starts this intent, yet it is read through home; Robolectric keeps
        // started intents in one queue for the application.
        val report = shadowOf(home).nextStartedActivity
        assertEquals(PaperReportActivity::class.java.name, report.component!!.className)
        assertEquals(recordId, report.getStringExtra("recordId"))
        list.getChildAt(0).performClick()
        // The row click starts the exam only after a server reply, so the test polls with peek,
        // which leaves the intent for the next line to take.
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val exam = shadowOf(home).nextStartedActivity
        assertEquals(ExamExerciseActivity::class.java.name, exam.component!!.className)
        assertEquals("p1", exam.getStringExtra("examId"))
        assertEquals("s1", exam.getStringExtra("subjectId"))
    }

    @Test
    fun paperDescriptionShowsThePaperAndItsButtonStartsTheExam() {
        // Count and duration are strings; the whole model travels as the "description" extra.
        val paper = PaperListModel(id = "p1", name = "Fire Safety Past Paper 2025", count = "4", duration = "30")
        val intent = Intent(RuntimeEnvironment.getApplication(), PaperDescriptionActivity::class.java)
            .putExtra("subjectId", "s1").putExtra("description", paper)
        val activity = Robolectric.buildActivity(PaperDescriptionActivity::class.java, intent).setup().get()

        assertEquals("Fire Safety Past Paper 2025", activity.findViewById<TextView>(R.id.paper_name).text.toString())
        activity.findViewById<View>(R.id.submit_btn).performClick()
        val exam = shadowOf(activity).nextStartedActivity
        assertEquals(ExamExerciseActivity::class.java.name, exam.component!!.className)
        assertEquals("p1", exam.getStringExtra("examId"))
    }
}
