/*
 * Shows an evaluation report for the subject id stored in preferences, with a score leaderboard
 * and a banner ad below it. init loads the report first, and only a successful report triggers a
 * leaderboard load for the current ranking type. The all, month and week toggles change type and
 * reload the leaderboard. In each leaderboard response the last entry is the current user, up to
 * three entries before it fill the podium, and any others are copied into rankList, which the
 * adapter reads. onDestroy releases the banner.
 */
package com.ixdalio.questionbank.activity

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.databinding.ActivityReportBinding
import com.ixdalio.questionbank.showDataOrNot
import com.ixdalio.questionbank.utils.BannerUtils
import com.ixdalio.questionbank.utils.PreferenceUtil
import com.ixdalio.rx.network.ad.AdModel
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.LeaderboardModel
import com.jallevo.app.rx.base.image.BaseImage

class ReportActivity : BaseActivity() {
    private lateinit var binding: ActivityReportBinding

    //排行榜列表适配器
    private var leadAdapter: LeaderBoardAdapter? = null

    private var subjectId: String = ""

    //排行榜列表
    private var rankList: ArrayList<LeaderboardModel> = arrayListOf()
    private var ads: ArrayList<AdModel> = arrayListOf()
    /**
     * The setter keeps exactly one toggle checked, matching the value. The initializer does not
     * run the setter, so the toggles keep their layout state until the first assignment.
     */
    private var type: Ranking = Ranking.All
        set(value) {
            field = value
            when (field) {
                Ranking.All -> {
                    binding.all.isChecked = true
                    binding.month.isChecked = false
                    binding.week.isChecked = false
                }
                Ranking.Month -> {
                    binding.all.isChecked = false
                    binding.month.isChecked = true
                    binding.week.isChecked = false
                }
                Ranking.Week -> {
                    binding.all.isChecked = false
                    binding.month.isChecked = false
                    binding.week.isChecked = true
                }
            }
        }

    override fun onCreateViewBinding() {
        binding = ActivityReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        subjectId = PreferenceUtil(this).getSubjectId()
        // Built over rankList itself, so later changes to rankList show after a notify call.
        leadAdapter = LeaderBoardAdapter(rankList)
        binding.leaderListView.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = leadAdapter
            it.isNestedScrollingEnabled = false
        }
        // Set before the first load so the indicator shows at once; both report callbacks clear
        // it.
        binding.reportRefreshLayout.isRefreshing = true
        binding.reportRefreshLayout.setOnRefreshListener {
            // A pull reloads the report, and a successful report reloads the leaderboard as well.
            getEvaluationReport(subjectId)
        }
        getEvaluationReport(subjectId)
        binding.all.setOnClickListener {
            type = Ranking.All
            getLeaderBoard(subjectId, type)
        }
        binding.month.setOnClickListener {
            type = Ranking.Month
            getLeaderBoard(subjectId, type)
        }
        binding.week.setOnClickListener {
            type = Ranking.Week
            getLeaderBoard(subjectId, type)
        }

