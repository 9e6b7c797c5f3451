/*
 * Renders one question: its text, its images and an answer widget chosen by the question type and
 * the ExerciseSolution mode, placed in the answer frame. showQuestion stores the model and the
 * widget it built. disableAnswerView reads both of them later, so it does nothing until
 * showQuestion has run and produced a widget. When a user answers, the widget's onAnswerDone
 * records the answer through AnswerRepository, updates the widget for the current mode and then
 * calls onUserAnswered. Text size follows ExerciseSetting through a listener registered at
 * construction.
 */
package com.ixdalio.questionbank.exercise.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.exercise.ExerciseSolution
import com.ixdalio.questionbank.exercise.setting.ExerciseSetting
import com.ixdalio.rx.network.questionbank.QuestionModel
import com.ixdalio.rx.network.questionbank.QuestionType

class QuestionContentView : FrameLayout {

    /**
     * Inflating with this as root attaches the layout as children and returns this container, so
     * every findViewById on view searches the inflated children.
     */
    private val view: View = LayoutInflater.from(context).inflate(R.layout.view_question_content, this)

    /**
     * Set by showQuestion and read by disableAnswerView; it stays null until the first
     * showQuestion call.
     */
    private var questionModel: QuestionModel? = null
    /**
     * Null for subjective questions in Analyze or ExamScore mode, for Exercise mode with a stored
     * answer, and for unhandled types.
     */
    private var answerView: View? = null
    /**
     * Called after every answer submission for all three widget types; the default does nothing.
     */
    var onUserAnswered: () -> Unit = {}

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val updateTextSize: () -> Unit

    init {
        // The listener reads ExerciseSetting.textSize when it fires and resizes only the question
        // text, not the answer widgets.
        ExerciseSetting.addTextSizeChangedListener {
            updateTextSize?.invoke()
        }
        updateTextSize = {
            view.findViewById<TextView>(R.id.view_content)?.textSize = ExerciseSetting.textSize
        }
    }

