/*
 * The activity runs a question-bank search screen. It opens with word groups for search history
 * and hot searches fetched through ApiQuestionBank, and it switches to grouped results when a word
 * is submitted from the keyboard or tapped in a group. The current term `word` is read by several
 * parts: the click handlers, the result request, and the highlighting in the innermost adapter.
 * `hotHistoryList` and `resultList` are the same list objects the outer adapters hold, so each
 * change to them is followed by `notifyDataSetChanged`. Choosing a subject hands its category id,
 * subject id and name back to the caller as the activity result and closes the screen.
 */
package com.ixdalio.questionbank.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.databinding.ActivitySearchBinding
import com.ixdalio.questionbank.view.FlowLayoutManager
import com.ixdalio.questionbank.view.NestedRecyclerView
import com.ixdalio.questionbank.view.SpaceItemDecoration
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.SearchResultModel
import com.ixdalio.rx.network.questionbank.SubjectListModel
import com.google.android.material.snackbar.Snackbar
import com.leaf.library.StatusBarUtil

class SearchActivity : AppCompatActivity() {

    /**
     * Pairs a group heading with its words. The heading text also decides, in
     * `HotHistoryOutSideAdapter`, whether the delete button shows and which colour the title gets,
     * so it must match "搜索历史" exactly.
     */
    data class HotHistory(var title: String, var list: List<String>)

    /**
     * The same two group objects are reused for the whole screen. `getSearchData` swaps their
     * `list` and re-adds them, and the clear and delete paths remove them from `hotHistoryList` by
     * equality.
     */
    private var hotData = HotHistory("热门搜索", mutableListOf())

    private var historyData = HotHistory("搜索历史", mutableListOf())

    private lateinit var binding: ActivitySearchBinding

    private var hotHistoryAdapter: HotHistoryOutSideAdapter? = null

    /**
     * This is the list instance passed into `HotHistoryOutSideAdapter`. Rows appear in insertion
     * order, and `getSearchData` adds history before hot, so history is shown on top.
     */
    private var hotHistoryList = arrayListOf<HotHistory>()

    private var resultAdapter: SearchResultAdapter? = null

    private var resultList = arrayListOf<SearchResultModel>()

    /**
     * The last searched term. `InsideListAdapter` reads it at bind time to highlight matches, so
     * it is set before `getSearchResult` runs.
     */
    private var word = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //沉浸式状态栏
        StatusBarUtil.setGradientColor(this, binding.searchAppbar)
        StatusBarUtil.setDarkMode(this)
        //初始显示热词/历史，隐藏搜索结果
        binding.hotHistoryRecyclerView.visibility = View.VISIBLE
        binding.searchResult.visibility = View.GONE

        // The request starts before `hotHistoryAdapter` exists. Its callbacks use `?.`, so a
        // notify that runs earlier is skipped, and the adapter still reads `hotHistoryList` when
        // it is attached below.
        getSearchData()

        //搜索热词布局
        hotHistoryAdapter = HotHistoryOutSideAdapter(hotHistoryList).apply {
            // A tapped word is stored, shown in the input field and searched right away.
            // `doSearch` still drops it if it is blank.
            itemClick = {
                word = it
                binding.editSearch.setText(it)
                //开始搜索
                doSearch()
            }
            deleteClick = {
                clearSearchHistory()
            }
        }
        binding.hotHistoryRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.hotHistoryRecyclerView.adapter = hotHistoryAdapter

