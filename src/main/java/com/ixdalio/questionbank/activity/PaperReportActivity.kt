/*
 * Shows the report for one exam record. It reads the record and subject ids from the launching
 * intent and fetches the report through ApiQuestionBank. It numbers the questions consecutively
 * across all type groups and gives the grouped map to an AnswerCardGroupAdapter. The two buttons
 * and each tapped question open ExamAnalyzeExerciseActivity with the same ids. Pull-to-refresh
 * runs the same fetch again, and an empty result or a failed request hides the bottom bar and
 * shows a message instead.
 */
package com.ixdalio.questionbank.activity

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.showDataOrNot
import com.ixdalio.questionbank.databinding.ActivityPaperReportBinding
import com.ixdalio.questionbank.exercise.AnswerCardGroupAdapter
import com.ixdalio.questionbank.exercise.ExamAnalyzeExerciseActivity
import com.ixdalio.questionbank.exercise.ExerciseSolution
import com.ixdalio.questionbank.exercise.ExerciseSolutionAddition
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.ExamAnalysisType
import com.ixdalio.rx.network.questionbank.QuestionModel
import com.ixdalio.rx.network.questionbank.QuestionType

class PaperReportActivity : BaseActivity() {

    /**
     * init and both network callbacks read this binding, so it has to be inflated before either
     * runs.
     */
    private lateinit var binding: ActivityPaperReportBinding
    private var outSideAdapter: AnswerCardGroupAdapter? = null
    private var subjectId: String = ""
    private var paperId: String = ""
    /**
     * Keyed by question type and refilled on each successful fetch; this same map instance is
     * passed to the adapter.
     */
    private var reportMap: MutableMap<QuestionType, List<QuestionModel>> = mutableMapOf()

    override fun onCreateViewBinding() {
        binding = ActivityPaperReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getLayoutResId(): Int = R.layout.activity_paper_report

    override fun init() {
        // A missing extra becomes an empty string rather than null, and that empty id is still
        // sent to the request.
        paperId = intent.getStringExtra(KEY_RECORD_ID).orEmpty()
        subjectId = intent.getStringExtra("subjectId").orEmpty()

        // Opens the analysis with ExamAnalysisType.Wrong, while the button below leaves the type
        // to the method's default.
        binding.wrongExplain.setOnClickListener {
            ExamAnalyzeExerciseActivity.startExamAnalyzeExerciseActivity(
                this,
                subjectId,
                paperId,
                ExamAnalysisType.Wrong
            )
        }
        binding.allExplain.setOnClickListener {
            ExamAnalyzeExerciseActivity.startExamAnalyzeExerciseActivity(
                this,
                subjectId,
                paperId
            )
        }

        binding.paperReportListView.layoutManager = LinearLayoutManager(this)
        // If the transparent drawable cannot be loaded, the decoration keeps its default divider.
        binding.paperReportListView.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(
                    this@PaperReportActivity,
                    R.drawable.divider_transparent
                )?.let {
                    setDrawable(it)
                }
            })

        binding.paperReportRefreshLayout.apply {
            // The spinner is turned on here for the first load, and each callback turns it off
            // again.
            isRefreshing = true
            setOnRefreshListener {
                getPaperReport(subjectId, paperId)
            }
        }
        getPaperReport(subjectId, paperId)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.share_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * No item from share_menu is handled here, so every selection falls through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    private fun getPaperReport(subjectId: String, recordId: String) {
        // The first lambda handles a response and the second handles a failure; the failure's two
        // arguments are ignored.
        ApiQuestionBank.getPaperReport(subjectId, recordId, { paperReportModel ->
            if (binding.paperReportRefreshLayout.isRefreshing) {
                binding.paperReportRefreshLayout.isRefreshing = false
            }
            if (paperReportModel.list.isNotEmpty()) {
                showDataOrNot(binding.paperReportRefreshLayout, binding.noDataTips, true, "")
                binding.noDataLayout.visibility = View.GONE
                binding.bottomLayout.visibility = View.VISIBLE
                // Running offset so that numbering continues from one group to the next instead of
                // restarting at 1.
                var amount = 0
                paperReportModel.list.forEach {
                    // 设置应答详情内questionNumber
                    it.questions.forEachIndexed { index, questionModel ->
                        questionModel.questionNumber = (index + 1 + amount)
                    }
                    // The offset grows by the group's totalNumbers, not by the number of questions
                    // it holds. For example, a first group with totalNumbers 3 is numbered 1 to 3,
                    // and the next group starts at 4.
                    amount += it.totalNumbers
                    reportMap[it.type] = it.questions
                }
                // A new adapter is built on every successful fetch, refreshes included. A tapped
                // question's 1-based questionNumber minus one gives the 0-based index across the
                // whole paper.
                outSideAdapter = AnswerCardGroupAdapter(
                    ExerciseSolution.Analyze,
                    reportMap,
                    ExerciseSolutionAddition.Report,
                    paperReportModel,
                    { position ->
                        // Opens the analysis at the tapped question
                        ExamAnalyzeExerciseActivity.startExamAnalyzeExerciseActivity(
                            this,
                            subjectId,
                            recordId,
                            index = position.questionNumber - 1
                        )
                    }
                )

                binding.paperReportListView.adapter = outSideAdapter
                outSideAdapter?.notifyDataSetChanged()
            } else {
                // A response with an empty list shows the no-data text instead of the network
                // message.
                binding.bottomLayout.visibility = View.GONE
                binding.noDataLayout.visibility = View.VISIBLE
                showDataOrNot(
                    binding.paperReportRefreshLayout, binding.noDataTips,
                    false,
                    getString(R.string.no_data_tips)
                )
            }
        }, { _, _ ->
            if (binding.paperReportRefreshLayout.isRefreshing) {
                binding.paperReportRefreshLayout.isRefreshing = false
            }
            // A failed request hides the same views as an empty result but shows the network
            // message.
            binding.bottomLayout.visibility = View.GONE
            binding.noDataLayout.visibility = View.VISIBLE
            showDataOrNot(
                binding.paperReportRefreshLayout, binding.noDataTips,
                false,
                getString(R.string.network_tip)
            )
        })
    }

    companion object {
        /**
         * init reads the record id under this key, but the "subjectId" key is written as a literal
         * in two places, so both must change together.
         */
        private const val KEY_RECORD_ID = "recordId"
        /**
         * Starting the screen through this method keeps the extra keys in step with what init
         * reads.
         */
        fun startPaperReportActivity(activity: Activity, recordId: String, subjectId: String) {
            Intent(activity, PaperReportActivity::class.java).apply {
                putExtra(KEY_RECORD_ID, recordId)
                putExtra("subjectId", subjectId)
            }.also {
                activity.startActivity(it)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
