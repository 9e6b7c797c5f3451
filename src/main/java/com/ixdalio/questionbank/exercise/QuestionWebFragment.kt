/*
 * Draws one question as generated HTML in a WebView and turns taps on its custom-scheme links into
 * answers. The host, through the listener, supplies the question and the current ExerciseSolution.
 * The fragment changes that same QuestionModel in place, through AnswerRepository or its score
 * fields, and then tells the host. Each link tap is routed by prefix to onChoice, onText or
 * onScore, or marks the analysis read, and each of these ends by calling show() to rebuild the
 * whole page. onAttach must find the listener before onCreateView reads the question.
 */
package com.ixdalio.questionbank.exercise

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.ixdalio.questionbank.databinding.FragmentQuestionWebBinding
import com.ixdalio.questionbank.exercise.widget.AnswerRepository
import com.ixdalio.rx.network.questionbank.QuestionModel
import com.ixdalio.rx.network.questionbank.QuestionType

/**
 * One question drawn as a web page: its text and pictures, its options as links (a tap answers: one
 * option, or for a multiple choice toggles it) or, for a subjective question, a box for the answer
 * (and, while the exam is scored, for the user's score), and, once answered in an exercise (a
 * multiple choice on its 查看解析 link, as QuestionFragment's button) or while analysing, the
 * answer and the analysis. The host supplies the question by index, as for QuestionFragment.
 */
class QuestionWebFragment : Fragment() {

    /**
     * Adds nothing, so a host only needs QuestionFragment's listener methods under this name.
     */
    interface OnQuestionFragmentListener : QuestionFragment.OnQuestionFragmentListener

