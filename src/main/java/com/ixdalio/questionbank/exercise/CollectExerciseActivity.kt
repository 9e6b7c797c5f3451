/*
 * Runs practice over collected questions with the same flow as the chapter screen. Intent extras
 * give subject, section and type, collectPaperInfo loads the first page into paperData, and paging
 * requests fetch the pages around it. It differs in three ways: no answers are submitted, page
 * failures show as toasts, and back always asks through the exit dialog.
 */
package com.ixdalio.questionbank.exercise

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast

import com.ixdalio.questionbank.userId
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.QuestionModel
import com.ixdalio.rx.network.questionbank.QuestionType

/**
 * 收藏题目练习界面
 */
class CollectExerciseActivity: AbsExerciseActivity() {

    companion object {

        /**
         * Request code for startActivityForResult, so the launching activity can match the result
         * in onActivityResult.
         */
        const val REQUEST_EXERCISE = 161

        /**
         * Starts the screen directly instead of returning an intent; the extra keys must match the
         * KEY_ constants below.
         */
        fun startCollectExercise(activity: Activity,subjectId: String, sectionId: String, type: QuestionType = QuestionType.All) {
            val intent = Intent(activity, CollectExerciseActivity::class.java)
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
            activity.startActivityForResult(intent, REQUEST_EXERCISE)
        }
    }

    private val TAG = "ChapterExerciseActivity"
    private val KEY_SUBJECT_ID = "subjectId"
    private val KEY_SECTION_ID = "sectionId"
    private val KEY_TYPE = "type"

    /**
     * Filter reused by all page requests; set once in loadPaperInfo, and All when the extra is
     * missing.
     */
    private var type: QuestionType = QuestionType.All

    override val exerciseTitle: () -> String = {
        "收藏"
    }

    override fun loadPaperInfo() {
        val subjectId = intent.getStringExtra(KEY_SUBJECT_ID) ?: ""
        val sectionId = intent.getStringExtra(KEY_SECTION_ID) ?: ""
        // Blank or absent ids show a toast and finish before any request is made.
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
        // Errors here are formatted as code then message, e.g. 404 and "not found" give "404 not
        // found", and the content is replaced by the error frame.
        ApiQuestionBank.collectPaperInfo(subjectId, sectionId, type, onSuccess =  {
            paperData.parsePaperInfoModel(it)
            refreshAllData()
            QuestionDialog.loadingDialog(this, false)
        }, onFailure =  { i: Int,  s: String ->
            val error = "$i $s"
            Log.w(TAG, error)
            showErrorFrame(error)
            QuestionDialog.loadingDialog(this, false)
        })
    }

    /**
     * A page failure keeps the loaded questions; it only logs the error and shows it as a toast.
     */
    override fun loadingNextPage() {
        QuestionDialog.loadingDialog(this)
        ApiQuestionBank.collectPaperInfo(paperData.subjectId, paperData.sectionId, type, paperData.nextPage.startIndex, onSuccess = {
            paperData.parseNextPaperInfoModel(it)
            refreshAllData()
            QuestionDialog.loadingDialog(this, false)
        }, onFailure = { i: Int,  s: String ->
            val error = "$i $s"
            Log.w(TAG, error)
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            QuestionDialog.loadingDialog(this, false)
        })
    }

    override fun loadingPreviousPage() {
        QuestionDialog.loadingDialog(this)
        // Passes previousPage.itemSize as the page length, so the earlier page is fetched with
        // that many items from its start index.
        ApiQuestionBank.collectPaperInfo(paperData.subjectId, paperData.sectionId, type, paperData.previousPage.startIndex, paperData.previousPage.itemSize, onSuccess = {
            paperData.parsePreviousPaperInfoModel(it)
            refreshAllData()
            QuestionDialog.loadingDialog(this, false)
        }, onFailure = { i: Int,  s: String ->
            val error = "$i $s"
            Log.w(TAG, error)
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            QuestionDialog.loadingDialog(this, false)
        })
    }

    override fun getQuestion(index: Int): QuestionModel {
        return paperData.getQuestion(index)
    }

    // Collected questions are practised without submitting answers
    override val submitQuestionAnswer: () -> Unit = {}

    /**
     * Back always goes through the exit dialog, even in the error frame; its second callback
     * finishes the screen, and nothing is submitted.
     */
    override val onBackClick: View.OnClickListener = View.OnClickListener {
        com.ixdalio.questionbank.exercise.QuestionDialog.exerciseExitDialog(this, {}, { finish() })
    }
}
