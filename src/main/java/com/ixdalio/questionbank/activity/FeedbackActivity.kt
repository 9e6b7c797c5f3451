/*
 * Lets the user report a problem with a question: the subject's feedback categories are fetched
 * and shown as a three-column, single-choice grid, and the typed description is capped at the
 * character limit. The submit button sends the subject, question, chosen category id and text. The
 * activity and the adapter share one list, so refilling it after a fetch and notifying the adapter
 * updates the grid. A tap in the adapter reports its position back to the activity, which stores
 * that category's id in selectedFeedbackType. Submit needs both that id and the text to be
 * non-blank, and a successful submit closes the screen.
 */
package com.ixdalio.questionbank.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckedTextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.databinding.ActivityFeedbackTypeBinding
import com.ixdalio.questionbank.showDataOrNot
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.SubjectListModel
import com.google.android.material.snackbar.Snackbar

class FeedbackActivity : BaseActivity() {

    private lateinit var binding: ActivityFeedbackTypeBinding

    /**
     * This same list instance is handed to the adapter, so getType fills it in place rather than
     * replacing it.
     */
    private val feedbackType = arrayListOf<SubjectListModel>()
    private var adapter: FeedBackAdapter? = null

    /**
     * Empty until a category is tapped; the submit click refuses to send while it is blank.
     */
    private var selectedFeedbackType: String = ""
    private var subjectId = ""
    private var questionId = ""

    // 输入内容的最大长度，超出部分会被删除
    var limit = 200
    /**
     * Start offset of the latest edit, recorded in onTextChanged; afterTextChanged uses it to
     * locate the inserted text.
     */
    var cursor = 0
    /**
     * Text length just before the latest edit, so afterTextChanged can work out how many
     * characters were inserted.
     */
    var beforeLength = 0

    override fun onCreateViewBinding() {
        binding = ActivityFeedbackTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        // Missing extras become empty strings, which are still passed to the fetch and submit
        // calls.
        subjectId = intent.getStringExtra("subjectId") ?: ""
        questionId = intent.getStringExtra("questionId") ?: ""

        // The callback receives the tapped position and stores that category's id for submit.
        adapter = FeedBackAdapter(feedbackType) {
            selectedFeedbackType = feedbackType[it].id
        }
        val layoutManager = GridLayoutManager(this@FeedbackActivity, 3, RecyclerView.VERTICAL, false)
        binding.feedbackTypeListView.layoutManager = layoutManager
        binding.feedbackTypeListView.adapter = adapter

        getType(subjectId)

        binding.textCount.text = getString(R.string.text_size, 0)
        binding.feedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeLength = s?.length ?: 0
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                cursor = start
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                binding.textCount.text = getString(R.string.text_size, length)
                // Only the overflow is removed, taken from the end of the newly inserted text.
                // Example: 198 characters, then 5 pasted at cursor 10, gives length 203 and
                // delLength 3. That makes start 10+(203-198-3)=12 and end 15, so the last 3 pasted
                // characters are deleted and the cursor lands at 12.
                if (length > limit) {
                    val delLength = length - limit
                    val start = cursor + (length - beforeLength - delLength)
                    val end = cursor + (length - beforeLength)
                    s?.delete(start, end)
                    binding.feedbackContent.setText(s)
                    binding.feedbackContent.setSelection(start)
                    hideSoftInput()
                }
            }

        })

        binding.submitBtn.setOnClickListener {
            // Both checks must pass before anything is sent; text made only of whitespace counts
            // as empty.
            if (selectedFeedbackType.isBlank()) {
                Toast.makeText(this@FeedbackActivity, "请选择类别", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            if (binding.feedbackContent.text.toString().isBlank()) {
                Toast.makeText(this@FeedbackActivity, "请输入错误问题的描述", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            submit(selectedFeedbackType, binding.feedbackContent.text.toString())
        }

        binding.feedbackTypeListView.isNestedScrollingEnabled = false
    }

    private fun getType(subjectId: String) {
        ApiQuestionBank.getFeedBackType(subjectId, { response ->
            if (response.isNotEmpty()) {
                showDataOrNot(binding.nestedScrollView, binding.noDataTips, true, "")
                feedbackType.clear()
                feedbackType.addAll(response)
                adapter?.notifyDataSetChanged()
            } else {
                showDataOrNot(binding.nestedScrollView, binding.noDataTips, false, getString(R.string.no_data_tips))
            }
        }, { code, msg ->
            showDataOrNot(binding.nestedScrollView, binding.noDataTips, false, getString(R.string.network_tip))
        })
    }

    private fun submit(type: String, content: String = "") {
        ApiQuestionBank.feedback(subjectId, questionId, type, content, { message ->
            Snackbar.make(binding.feedbackTypeListView, " $message", Snackbar.LENGTH_SHORT).show()
            // The screen closes only on success; on failure it stays open so the user can try
            // again.
            finish()
        }, { code, msg ->
            Snackbar.make(binding.feedbackTypeListView, "提交失败", Snackbar.LENGTH_SHORT).show()
        })
    }

    // 隐藏软键盘
    fun hideSoftInput() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Without a focused view there is no window token to hide the keyboard from.
        if (currentFocus != null)
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
    }

    class FeedBackAdapter(private val list: List<SubjectListModel>, private val listener: (Int) -> Unit) : RecyclerView.Adapter<FeedBackAdapter.ViewHolder>() {
        /**
         * -1 means no item is checked, which is the state before any tap.
         */
        private var selectedPosition: Int = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedBackAdapter.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_subject_list_category, parent, false)
            return ViewHolder(view, listener, this)
        }

        private fun setSelectedItemPosition(position: Int) {
            selectedPosition = position
        }

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: FeedBackAdapter.ViewHolder, position: Int) {
            holder.itemView.findViewById<CheckedTextView>(R.id.category_name).text = list[position].name
            // Only the stored position is checked, so rebinding every item after a tap clears the
            // previous choice.
            holder.itemView.findViewById<CheckedTextView>(R.id.category_name).isChecked =
                selectedPosition == position
        }


        inner class ViewHolder(itemView: View, private val itemClickListener: (Int) -> Unit, adapter: FeedBackAdapter) :
            RecyclerView.ViewHolder(itemView) {
            init {
                itemView.setOnClickListener {
                    adapter.setSelectedItemPosition(layoutPosition)
                    // Every item is rebound because the previously checked position is not kept,
                    // so it cannot be refreshed on its own.
                    adapter.notifyDataSetChanged()
                    itemClickListener(layoutPosition)
                }
            }
        }
    }
}
