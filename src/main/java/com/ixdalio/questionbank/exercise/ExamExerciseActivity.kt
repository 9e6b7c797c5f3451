/*
 * An activity that runs a timed exam paper and then a manual-scoring pass over it. loadPaperInfo
 * reads the subject and exam ids from the intent and fetches the paper into paperData. It then
 * chooses between Exam mode with a running timer and ExamScore mode with no timer, based on the
 * remaining time. Answers are saved through submitQuestionAnswer on back, on exit and on timeout.
 * submitPaperAction decides the next step: submit answers only and switch to scoring, jump to an
 * unscored question, or send the scores, open PaperReportActivity and finish.
 */
package com.ixdalio.questionbank.exercise

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.ixdalio.questionbank.activity.PaperReportActivity
import com.ixdalio.questionbank.userId
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.QuestionModel
import com.ixdalio.rx.network.questionbank.QuestionType

class ExamExerciseActivity : AbsExerciseActivity() {

    /**
     * Set once the countdown ends, so onLastQuestionAnswered no longer offers its submit dialog
     * after the time-up dialog has taken over.
     */
    private var isTimeEnd = false
    /**
     * Becomes true only after the scored paper is accepted, and stops submitQuestionAnswer from
     * sending answers for a finished record.
     */
    private var submitPaperSucceed = false

    private var showTitle = DEFAULT_TITLE
    /**
     * This is a lambda, so the title is worked out on each call and follows later switches of
     * paperData.solution to ExamScore.
     */
    override val exerciseTitle: () -> String = {
        if (paperData.solution == ExerciseSolution.ExamScore) {
            "手动评分"
        } else {
            showTitle
        }
    }

    /**
     * Outside the error frame, answers are saved before the exit dialog shows. The second dialog
     * callback finishes the activity and the first does nothing, so cancelling keeps the exam
     * open.
     */
    override val onBackClick: View.OnClickListener = View.OnClickListener {
        if (isInErrorFrame) {
            finish()
        } else {
            submitQuestionAnswer()
            if (paperData.solution == ExerciseSolution.ExamScore) {
                QuestionDialog.examExitScoreDialog(this@ExamExerciseActivity, {
                }, {
                    finish()
                })
            } else {
                QuestionDialog.examExitDialog(this@ExamExerciseActivity, {
                }, {
                    finish()
                })
            }
        }
    }

    /**
     * Nothing needs loading here, because loadPaperInfo already put the whole question list into
     * paperData.
     */
    override fun loadingPreviousPage() {
        // Do nothing
    }

    override fun loadingNextPage() {
        // Do nothing
    }

    /**
     * Both callbacks are empty, so a failed save leaves no trace here. An empty answer list sends
     * no request.
     */
    override val submitQuestionAnswer: () -> Unit = {
        if (!submitPaperSucceed) {
            val userAnswerQuestionList = paperData.getUserAnswerQuestion()
            if (userAnswerQuestionList.isNotEmpty()) {
                ApiQuestionBank.examAnswerQuestion(
                        subjectId = paperData.subjectId,
                        recordId = paperData.recordId,
                        userAnswerQuestionModelList = userAnswerQuestionList,
                        succeedCallback = {
                        },
                        failedCallback = { _, _ ->
                        }
                )
            }
        }
    }

    /**
     * In Exam mode a confirmation dialog comes before submitting. ExamScore submits at once, and
     * any other solution does nothing.
     */
    private val onSubmitPaperClickListener = View.OnClickListener {
        when (paperData.solution) {
            ExerciseSolution.Exam -> {
                QuestionDialog.examSubmitPaperDialog(this@ExamExerciseActivity, {
                    submitPaperAction()
                }, {
                })
            }

            ExerciseSolution.ExamScore -> {
                submitPaperAction()
            }

            else -> {
            }
        }
    }

    override fun onAnswerCardSubmitPaperClicked(view: View) {
        onSubmitPaperClickListener.onClick(view)
    }

    override fun getQuestion(index: Int): QuestionModel = paperData.getQuestion(index)

