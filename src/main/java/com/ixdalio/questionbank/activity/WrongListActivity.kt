/*
 * Shows the wrong-answer counts for the stored subject, split into single-choice, multiple-choice
 * and judgement questions, with a toggle between a new-wrong view and an all-history view. Each
 * onResume fetches the counts through ApiQuestionBank.getWrongList and keeps them in
 * wrongListModel. Toggling then redraws from that cache, or fetches again if the last request
 * failed. showView hides each category whose count is zero and shows a no-data or network tip when
 * all three are zero. The six buttons open WrongExerciseActivity with a QuestionSource picked from
 * the current toggle, and a banner ad is requested once in init.
 */
package com.ixdalio.questionbank.activity

import android.view.View
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.adClick
import com.ixdalio.questionbank.databinding.ActivityWrongListBinding
import com.ixdalio.questionbank.exercise.WrongExerciseActivity
import com.ixdalio.questionbank.utils.BannerUtils
import com.ixdalio.questionbank.utils.PreferenceUtil
import com.ixdalio.rx.network.ad.AdModel
import com.ixdalio.rx.network.ad.ApiAd
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.QuestionSource
import com.ixdalio.rx.network.questionbank.WrongListModel
import com.jallevo.app.rx.base.image.BaseImage

class WrongListActivity : BaseActivity() {
    lateinit var binding: ActivityWrongListBinding
    /**
     * Set true only by the getWrongList failure callback and back to false on success; while true,
     * setWrongType fetches again instead of drawing the cached zeros.
     */
    private var networkError = false   //加载数据是因为网络原因还是 没有数据，默认false 没有数据
    private var subjectId =
        ""
    /**
     * Replaced by an empty model at the start of every fetch, so after a failed request the cache
     * holds only default values.
     */
    private var wrongListModel = WrongListModel()
    /**
     * Filled by getAdData; the ad click handler reads its first element.
     */
    private var ads = kotlin.collections.ArrayList<AdModel>()
    /**
     * Starts at New, so the first fetch draws the week counts and the buttons use the WrongWeek
     * sources.
     */
    private var wrongType = WrongType.New

    override fun onCreateViewBinding() {
        binding = ActivityWrongListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_wrong_list
    }

    override fun init() {
        subjectId = PreferenceUtil(this).getSubjectId()
        binding.apply {
            newBtn.setOnClickListener { setWrongType(WrongType.New) }
            totalBtn.setOnClickListener { setWrongType(WrongType.All) }
            toQuestionSingle.setOnClickListener {
                // With wrongType All this passes WrongSingle; with New it passes WrongWeekSingle.
                // The other buttons follow the same pattern for their question kind.
                WrongExerciseActivity.startWrongExercise(
                    this@WrongListActivity,
                    subjectId,
                    if (wrongType == WrongType.All) QuestionSource.WrongSingle else QuestionSource.WrongWeekSingle
                )
            }
            // Same source choice as toQuestionSingle, plus the trailing true that every explain
            // button passes.
            toExplainSingle.setOnClickListener {
                WrongExerciseActivity.startWrongExercise(
                    this@WrongListActivity,
                    subjectId,
                    if (wrongType == WrongType.All) QuestionSource.WrongSingle else QuestionSource.WrongWeekSingle,
                    true
                )
            }
            toQuestionMultiply.setOnClickListener {
                WrongExerciseActivity.startWrongExercise(
                    this@WrongListActivity,
                    subjectId,
                    if (wrongType == WrongType.All) QuestionSource.WrongMultiple else QuestionSource.WrongWeekMultiple
                )
            }
            toExplainMultiply.setOnClickListener {
                WrongExerciseActivity.startWrongExercise(
                    this@WrongListActivity,
                    subjectId,
                    if (wrongType == WrongType.All) QuestionSource.WrongMultiple else QuestionSource.WrongWeekMultiple,
                    true
                )
            }
            toQuestionJudge.setOnClickListener {
                WrongExerciseActivity.startWrongExercise(
                    this@WrongListActivity,
                    subjectId,
                    if (wrongType == WrongType.All) QuestionSource.WrongJudgement else QuestionSource.WrongWeekJudgemnt
                )
            }
            toExplainJudge.setOnClickListener {
                WrongExerciseActivity.startWrongExercise(
                    this@WrongListActivity,
                    subjectId,
                    if (wrongType == WrongType.All) QuestionSource.WrongJudgement else QuestionSource.WrongWeekJudgemnt,
                    true
                )
            }

            // getAdData builds the request key by appending the category id to the location value.
            getAdData(
                BannerUtils.AdLocation.QbWrong,
                PreferenceUtil(this@WrongListActivity).getCategoryId(), subjectId, ads
            )

            adImageView.setOnClickListener {
                adClick(ads[0], this@WrongListActivity)
            }
        }
    }

