/*
 * Builds the answer card list, where each row shows one question type group from questionMap. A
 * row has a title, a count line, a five-column grid of question numbers and a two-column grid of
 * status tips. In Report mode an extra score header comes first at position 0. onBindViewHolder
 * picks a binder by solutionAddition. Each binder groups that type's questions by answer status or
 * by isViewed, then createQuestionNumberList and createQuestionStatusListByAnswerStatus turn the
 * groups into AnswerCardGroupShowInfo items whose text colors and backgrounds depend on
 * exerciseSolution. Tapping a number passes that question's QuestionModel to onNumberClick, and
 * rows follow the iteration order of questionMap's keys.
 */
package com.ixdalio.questionbank.exercise

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.view.CircleProgressView
import com.ixdalio.rx.network.questionbank.AnswerStatue
import com.ixdalio.rx.network.questionbank.PaperReportModel
import com.ixdalio.rx.network.questionbank.QuestionModel
import com.ixdalio.rx.network.questionbank.QuestionType

internal class AnswerCardGroupAdapter(
    private val exerciseSolution: ExerciseSolution,
    private val questionMap: Map<QuestionType, List<QuestionModel>>?,
    private val solutionAddition: ExerciseSolutionAddition,
    extendedData: Any? = null,
    private val onNumberClick: (QuestionModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only a PaperReportModel is kept; any other extendedData, or none, leaves this null, and the
     * Report header row is then created but never filled.
     */
    private val reportModel: PaperReportModel? = extendedData as? PaperReportModel

    /**
     * Only Report mode produces two view types; the enum ordinals serve as view type ids, so
     * onCreateViewHolder must compare against the same ordinals.
     */
    override fun getItemViewType(position: Int): Int {
        return if (solutionAddition == ExerciseSolutionAddition.Report && position == 0) {
            ExerciseSolutionAddition.Report.ordinal
        } else {
            ExerciseSolutionAddition.None.ordinal
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == ExerciseSolutionAddition.Report.ordinal) {
            val inflater = LayoutInflater.from(parent.context)
            AnswerCardGroupForReportViewHolder(inflater, parent)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            AnswerCardGroupViewHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no map nothing is bound at all; getItemCount then gives 0, or 1 in Report mode, so
        // only an empty header row could reach here.
        val questionMap = questionMap ?: return

        when (solutionAddition) {
            ExerciseSolutionAddition.None -> {
                if (holder is AnswerCardGroupViewHolder) {
                    onExerciseSolutionAdditionNone(holder, position, questionMap)
                }
            }
            ExerciseSolutionAddition.WrongAnalyze -> {
                if (holder is AnswerCardGroupViewHolder) {
                    onExerciseSolutionAdditionWrong(holder, position, questionMap)
                }
            }
            ExerciseSolutionAddition.Report -> {
                if (holder is AnswerCardGroupViewHolder) {
                    // Group rows sit one slot lower because the header takes position 0, so
                    // position 1 binds the first key; Report rows reuse the plain binder.
                    onExerciseSolutionAdditionNone(holder, position - 1, questionMap)
                } else if (holder is AnswerCardGroupForReportViewHolder && reportModel != null) {
                    // The header is filled only when extendedData was a PaperReportModel.
                    onExerciseSolutionAdditionReport(holder, reportModel)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the score header, for example 3 question types give 4 items.
        return if (solutionAddition == ExerciseSolutionAddition.Report) {
            (questionMap?.size ?: 0) + 1
        } else {
            questionMap?.size ?: 0
        }
    }

    private fun onExerciseSolutionAdditionNone(
        holder: AnswerCardGroupViewHolder,
        position: Int,
        map: Map<QuestionType, List<QuestionModel>>
    ) {
        // The position indexes a fresh list of the keys, so the map must keep the same iteration
        // order between counting and binding.
        val type = map.keys.toList()[position]
        val list = map[type] ?: ArrayList()
        // Each question falls into the bucket of its answer status; missing buckets count as 0
        // below.
        val statusMap = list.groupBy { it.userAnswerWrapper.answerStatus }
        val answeredSize = statusMap[AnswerStatue.Answered]?.size ?: 0
        val rightSize = statusMap[AnswerStatue.Right]?.size ?: 0
        val wrongSize = statusMap[AnswerStatue.Wrong]?.size ?: 0
        val noneSize = statusMap[AnswerStatue.None]?.size ?: 0
        val unanswered = statusMap[AnswerStatue.Unanswered]?.size ?: 0
        val size = list.size
        // None and Unanswered both count as not done; for example 10 questions with 3 Right, 2
        // Wrong, 1 Answered and 4 Unanswered give doneSize 6 and the count line "共10题，已作答6题".
        val doneSize = answeredSize + rightSize + wrongSize

        // 顶部是题目分类标题
        holder.typeView.text = type.description

        // 显示该类型题目总共有多少题和答题了多少题
        holder.countView.text = "共${size}题，已作答${doneSize}题"

        // 填充该类型题目
        holder.numberListView.apply {
            // A new layout manager and adapter are set on every bind, so a recycled row does not
            // keep the previous group's numbers; the index the number adapter passes back is
            // looked up in this group's list.
            layoutManager = GridLayoutManager(context, 5)
            adapter = AnswerCardNumberAdapter(
                createQuestionNumberList(list)
            ) { onNumberClick(list[it]) }
            // Turned off so the inner grid does not take part in nested scrolling inside the outer
            // list.
            isNestedScrollingEnabled = false
        }

        // 显示该类型题目下方的状态信息，数量为 0 的状态不显示
        val statusTipMap = mutableMapOf<AnswerStatue, Int>()
        // Zero counts are dropped, and mutableMapOf keeps insertion order, so the tips appear in
        // the order they are added below.
        fun addCountMap(status: AnswerStatue, count: Int) {
            if (count > 0) {
                statusTipMap[status] = count
            }
        }
        // Practice modes list each result separately, while exam modes merge Right, Wrong and
        // Answered into one Answered tip; with the example above, Exercise gives Answered 1, Right
        // 3, Unanswered 4, Wrong 2, and Exam gives Answered 6, Unanswered 4.
        when (exerciseSolution) {
            ExerciseSolution.Exercise,
            ExerciseSolution.Analyze -> {
                addCountMap(AnswerStatue.Answered, answeredSize)
                addCountMap(AnswerStatue.Right, rightSize)
                addCountMap(AnswerStatue.Unanswered, unanswered + noneSize)
                addCountMap(AnswerStatue.Wrong, wrongSize)
            }
            ExerciseSolution.ExamScore,
            ExerciseSolution.Exam -> {
                addCountMap(AnswerStatue.Answered, doneSize)
                addCountMap(AnswerStatue.Unanswered, unanswered + noneSize)
            }
        }
        holder.statusListView.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = AnswerCardStatusAdapter(createQuestionStatusListByAnswerStatus(statusTipMap))
            isNestedScrollingEnabled = false
        }
    }

    private fun onExerciseSolutionAdditionWrong(
        holder: AnswerCardGroupViewHolder,
        position: Int,
        map: Map<QuestionType, List<QuestionModel>>
    ) {
        val type = map.keys.toList()[position]
        val list = map[type] ?: ArrayList()
        // Questions are split only by isViewed here; answer status plays no part in this mode's
        // count line or tips.
        val statusMap = list.groupBy { it.userAnswerWrapper.isViewed }
        val viewedSize = statusMap[true]?.size ?: 0
        val unviewedSize = statusMap[false]?.size ?: 0

        // 顶部是题目分类标题
        holder.typeView.text = type.description

        // 显示该类型题目总共有多少题和查看了多少题
        holder.countView.text = "共${list.size}题，已查看${viewedSize}题"

        // 填充该类型题目
        holder.numberListView.apply {
            layoutManager = GridLayoutManager(context, 5)
            adapter = AnswerCardNumberAdapter(
                createQuestionNumberList(list)
            ) { onNumberClick(list[it]) }
            isNestedScrollingEnabled = false
        }

        // 显示该类型题目下方的状态信息
        val statusTipList = ArrayList<AnswerCardGroupShowInfo>()
        // Tips are built directly here rather than through createQuestionStatusListByAnswerStatus,
        // and a tip whose count is zero is left out.
        if (viewedSize > 0) {
            statusTipList.add(AnswerCardGroupShowInfo("已查看题目", background = R.drawable.bg_answer_card_status_answered))
        }
        if (unviewedSize > 0) {
            statusTipList.add(AnswerCardGroupShowInfo("未查看题目", background = R.drawable.bg_answer_card_status_unanswered))
        }
        holder.statusListView.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = AnswerCardStatusAdapter(statusTipList)
            isNestedScrollingEnabled = false
        }
    }

    private fun onExerciseSolutionAdditionReport(
        holder: AnswerCardGroupForReportViewHolder,
        reportModel: PaperReportModel
    ) {
        with (holder.itemView) {
            findViewById<TextView>(R.id.paper_name).text = reportModel.name
            findViewById<TextView>(R.id.score).text = reportModel.score.toString()
            findViewById<TextView>(R.id.total_score).text = context.getString(R.string.score_tip, reportModel.totalScore.toInt())
            // Progress is score as a percentage of totalScore, computed in floats; for example 72
            // out of 120 gives 60.
            findViewById<CircleProgressView>(R.id.paper_progress_score).progress = (reportModel.score.toFloat() / reportModel.totalScore.toFloat()) * 100
            findViewById<TextView>(R.id.answer_duration).text = reportModel.answerDuration
            findViewById<TextView>(R.id.duration).text = context.getString(R.string.duration_total, reportModel.duration)
            findViewById<TextView>(R.id.right_rate).text = reportModel.rightRate
            findViewById<TextView>(R.id.beat_rate).text = context.getString(R.string.beat_tip, reportModel.beatRate)
            findViewById<TextView>(R.id.ranking).text = reportModel.ranking.toString()
            findViewById<TextView>(R.id.answer_count).text = context.getString(R.string.answer_count, reportModel.answerCount)
        }
    }

    /**
     * Produces one item per question in the same order, so item i matches questionList[i], which
     * the click lookup relies on.
     */
    private fun createQuestionNumberList(questionList: List<QuestionModel>): List<AnswerCardGroupShowInfo> {
        return questionList.map {
            val questionNumber = "${it.questionNumber}"
            val answerStatus = it.userAnswerWrapper.answerStatus
            // White text marks a question as done: any of Right, Wrong or Answered in None or
            // Report, or viewed in WrongAnalyze; every other case is black.
            val isWhiteText = when (solutionAddition) {
                ExerciseSolutionAddition.None,
                ExerciseSolutionAddition.Report -> {
                    answerStatus == AnswerStatue.Right || answerStatus == AnswerStatue.Wrong || answerStatus == AnswerStatue.Answered
                }
                ExerciseSolutionAddition.WrongAnalyze -> {
                    it.userAnswerWrapper.isViewed
                }
            }
            val textColor = if (isWhiteText) Color.WHITE else Color.BLACK
            // The background is chosen by exerciseSolution first, and only Analyze also checks
            // solutionAddition; Exam and ExamScore give Right, Wrong and Answered the same
            // answered background, and Exercise follows answer status even in WrongAnalyze, where
            // the text color follows isViewed.
            val background = when (exerciseSolution) {
                ExerciseSolution.Exercise -> {
                    when (it.userAnswerWrapper.answerStatus) {
                        AnswerStatue.Right -> R.drawable.bg_answer_card_status_right
                        AnswerStatue.Wrong -> R.drawable.bg_answer_card_status_wrong
                        AnswerStatue.Answered -> R.drawable.bg_answer_card_status_answered
                        else -> R.drawable.bg_answer_card_status_unanswered
                    }
                }
                ExerciseSolution.Analyze -> {
                    when (solutionAddition) {
                        ExerciseSolutionAddition.None,
                        ExerciseSolutionAddition.Report -> {
                            when (it.userAnswerWrapper.answerStatus) {
                                AnswerStatue.Right -> R.drawable.bg_answer_card_status_right
                                AnswerStatue.Wrong -> R.drawable.bg_answer_card_status_wrong
                                AnswerStatue.Answered -> R.drawable.bg_answer_card_status_answered
                                else -> R.drawable.bg_answer_card_status_unanswered
                            }
                        }
                        ExerciseSolutionAddition.WrongAnalyze -> {
                            when (it.userAnswerWrapper.isViewed) {
                                true -> R.drawable.bg_answer_card_status_answered
                                else -> R.drawable.bg_answer_card_status_unanswered
                            }
                        }
                    }
                }
                ExerciseSolution.ExamScore,
                ExerciseSolution.Exam -> {
                    when (it.userAnswerWrapper.answerStatus) {
                        AnswerStatue.Right,
                        AnswerStatue.Wrong,
                        AnswerStatue.Answered -> R.drawable.bg_answer_card_status_answered
                        else -> R.drawable.bg_answer_card_status_unanswered
                    }
                }
            }
            AnswerCardGroupShowInfo(questionNumber, textColor, background)
        }
    }

    /**
     * Turns each status count into a label made of status text, count and the 题 suffix, keeping
     * the map's order; for example Right with 3 in Exercise gives "正确3题".
     */
    private fun createQuestionStatusListByAnswerStatus(questionStatusCountMap: Map<AnswerStatue, Int>): List<AnswerCardGroupShowInfo> {
        return questionStatusCountMap.map {
            val statusTip = when (exerciseSolution) {
                ExerciseSolution.Exercise,
                ExerciseSolution.Analyze -> {
                    val statusText = when (it.key) {
                        AnswerStatue.Right -> "正确"
                        AnswerStatue.Wrong -> "错误"
                        AnswerStatue.Answered -> "已作答"
                        else -> "未作答"
                    }
                    statusText + "${it.value}" + "题"
                }
                ExerciseSolution.Exam,
                ExerciseSolution.ExamScore -> {
                    // In exam modes every answered key reads "已作答", so no right or wrong split is
                    // shown.
                    val statusText = when (it.key) {
                        AnswerStatue.Right,
                        AnswerStatue.Wrong,
                        AnswerStatue.Answered -> "已作答"
                        else -> "未作答"
                    }
                    statusText + "${it.value}" + "题"
                }
            }
            // The background follows the same mapping as the label, so exam modes only use the
            // answered and unanswered drawables.
            val background = when (exerciseSolution) {
                ExerciseSolution.Exercise,
                ExerciseSolution.Analyze -> {
                    when (it.key) {
                        AnswerStatue.Right -> R.drawable.bg_answer_card_status_right
                        AnswerStatue.Wrong -> R.drawable.bg_answer_card_status_wrong
                        AnswerStatue.Answered -> R.drawable.bg_answer_card_status_answered
                        else -> R.drawable.bg_answer_card_status_unanswered
                    }
                }
                ExerciseSolution.Exam,
                ExerciseSolution.ExamScore -> {
                    when (it.key) {
                        AnswerStatue.Right,
                        AnswerStatue.Wrong,
                        AnswerStatue.Answered -> R.drawable.bg_answer_card_status_answered
                        else -> R.drawable.bg_answer_card_status_unanswered
                    }
                }
            }
            AnswerCardGroupShowInfo(statusTip, background = background)
        }
    }

}
