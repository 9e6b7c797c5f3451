/*
 * Opens ExamExerciseActivity for mock paper p2 of subject s1 through examIntent, against
 * ReplacementServer. Before each test, appApplication is pointed at the Robolectric application.
 * The first test waits for the QuestionWebFragment and checks that the question's HTML was loaded
 * into its WebView. It answers by passing an "answer:" address to the WebViewClient, hands the
 * paper in and waits for the report activity to start. It then reads the report's score back
 * through the API. The other tests use the toolbar menu: one picks settings in a dialog and reads
 * ExerciseSetting, and the other checks that the answer card survives recreate.
 */
package com.ixdalio.questionbank.exercise

import android.app.Application
import com.ixdalio.rx.network.waitUntil
import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.exercise.setting.ExerciseSetting
import com.ixdalio.questionbank.exercise.setting.ThemeColor
import com.ixdalio.questionbank.activity.PaperReportActivity
import com.ixdalio.questionbank.appApplication
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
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
import org.robolectric.annotation.ConscryptMode

/**
 * An exam against the replacement server. Conscrypt off gives the
 * test a sandbox of its own, where Retrofit loads afresh as on a device (see ReplacementServer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ExamExerciseTest {
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)

    @Before
    fun setUp() {
        appApplication = { RuntimeEnvironment.getApplication() }
    }

    @Test
    fun examAnsweredOnItsPageAndHandedInIsScoredAndOpensItsReport() {
        val activity = openExam()
        // The fragment is looked up afresh on each call, since it appears only after the activity
        // has been set up.
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<QuestionWebFragment>().firstOrNull() }
        waitUntil { page() != null }
        val web = page()!!.requireView() as WebView
        // The question is loaded as data with a base URL, not from an address, so its text can be
        // searched directly.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Which of these does a fire need?"))

        // The page's answer arrives as a link the client intercepts; "answer:A" picks option A of
        // the question shown.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "answer:A")
        activity.submitPaperAction()
        // Handing in waits for the server, so the test polls until a started intent is queued.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val report = shadowOf(activity).nextStartedActivity
        assertEquals(PaperReportActivity::class.java.name, report.component!!.className)
        var score = -1.0
        ApiQuestionBank.getPaperReport("s1", report.getStringExtra("recordId")!!, { score = it.score }, { _, _ -> })
        waitUntil { score >= 0 }
        // The one answer given scores exactly 2.0 on p2, so the delta is 0.
        assertEquals(2.0, score, 0.0)
    }

    @Test
    fun aViewSettingChosenInItsDialogIsStored() {
        val activity = openExam()
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_setting, 0)
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull() }
        waitUntil { dialog()?.view != null }

        // The big size sets textSize to 18, and night display sets the Night theme.
        dialog()!!.requireView().findViewById<android.view.View>(R.id.dialog_size_big).performClick()
        dialog()!!.requireView().findViewById<android.view.View>(R.id.dialog_display_night).performClick()
        assertEquals(18f, ExerciseSetting.textSize, 0f)
        assertEquals(ThemeColor.Night, ExerciseSetting.themeColor)
    }

    @Test
    fun theAnswerCardIsShownAgainAfterARotation() {
        val exam = Robolectric.buildActivity(ExamExerciseActivity::class.java, examIntent()).setup()
        // The card is looked up through exam.get() on every call, so after recreate the new
        // activity's fragments are searched.
        val card = { exam.get().supportFragmentManager.fragments.filterIsInstance<AnswerCardDialogFragment>().firstOrNull() }
        exam.get().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_answer_card, 0)
        waitUntil { card()?.view != null }
        // Recreating rebuilds the activity; the card must show again without being opened a second
        // time.
        exam.recreate()
        waitUntil { card()?.view != null }
    }

    /** Mock paper p2 of subject s1, opened as its paper list opens it. */
    private fun openExam(): ExamExerciseActivity =
        Robolectric.buildActivity(ExamExerciseActivity::class.java, examIntent()).setup().get()

    private fun examIntent() = Intent(RuntimeEnvironment.getApplication(), ExamExerciseActivity::class.java)
        .putExtra("subjectId", "s1").putExtra("examId", "p2").putExtra("title", "Mock")
}