        // The ads list and banner view are handed over to be filled; the banner is released in
        // onDestroy.
        BannerUtils.getAdsData(
            BannerUtils.AdLocation.QbEvaluation,
            PreferenceUtil(this).getCategoryId(),
            subjectId,
            ads,
            binding.reportAd
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.share_menu, menu)
        // Inflates the share menu.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // No menu item is handled here; every selection goes to the superclass.
        return super.onOptionsItemSelected(item)
    }

    /*****************
     * http
     */

    private fun getEvaluationReport(subjectId: String) {
        ApiQuestionBank.getReport(subjectId, {
            if (binding.reportRefreshLayout.isRefreshing) binding.reportRefreshLayout.isRefreshing =
                false
            showDataOrNot(
                binding.nestedScrollView,
                binding.noDataTips,
                true,
                ""
            )
            // The score is shown both as text and as progress on the score bar.
            binding.score.text = it.score.toString()
            binding.progressScore.progress = it.score.toFloat()
            binding.beatRate.text = this.getString(R.string.beat_rate_tip, it.beatRate)
            binding.answerCount.text = it.answeredCount.toString()
            binding.rightRate.text = it.rightRate
            binding.time.text = it.time
            binding.days.text = it.days.toString()
            binding.suggest.text = it.suggest
            // The leaderboard only loads after a successful report, using the currently selected
            // type.
            getLeaderBoard(subjectId, type)
        }) { _, _ ->
            //显示空布局
            if (binding.reportRefreshLayout.isRefreshing) binding.reportRefreshLayout.isRefreshing =
                false
            // A failure hides the report content and shows the network tip instead.
            showDataOrNot(
                binding.nestedScrollView,
                binding.noDataTips,
                false,
                this@ReportActivity.getString(R.string.network_tip)
            )
        }
    }

    /**
     * Entry counts include the user, who is always last. A size of 1 shows only rankNoData. A size
     * of 2 shows lead1, 3 adds lead2, and 4 adds lead3. Above 4, the list view, tip and line also
     * show.
     */
    private fun showOrHide(list: List<LeaderboardModel>) {
        binding.rankNoData.isVisible = list.size < 2
        binding.leadLayout.isVisible = list.size >= 2
        binding.rankingListLayout.isVisible = list.size >= 2
        binding.userLayout.isVisible = list.size >= 2
        binding.lead1.isVisible = list.size >= 2
        binding.lead2.isVisible = list.size >= 3
        binding.lead3.isVisible = list.size >= 4
        binding.leaderListView.isVisible = list.size > 4
        binding.tip.isVisible = list.size > 4
        binding.line.isVisible = list.size > 4
    }

    /**
     * 排名数据渲染
     *
     * @param list 数据列表
     */
    private fun doListShow(list: List<LeaderboardModel>) {
        //最后一个是自己
        val me: LeaderboardModel = list[list.size - 1]
        // The last entry is the user, so this needs a non-empty list, which getLeaderBoard checks
        // first.
        binding.userScore.text = me.score
        binding.userRanking.text = me.ranking
        binding.userNickName.text = me.user?.nickName
        BaseImage.showImage(me.user?.avatarUrl, binding.userAvatar)

        //或指定位置 获取数据
        val lead1 = if (list.size >= 2) list[0] else null
        // Podium slot i is filled only when at least i+2 entries exist, so the user's own entry
        // never lands on the podium. For example, with size 3, lead1 is list[0], lead2 is list[1],
        // lead3 is null, and list[2] is the user.
        val lead2 = if (list.size >= 3) list[1] else null
        val lead3 = if (list.size >= 4) list[2] else null

        //给指定的控件赋值
        lead1?.let {
            BaseImage.showImage(it.user?.avatarUrl, binding.leadAvatar1)
            binding.name1.text = it.user?.nickName
            binding.userScore1.text = it.score
        }
        lead2?.let {
            BaseImage.showImage(it.user?.avatarUrl, binding.leadAvatar2)
            binding.name2.text = it.user?.nickName
            binding.userScore2.text = it.score
        }
        lead3?.let {
            BaseImage.showImage(it.user?.avatarUrl, binding.leadAvatar3)
            binding.name3.text = it.user?.nickName
            binding.userScore3.text = it.score
        }

        // 剩下的排名情况
        if (list.size > 4) {
            // For sizes of 4 or less, rankList is not touched, but showOrHide already hides the
            // list view. With size 7, subList(3, 6) copies indices 3 to 5 and leaves out the user
            // at index 6.
            rankList.clear()
            // subList 取头不取尾的规则 此时number -1
            rankList.addAll(list.subList(3, list.size - 1))
            // The whole list is replaced, so a full refresh is signalled.
            leadAdapter?.notifyDataSetChanged()
        }
    }

    private fun getLeaderBoard(subjectId: String, type: Ranking) {
        // The type's value is sent to the API. On failure, an empty list hides the ranking views
        // and shows rankNoData.
        ApiQuestionBank.getLeaderboard(subjectId, type.value, {
            showOrHide(it)
            // showOrHide runs even for an empty list, but doListShow is skipped because it reads
            // the last element.
            if (it.isNotEmpty()) {
                doListShow(it)
            }
        }) { _, _ ->
            showOrHide(arrayListOf())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the banner when the screen goes away.
        binding.reportAd.destory()
    }

    /**
     * Shows only the entries after the podium. It reads the list it is given, which is rankList,
     * and keeps no copy.
     */
    class LeaderBoardAdapter(private val list: List<LeaderboardModel>) :
        RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder>() {
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): LeaderBoardAdapter.ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_leaderboard_list, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val leadBoard: LeaderboardModel = list[position]
            val parent = holder.itemView
            parent.findViewById<TextView>(R.id.ranking).text =
                parent.context.getString(R.string.num_tip, leadBoard.ranking)
            val nickName = parent.findViewById<TextView>(R.id.nick_name)
            nickName.text = leadBoard.user?.nickName
            parent.findViewById<TextView>(R.id.score).text = leadBoard.score
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only passes the result on to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