    /**
     * Rebuilds the answer widget on every call, so the state of any earlier widget is dropped.
     */
    fun showQuestion(questionModel: QuestionModel, solution: ExerciseSolution) {

        this.questionModel = questionModel

        view.findViewById<TextView>(R.id.view_content).text = questionModel.content

        view.findViewById<QuestionImageView>(R.id.view_image).apply {
            // Images are hidden when the list is null or empty; otherwise the list is handed to
            // QuestionImageView and the view is shown.
            visibility = if (questionModel.imageList.isNullOrEmpty()) View.GONE else {
                view.findViewById<QuestionImageView>(R.id.view_image).setImageList(questionModel.imageList)
                View.VISIBLE
            }
        }

        // Single and Judgment share one widget type; types not matched below give null.
        answerView = when (questionModel.type) {
            QuestionType.Single, QuestionType.Judgment -> {
                SingleAnswerView(view.context).apply {
                    setChoiceList(questionModel.choices)
                    //显示答案信息
                    val showAnswer = questionModel.userAnswerWrapper.showAnswer
                    // With a stored answer, Exercise and Analyze show it against the correct
                    // answer, while Exam and ExamScore show only the user's answer.
                    if (showAnswer.isNotBlank()) {
                        when (solution) {
                            ExerciseSolution.Exercise, ExerciseSolution.Analyze -> showRightAnswer(questionModel.answer, showAnswer)
                            ExerciseSolution.Exam,
                            ExerciseSolution.ExamScore -> showUserAnswer(showAnswer)
                        }
                    } else {
                        // With no stored answer, only Analyze reveals the correct answer, passing
                        // the blank stored answer along with it.
                        when (solution) {
                            ExerciseSolution.Analyze -> showRightAnswer(questionModel.answer, showAnswer)
                            else -> {}
                        }
                    }
                    // The answer is recorded first. The immediate-reveal branch then reads
                    // showAnswer from the model, not the tapped id, so it shows whatever the
                    // repository call left there. In Analyze and ExamScore the answer is only
                    // recorded.
                    onAnswerDone = { id ->
                        AnswerRepository.onSingleOptionQuestionAnswerDone(questionModel, id)
                        if (ExerciseSetting.showAnswerAtOnce && solution == ExerciseSolution.Exercise) {
                            questionModel.userAnswerWrapper.let { answer ->
                                showRightAnswer(questionModel.answer, answer.showAnswer)
                            }
                        } else if (solution == ExerciseSolution.Exercise) {
                            showUserAnswer(id)
                        } else if (solution == ExerciseSolution.Exam) {
                            showDisplayUserAnswer(id)
                        }
                        onUserAnswered()
                    }
                }
            }
            // Follows the same rules as the single-choice branch, except that a new answer in Exam
            // mode goes to showUserAnswer.
            QuestionType.Multiple -> {
                MultipleAnswerView(view.context).apply {
                    setChoiceList(questionModel.choices)
                    //显示答案信息
                    val showAnswer = questionModel.userAnswerWrapper.showAnswer
                    if (showAnswer.isNotBlank()) {
                        when (solution) {
                            ExerciseSolution.Exercise, ExerciseSolution.Analyze -> showRightAnswer(questionModel.answer, showAnswer)
                            ExerciseSolution.Exam,
                            ExerciseSolution.ExamScore -> showUserAnswer(showAnswer)
                        }
                    } else {
                        when (solution) {
                            ExerciseSolution.Analyze -> showRightAnswer(questionModel.answer, showAnswer)
                            else -> {}
                        }
                    }
                    onAnswerDone = { ids ->
                        AnswerRepository.onMultipleOptionQuestionAnswerDone(questionModel, ids)
                        if (ExerciseSetting.showAnswerAtOnce && solution == ExerciseSolution.Exercise) {
                            questionModel.userAnswerWrapper.let { answer ->
                                showRightAnswer(questionModel.answer, answer.showAnswer)
                            }
                        } else if (solution == ExerciseSolution.Exercise) {
                            showUserAnswer(ids)
                        } else if (solution == ExerciseSolution.Exam) {
                            showUserAnswer(ids)
                        }
                        onUserAnswered()
                    }
                }
            }
            // Subjective questions get an editable widget only in Exercise mode with no stored
            // answer, or in Exam mode. Analyze and ExamScore show no widget.
            QuestionType.Subjective -> {

                val showAnswer = questionModel.userAnswerWrapper.showAnswer

                when (solution) {
                    ExerciseSolution.Exercise -> {
                        if (showAnswer.isBlank()) {

                            val subjectiveAnswerView: SubjectiveAnswerView? = SubjectiveAnswerView(view.context).apply {
                                setEditAnswer(showAnswer)
                                onAnswerDone = { answer ->

                                    AnswerRepository.onSubjectiveQuestionAnswerDone(questionModel, answer)

                                    onUserAnswered.invoke()
                                }
                            }
                            subjectiveAnswerView
                        } else null

                    }
                    ExerciseSolution.Exam -> {
                        SubjectiveAnswerView(view.context).apply {
                            // In Exam mode, a blank stored answer opens the widget for a new
                            // entry; otherwise the stored text is loaded for modification.
                            if (showAnswer.isBlank()) {
                                setEditAnswer(showAnswer)
                            } else {
                                setModifyAnswer(showAnswer)
                            }
                            onAnswerDone = { answer ->

                                AnswerRepository.onSubjectiveQuestionAnswerDone(questionModel, answer)

                                onUserAnswered.invoke()
                            }
                        }
                    }
                    ExerciseSolution.Analyze, ExerciseSolution.ExamScore -> null
                }
            }
            else -> {
                null
            }
        }
        // When no widget was built, the frame is not cleared and keeps what it held before.
        answerView?.let {
            view.findViewById<FrameLayout>(R.id.view_answer_frame).apply {
                // Clearing first keeps exactly one answer widget in the frame.
                removeAllViews()
                addView(it)
            }
        }
    }

    /**
     * Locks the answer display. ExamScore shows the user's stored answer. Every other mode shows
     * the correct answer beside the stored one. Subjective widgets are hidden.
     */
    fun disableAnswerView(solution: ExerciseSolution) {
        val questionModelNonNull = questionModel ?: return
        val answerViewNonNull = answerView ?: return
        if (answerViewNonNull is SingleAnswerView) {
            when (solution) {
                ExerciseSolution.ExamScore -> {
                    answerViewNonNull.showDisplayUserAnswer(questionModelNonNull.userAnswerWrapper.showAnswer)
                }
                else -> {
                    answerViewNonNull.showRightAnswer(questionModelNonNull.answer, questionModelNonNull.userAnswerWrapper.showAnswer)
                }
            }
        } else if (answerViewNonNull is MultipleAnswerView) {
            when (solution) {
                ExerciseSolution.ExamScore -> answerViewNonNull.showDisplayUserAnswer(questionModelNonNull.userAnswerWrapper.showAnswer)
                else -> {
                    answerViewNonNull.showRightAnswer(questionModelNonNull.answer, questionModelNonNull.userAnswerWrapper.showAnswer)
                }
            }
        } else if (answerViewNonNull is SubjectiveAnswerView) {
            answerViewNonNull.visibility = View.GONE
        }
    }
}
