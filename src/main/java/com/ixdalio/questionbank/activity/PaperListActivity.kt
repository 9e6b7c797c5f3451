/*
 * Shows a paged list of exam papers in a RecyclerView, filtered by the stored subject id and by
 * the paper type passed in the launching Intent. onResume and pull-to-refresh request page 1,
 * which replaces the list, and an upward swipe that settles with the last row visible requests the
 * next page, whose rows are appended. Row and button taps go from the adapter's callback into the
 * lambda built in init. That lambda either hands the last exam record id to the callback stored by
 * startPaperListActivity, or checks the paper with the server first. The callback lives in the
 * companion object, so it is shared by every instance and cleared when a finishing instance is
 * destroyed.
 */
package com.ixdalio.questionbank.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.databinding.ActivityPaperListBinding
import com.ixdalio.questionbank.showDataOrNot
import com.ixdalio.questionbank.utils.PreferenceUtil
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.PaperListModel
import com.ixdalio.rx.network.questionbank.PaperStatus
import com.ixdalio.rx.network.questionbank.PaperType

class PaperListActivity : BaseActivity() {
    override fun onCreateViewBinding() {
        binding = ActivityPaperListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getLayoutResId(): Int = R.layout.activity_paper_list

    private lateinit var binding: ActivityPaperListBinding
    private var title = ""
    /**
     * Overwritten in init from the Intent extra, and becomes "" when the extra is missing.
     */
    private var type: String = PaperType.Past.value
    private var subjectId = ""
    private var adapter: PaperListAdapter? = null
    private val paperList = ArrayList<PaperListModel>()
    /**
     * The 1-based page most recently requested; a failed later page moves it back by one.
     */
    private var pageOffset = 1
    /**
     * When false, scrolling to the bottom requests nothing. It turns false after a page of fewer
     * than 10 rows or an empty later page, and refresh or onResume resets it.
     */
    private var hasMoreData = true

    companion object {
        private const val KEY_TYPE = "type"
        /**
         * Static, so it outlives the activity that set it, and each startPaperListActivity call
         * replaces it.
         */
        private var onExamItemClick: ((String, Int) -> Unit)? = null

        fun startPaperListActivity(
            activity: Activity,
            type: PaperType = PaperType.Past,
            onExamClick: ((id: String, viewId: Int) -> Unit)? = null
        ) {
            onExamItemClick = onExamClick
            val intent = Intent(activity, PaperListActivity::class.java)
            intent.putExtra(KEY_TYPE, type.value)
            activity.startActivity(intent)
        }
    }

    override fun init() {
        // A type other than Past or Mock, including "", matches neither branch and leaves the
        // title empty.
        type = intent.getStringExtra(KEY_TYPE) ?: ""
        subjectId = PreferenceUtil(this).getSubjectId()
        if (type == PaperType.Past.value) {
            title = PaperType.Past.description
        } else if (type == PaperType.Mock.value) {
            title = "我的考试"
        }
        this.setTitle(title)

        val layoutManager = LinearLayoutManager(this)
        binding.paperListView.layoutManager = layoutManager
        adapter = PaperListAdapter(paperList) { position, viewId ->
            val model = paperList[position]
            // The paper button is shown only on Answered rows, and its click passes
            // lastExamRecordId instead of the paper id.
            if (viewId == R.id.paper_button) {
                if (onExamItemClick != null) {
                    onExamItemClick!!.invoke(model.lastExamRecordId, viewId)
                }
            } else {
                // Any other click, such as on the row itself, first checks the paper. Success
                // forwards model.id and the clicked view's id, and failure shows the server's
                // message in a dialog.
                ApiQuestionBank.checkExamination(model.id, {
                    onExamItemClick?.invoke(model.id, viewId)
                }, { _, message ->
                    AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage(message)
                        .setPositiveButton("关闭") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                })
            }
        }
        binding.paperListView.adapter = adapter
        binding.paperListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // These three fields carry what onScrolled saw into the next onScrollStateChanged
            // call.
            private var lastVisibleItemPosition = 0
            private var firstVisibleItemPosition = -1
            private var isLoad = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loading waits until the list settles after a scroll whose last movement had dy >
                // 0, which is the content moving up toward the end.
                if (isLoad && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动到底部，进行加载
                    if (adapter != null && lastVisibleItemPosition + 1 == adapter?.itemCount) {
                        // If the first row is still visible, the list fits on screen, so no next
                        // page is requested.
                        if (firstVisibleItemPosition != 0 && hasMoreData) {
                            // The field is advanced before the request, and the failure handler
                            // rolls it back.
                            pageOffset++
                            getPaperList(pageOffset)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                isLoad = dy > 0
            }
        })
        binding.paperListRefreshLayout.setOnRefreshListener {
            pageOffset = 1
            hasMoreData = true
            getPaperList(pageOffset)
        }
    }

    /**
     * The parameter shadows the field of the same name, and the failure handler compares the two.
     */
    private fun getPaperList(pageOffset: Int) {
        ApiQuestionBank.getPaperList(pageOffset, "", {
            if (binding.paperListRefreshLayout.isRefreshing) {
                binding.paperListRefreshLayout.isRefreshing = false
            }
            if (it.isNotEmpty()) {
                showDataOrNot(binding.paperListView, binding.noDataTips, true, "")
                if (pageOffset == 1) {
                    paperList.clear()
                }
                paperList.addAll(it)
                adapter?.notifyDataSetChanged()
                // A full page of 10 rows means more may follow. Example: a page of 7 rows sets
                // this to false and ends scrolling loads.
                hasMoreData = it.size >= 10
            } else {
                // An empty first page replaces the list with the no-data tip, while an empty later
                // page only stops further loads.
                if (pageOffset == 1) {
                    showDataOrNot(binding.paperListView, binding.noDataTips, false, getString(com.ixdalio.questionbank.R.string.no_data_tips))
                } else {
                    hasMoreData = false
                }
            }
        }, { _, _ ->
            if (binding.paperListRefreshLayout.isRefreshing) {
                binding.paperListRefreshLayout.isRefreshing = false
            }
            if (pageOffset > 1) {
                // A failed later page keeps the rows already shown and can be requested again.
                if (this@PaperListActivity.pageOffset == pageOffset) {
                    this@PaperListActivity.pageOffset--
                }
            } else {
                // A failed first page hides the list and shows the network tip instead.
                showDataOrNot(binding.paperListView, binding.noDataTips, false, getString(com.ixdalio.questionbank.R.string.network_tip))
            }
        }, subjectId = subjectId, type = type)
    }

    override fun onResume() {
        super.onResume()
        // Both result handlers turn this spinner off again.
        binding.paperListRefreshLayout.isRefreshing = true
        // init never loads data, so the first load and every reload on returning to the screen
        // happen here. This starts again from page 1.
        pageOffset = 1
        hasMoreData = true
        getPaperList(pageOffset)
    }

    override fun onDestroy() {
        // The callback is cleared only when the activity is really finishing, so an instance
        // recreated without finishing still keeps it.
        if (isFinishing) {
            onExamItemClick = null
        }
        super.onDestroy()
    }

    /**
     * Reads the list it is given directly, so the activity's clear and addAll calls followed by
     * notifyDataSetChanged change what it shows.
     */
    class PaperListAdapter(private val list: List<PaperListModel>, private val listener: (position: Int, viewId: Int) -> Unit) : RecyclerView.Adapter<PaperListAdapter.ViewHolder>() {
        /**
         * The row and its button share one listener, and the clicked view's id tells the activity
         * which one was tapped.
         */
        inner class ViewHolder(itemView: View, private val itemClickListener: (position: Int, viewId: Int) -> Unit) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
            private val paperButton: AppCompatButton = itemView.findViewById(R.id.paper_button)

            init {
                itemView.setOnClickListener(this)
                paperButton.setOnClickListener(this)
            }

            fun hideCheckButton() {
                paperButton.visibility = View.GONE
            }

            fun showCheckButton() {
                paperButton.visibility = View.VISIBLE
            }

            override fun onClick(v: View?) {
                if (v != null) {
                    // layoutPosition is taken at click time, so it reflects the row's current
                    // place in the list.
                    itemClickListener.invoke(layoutPosition, v.id)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_paper_list, parent, false)
            return ViewHolder(itemView, listener)
        }

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val model = list[position]
            // Holders are recycled, so the button is hidden on every bind and shown again only for
            // Answered papers.
            holder.hideCheckButton()
            holder.itemView.apply {
                findViewById<TextView>(R.id.paper_name).text = model.name
                // The paper_tip string is formatted with the question count and the duration.
                findViewById<TextView>(R.id.total_and_duration).text = context.getString(R.string.paper_tip, model.count, model.duration)
                when (model.status) {
                    PaperStatus.None -> findViewById<TextView>(R.id.paper_status).visibility = View.GONE
                    PaperStatus.Answered -> {
                        findViewById<TextView>(R.id.paper_status).apply {
                            visibility = View.VISIBLE
                            text = model.status.description
                        }
                        holder.showCheckButton()
                    }
                    PaperStatus.Unanswered -> {
                        findViewById<TextView>(R.id.paper_status).apply {
                            visibility = View.VISIBLE
                            text = model.status.description
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
