package com.ixdalio.questionbank.exercise

import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.questionbank.AnswerStatue
import com.ixdalio.rx.network.questionbank.PaperInfoModel
import com.ixdalio.rx.network.questionbank.QuestionModel
import com.ixdalio.rx.network.questionbank.QuestionType

/**
 * The paper an exercise screen works on. The server sends it in pages: every question has its
 * place (0-based index, numbered from 1) among totalNumber, and the pages loaded so far form one
 * run from loadedStart to loadedEnd; the pages beside that run are loaded when the user comes near
 * them.
 */
class ExerciseData {

    /** A page to ask the server for. */
    class Page(val isValid: Boolean, val startIndex: Int, val itemSize: Int)

    var userId = ""
    var subjectId = ""
    var sectionId = ""
    var recordId = ""
    var solution = ExerciseSolution.Exercise

    /** Exam length and time left, in seconds. */
    var examDuration = 0
    var examRemainingTime = 0

    var currentQuestionIndex = 0

    var totalNumber = 0
        private set

    private var questions = arrayOfNulls<QuestionModel>(0)
    private var loadedStart = 0
    private var loadedEnd = 0

    val currentQuestion: QuestionModel get() = getQuestion(currentQuestionIndex)

    val isLastQuestion: Boolean get() = currentQuestionIndex == totalNumber - 1

    val nextPage: Page
        get() = Page(loadedEnd < totalNumber, loadedEnd, Network.PAGE_SIZE)

    val previousPage: Page
        get() = (loadedStart - Network.PAGE_SIZE).coerceAtLeast(0).let { Page(loadedStart > 0, it, loadedStart - it) }

    /** The user is within two questions of the end (or start) of what is loaded. */
    val needLoadingNextPage: Boolean get() = currentQuestionIndex >= loadedEnd - 2

    val needLoadingPreviousPage: Boolean get() = currentQuestionIndex <= loadedStart + 1

    /** The subjective questions the user has scored, handed in with the paper. */
    val userScoreQuestion: List<QuestionModel>
        get() = loaded().filter { it.type == QuestionType.Subjective && it.questionScore.isUserScoreSaved }

    /** A new paper: its exam record and time, its first page, and the question the user stopped at. */
    fun parsePaperInfoModel(model: PaperInfoModel) {
        recordId = model.examInfo.recordId
        examDuration = model.examInfo.examDuration
        examRemainingTime = model.examInfo.examRemainingTime
        totalNumber = model.totalSize.coerceAtLeast(model.pageOffset + model.questionList.size)
        questions = arrayOfNulls(totalNumber)
        loadedStart = model.pageOffset
        loadedEnd = model.pageOffset + model.questionList.size
        place(model)
        val last = model.lastQuestion.questionNumber - 1
        currentQuestionIndex = if (last in loadedStart until loadedEnd) last else loadedStart
    }

    fun parseNextPaperInfoModel(model: PaperInfoModel) {
        place(model)
        loadedEnd = maxOf(loadedEnd, model.pageOffset + model.questionList.size)
    }

    fun parsePreviousPaperInfoModel(model: PaperInfoModel) {
        place(model)
        loadedStart = minOf(loadedStart, model.pageOffset)
    }

    private fun place(model: PaperInfoModel) {
        model.questionList.forEachIndexed { i, question ->
            val index = model.pageOffset + i
            if (index < totalNumber) {
                question.questionNumber = index + 1
                questions[index] = question
            }
        }
    }

    /** The question at index; one not loaded yet is an empty question with its number. */
    fun getQuestion(index: Int): QuestionModel =
        questions.getOrNull(index) ?: QuestionModel().also { it.questionNumber = index + 1 }

    fun setCurrentQuestionByNumber(questionNumber: Int) {
        currentQuestionIndex = (questionNumber - 1).coerceIn(0, (totalNumber - 1).coerceAtLeast(0))
    }

    /** The loaded questions by type, in paper order. */
    fun questionGroupByType(): Map<QuestionType, List<QuestionModel>> = loaded().groupBy { it.type }

    /** The questions whose answer the user has given or changed here. */
    fun getUserAnswerQuestion(): List<QuestionModel> = loaded().filter { it.userAnswerWrapper.isAnswerModify }

    /** Where the user stopped: the first unanswered question, or the current one if all are answered. */
    fun getUnansweredQuestionIndex(): Int =
        questions.indexOfFirst { it != null && it.userAnswerWrapper.answerStatus in listOf(AnswerStatue.None, AnswerStatue.Unanswered) }
            .let { if (it < 0) currentQuestionIndex else it }

    fun hasNeedScoreQuestion() = needScoreQuestion() != null

    /** The first subjective question the user has not scored yet. */
    fun needScoreQuestion(): QuestionModel? =
        loaded().firstOrNull { it.type == QuestionType.Subjective && !it.questionScore.isUserScoreSaved }

    private fun loaded() = questions.filterNotNull()
}
