/*
 * Shows a paged list of exam records for the subject id read from PreferenceUtil, filtered by
 * paper type with three toggles. Every load goes through getHistoryData, which asks
 * ApiQuestionBank for one page and either replaces (page 1) or extends the shared histories list
 * that the adapter reads. onResume, pull-to-refresh and the filter clicks restart at page 1, while
 * the scroll listener requests the next page when the last row is reached during a downward
 * scroll. pageOffset and hasMoreData are shared between those listeners and the network callbacks.
 * The adapter shows each record's type and status and sends its button either to a score report or
 * back into the exam.
 */
package com.ixdalio.questionbank.activity

import android.animation.AnimatorInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.databinding.ActivityExamHistoryBinding
import com.ixdalio.questionbank.databinding.ItemHistoryListBinding
import com.ixdalio.questionbank.exercise.ExamExerciseActivity
import com.ixdalio.questionbank.exercise.QuestionDialog
import com.ixdalio.questionbank.showDataOrNot
import com.ixdalio.questionbank.utils.PreferenceUtil
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.HistoryModel
import com.ixdalio.rx.network.questionbank.PaperStatus
import com.ixdalio.rx.network.questionbank.PaperType
import com.google.android.material.snackbar.Snackbar

class ExamHistoryActivity : BaseActivity() {

  private var binding: ActivityExamHistoryBinding? = null
  private var adapter: HistoryAdapter? = null
  private var subjectId = ""
  /**
   * One-based number of the most recently requested page; the failure callback lowers it again so
   * the same page can be requested later.
   */
  private var pageOffset = 1
  /**
   * The adapter gets this same list instance, so rows change only through clear/addAll here
   * followed by notifyDataSetChanged.
   */
  private var histories = arrayListOf<HistoryModel>()
  /**
   * Cleared when a page comes back short or empty, which stops the scroll listener from requesting
   * further pages.
   */
  private var hasMoreData = true
  /**
   * Keeps the three toggles in step so exactly the chosen one is checked; while binding is null
   * only the value is stored.
   */
  private var type: PaperType = PaperType.All
    set(value) {
      field = value
      when (field) {
        PaperType.All -> {
          binding?.all?.isChecked = true
          binding?.mock?.isChecked = false
          binding?.past?.isChecked = false
        }
        PaperType.Past -> {
          binding?.all?.isChecked = false
          binding?.mock?.isChecked = false
          binding?.past?.isChecked = true
        }
        PaperType.Mock -> {
          binding?.all?.isChecked = false
          binding?.mock?.isChecked = true
          binding?.past?.isChecked = false
        }
      }
    }

  override fun onCreateViewBinding() {
    binding = ActivityExamHistoryBinding.inflate(layoutInflater)
    setContentView(binding?.root)

  }

  override fun onDestroy() {
    super.onDestroy()
    // Once binding is null, network callbacks that arrive late skip every view update through
    // their ?. and let chains.
    binding = null
  }

  override fun getLayoutResId(): Int {
    return R.layout.activity_exam_history
  }