        // Only the IME search action is consumed. Returning false for any other action leaves it
        // to the default editor handling.
        binding.editSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    word = binding.editSearch.editableText.toString()
                    doSearch()
                    true
                }
                else -> false
            }

        }

        // Clearing drops both groups and refetches them. A successful fetch also switches the view
        // back from results to the hot/history list.
        binding.clear.setOnClickListener {
            binding.editSearch.text = null
            //重置历史记录
            hotHistoryList.remove(hotData)
            hotHistoryList.remove(historyData)
            hotHistoryAdapter?.notifyDataSetChanged()
            getSearchData()
        }

        binding.cancelAction.setOnClickListener {
            finish()
        }

        //搜索列表
        resultAdapter = SearchResultAdapter(resultList).apply {
            // Puts the three values under the keys "categoryId", "subjectId" and "subjectName",
            // sets RESULT_OK and finishes the activity.
            subjectListener = { category_id, subject_id, subject_name ->
                val intent = Intent()
                intent.putExtra("categoryId", category_id)
                intent.putExtra("subjectId", subject_id)
                intent.putExtra("subjectName", subject_name)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        binding.resultRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.resultRecyclerView.adapter = resultAdapter

    }

    /**
     * 删除搜索历史
     */
    private fun clearSearchHistory() {
        // On success only the history group is removed and the hot group stays. The toast text
        // includes whatever value the API returns.
        ApiQuestionBank.clearSearchHistory({ data ->
            hotHistoryList.remove(historyData)
            hotHistoryAdapter?.notifyDataSetChanged()
            Toast.makeText(this, "删除$data", Toast.LENGTH_LONG).show()
        }, { code, message ->
            Snackbar.make(binding.hotHistoryRecyclerView, "$code $message", Snackbar.LENGTH_SHORT).show()
        })
    }

    /**
     * 开始搜索
     */
    private fun doSearch() {
        // An empty or whitespace-only term does nothing: the keyboard stays up and no request is
        // sent.
        if (word.isNotBlank()) {
            hideSoftInput()
            getSearchResult(word)
        }
    }

    /**
     * 获取搜索热词
     */
    private fun getSearchData() {
        // There are three outcomes. Both lists empty shows the no-data tip, a failure shows the
        // network tip, and anything else rebuilds `hotHistoryList` with only the non-empty groups.
        // For example, history ["a"] and no hot words gives a single history row.
        ApiQuestionBank.searchList({ data ->
            if (data.hotList.isEmpty() && data.historyList.isEmpty()) {
                showHotHistoryOrSearchResult(true)
                binding.noDataTips.text = getString(R.string.no_data_tips)
            } else {
                hotHistoryList.clear()
                if (data.historyList.isNotEmpty()) {
                    historyData.list = data.historyList
                    hotHistoryList.add(historyData)
                }
                if (data.hotList.isNotEmpty()) {
                    hotData.list = data.hotList
                    hotHistoryList.add(hotData)
                }
                hotHistoryAdapter?.notifyDataSetChanged()
                showHotHistoryOrSearchResult(false)
            }
        }, { _, _ ->
            showHotHistoryOrSearchResult(true)
            binding.noDataTips.text = getString(R.string.network_tip)
        })
    }

    inner class HotHistoryOutSideAdapter(private var data: MutableList<HotHistory>) : RecyclerView.Adapter<HotAndHistoryOutSideViewHolder>() {

        /**
         * Both callbacks default to empty lambdas, so the adapter works before listeners are
         * assigned.
         */
        var itemClick: (String) -> Unit = {
        }

        var deleteClick: () -> Unit = {
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotAndHistoryOutSideViewHolder {
            return HotAndHistoryOutSideViewHolder(LayoutInflater.from(parent.context), parent)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Each bind sets a fresh `FlowLayoutManager` and inner adapter on the nested list. The
         * spacing decoration is added only when none exists, so rebinding a recycled holder does
         * not stack the 8dp gaps. An inner click passes its position, which is mapped back to the
         * word in this group's list.
         */
        override fun onBindViewHolder(holder: HotAndHistoryOutSideViewHolder, position: Int) {
            val dataItem = data[position]
            with(holder.itemView) {
                findViewById<TextView>(R.id.text_title).text = dataItem.title
                findViewById<ImageButton>(R.id.delete_btn).apply {
                    visibility = if (dataItem.title == "搜索历史") View.VISIBLE else View.GONE
                }
                findViewById<ImageButton>(R.id.delete_btn).setOnClickListener {
                    deleteClick()
                }
                findViewById<TextView>(R.id.text_title).setTextColor(
                        ContextCompat.getColor(this@SearchActivity, if (dataItem.title == "搜索历史") R.color.color_history else R.color.text_red))

                findViewById<NestedRecyclerView>(R.id.inner_recycler_view).apply {
                    this.layoutManager = FlowLayoutManager()
                    this.adapter = HotAndHistoryAdapter(dataItem.list) { itemClick(dataItem.list[it]) }
                    if (this.itemDecorationCount == 0)
                        this.addItemDecoration(SpaceItemDecoration(dp2px(8f).toInt()))
                }
            }

        }
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    inner class HotAndHistoryOutSideViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_hot_history_search_layout, parent, false))

    inner class HotAndHistoryAdapter(private var datas: List<String>, private var itemClickListener: (Int) -> Unit) : RecyclerView.Adapter<HotAndHistoryAdapter.HotAndHistoryViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotAndHistoryViewHolder {
            return HotAndHistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_hot_history, parent, false), itemClickListener)
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        override fun onBindViewHolder(holder: HotAndHistoryViewHolder, position: Int) {
            holder.itemView.findViewById<CheckedTextView>(R.id.result_name).text = datas[position]
        }

        /**
         * `layoutPosition` is read when the click happens, not when the holder is bound.
         */
        inner class HotAndHistoryViewHolder(itemView: View, listener: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
            init {
                itemView.setOnClickListener {
                    listener(this.layoutPosition)
                }
            }
        }
    }

    /**
     * A non-empty result replaces `resultList` and shows the results panel. An empty result shows
     * the no-result tip, and a failure shows the network tip.
     */
    private fun getSearchResult(word: String) {
        ApiQuestionBank.getSearchResult(word, { data ->
            if (data.isNotEmpty()) {
                showHotHistoryOrSearchResult(false, true)
                resultList.clear()
                resultList.addAll(data)
                resultAdapter?.notifyDataSetChanged()
            } else {
                showHotHistoryOrSearchResult(true)
                binding.noDataTips.text = getString(R.string.no_search_result)
            }
        }, { _, _ ->
            showHotHistoryOrSearchResult(true)
            binding.noDataTips.text = getString(R.string.network_tip)
        })
    }

    /**
     * searchResultList的Adapter
     */
    inner class SearchResultAdapter(var dataList: java.util.ArrayList<SearchResultModel>) :
            RecyclerView.Adapter<SearchResultAdapter.ViewHolder>() {

        var subjectListener: (String, String, String) -> Unit = { _, _, _ ->

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_search_result_outside_list, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * Each row is one category: its name plus a 3-column grid of its subjects. A subject click
         * reports the category id together with the clicked subject's id and name, using the
         * `position` this row was bound at.
         */
        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            with(viewHolder.itemView) {
                findViewById<TextView>(R.id.result_category_name).text = dataList[position].name
                findViewById<RecyclerView>(R.id.outside_list_view).setHasFixedSize(true)
                findViewById<RecyclerView>(R.id.outside_list_view).layoutManager = GridLayoutManager(this.context, 3)
                findViewById<RecyclerView>(R.id.outside_list_view).adapter = InsideListAdapter(dataList[position].list) {
                    subjectListener(dataList[position].id, dataList[position].list[it].id, dataList[position].list[it].name)
                }
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        inner class InsideListAdapter(private var subjectList: List<SubjectListModel>, private var listener: (Int) -> Unit) :
                RecyclerView.Adapter<InsideListAdapter.SubjectViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
                return SubjectViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_result_subject_list, parent, false), listener)
            }

            override fun getItemCount(): Int {
                return subjectList.size
            }

            override fun onBindViewHolder(viewHolder: SubjectViewHolder, position: Int) {
                // Every occurrence of `word` is wrapped in a blue font tag and rendered as HTML.
                // For example, word "数学" turns "高等数学" into "高等<font color=\"#4399FF\">数学</font>",
                // which shows "数学" in blue.
                val subjectStr = subjectList[position].name.replace(word, "<font color=\"#4399FF\">$word</font>")
                viewHolder.itemView.findViewById<TextView>(R.id.subject_name).text = Html.fromHtml(subjectStr)
            }

            inner class SubjectViewHolder(itemView: View, itemClickListener: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
                init {
                    itemView.setOnClickListener {
                        itemClickListener(layoutPosition)
                    }
                }
            }
        }
    }

    /**
     * 隐藏键盘
     */
    private fun hideSoftInput() {
        try {
            val inputMethod = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // `currentFocus!!` throws when no view has focus. The catch turns that into a no-op,
            // so the keyboard is left as it is.
            inputMethod.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        } catch (e: Exception) {
            // 无焦点或服务不可用时忽略
        }
    }

    /**
     * 显示无数据界面、热词/历史或搜索结果
     */
    private fun showHotHistoryOrSearchResult(showNoDataView: Boolean = false, showResult: Boolean = false) {
        // The valid states are (true, any), which shows only the tip; (false, false), which shows
        // the hot/history list; and (false, true), which shows the results. `showResult` is
        // ignored when `showNoDataView` is true.
        if (showNoDataView) {
            binding.noDataTips.visibility = View.VISIBLE
            binding.hotHistoryRecyclerView.visibility = View.GONE
            binding.searchResult.visibility = View.GONE
        } else {
            binding.noDataTips.visibility = View.GONE

            binding.hotHistoryRecyclerView.visibility = if(showResult) View.GONE else View.VISIBLE
            binding.searchResult.visibility = if(showResult) View.VISIBLE else View.GONE
        }
    }

    /**
     * Uses the system display density, not the activity's resources. For example, at density 2.75,
     * 8dp gives 22.0, and the caller truncates that to an Int.
     */
    private fun dp2px(dp: Float): Float {
        val scale = Resources.getSystem().displayMetrics.density
        return dp * scale
    }
}
