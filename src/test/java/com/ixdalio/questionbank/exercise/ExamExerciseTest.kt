package com.ixdalio.questionbank.exercise

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import com.ixdalio.questionbank.activity.PaperReportActivity
import com.ixdalio.questionbank.appApplication
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.NetworkConfig
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import server.AppServer
import java.nio.file.Files

/**
 * An exam against the replacement server. On a device Retrofit answers on the
 * main thread; it does so here only when it takes the VM for Android's, so the VM name says so
 * while the test runs, in a sandbox of its own (Conscrypt off) where Retrofit is loaded afresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ExamExerciseTest {
    private lateinit var server: AppServer
    private val vmName = System.getProperty("java.vm.name")

    @Before
    fun startServer() {
        System.setProperty("java.vm.name", "Dalvik")
        server = AppServer.start()
        System.setProperty("rx.server", server.url())
        val cache = Files.createTempDirectory("api").toFile()
        Network.networkConfig = NetworkConfig().apply { setCacheFile { cache } }
        appApplication = { RuntimeEnvironment.getApplication() }
    }

    @After
    fun stopServer() {
        System.setProperty("java.vm.name", vmName)
        System.clearProperty("rx.server")
        server.stop()
    }

    @Test
    fun examAnsweredOnItsPageAndHandedInIsScoredAndOpensItsReport() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ExamExerciseActivity::class.java)
            .putExtra("subjectId", "s1").putExtra("examId", "p2").putExtra("title", "Mock")
        val activity = Robolectric.buildActivity(ExamExerciseActivity::class.java, intent).setup().get()
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<QuestionWebFragment>().firstOrNull() }
        waitUntil { page() != null }
        val web = page()!!.requireView() as WebView
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Which of these does a fire need?"))

        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "answer:A")
        activity.submitPaperAction()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val report = shadowOf(activity).nextStartedActivity
        assertEquals(PaperReportActivity::class.java.name, report.component!!.className)
        var score = -1.0
        ApiQuestionBank.getPaperReport("s1", report.getStringExtra("recordId")!!, { score = it.score }, { _, _ -> })
        waitUntil { score >= 0 }
        assertEquals(2.0, score, 0.0)
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.yield()
        }
    }
}