  override fun init() {
    subjectId = PreferenceUtil(this).getSubjectId()
    adapter = HistoryAdapter(histories)

    val linearLayoutManager = LinearLayoutManager(this)
    binding?.historyListView?.layoutManager = linearLayoutManager
    binding?.historyListView?.adapter = adapter
    // A filter change restarts at page 1, and the page 1 result replaces the old rows instead of
    // being appended.
    binding?.all?.setOnClickListener {
      type = PaperType.All
      pageOffset = 1
      binding?.historyListView?.scrollToPosition(0)
      getHistoryData(subjectId, type.value, pageOffset)
    }

    binding?.past?.setOnClickListener {
      type = PaperType.Past
      pageOffset = 1
      binding?.historyListView?.scrollToPosition(0)
      getHistoryData(subjectId, type.value, pageOffset)
    }

    binding?.mock?.setOnClickListener {
      type = PaperType.Mock
      pageOffset = 1
      binding?.historyListView?.scrollToPosition(0)
      getHistoryData(subjectId, type.value, pageOffset)
    }

    binding?.historyListView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

      // True when the latest scroll moved the list down (dy > 0), so paging never starts from an
      // upward scroll.
      private var isLoad: Boolean = false
      var lastVisibleItemPosition: Int = 0
      var firstVisibleItemPosition = -1

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (isLoad && newState == RecyclerView.SCROLL_STATE_IDLE) {
          // The last row must be visible: with 10 rows, lastVisibleItemPosition 9 gives 9 + 1 ==
          // 10 and the next page is requested. firstVisibleItemPosition != 0 keeps a list that
          // fits on one screen from paging.
          if (adapter != null && lastVisibleItemPosition + 1 == adapter!!.itemCount) {
            if (firstVisibleItemPosition != 0 && hasMoreData) {
              pageOffset++
              getHistoryData(subjectId, type.value, pageOffset)
            }
          }
        }

        // When the list can still scroll up (it is not at the top), the app bar gets its elevation
        // animator; at the top its elevation is set to 0.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          val canScrollVertically = recyclerView.canScrollVertically(-1)
          if (canScrollVertically) {
            binding?.appbarLayout?.stateListAnimator =
              AnimatorInflater.loadStateListAnimator(this@ExamHistoryActivity, R.animator.appbar_elevtion)
          } else {
            binding?.appbarLayout?.elevation = 0f
          }
        }

      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition() //最大可见item
        firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition() //最小可见item
        isLoad = dy > 0
      }
    })

    // A refresh is the only reset that also sets hasMoreData back to true before loading.
    binding?.historyRefreshLayout?.setOnRefreshListener {
      pageOffset = 1
      hasMoreData = true
      getHistoryData(subjectId, type.value, pageOffset)
    }

  }


  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.delete_menu, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {

      R.id.delete_bar -> {
        // With no rows the delete action is ignored; otherwise deletion runs only from the
        // dialog's confirm callback.
        if (histories.size <= 0) {
          return true
        }
        QuestionDialog.deleteExamHistory(this, { deleteHistory(subjectId) }, {})
      }

    }
    return super.onOptionsItemSelected(item)
  }

  //考试记录
  private fun getHistoryData(subjectId: String, type: String, pageOffset: Int) {
    // The spinner is shown only for first-page loads; later pages load without it.
    if (pageOffset == 1) {
      binding?.historyRefreshLayout?.isRefreshing = true
    }
    ApiQuestionBank.getExamHistory(subjectId, type, pageOffset, {
      if (binding?.historyRefreshLayout?.isRefreshing == true) {
        binding?.historyRefreshLayout?.isRefreshing = false
      }
      // A non-empty page makes the list visible again, in case an earlier empty or failed first
      // page had hidden it.
      if (it.isNotEmpty()) {
        binding?.let { viewBinding ->
          showDataOrNot(viewBinding.historyListView, viewBinding.noDataTips, true, "")
        }
        if (pageOffset == 1) {
          histories.clear()
        }
        histories.addAll(it)
        adapter?.notifyDataSetChanged()
        // A page with fewer than 10 rows is taken as the last one; for example, 7 rows set
        // hasMoreData to false, while 10 rows keep paging enabled.
        if (it.size < 10) {
          hasMoreData = false
        } else {
          hasMoreData = true
        }
      } else {
        // An empty first page shows the no-data tip, while an empty later page only stops further
        // paging.
        if (pageOffset == 1) {
          binding?.let { viewBinding ->
            showDataOrNot(viewBinding.historyListView, viewBinding.noDataTips, false, getString(R.string.no_data_tips))
          }
        } else {
          hasMoreData = false
        }
      }
    }, { _, _ ->
      if (binding?.historyRefreshLayout?.isRefreshing == true) {
        binding?.historyRefreshLayout?.isRefreshing = false
      }
      if (pageOffset > 1) {
        // A failed later page keeps the rows already shown and can be requested again.
        if (this@ExamHistoryActivity.pageOffset == pageOffset) {
          this@ExamHistoryActivity.pageOffset--
        }
      } else {
        // A failed first page hides the list and shows the network tip.
        binding?.let { viewBinding ->
          showDataOrNot(viewBinding.historyListView, viewBinding.noDataTips, false, getString(R.string.network_tip))
        }
      }
    })
  }

  //删除考试记录
  private fun deleteHistory(subjectId: String) {
    // On success the server message is shown and only the local list is cleared; no new request is
    // made.
    ApiQuestionBank.deleteExamHistory(subjectId, onSuccess = {
      binding?.let { viewBinding ->
        Snackbar.make(viewBinding.historyListView, "$it ", Snackbar.LENGTH_SHORT).show()
        histories.clear()
        adapter?.notifyDataSetChanged()
      }
    }, onFailure = { code, msg ->
      binding?.let { viewBinding ->
        Snackbar.make(viewBinding.historyListView, "$code $msg", Snackbar.LENGTH_SHORT).show()
      }
    })
  }


  override fun onResume() {
    super.onResume()
    // Reloads from the first page. This also performs the first load after init.
    pageOffset = 1
    getHistoryData(subjectId, type.value, pageOffset)
  }


  inner class HistoryAdapter(private val list: List<HistoryModel>) :
    RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Holds the binding of the most recently inflated item and is used only inside
     * onCreateViewHolder.
     */
    private lateinit var listBinding: ItemHistoryListBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      listBinding = ItemHistoryListBinding.inflate(this@ExamHistoryActivity.layoutInflater, parent, false)
      val view = listBinding.root

      return ViewHolder(view)
    }

    override fun getItemCount(): Int {
      return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      val historyModel = list[position]
      // bind to the views of this holder, not the last inflated item
      val listBinding = ItemHistoryListBinding.bind(holder.itemView)

      // Holders are recycled, so visibility is set back to VISIBLE here before the else branch may
      // hide the badge again.
      listBinding.typeDrawable.visibility = View.VISIBLE
      when (historyModel.type) {

        PaperType.Mock -> {
          listBinding.typeDrawable.setBackgroundResource(R.drawable.blue_rectangle)
          listBinding.typeDrawable.text = PaperType.Mock.tag
        }
        PaperType.Past -> {
          listBinding.typeDrawable.setBackgroundResource(R.drawable.emphasis_bg)
          listBinding.typeDrawable.text = PaperType.Past.tag
        }
        else -> {
          listBinding.typeDrawable.visibility = View.GONE
        }

      }

      listBinding.paperName.text = historyModel.name

      listBinding.time.text = historyModel.time

      // The record count is put into the history_total string resource, using the context of this
      // holder's view.
      listBinding.count.text = holder.itemView.context.getString(R.string.history_total, historyModel.count)
      //根据是否答完设置不同的状态样式和按钮功能
      listBinding.paperStatus.visibility = View.VISIBLE
      // Visibility is reset for the same recycling reason; any status other than Answered or
      // Unanswered hides both the status label and btn1.
      when (historyModel.status) {

        PaperStatus.Answered -> {
          listBinding.paperStatus.text = "已完成"
          listBinding.paperStatus.setBackgroundResource(R.drawable.rectangle_green)

          listBinding.btn1.visibility = View.VISIBLE
          listBinding.btn1.text = "查看成绩"
        }

        PaperStatus.Unanswered -> {
          listBinding.paperStatus.text = "未完成"
          listBinding.paperStatus.setBackgroundResource(R.drawable.rectangle_gray)

          listBinding.btn1.visibility = View.VISIBLE
          listBinding.btn1.text = PaperStatus.Unanswered.description

        }

        else -> {
          listBinding.btn1.visibility = View.GONE
          listBinding.paperStatus.visibility = View.GONE
        }

      }

      // The listener reads historyModel.status when it is clicked. Answered opens the report by
      // record id; because btn1 is hidden for other statuses, the else branch is reached from
      // Unanswered rows and reopens the exam by examinationId.
      listBinding.btn1.setOnClickListener {
        when (historyModel.status) {

          PaperStatus.Answered -> {
            PaperReportActivity.startPaperReportActivity(this@ExamHistoryActivity, historyModel.id, subjectId)
          }

          else -> {
            ExamExerciseActivity.startExamExercise(
              this@ExamHistoryActivity,
              subjectId,
              historyModel.examinationId,
              historyModel.name
            )
          }

        }
      }


    }

  }


}
