/*
 * Shows one question of a paper in its own page, with the question content, an answer panel, an
 * analysis panel and a statistics panel whose visibility depends on the paper's solution mode. The
 * hosting context supplies the mode and the question model through OnQuestionFragmentListener.
 * onAttach stores that listener before onCreate runs, and onCreate then uses the index from the
 * arguments to fetch the model. onViewCreated builds the child views and wires the answer and
 * analyze-button callbacks. updateQuestionViewVisibility is rerun on view creation, on every
 * resume, after a Single or Judgment answer and on an analyze-button click, and it rebuilds the
 * answer panel each time.
 */
package com.ixdalio.questionbank.exercise

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.exercise.widget.QuestionAnalyzeButtonView
import com.ixdalio.questionbank.exercise.widget.QuestionAnalyzeView
import com.ixdalio.questionbank.exercise.widget.QuestionAnswerSubjectiveView
import com.ixdalio.questionbank.exercise.widget.QuestionAnswerView
import com.ixdalio.questionbank.exercise.widget.QuestionContentView
import com.ixdalio.questionbank.exercise.widget.QuestionStatisticSiteView
import com.ixdalio.questionbank.exercise.widget.QuestionStatisticSubjectiveView
import com.ixdalio.questionbank.exercise.widget.QuestionStatisticUserView
import com.ixdalio.rx.network.questionbank.AnswerStatue
import com.ixdalio.rx.network.questionbank.QuestionModel
import com.ixdalio.rx.network.questionbank.QuestionType

class QuestionFragment : Fragment() {

    private var questionIndex: Int = 0
    private var userId = ""
    private var subjectId = ""
    private var questionModel: QuestionModel? = null
    private var listenerQuestion: OnQuestionFragmentListener? = null
    private var questionContentView: QuestionContentView? = null
    private var answerView: FrameLayout? = null
    private var analyzeView: QuestionAnalyzeView? = null
    private var statisticFrame: LinearLayout? = null

    interface OnQuestionFragmentListener {
        fun paperSolution(): ExerciseSolution
        fun getQuestion(index: Int): QuestionModel
        fun onUserAnswered()
    }

    /**
     * Falls back to Exercise when no listener is attached, for example after onDetach has cleared
     * it.
     */
    private fun solution(): ExerciseSolution {
        return listenerQuestion?.paperSolution() ?: ExerciseSolution.Exercise
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            questionIndex = it.getInt(ARG_INDEX)
            userId = it.getString(ARG_USER_ID) ?: ""
            subjectId = it.getString(ARG_SUBJECT_ID) ?: ""
            // When the listener is null this stays null, and onViewCreated then builds no question
            // views at all.
            questionModel = listenerQuestion?.getQuestion(questionIndex)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        questionModel?.let { questionModel ->
            questionContentView = view.findViewById(R.id.question_content)

            questionContentView?.let {
                it.showQuestion(questionModel, solution())
                // After any answer the host is notified first. Only Single and Judgment questions
                // recompute visibility at once; Multiple and Subjective questions reach that path
                // through the analyze button.
                it.onUserAnswered = {
                    listenerQuestion?.onUserAnswered()
                    this.questionModel?.let { model ->
                        if (model.type == QuestionType.Single
                            || model.type == QuestionType.Judgment
                        ) {
                            updateQuestionViewVisibility()
                        }
                    }
                }
            }

            val answerButton = view.findViewById<QuestionAnalyzeButtonView>(R.id.question_analyze_button)

            // The analyze button is shown only in Exercise mode, for Multiple or Subjective
            // questions whose status is Answered, Unanswered or None. Every other combination
            // hides it.
            when (solution()) {
                ExerciseSolution.Exercise -> {
                    when (questionModel.type) {
                        QuestionType.Multiple, QuestionType.Subjective -> {
                            when (questionModel.userAnswerWrapper.answerStatus) {
                                AnswerStatue.Answered, AnswerStatue.Unanswered, AnswerStatue.None -> {
                                    answerButton.onButtonClick {
                                        questionContentView?.disableAnswerView(solution())
                                        // The flag is stored on the shared model, so later plain
                                        // calls such as the one in onResume keep the panels
                                        // visible even without the force argument.
                                        questionModel.isReadAnalyze = true
                                        updateQuestionViewVisibility(true)
                                    }
                                    answerButton.visibility = View.VISIBLE
                                }
                                else -> answerButton.visibility = View.GONE
                            }
                        }
                        else -> answerButton.visibility = View.GONE
                    }
                }
                else -> {
                    answerButton.visibility = View.GONE
                }
            }

            answerView = view.findViewById(R.id.question_answer_frame)
            updateQuestionViewData(questionModel)
            analyzeView = view.findViewById(R.id.question_analyze)

            analyzeView?.let {
                it.showAnalyze(questionModel)
            }

            statisticFrame = view.findViewById(R.id.question_statistic_frame)

            statisticFrame?.let {
                // Clears any children the frame already holds so the statistic views are not
                // stacked twice.
                it.removeAllViews()
                when (questionModel.type) {
                    QuestionType.Multiple, QuestionType.Single, QuestionType.Judgment -> {
                        it.addView(QuestionStatisticUserView(view.context).apply {
                            this.showStatistic(questionModel)
                        })

                        it.addView(QuestionStatisticSiteView(view.context).apply {
                            this.showStatistic(questionModel)
                        })
                    }
                    QuestionType.Subjective -> {
                        it.addView(QuestionStatisticSubjectiveView(view.context).apply {
                            this.showStatistic(questionModel)
                        })
                    }
                    else -> {
                    }
                }
            }


        }

        // This runs even when questionModel is null. The Exercise and ExamScore branches then do
        // nothing, and the other branches only touch views through null-safe calls.
        updateQuestionViewVisibility()
    }