    private var listener: OnQuestionFragmentListener? = null
    private var binding: FragmentQuestionWebBinding? = null
    private var question: QuestionModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails at attach time, not later on a tap.
        listener = context as? OnQuestionFragmentListener
            ?: throw RuntimeException("$context must implement OnQuestionFragmentListener")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The question is fetched once per view. Later taps change this same object, and the host
        // sees those changes.
        question = listener?.getQuestion(requireArguments().getInt(ARG_INDEX))
        binding = FragmentQuestionWebBinding.inflate(inflater, container, false)
        // Every link is consumed (true), so the WebView never navigates. A tap only updates the
        // model and redraws.
        binding!!.questionWeb.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                when {
                    url.startsWith(SCHEME) -> onChoice(url.removePrefix(SCHEME))
                    // The page sends the text through encodeURIComponent, so it is decoded here.
                    // Option codes and scores go through without decoding.
                    url.startsWith(TEXT_SCHEME) -> onText(Uri.decode(url.removePrefix(TEXT_SCHEME)))
                    url.startsWith(SCORE_SCHEME) -> onScore(url.removePrefix(SCORE_SCHEME))
                    // Once the analysis is marked read, show() reveals the answer for a multiple
                    // choice and onChoice refuses further changes in Exercise mode.
                    url == ANALYZE_URL -> question?.let { it.isReadAnalyze = true; show() }
                }
                return true
            }
        }
        show()
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Marks the question viewed each time the page comes to the front.
        question?.userAnswerWrapper?.isViewed = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Without a listener, for example after onDetach, the fragment behaves as in Exercise mode.
     */
    private fun solution() = listener?.paperSolution() ?: ExerciseSolution.Exercise

    private fun onChoice(code: String) {
        val question = question ?: return
        // Only Exercise and Exam take option taps; in Analyze and ExamScore the options are read
        // only.
        if (solution() != ExerciseSolution.Exercise && solution() != ExerciseSolution.Exam) return
        // In Exercise mode, a non-multiple question locks after its first answer, and any question
        // locks once its analysis is read. The && binds before the ||. Exam mode never locks.
        if (solution() == ExerciseSolution.Exercise && (question.type != QuestionType.Multiple && answered(question) || question.isReadAnalyze)) return
        if (question.type == QuestionType.Multiple) {
            // Toggles the tapped code in the current set. "A,C" with C tapped becomes "A"; "A,C"
            // with B tapped becomes "A,B,C" after sorting.
            val codes = question.userAnswerWrapper.showAnswer.split(',').filter { it.isNotBlank() }.toMutableSet()
            if (!codes.remove(code)) codes.add(code)
            AnswerRepository.onMultipleOptionQuestionAnswerDone(question, codes.sorted().joinToString(","))
        } else {
            AnswerRepository.onSingleOptionQuestionAnswerDone(question, code)
        }
        // Lets the host react to the new answer, for example by refreshing its answer card.
        listener?.onUserAnswered()
        show()
    }

    /** A subjective answer typed on the page. */
    private fun onText(text: String) {
        val question = question ?: return
        if (solution() != ExerciseSolution.Exercise && solution() != ExerciseSolution.Exam) return
        AnswerRepository.onSubjectiveQuestionAnswerDone(question, text)
        listener?.onUserAnswered()
        show()
    }

    /** The user's own score of a subjective question; kept only within 0 and the full score. */
    private fun onScore(score: String) {
        val question = question ?: return
        if (solution() != ExerciseSolution.ExamScore) return
        // Text that is not a number becomes -1.0, which the validity check then rejects, so the
        // score is not saved.
        question.questionScore.userScore = score.toDoubleOrNull() ?: -1.0
        question.questionScore.isUserScoreSaved = question.questionScore.isUserScoreValid()
        show()
    }

    private fun answered(question: QuestionModel) = question.userAnswerWrapper.showAnswer.isNotBlank()

    private fun show() {
        val question = question ?: return
        // Splits the saved answer, for example "A,C", so that each chosen option can be bolded.
        val chosen = question.userAnswerWrapper.showAnswer.split(',')
        val html = StringBuilder("<html><body>")
        // The server's HTML content is used as it is; plain content is escaped before it goes into
        // the page.
        html.append("<p>").append(question.questionNumber).append(". [").append(question.type.description).append("] ")
            .append(question.htmlContent.ifBlank { TextUtils.htmlEncode(question.content) }).append("</p>").append(images(question.imageList))
        question.choices.forEach {
            val text = it.htmlContent.ifBlank { TextUtils.htmlEncode(it.content) }
            val mark = if (it.code in chosen) "<b>" else ""
            html.append("<p><a href=\"").append(SCHEME).append(it.code).append("\">")
                .append(mark).append(it.code).append(". ").append(text).append(if (mark.isEmpty()) "" else "</b>").append("</a></p>")
                .append(images(it.imageList))
        }
        // Subjective questions get a form instead of options; what the form holds depends on the
        // mode.
        if (question.type == QuestionType.Subjective) html.append(subjectiveForm(question))
        // A multiple choice stays open to changes until its analysis is read, so only the others
        // reveal the answer at once.
        val showAnalyze = solution() == ExerciseSolution.Analyze || (solution() == ExerciseSolution.Exercise
                && (answered(question) && question.type != QuestionType.Multiple || question.isReadAnalyze))
        // For example, a single choice answered in Exercise shows this block at once, while
        // nothing here shows in Exam.
        if (showAnalyze) {
            html.append("<p>答案：").append(TextUtils.htmlEncode(question.answer)).append("</p>")
                .append("<p>你的答案：").append(TextUtils.htmlEncode(question.userAnswerWrapper.showAnswer)).append("</p>")
                .append("<p>解析：").append(TextUtils.htmlEncode(question.analyze.contentText)).append("</p>")
                .append(images(question.analyze.imageList))
        } else if (solution() == ExerciseSolution.Exercise && question.type == QuestionType.Multiple) {
            // A multiple choice in Exercise offers this link, which goes through ANALYZE_URL to
            // mark the analysis read.
            html.append("<p><a href=\"").append(ANALYZE_URL).append("\">查看解析</a></p>")
        }
        html.append("</body></html>")
        // A null base URL gives the page no origin for relative links, so image sources are used
        // as given. After onDestroyView the binding is null and nothing is loaded.
        binding?.questionWeb?.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null)
    }

    /**
     * Each picture gets its own paragraph and is capped at the page width; a null list adds
     * nothing.
     */
    private fun images(urls: List<String>?) = urls.orEmpty().joinToString("") { "<p><img src=\"${TextUtils.htmlEncode(it)}\" style=\"max-width:100%\"/></p>" }

    /** A box for the answer while answering; while scoring, the answers and a box for the score. */
    private fun subjectiveForm(question: QuestionModel): String {
        // The saved answer is escaped because it goes into a textarea or text paragraph in the
        // page.
        val answer = TextUtils.htmlEncode(question.userAnswerWrapper.showAnswer)
        return when (solution()) {
            // The save link is a javascript: URL that reads the textarea and goes to TEXT_SCHEME
            // plus the encoded text, which shouldOverrideUrlLoading catches. It needs JavaScript
            // on in the WebView.
            ExerciseSolution.Exercise, ExerciseSolution.Exam ->
                "<p><textarea id=\"text\" rows=\"6\" style=\"width:100%\">$answer</textarea></p><p><a href=\"javascript:" +
                        "location.href='$TEXT_SCHEME'+encodeURIComponent(document.getElementById('text').value)\">保存答案</a></p>"
            // The score box is filled only with a saved score, so an invalid entry appears empty
            // on the next redraw.
            ExerciseSolution.ExamScore ->
                "<p>你的答案：$answer</p><p>参考答案：${TextUtils.htmlEncode(question.answer)}</p>" +
                        "<p>评分（满分${question.questionScore.score}）：<input id=\"score\" type=\"number\" value=\"" +
                        (if (question.questionScore.isUserScoreSaved) question.questionScore.userScore.toString() else "") +
                        "\"/> <a href=\"javascript:location.href='$SCORE_SCHEME'+document.getElementById('score').value\">确定</a></p>"
            else -> ""
        }
    }

    companion object {
        private const val ARG_INDEX = "index"
        private const val SCHEME = "answer:"
        private const val TEXT_SCHEME = "answer-text:"
        private const val SCORE_SCHEME = "answer-score:"
        private const val ANALYZE_URL = "answer-analyze:"

        /**
         * Only the index is stored; the host resolves it to a question in onCreateView.
         */
        fun newInstance(userId: String, subjectId: String, index: Int) = QuestionWebFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_INDEX, index)
            }
        }
    }
}