    /**
     * Updates both toggle buttons by hand, so exactly one of them is checked after every call.
     */
    private fun setWrongType(value: WrongType) {
        wrongType = value
        binding.apply {
            when (value) {
                WrongType.New -> {
                    newBtn.isChecked = true
                    totalBtn.isChecked = false
                    // A failed request left only zeros in the cache, so the counts are requested
                    // again rather than redrawn.
                    if (networkError) {
                        getWrongListData(subjectId, WrongType.New)
                    } else {
                        showView(
                            wrongListModel.weekSingle,
                            wrongListModel.weekMultiple,
                            wrongListModel.judgeNewWrongNumber
                        )
                    }
                }
                WrongType.All -> {
                    newBtn.isChecked = false
                    totalBtn.isChecked = true
                    if (networkError) {
                        getWrongListData(subjectId, WrongType.All)
                    } else {
                        showView(
                            wrongListModel.single,
                            wrongListModel.multiple,
                            wrongListModel.judgeWrongNumber
                        )
                    }
                }
            }
        }
    }

    private fun getWrongListData(subjectId: String, wrongType: WrongType) {
        // Zeroes the cache and all three labels before the request, so stale numbers never stay on
        // screen while waiting or after a failure.
        wrongListModel = WrongListModel()
        binding.apply {
            count.text = "0"
            newWrongCount.text = getString(R.string.new_and_all_tip, 0)
            allWrongCount.text = getString(R.string.new_and_all_tip, 0)
        }

        ApiQuestionBank.getWrongList(subjectId, {
            // Turns nested scrolling back on, because showView turns it off whenever all three
            // counts are zero.
            binding.nestedScrollView.setNestedScrollingEnabled(true)
            networkError = false
            wrongListModel = it
            binding.apply {
                count.text = it.count.toString()
                newWrongCount.text = getString(R.string.new_and_all_tip, it.newWrongNumber)
                allWrongCount.text = getString(R.string.new_and_all_tip, it.historyNumber)
                // Reads the activity's wrongType when the response arrives, not the parameter, so
                // a toggle pressed during the request decides which set of counts is shown.
                if (this@WrongListActivity.wrongType == WrongType.All) showView(
                    it.single,
                    it.multiple,
                    it.judgeWrongNumber
                )
                else showView(
                    it.weekSingle,
                    it.weekMultiple,
                    it.judgeNewWrongNumber
                )
            }
        }) { _, _ ->
            networkError = true
            // Draws all three categories as empty and passes true, so the tip shows the network
            // message and icon instead of the no-data ones.
            showView(0, 0, 0, true)
        }
    }

    private fun showView(
        single: Int,
        multiple: Int,
        judgeWrongNumber: Int,
        netWorkWrong: Boolean = false
    ) {
        binding.apply {
            // For example, single 3, multiple 0 and judgement 0 hides the tip, shows only
            // singleLayout and sets its label to history_total with 3.
            if (single == 0 && multiple == 0 && judgeWrongNumber == 0) {
                nestedScrollView.setNestedScrollingEnabled(false)
                noDataTips.visibility = View.VISIBLE
                noDataTips.text =
                    if (netWorkWrong) getString(R.string.network_tip) else getString(R.string.no_data_tips)
                // Puts the icon above the tip text: only the top drawable argument is non-zero.
                noDataTips.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    if (netWorkWrong) R.drawable.ic_network_wrong else R.drawable.ic_no_data,
                    0,
                    0
                )
            } else noDataTips.visibility = View.GONE
            // Each section's visibility depends only on its own count, so any mix of the three
            // sections can be visible.
            singleLayout.visibility = if (single == 0) View.GONE else View.VISIBLE
            multiplyLayout.visibility = if (multiple == 0) View.GONE else View.VISIBLE
            judgementLayout.visibility = if (judgeWrongNumber == 0) View.GONE else View.VISIBLE
            // Each count label is history_total formatted with its count, which is 0 for an empty
            // category.
            singleCount.text =
                if (single == 0) getString(R.string.history_total, 0) else getString(
                    R.string.history_total,
                    single
                )
            multiplyCount.text =
                if (multiple == 0) getString(R.string.history_total, 0) else getString(
                    R.string.history_total,
                    multiple
                )
            judgeCount.text =
                if (judgeWrongNumber == 0) getString(R.string.history_total, 0) else getString(
                    R.string.history_total,
                    judgeWrongNumber
                )
        }
    }

    private fun getAdData(
        location: BannerUtils.AdLocation,
        categoryId: String,
        subjectId: String,
        ads: kotlin.collections.ArrayList<AdModel>
    ) {
        // A non-empty result replaces the list and shows the first ad's image. An empty result or
        // an error hides the banner and leaves the list unchanged.
        ApiAd.getAds(location.value + categoryId, subjectId, {
            if (it.isNotEmpty()) {
                ads.clear()
                ads.addAll(it)
                BaseImage.showImage(ads[0].imageUrl, binding.adImageView)
                binding.adImageView.visibility = View.VISIBLE
            } else binding.adImageView.visibility = View.GONE
        }, { _, _ ->
            binding.adImageView.visibility = View.GONE
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the counts are fetched again when the user returns from an
        // exercise screen.
        getWrongListData(subjectId, wrongType)
    }
}
