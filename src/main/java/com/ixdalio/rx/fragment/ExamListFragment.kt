/*
 * Shows one class's exam papers as a paged list with pull-to-refresh, and opens the chosen paper
 * in WebActivity. loadExamList requests page pageIndex through ApiQuestionBank.getPaperList and
 * adds the results to examEntities. ExamAdapter holds that same list instance, so adding items and
 * calling notify is what updates the screen. Pull-to-refresh and onVisible set pageIndex back to
 * 1, and a scroll to the end moves it forward while hasMore holds. A tap on an item either asks
 * the server whether the exam can be opened or goes straight to the review page.
 */
package com.ixdalio.rx.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdalio.app.base.inter.OnRecyclerScrollListener
import com.ixdalio.questionbank.toSaveUserSubject
import com.ixdalio.qx.databinding.FragmentExamListBinding
import com.ixdalio.rx.GlobalCache
import com.ixdalio.rx.activity.WebActivity
import com.ixdalio.rx.adapter.ExamAdapter
import com.ixdalio.rx.base.KBaseFragment
import com.ixdalio.rx.entity.ExamParams
import com.ixdalio.rx.entity.toBase64Json
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.PaperListModel
import com.ixdalio.rx.network.questionbank.PaperStatus
import com.ixdalio.rx.utils.UserManager

class ExamListFragment : KBaseFragment() {

    /**
     * Assigned in onCreateView; the callbacks in loadExamList write to it, so they need the view
     * to exist.
     */
    private lateinit var binding: FragmentExamListBinding

    /**
     * 1-based page for the next request. Refresh and onVisible set it to 1, a scroll to the end
     * adds one, and a failed load of a later page takes the step back.
     */
    private var pageIndex = 1

    /**
     * The adapter is built on this exact list, and click handlers read it by adapter position, so
     * it must change only together with the matching notify call.
     */
    private val examEntities = mutableListOf<PaperListModel>()

    private var adapter: ExamAdapter? = null

    var classId: String? = ""

    /**
     * Recomputed from every successful response and read at scroll end to decide whether another
     * page is requested.
     */
    private var hasMore = true

