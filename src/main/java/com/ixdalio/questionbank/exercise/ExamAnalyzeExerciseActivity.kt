/*
 * Shows the questions of a handed-in exam record in Analyze mode, read only. loadPaperInfo gathers
 * the ids and options from the launch intent into paperData, fetches the paper report, flattens
 * its question lists and, for the wrong-only type, keeps only wrongly answered questions. It then
 * wraps them in one PaperInfoModel that holds every question. Paging and submitting therefore do
 * nothing. The loading dialog is shown before the request and closed on both outcomes.
 */
package com.ixdalio.questionbank.exercise

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import com.ixdalio.questionbank.userId
import com.ixdalio.rx.network.questionbank.AnswerStatue
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.ExamAnalysisType
import com.ixdalio.rx.network.questionbank.PaperInfoModel
import com.ixdalio.rx.network.questionbank.QuestionModel

/**
 * The analysis of a handed-in exam record: its questions (all, or only the wrong ones) with the
 * user's answers, the right answers and the analysis, opened at a given question. Nothing is sent
 * back.
 */
class ExamAnalyzeExerciseActivity : AbsExerciseActivity() {

    override val exerciseTitle: () -> String = { "试卷解析" }

    /**
     * Analyze mode takes no answers, so there is nothing to send.
     */
    override val submitQuestionAnswer: () -> Unit = {}

    override val onBackClick = View.OnClickListener { finish() }

    /**
     * The whole filtered list arrives in one model, so there is no other page to fetch.
     */
    override fun loadingPreviousPage() {}

    override fun loadingNextPage() {}

    override fun getQuestion(index: Int): QuestionModel = paperData.getQuestion(index)

    override fun loadPaperInfo() {
        paperData.userId = userId()
        paperData.subjectId = intent.getStringExtra(KEY_SUBJECT_ID) ?: ""
        paperData.recordId = intent.getStringExtra(KEY_RECORD_ID) ?: ""
        paperData.solution = ExerciseSolution.Analyze
        // A missing extra gives null, which is not Wrong, so all questions are shown.
        val wrongOnly = intent.getSerializableExtra(KEY_TYPE) == ExamAnalysisType.Wrong
        val index = intent.getIntExtra(KEY_INDEX, 0)
        QuestionDialog.loadingDialog(this)
        ApiQuestionBank.getPaperReport(paperData.subjectId, paperData.recordId, { report ->
            val questions = report.list.flatMap { it.questions }
                .filter { !wrongOnly || it.userAnswerWrapper.answerStatus == AnswerStatue.Wrong }
            // The index goes in as the 1-based last-question number (index 0 becomes "1"), from
            // which ExerciseData picks the opening question. It counts among the filtered
            // questions, so with the wrong-only type, index 0 is the first wrong question.
            paperData.parsePaperInfoModel(
                PaperInfoModel(_recordId = paperData.recordId, _totalSize = questions.size, _list = questions,
                    _lastQuestionNumber = (index + 1).toString())
            )
            QuestionDialog.loadingDialog(this, false)
            // A report with nothing to show, for example no wrong answers under the wrong-only
            // type, gets the error frame instead of an empty pager.
            if (questions.isEmpty()) showErrorFrame("没有可解析的题目") else refreshAllData()
        }, { code, message ->
            Log.w(TAG, "$code $message")
            QuestionDialog.loadingDialog(this, false)
            showErrorFrame("$code $message")
        })
    }

    companion object {
        private const val TAG = "ExamAnalyzeExercise"
        private const val KEY_SUBJECT_ID = "subjectId"
        private const val KEY_RECORD_ID = "recordId"
        private const val KEY_TYPE = "type"
        private const val KEY_INDEX = "index"

        /** index: the question to open at, counted from 0 among the questions shown. */
        fun startExamAnalyzeExerciseActivity(
            activity: Activity, subjectId: String, recordId: String,
            type: ExamAnalysisType = ExamAnalysisType.All, index: Int = 0
        ) {
            activity.startActivity(Intent(activity, ExamAnalyzeExerciseActivity::class.java).apply {
                putExtra(KEY_SUBJECT_ID, subjectId)
                putExtra(KEY_RECORD_ID, recordId)
                // ExamAnalysisType is put as a Serializable, which is why it is read back with
                // getSerializableExtra.
                putExtra(KEY_TYPE, type)
                putExtra(KEY_INDEX, index)
            })
        }
    }
}
