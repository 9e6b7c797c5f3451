/*
 * Checks ApiQuestionBank's paper, exam, report, wrong-book and favourite calls against the data
 * the replacement server holds. Each call goes through await, which passes typed success and
 * failure callbacks and pumps the main looper until one of them sets the result. The scoring test
 * follows the screens' order: fetch a paper, record answers on each question's userAnswerWrapper,
 * submit, then read the report and the wrong list. Because await casts whatever arrives, a failure
 * string where a model is expected fails only where the caller uses it as that model.
 */
package com.ixdalio.rx.network.questionbank

import android.app.Application
import com.ixdalio.rx.network.ReplacementServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** ApiQuestionBank against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiQuestionBankTest {
    @get:Rule
    val replacement = ReplacementServer()
    private val server get() = replacement.server

    @Test
    fun chapterPaperBringsTheSectionsQuestionsWithChoices() {
        val paper = await<PaperInfoModel> { ok, fail ->
            ApiQuestionBank.chapterPaperInfo("s1", "ch1", QuestionType.All, onSuccess = ok, onFailure = fail)
        }
        // Chapter ch1 of s1 holds four questions. q2, at index 1, is multiple choice with four
        // choices, and its three right codes are joined by commas.
        assertEquals(4, paper.totalSize)
        assertEquals(listOf("q1", "q2", "q3", "q4"), paper.questionList.map { it.questionId })
        assertEquals(QuestionType.Multiple, paper.questionList[1].type)
        assertEquals(listOf("A", "B", "C", "D"), paper.questionList[1].choices.map { it.code })
        assertEquals("A,B,C", paper.questionList[1].answer)
    }

    @Test
    fun submittedPaperIsScoredAndItsWrongAnswerGoesToTheWrongBook() {
        val paper = await<PaperInfoModel> { ok, fail -> ApiQuestionBank.examPaperInfo("s1", "p1", ok, fail) }
        // Destructuring takes only the first two questions; the subjective question at index 3 is
        // scored further down.
        val (single, multiple) = paper.questionList
        single.userAnswerWrapper.modifyUserAnswer("A") // right, 2 points
        multiple.userAnswerWrapper.modifyUserAnswer("AB") // wrong: A,B,C
        val recordId = paper.examInfo.recordId
        // As ExamExerciseActivity: the answers first, then the user's score of the subjective q4.
        await<String> { ok, fail -> ApiQuestionBank.submitPaper("s1", recordId, listOf(), listOf(single, multiple), ok, fail) }
        // The success callback is mapped to an empty string so both outcomes are Strings. Before
        // the subjective score is sent, the report call fails with status 1.
        assertEquals("error 1 考试记录不存在", await<String> { ok, fail -> ApiQuestionBank.getPaperReport("s1", recordId, { ok("") }, fail) })
        val subjective = paper.questionList[3]
        // A user score of 0 on the subjective question adds nothing. The report's 2.0 therefore
        // comes from the single choice alone, and the wrong multiple choice scores 0 of the 11
        // total.
        subjective.questionScore.userScore = 0.0
        await<String> { ok, fail -> ApiQuestionBank.submitPaper("s1", recordId, listOf(subjective), listOf(single, multiple), ok, fail) }

        val report = await<PaperReportModel> { ok, fail -> ApiQuestionBank.getPaperReport("s1", recordId, ok, fail) }
        assertEquals(2.0, report.score, 0.0)
        assertEquals(11.0, report.totalScore, 0.0)
        // Only the multiple choice was wrong, so the wrong book holds one entry, counted under
        // multiple.
        val wrong = await<WrongListModel> { ok, fail -> ApiQuestionBank.getWrongList("s1", ok, fail) }
        assertEquals(1, wrong.count)
        assertEquals(1, wrong.multiple)
        val book = await<PaperInfoModel> { ok, fail ->
            ApiQuestionBank.wrongPaperInfo("s1", QuestionSource.WrongMultiple, true, onSuccess = ok, onFailure = fail)
        }
        // The wrong book keeps the submitted "AB", shows it as "A,B", and marks it wrong.
        assertEquals("A,B", book.questionList.single().userAnswerWrapper.showAnswer)
        assertEquals(AnswerStatue.Wrong, book.questionList.single().userAnswerWrapper.answerStatus)
    }

    @Test
    fun aPaperWithOneAttemptIsRefusedOnceTaken() {
        // The success callback carries no String here, so it is mapped to "ok"; before any
        // attempt, p2 passes the check.
        assertEquals("ok", await<String> { ok, fail -> ApiQuestionBank.checkExamination("p2", { ok("ok") }, fail) })
        val paper = await<PaperInfoModel> { ok, fail -> ApiQuestionBank.examPaperInfo("s1", "p2", ok, fail) }
        // A submit with no answers still uses p2's one attempt, so the next check fails with
        // status 2.
        await<String> { ok, fail -> ApiQuestionBank.submitPaper("s1", paper.examInfo.recordId, listOf(), listOf(), ok, fail) }
        assertEquals("error 2 考试次数已用完", await<String> { ok, fail -> ApiQuestionBank.checkExamination("p2", ok, fail) })
    }

    @Test
    fun favouritesAreAddedAndRemoved() {
        // Adding q5 from chapter ch2 as single choice makes the favourite list count one
        // single-choice question and list ch2 once.
        await<String> { ok, fail -> ApiQuestionBank.collectQuestionAdd("s1", "ch2", QuestionType.Single, "q5", ok, fail) }
        val favor = await<FavorListModel> { ok, fail -> ApiQuestionBank.getFavorList("s1", QuestionType.All.value, ok, fail) }
        assertEquals(listOf(CountListModel(1, QuestionType.Single)), favor.countList)
        assertEquals("ch2 Evacuation 1", favor.list.single().let { "${it.id} ${it.name} ${it.numberInfo}" })
        // After the removal the list is empty; the count list is not checked.
        await<String> { ok, fail -> ApiQuestionBank.collectQuestionRemove("s1", "q5", ok, fail) }
        val none = await<FavorListModel> { ok, fail -> ApiQuestionBank.getFavorList("s1", QuestionType.All.value, ok, fail) }
        assertEquals(0, none.list.size)
    }

    /**
     * Runs the main looper until the call answers; a failure answers as "error <code> <message>"
     * (only for String results, the others fail the test).
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> await(call: (ok: (T) -> Unit, fail: (Int, String) -> Unit) -> Unit): T {
        // One Any-typed variable holds either the model or the failure string. A null model would
        // fail the `as Any` cast inside the callback.
        var result: Any? = null
        call({ result = it as Any }, { code, message -> result = "error $code $message" })
        // The 10 s bound matches waitUntil. On a timeout, result is still null, passes the
        // unchecked cast, and the caller fails on first use.
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.yield()
        }
        return result as T
    }
}
