/*
 * Shows the user's favourite questions for the subject saved in preferences, with a count per
 * question type, a row of type filter buttons and an expandable list of chapters. init sets up
 * pull-to-refresh and an empty sectioned adapter. onResume, pull-to-refresh and each filter click
 * all call getFavorListData, which fetches from ApiQuestionBank and rebuilds the counts, buttons
 * and chapter sections in its success callback. selectedQuestionType is shared state: it is the
 * filter sent to the API and is also passed on when a chapter or section opens
 * CollectExerciseActivity.
 */
package com.ixdalio.questionbank.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.exercise.CollectExerciseActivity
import com.ixdalio.questionbank.adapter.ExpandChapterSection
import com.ixdalio.questionbank.databinding.ActivityFavorListBinding
import com.ixdalio.questionbank.showDataOrNot
import com.ixdalio.questionbank.utils.PreferenceUtil
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.QuestionType
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class FavorListActivity : BaseActivity() {

  private lateinit var binding: ActivityFavorListBinding

  /**
   * Created in init and null until then, which is why every use goes through a safe call.
   */
  private var sectionAdapter: SectionedRecyclerViewAdapter? = null
  private var subjectId = ""
  /**
   * Starts at All, is changed only by a filter button click, and is kept across reloads in
   * onResume.
   */
  private var selectedQuestionType =
    QuestionType.All

  override fun onCreateViewBinding() {
    binding = ActivityFavorListBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  override fun getLayoutResId(): Int {
    return R.layout.activity_favor_list
  }

  override fun init() {
    // Read only here, so the subject is fixed for the lifetime of this activity instance.
    subjectId = PreferenceUtil(this).getSubjectId()
    sectionAdapter = SectionedRecyclerViewAdapter()
    binding.apply {
      refreshLayout.setOnRefreshListener { getFavorListData(subjectId, selectedQuestionType) }

      expandRecyclerListView.layoutManager = LinearLayoutManager(this@FavorListActivity)
      expandRecyclerListView.adapter = sectionAdapter
      expandRecyclerListView.isNestedScrollingEnabled = false
    }
  }

  /**
   * 获取收藏列表数据
   */
  private fun getFavorListData(subjectId: String, subjectType: QuestionType) {
    // The spinner turns on for every load, including onResume and filter clicks, and both
    // callbacks turn it off again.
    binding.refreshLayout.isRefreshing = true
    ApiQuestionBank.getFavorList(
        subjectId,
        subjectType.value,
        { it ->
          binding.apply {
            //显示主内容布局
            showDataOrNot(rootView, noDataTips, true, "")
            refreshLayout.isRefreshing = false
            //收藏题目数量
            if (it.countList.isNotEmpty()) {
              viewLine.visibility = View.VISIBLE
              typeLayout.visibility = View.VISIBLE
              viewLine2.visibility = View.VISIBLE
              //题目数据
              val typeList = mutableListOf<QuestionType>()
              var allCount = 0
              // The four counts are reset to zero before the loop so that a type missing from
              // countList shows 0 rather than a value from an earlier load. For example, countList
              // Single 3 and Judgment 2 gives allCount 5, with multiple and subjective left at 0.
              binding.singleCountTv.text = getString(R.string.single_count, 0)
              binding.multiplyCountTv.text = getString(R.string.multiply_count, 0)
              binding.subjectCountTv.text = getString(R.string.subject_count, 0)
              binding.judgeCountTv.text = getString(R.string.judge_count, 0)
              it.countList.forEach { countModel ->
                allCount += countModel.count
                typeList.add(countModel.type)
                when (countModel.type) {
                  QuestionType.Single -> {
                    binding.singleCountTv.text = getString(R.string.single_count, countModel.count)
                  }
                  QuestionType.Multiple -> {
                    binding.multiplyCountTv.text = getString(R.string.multiply_count, countModel.count)
                  }
                  QuestionType.Subjective -> {
                    binding.subjectCountTv.text = getString(R.string.subject_count, countModel.count)
                  }
                  QuestionType.Judgment -> {
                    binding.judgeCountTv.text = getString(R.string.judge_count, countModel.count)
                  }
                  else -> {}
                }
              }

              countTv.text = allCount.toString()
              //全部 放在首位
              typeList.add(0, QuestionType.All)
              val textViewList= arrayListOf(textAll, textView1, textView2, textView3, textView4)
              // Every button is hidden first, so buttons not used by this load stay hidden.
              textViewList.forEach { it.visibility = View.GONE }
              typeList.forEachIndexed { index, questionType ->
                textViewList[index].text = questionType.description
                textViewList[index].tag = questionType
                textViewList[index].visibility = View.VISIBLE

                // A click unchecks every button, checks this one, stores its type and reloads. The
                // reload rebuilds the buttons and their listeners from the new response.
                textViewList[index].setOnClickListener {
                  textViewList.forEach {
                    it.isChecked = false
                  }
                  textViewList[index].isChecked = true

                  selectedQuestionType = questionType
                  getFavorListData(subjectId, selectedQuestionType)
                }
              }

            } else {
              //没有收藏
              countTv.text = "0"
              binding.singleCountTv.text = getString(R.string.single_count, 0)
              binding.multiplyCountTv.text = getString(R.string.multiply_count, 0)
              binding.subjectCountTv.text = getString(R.string.subject_count, 0)
              binding.judgeCountTv.text = getString(R.string.judge_count, 0)

              viewLine.visibility = View.GONE
              typeLayout.visibility = View.INVISIBLE
              viewLine2.visibility = View.GONE
            }
            //章节数据
            sectionAdapter?.removeAllSections()
            sectionAdapter?.notifyDataSetChanged()
            if (it.list.isNotEmpty()) {
              //有收藏章节
              showDataOrNot(nestedScrollView, noDataTips, true, "")
              it.list.forEach { chapterModel ->
                sectionAdapter?.apply {
                  // Each chapter becomes one expandable section. A group click passes the chapter
                  // id, and a child click passes the id of chapterModel.list at the clicked
                  // position, both with the filter current at click time.
                  val expandSection = ExpandChapterSection(chapterModel, sectionAdapter)
                  // A chapter without sections, or a section, opens its favourite questions.
                  expandSection.groupListener = {
                    CollectExerciseActivity.startCollectExercise(this@FavorListActivity, subjectId, chapterModel.id, selectedQuestionType)
                  }
                  expandSection.childListener = { position ->
                    CollectExerciseActivity.startCollectExercise(this@FavorListActivity, subjectId, chapterModel.list[position].id, selectedQuestionType)
                  }
                  addSection(expandSection)
                }
              }
              sectionAdapter?.notifyDataSetChanged()
            } else {
              //没有收藏章节 也就是没有收藏数据
              sectionAdapter?.removeAllSections()
              sectionAdapter?.notifyDataSetChanged()
              showDataOrNot(
                  nestedScrollView, noDataTips, false, getString(R.string.no_data_tips)
              )
            }
          }
        },
        { _, _ ->
          binding.refreshLayout.isRefreshing = false
          showDataOrNot(
              binding.rootView, binding.noDataTips, false, getString(R.string.network_tip)
          )
        }
    )
  }

  override fun onResume() {
    super.onResume()
    // Reloads every time the screen comes back, so returning from an opened exercise refreshes the
    // list with the current filter.
    getFavorListData(subjectId, selectedQuestionType)
  }

}
