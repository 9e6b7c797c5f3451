/*
 * Runs a wrong-question practice screen, opened through startWrongExercise with a subject id, a
 * question source and an analyze flag. loadPaperInfo reads these extras, fills paperData and
 * source, and fetches the first page from ApiQuestionBank.wrongPaperInfo. The paging methods later
 * reuse those values, so loadPaperInfo must run first. Every request shows the loading dialog
 * before it starts and hides it in both callbacks. Leaving the screen through back submits
 * answered questions before it closes.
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
import com.ixdalio.rx.network.questionbank.QuestionSource

class WrongExerciseActivity : AbsExerciseActivity() {


    companion object {
        /**
         * 跳转错题练习页面
         * @param activity 触发跳转的页面
         * @param subjectId 试卷id
         * @param analyze 是否为解析模式, 默认为普通模式
         */
        fun startWrongExercise(
            activity: Activity,
            subjectId: String,
            source: QuestionSource = QuestionSource.None,
            analyze: Boolean = false,
        ) {
            // The three extras set here are the ones loadPaperInfo reads back, and the activity is
            // started for a result under REQUEST_EXERCISE.
            val intent = Intent(activity, WrongExerciseActivity::class.java)
            intent.putExtra(KEY_SUBJECT_ID, subjectId)
            intent.putExtra(KEY_SOURCE, source)
            intent.putExtra(KEY_ANALYZE, analyze)
            activity.startActivityForResult(intent, REQUEST_EXERCISE)
        }

        private const val TAG = "ChapterExerciseActivity"
        private const val KEY_SUBJECT_ID = "subjectId"
        private const val KEY_ANALYZE = "analyze"
        private const val KEY_SOURCE = "source"
        /**
         * Public so the launching page can match this request code, 161, in its result callback.
         */
        const val REQUEST_EXERCISE = 161
    }

    /**
     * Holds the source from the intent so that page loads and answer submission send the same
     * value as the first load; it stays None until loadPaperInfo sets it.
     */
    private var source = QuestionSource.None

    /**
     * Only the back key's down event is taken. It goes through onBackClick, so the hardware key
     * and the on-screen button act the same, and returning true keeps the default back handling
     * from also finishing the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            onBackClick.onClick(currentFocus)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun loadPaperInfo() {
        // A missing extra becomes an empty string, and any blank id ends the screen with a toast
        // before a request is made.
        val subjectId = intent.getStringExtra(KEY_SUBJECT_ID) ?: ""
        if (subjectId.isBlank()) {
            Toast.makeText(this, "参数错误，请重试", Toast.LENGTH_SHORT).show()
            Log.w(TAG, "subjectId[$subjectId]")
            finish()
            return
        }
        paperData.userId = userId()
        paperData.subjectId = subjectId
        // The nullable cast lets a missing extra fall back to None instead of throwing.
        source = intent.getSerializableExtra(KEY_SOURCE) as QuestionSource? ?: QuestionSource.None
        //解析模式，还是普通模式
        val analyze = intent.getBooleanExtra(KEY_ANALYZE, false)
        paperData.solution = if (analyze) ExerciseSolution.Analyze else ExerciseSolution.Exercise
        QuestionDialog.loadingDialog(this)
        ApiQuestionBank.wrongPaperInfo(subjectId,source,paperData.solution == ExerciseSolution.Analyze, onSuccess = {
            if (paperData.solution == ExerciseSolution.Exercise) {
                // In exercise mode each question's _userAnswerOld is blanked; in analyze mode the
                // server's values are kept.
                it.questionList.forEach { question ->
                    question._userAnswerOld = ""
                }
            }
            paperData.parsePaperInfoModel(it)
            refreshAllData()
            QuestionDialog.loadingDialog(this@WrongExerciseActivity, false)
        }, onFailure = { code, message ->
            val error = "$code $message"
            Log.w(TAG, error)
            showErrorFrame(error)
            QuestionDialog.loadingDialog(this@WrongExerciseActivity, false)
        })
    }

    override fun loadingNextPage() {
        QuestionDialog.loadingDialog(this)
        // Requests the page at nextPage.startIndex. A failure here only shows a toast rather than
        // the error frame, so questions already loaded stay on screen.
        ApiQuestionBank.wrongPaperInfo(paperData.subjectId,source, paperData.solution == ExerciseSolution.Analyze, paperData.nextPage.startIndex, onSuccess = {
            if (paperData.solution == ExerciseSolution.Exercise) {
                it.questionList.forEach { question ->
                    question._userAnswerOld = ""
                }
            }
            paperData.parseNextPaperInfoModel(it)
            refreshAllData()
            QuestionDialog.loadingDialog(this@WrongExerciseActivity, false)
        }, onFailure = { code, message ->
            val error = "$code $message"
            Log.w(TAG, error)
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            QuestionDialog.loadingDialog(this@WrongExerciseActivity, false)
        })
    }

    override fun loadingPreviousPage() {
        QuestionDialog.loadingDialog(this)
        // Unlike the next-page call, this one also sends previousPage.itemSize. The two lambdas
        // that follow are the success and failure callbacks in that order.
        ApiQuestionBank.wrongPaperInfo(paperData.subjectId,source, paperData.solution == ExerciseSolution.Analyze, paperData.previousPage.startIndex, paperData.previousPage.itemSize, {
            if (paperData.solution == ExerciseSolution.Exercise) {
                it.questionList.forEach { question ->
                    question._userAnswerOld = ""
                }
            }
            paperData.parsePreviousPaperInfoModel(it)
            refreshAllData()
            QuestionDialog.loadingDialog(this@WrongExerciseActivity, false)
        }, { code, message ->
            val error = "$code $message"
            Log.w(TAG, error)
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            QuestionDialog.loadingDialog(this@WrongExerciseActivity, false)
        })
    }


    override val exerciseTitle: () -> String = {
        "错题本"
    }

    override fun getQuestion(index: Int): QuestionModel {
        return paperData.getQuestion(index)
    }

    override fun onAnswerCardClick() {
        when (paperData.solution) {
            // In analyze mode the wrong-question answer card is shown instead of the base class
            // one.
            ExerciseSolution.Analyze -> AnswerCardDialogFragment.showAnswerCardDialogForWrong(supportFragmentManager)
            else -> super.onAnswerCardClick()
        }
    }

    /**
     * Sends only what getUserAnswerQuestion returns and skips the request when that list is empty.
     * Success is ignored and failure is only logged, so nothing waits on the result.
     */
    override val submitQuestionAnswer: () -> Unit = {
        val answerList = paperData.getUserAnswerQuestion()
        if (answerList.isNotEmpty()) {
            //提交答案
            ApiQuestionBank.wrongAnswerQuestion(paperData.subjectId,source, answerList, {
            }, { code, message ->
                Log.w(TAG, "$code $message")
            })
        }
    }

    /**
     * In the error frame the screen closes without submitting. Otherwise answers are submitted
     * first. In exercise mode an exit dialog appears and only its second callback finishes the
     * screen, while analyze mode closes at once.
     */
    override val onBackClick = View.OnClickListener { v ->
        if (isInErrorFrame) {
            finish()
        } else {
            submitQuestionAnswer.invoke()
            if (paperData.solution != ExerciseSolution.Analyze) {
                QuestionDialog.exerciseExitDialog(this, {
                }, {
                    finish()
                })
            } else {
                finish()
            }
        }
    }


}