    companion object {
        private const val keyClassId = "keyClassId"

        @JvmStatic
        fun newInstance(classId: String?): ExamListFragment {
            return ExamListFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        keyClassId, classId
                    )
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key leaves classId null, which loadExamList sends as an empty string.
            classId = it.getString(keyClassId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExamListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    private fun showRefreshing() {
        binding.examListSwipeRefreshLayout.isRefreshing = true
    }

    private fun hideRefreshing() {
        binding.examListSwipeRefreshLayout.isRefreshing = false
    }

    private fun iniSwipeRefreshLayout() {
        context?.let {
            binding.examListSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(
                    it, com.ixdalio.rx.base.R.color.color_DC0000
                )
            )
        }
        // Resetting to page 1 makes the success callback clear the list before appending, so a
        // refresh replaces the entries instead of duplicating them.
        binding.examListSwipeRefreshLayout.setOnRefreshListener {
            pageIndex = 1
            showRefreshing()
            loadExamList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before the first load so that the load callbacks have something
        // to notify; if context is null the adapter stays null and every adapter?. call is
        // skipped.
        initExamListRecyclerViewAdapter()
        iniSwipeRefreshLayout()
        loadExamList()
    }


    /**
     * Each time the fragment becomes visible it reloads the list from page 1.
     */
    override fun onVisible() {
        super.onVisible()
        pageIndex = 1
        loadExamList()
    }


    private fun checkGoToExam(context: Context, examId: String) {
        // The server check runs first. On success, ExamParams is encoded with toBase64Json and
        // placed in the H5 exam route passed as the "Url" extra. On failure, the server's message
        // is shown in a dialog that only closes.
        ApiQuestionBank.checkExamination(examId, {
            val intent = Intent(context, WebActivity::class.java)
            val entity = ExamParams(
                UserManager.getUserId(context),
                GlobalCache.getInstance().platformId,
                examId,
                UserManager.getRealName(context)
            ).toBase64Json()
            Log.d(
                "WebActivity",
                Network.h5Url + "#/m/exam/" + entity + "?title_bar_mode=none"
            )
            intent.putExtra(
                "Url", Network.h5Url + "#/m/exam/" + entity + "?title_bar_mode=none"
            )
            context.startActivity(intent)
        }, { _, message ->
            AlertDialog.Builder(context).setTitle("提示").setMessage(message)
                .setPositiveButton("关闭") { dialog, _ ->
                    dialog.dismiss()
                }.show()
        })
    }


    private fun initExamListRecyclerViewAdapter() {
        context?.let {
            val linearLayoutManager = LinearLayoutManager(it)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.examListRecyclerView.layoutManager = linearLayoutManager
            adapter = ExamAdapter(examEntities)
            binding.examListRecyclerView.adapter = adapter
            binding.examListRecyclerView.addOnScrollListener(OnRecyclerScrollListener(adapter!!,
                object : OnRecyclerScrollListener.OnScrollEndListener {
                    // At the list end, another page is requested only while the last response was
                    // full; otherwise only the adapter's loading status is set.
                    override fun onScrollEnd() {
                        if (hasMore) {
                            adapter?.setLoadingStatus(0)
                            ++pageIndex
                            loadExamList()
                        } else {
                            adapter?.setLoadingStatus(2)
                        }
                    }
                })
            )
            // The analysis button opens the paper review route built from the user id,
            // lastExamRecordId and platformId. Any other tap saves the user subject and then acts
            // on the paper status.
            adapter?.setOnItemClickListener { viewHolder, view, position ->
                if (view != null && view.id == com.ixdalio.qx.R.id.examViewAnalysisButton) {
                    toSaveUserSubject(viewHolder.itemView.context)
                    viewHolder.itemView.context.startActivity(
                        Intent(
                            viewHolder.itemView.context, WebActivity::class.java
                        ).apply {
                            putExtra(
                                "Url",
                                "${Network.h5Url}#/m/exam/paperReview/${UserManager.getUserId(viewHolder.itemView.context)}/${
                                    examEntities[position].lastExamRecordId
                                }/${
                                    GlobalCache.getInstance().platformId
                                }?title_bar_mode=none"
                            )
                            Log.d(
                                "WebActivity",
                                "${Network.h5Url}#/m/exam/review/${UserManager.getUserId(viewHolder.itemView.context)}/${examEntities[position].lastExamRecordId}/${
                                    GlobalCache.getInstance().platformId
                                }?title_bar_mode=none"
                            )
                        })
                } else {
                    toSaveUserSubject(viewHolder.itemView.context)
                    when (examEntities[position].status) {
                        PaperStatus.None -> {
                            checkGoToExam(viewHolder.itemView.context, examEntities[position].id)
                        }
                        // Unanswered papers pass lastExamRecordId to the check, while None and
                        // Answered pass the paper id; any other status does nothing.
                        PaperStatus.Unanswered -> {
                            checkGoToExam(
                                viewHolder.itemView.context,
                                examEntities[position].lastExamRecordId
                            )
                        }
                        PaperStatus.Answered -> {
                            checkGoToExam(viewHolder.itemView.context, examEntities[position].id)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun loadExamList() {
        ApiQuestionBank.getPaperList(pageIndex, classId ?: "", { list ->
            hideRefreshing()
            // A full page is taken as 10 items. A response with 10 items sets hasMore true, while
            // 7 or none sets it false. If the final page holds exactly 10, the next request
            // returns empty and then sets it false.
            hasMore = !(list.isNullOrEmpty() || list.size != 10)
            if (hasMore) {
                adapter?.setLoadingStatus(1)
            } else {
                adapter?.setLoadingStatus(2)
            }
            // Clearing happens only when the request succeeds, so a failed refresh leaves the old
            // entries on screen.
            if (pageIndex == 1) {
                examEntities.clear()
                adapter?.notifyDataSetChanged()
            }
            if (list.isNullOrEmpty()) {
                // An empty response shows the empty-state views only when nothing is loaded at
                // all; an empty later page keeps the existing list visible.
                if (examEntities.isNullOrEmpty()) {
                    binding.examListRecyclerView.visibility = View.GONE
                    binding.examEmptyImageView.visibility = View.VISIBLE
                    binding.examEmptyTitle.visibility = View.VISIBLE
                } else {
                    binding.examListRecyclerView.visibility = View.VISIBLE
                    binding.examEmptyImageView.visibility = View.GONE
                    binding.examEmptyTitle.visibility = View.GONE
                }
            } else {
                binding.examListRecyclerView.visibility = View.VISIBLE
                binding.examEmptyImageView.visibility = View.GONE
                binding.examEmptyTitle.visibility = View.GONE
                examEntities.addAll(list)
                // The start index is the size after adding minus the new count: with 10 existing
                // and 10 new items, the insert covers positions 10 to 19.
                adapter?.notifyItemRangeInserted(examEntities.size - list.size, list.size)
            }
        }, { _, _ ->
            hideRefreshing()
            // Rolling back the page number means the next scroll to the end asks for the same page
            // again.
            if (pageIndex > 1) {
                --pageIndex
                adapter?.setLoadingStatus(1)
            }
            // If nothing has loaded yet, a failure shows the empty-state views.
            if (examEntities.isNullOrEmpty()) {
                binding.examListRecyclerView.visibility = View.GONE
                binding.examEmptyImageView.visibility = View.VISIBLE
                binding.examEmptyTitle.visibility = View.VISIBLE
            }
        })
    }
}