    /**
     * The time-up dialog takes only a submit callback, so the user is led straight to
     * submitPaperAction after the answers are saved.
     */
    override fun onTimerEnd() {
        isTimeEnd = true
        submitQuestionAnswer()
        QuestionDialog.examTimeUpDialog(this@ExamExerciseActivity) {
            submitPaperAction()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the ACTION_DOWN of the back key is handled. Returning true keeps the default back
        // handling from finishing the activity without the exit dialog.
        return if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_DOWN)) {
            onBackClick.onClick(currentFocus)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun loadPaperInfo() {
        // A missing extra becomes an empty string, so a null id and an empty id both fail the
        // isBlank check below.
        val subjectId = intent.getStringExtra(KEY_SUBJECT_ID) ?: ""
        val examId = intent.getStringExtra(KEY_EXAM_ID) ?: ""
        if (subjectId.isBlank() || examId.isBlank()) {
            Toast.makeText(this, "参数错误，请重试", Toast.LENGTH_SHORT).show()
            Log.w(TAG, "subjectId[$subjectId]  examId[$examId]")
            finish()
        } else {
            paperData.userId = userId()
            paperData.subjectId = subjectId
            paperData.solution = ExerciseSolution.Exam
            // The title falls back to DEFAULT_TITLE only when the extra is missing. An empty
            // string passed by the caller is kept as it is.
            showTitle = intent.getStringExtra(KEY_TITLE) ?: DEFAULT_TITLE

            QuestionDialog.loadingDialog(this)
            ApiQuestionBank.examPaperInfo(
                    subjectId = subjectId,
                    examId = examId,
                    succeedCallback = { paperInfoModel ->
                        paperInfoModel.questionList.forEach { questionModel ->
                            val showAnswer = questionModel.userAnswerWrapper.showAnswer
                            // For subjective questions, a non-blank showAnswer is copied into the
                            // user answer before parsing, so paperData starts with that text as
                            // the user's answer.
                            if (questionModel.type == QuestionType.Subjective && showAnswer.isNotBlank()) {
                                questionModel.userAnswerWrapper.modifyUserAnswer(showAnswer)
                            }
                        }
                        paperData.parsePaperInfoModel(paperInfoModel)
                        if (paperData.examRemainingTime <= 0) {
                            // If no time is left, for example when examRemainingTime is 0 or -3,
                            // the paper opens straight into scoring with the timer hidden. A value
                            // of 1 or more starts the timer instead.
                            paperData.solution = ExerciseSolution.ExamScore
                            hideTimer()
                        } else {
                            setupTimer()
                        }
                        refreshAllData()
                        if (paperData.solution == ExerciseSolution.ExamScore && paperData.hasNeedScoreQuestion()) {
                            // In scoring mode the view jumps to the question returned by
                            // needScoreQuestion and refreshes a second time so that question is
                            // shown.
                            paperData.needScoreQuestion()?.let { questionModel ->
                                paperData.setCurrentQuestionByNumber(questionModel.questionNumber)
                                refreshAllData()
                            }
                        }
                        QuestionDialog.loadingDialog(this@ExamExerciseActivity, false)
                    },
                    failedCallback = { errorCode, errorMsg ->
                        val errorText = "$errorCode $errorMsg"
                        Log.w(TAG, errorText)
                        showErrorFrame(errorText)
                        QuestionDialog.loadingDialog(this@ExamExerciseActivity, false)
                    }
            )
            // This hook is assigned as soon as the request starts, whatever its result. After the
            // time runs out it does nothing, because onTimerEnd has already shown its own dialog.
            onLastQuestionAnswered = {
                if (!isTimeEnd) {
                    QuestionDialog.examLastDialog(this@ExamExerciseActivity, {
                        submitPaperAction()
                    }, {
                    })
                }
            }

            showSubmitPaperButton(onSubmitPaperClickListener)
        }
    }

    /**
     * 提交试卷
     */
    fun submitPaperAction() {
        // When some question still needs a score, the next step depends on the mode. Otherwise the
        // scores and answers go out together through submitPaperScore.
        if (paperData.hasNeedScoreQuestion()) {
            when (paperData.solution) {
                ExerciseSolution.Exam -> {
                    // From Exam mode the answers are sent without scores first. The success
                    // callback of submitPaper then moves into scoring.
                    submitPaper()
                }

                ExerciseSolution.ExamScore -> {
                    // 切换到一道需要评分的题，并隐藏倒计时
                    QuestionDialog.examScoreContinueDialog(this@ExamExerciseActivity, {
                        paperData.solution = ExerciseSolution.ExamScore
                        hideTimer()
                        paperData.needScoreQuestion()?.let { questionModel ->
                            paperData.setCurrentQuestionByNumber(questionModel.questionNumber)
                            refreshAllData()
                        }
                    })
                }

                else -> {
                }
            }
        } else {
            // No question is left to score, so the final submission can go out.
            submitPaperScore()
        }
    }

    private fun submitPaper() {
        QuestionDialog.loadingDialog(this)

        ApiQuestionBank.submitPaper(
                subjectId = paperData.subjectId,
                recordId = paperData.recordId,
                userScoreQuestionModelList = ArrayList(),
                userAnswerQuestionModelList = paperData.getUserAnswerQuestion(),
                succeedCallback = {
                    QuestionDialog.loadingDialog(this@ExamExerciseActivity, false)
                    if (paperData.hasNeedScoreQuestion()) {
                        // After the answers are accepted and questions still need scores, the
                        // dialog's callback switches to ExamScore, hides the timer and shows the
                        // first question that needs a score.
                        QuestionDialog.examScoreDialog(this@ExamExerciseActivity) {
                            paperData.solution = ExerciseSolution.ExamScore
                            hideTimer()
                            paperData.needScoreQuestion()?.let { questionModel ->
                                paperData.setCurrentQuestionByNumber(questionModel.questionNumber)
                                refreshAllData()
                            }
                        }
                    }
                },
                failedCallback = { errorCode, errorMsg ->
                    val errorText = "$errorCode $errorMsg"
                    Log.w(TAG, errorText)
                    Toast.makeText(this, errorText, Toast.LENGTH_SHORT).show()
                    QuestionDialog.loadingDialog(this@ExamExerciseActivity, false)
                }
        )
    }

    /**
     * This is the final submission. On success it opens the report for the same recordId and
     * subjectId, marks the paper as submitted and closes this activity.
     */
    private fun submitPaperScore() {
        QuestionDialog.loadingDialog(this)

        ApiQuestionBank.submitPaper(
                subjectId = paperData.subjectId,
                recordId = paperData.recordId,
                userScoreQuestionModelList = paperData.userScoreQuestion,
                userAnswerQuestionModelList = paperData.getUserAnswerQuestion(),
                succeedCallback = {
                    QuestionDialog.loadingDialog(this@ExamExerciseActivity, false)
                    PaperReportActivity.startPaperReportActivity(
                            this@ExamExerciseActivity,
                            paperData.recordId,
                            paperData.subjectId
                    )
                    submitPaperSucceed = true
                    finish()
                },
                failedCallback = { errorCode, errorMsg ->
                    val errorText = "$errorCode $errorMsg"
                    Log.w(TAG, errorText)
                    Toast.makeText(this, errorText, Toast.LENGTH_SHORT).show()
                    QuestionDialog.loadingDialog(this@ExamExerciseActivity, false)
                }
        )
    }

    companion object {
        private const val TAG = "ChapterExerciseActivity"

        private const val KEY_SUBJECT_ID = "subjectId"
        private const val KEY_EXAM_ID = "examId"

        private const val KEY_TITLE = "title"
        private const val DEFAULT_TITLE = "考试"

        /**
         * The request code used with startActivityForResult, so callers can match the result in
         * onActivityResult.
         */
        const val REQUEST_EXERCISE = 161

        /**
         * Puts in the three extras that loadPaperInfo reads back. A blank subjectId or examId
         * makes the activity show a toast and finish right away.
         */
        fun startExamExercise(activity: Activity, subjectId: String, examId: String, title: String = DEFAULT_TITLE) {
            activity.startActivityForResult(Intent(activity, ExamExerciseActivity::class.java).apply {
                putExtra(KEY_SUBJECT_ID, subjectId)
                putExtra(KEY_EXAM_ID, examId)
                putExtra(KEY_TITLE, title)
            }, REQUEST_EXERCISE)
        }
    }
}
