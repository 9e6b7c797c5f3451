/*
 * Runs chapter practice on top of AbsExerciseActivity. It reads subject, section and question type
 * from the launching intent, loads the first page through chapterPaperInfo, and fetches
 * neighbouring pages on request. Each request shows the loading dialog and hides it in both
 * callbacks, and results go into paperData before refreshAllData redraws. Answers are sent only
 * when the user backs out, before the exit dialog appears.
 */
package com.ixdalio.questionbank.exercise

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import com.ixdalio.questionbank.userId
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.QuestionModel
import com.ixdalio.rx.network.questionbank.QuestionType

/**
 * 章节练习界面
 */
class ChapterExerciseActivity: AbsExerciseActivity() {

    /**
     * Extra keys read in loadPaperInfo; they must match the literal keys that getIntent writes.
     */
    private val TAG = "ChapterExerciseActivity"
    private val KEY_SUBJECT_ID = "subjectId"
    private val KEY_SECTION_ID = "sectionId"
    private val KEY_TYPE = "type"

    /**
     * Filter passed to every page request; set from the intent in loadPaperInfo and reused when
     * paging.
     */
    private var type: QuestionType = QuestionType.All

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back presses go to onBackClick and are consumed, so answers are submitted and the exit
        // dialog shows instead of the screen closing at once.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            onBackClick.onClick(currentFocus)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    companion object {
        /**
         * Type defaults to All and is stored as a serializable extra, which loadPaperInfo casts
         * back.
         */
        fun getIntent(activity: Activity, subjectId: String, sectionId: String, type: QuestionType = QuestionType.All): Intent {
            val intent = Intent(activity, ChapterExerciseActivity::class.java)
            intent.putExtra(
                "subjectId",
                subjectId
            )
            intent.putExtra(
                "sectionId",
                sectionId
            )
            intent.putExtra(
                "type",
                type
            )
            return intent
        }
    }

    override val exerciseTitle: () -> String = {
        "章节练习"
    }

    override fun loadPaperInfo() {
        val subjectId = intent.getStringExtra(KEY_SUBJECT_ID) ?: ""
        val sectionId = intent.getStringExtra(KEY_SECTION_ID) ?: ""
        // A missing id becomes "" and fails isBlank, so the screen closes before any request.
        if (subjectId.isBlank() || sectionId.isBlank()) {
            Toast.makeText(this, "参数错误，请重试", Toast.LENGTH_SHORT).show()
            Log.w(TAG ,"subjectId[$subjectId]  sectionId[$sectionId]")
            finish()
            return
        }
        paperData.userId = userId()
        paperData.subjectId = subjectId
        paperData.sectionId = sectionId
        paperData.solution = ExerciseSolution.Exercise
        type = intent.getSerializableExtra(KEY_TYPE) as QuestionType? ?: QuestionType.All
        QuestionDialog.loadingDialog(this)
        // On failure the text is message then code in parentheses, e.g. "timeout" and 500 give
        // "timeout(500)", shown in the error frame.
        ApiQuestionBank.chapterPaperInfo(subjectId, sectionId, type, onSuccess =  {
            paperData.parsePaperInfoModel(it)
            refreshAllData()
            QuestionDialog.loadingDialog(this, false)
        }, onFailure =  { i: Int,  s: String ->
            val error = "$s($i)"
            Log.w(TAG, error)
            showErrorFrame(error)
            QuestionDialog.loadingDialog(this, false)
        })
    }

    /**
     * Success merges the page via parseNextPaperInfoModel; failure is only logged, and the current
     * questions stay.
     */
    override fun loadingNextPage() {
        QuestionDialog.loadingDialog(this)
        ApiQuestionBank.chapterPaperInfo(paperData.subjectId, paperData.sectionId, type, paperData.nextPage.startIndex, onSuccess = {
            paperData.parseNextPaperInfoModel(it)
            refreshAllData()
            QuestionDialog.loadingDialog(this, false)
        }, onFailure = { i: Int,  s: String ->
            Log.w(TAG, "$s($i)")
            QuestionDialog.loadingDialog(this, false)
        })
    }

    override fun loadingPreviousPage() {
        QuestionDialog.loadingDialog(this)
        // Unlike the next-page call, this also passes previousPage.itemSize as the page length.
        ApiQuestionBank.chapterPaperInfo(paperData.subjectId, paperData.sectionId, type, paperData.previousPage.startIndex,  paperData.previousPage.itemSize, onSuccess = {
            paperData.parsePreviousPaperInfoModel(it)
            refreshAllData()
            QuestionDialog.loadingDialog(this, false)
        }, onFailure = { i: Int,  s: String ->
            Log.w(TAG, "$s($i)")
            QuestionDialog.loadingDialog(this, false)
        })
    }

    override fun getQuestion(index: Int): QuestionModel {
        return paperData.getQuestion(index)
    }

    /**
     * Sends the collected answers with the first unanswered index, only when at least one answer
     * exists; both result callbacks do nothing.
     */
    override val submitQuestionAnswer: () -> Unit = {
        val userAnswer = paperData.getUserAnswerQuestion()
        val index = paperData.getUnansweredQuestionIndex()
        if (userAnswer.isNotEmpty()) {
            ApiQuestionBank.chapterAnswerQuestion(
                paperData.subjectId,
                paperData.sectionId, index, this.type, userAnswer, onSuccess = {}, onFailure = { _: Int, _: String -> })
        }
    }

    override val onBackClick: View.OnClickListener = View.OnClickListener {
        // In the error frame the screen closes at once, without submitting or asking.
        if (isInErrorFrame) {
            finish()
        } else {
            // Answers are sent before the dialog shows, so they go out even if the user stays; the
            // dialog's second callback closes the screen.
            submitQuestionAnswer()
            com.ixdalio.questionbank.exercise.QuestionDialog.exerciseExitDialog(this, {}, { finish() })
        }
    }
}