    override fun onResume() {
        super.onResume()
        // Marks the question as viewed on every resume, not only the first one.
        questionModel?.userAnswerWrapper?.isViewed = true

        updateQuestionViewVisibility()
    }

    /**
     * Replaces the answer frame's child each time. Multiple, Single and Judgment get a
     * QuestionAnswerView. Subjective gets a QuestionAnswerSubjectiveView, and any other type
     * leaves the frame empty.
     */
    private fun updateQuestionViewData(model: QuestionModel) {
        answerView?.let { answer ->
            answer.removeAllViews()
            when (model.type) {
                QuestionType.Multiple, QuestionType.Single, QuestionType.Judgment -> {
                    answer.addView(QuestionAnswerView(answer.context).apply {
                        this.showAnswer(model)
                    })
                }
                QuestionType.Subjective -> {
                    answer.addView(QuestionAnswerSubjectiveView(answer.context).apply {
                        // In ExamScore mode a subjective question shows its score view instead of
                        // the plain answer.
                        if (solution() == ExerciseSolution.ExamScore) {
                            this.showExamScore(model)
                        } else {
                            this.showAnswer(model)
                        }
                    })
                }
                else -> {
                }
            }
        }
    }

    /**
     * Besides setting the visibility of all three panels, this also rebuilds the answer view. Any
     * state held by the previous answer child is therefore discarded on every visibility update.
     */
    private fun applyVisibility(visibility: Int) {
        answerView?.visibility = visibility
        analyzeView?.visibility = visibility
        statisticFrame?.visibility = visibility

        questionModel?.let {
            updateQuestionViewData(it)
        }
    }

    /**
     * In Exercise mode a non-blank showAnswer always reveals the panels. Otherwise the force flag
     * or isReadAnalyze is needed. For example, a blank showAnswer with isReadAnalyze false and no
     * force gives GONE, while the analyze click passes true and gives VISIBLE.
     */
    private fun updateQuestionViewVisibility(forceVisibility: Boolean = false) {
        when (solution()) {
            ExerciseSolution.Exercise -> {
                questionModel?.let {
                    if (it.userAnswerWrapper.showAnswer.isNotBlank()) {
                        applyVisibility(View.VISIBLE)
                    } else {
                        if (forceVisibility || it.isReadAnalyze) {
                            applyVisibility(View.VISIBLE)
                        } else {
                            applyVisibility(View.GONE)
                        }
                    }

                }
            }
            ExerciseSolution.Exam -> {
                // Exam mode hides every panel, whatever the question's state.
                applyVisibility(View.GONE)
            }
            ExerciseSolution.ExamScore -> {
                // Answer input is disabled for every question type in this mode.
                questionModel?.let { model ->
                    questionContentView?.disableAnswerView(solution())
                    // 分数状态，只有分主观题需求要显示
                    if (model.type == QuestionType.Subjective) {
                        answerView?.visibility = View.VISIBLE
                        analyzeView?.visibility = View.VISIBLE
                        // Statistics stay hidden even though the answer and analysis panels are
                        // shown.
                        statisticFrame?.visibility = View.GONE

                        updateQuestionViewData(model)
                    } else {
                        // Non-subjective questions in score mode show none of the three panels.
                        applyVisibility(View.GONE)
                    }
                }

            }
            ExerciseSolution.Analyze -> {
                // Analyze mode shows every panel unconditionally.
                applyVisibility(View.VISIBLE)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement the listener. Any other host fails here with a
        // RuntimeException, before onCreate can request the question.
        if (context is OnQuestionFragmentListener) {
            listenerQuestion = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnQuestionFragmentListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After this, solution() reports Exercise and the answer callback no longer reaches the
        // host.
        listenerQuestion = null
    }

    companion object {

        private const val ARG_INDEX = "index"
        private const val ARG_USER_ID = "ARG_USER_ID"
        private const val ARG_SUBJECT_ID = "ARG_SUBJECT_ID"

        /**
         * Packs the index and ids into the arguments Bundle. onCreate reads them back from there,
         * and the index is what selects the question from the listener.
         */
        @JvmStatic
        fun newInstance(userId: String, subjectId: String, index: Int) =
            QuestionFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INDEX, index)
                    putString(ARG_USER_ID, userId)
                    putString(ARG_SUBJECT_ID, subjectId)
                }
            }
    }
}
