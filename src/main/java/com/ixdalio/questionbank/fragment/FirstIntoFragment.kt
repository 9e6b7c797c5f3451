/*
 * Shows subject categories in a two-column grid inside a pull-to-refresh layout and passes the id
 * of a tapped category to the listener. onViewCreated sets up the grid, adapter and refresh
 * handler, then starts the first load. getSubjectCategory fetches categories and passes them
 * through dealSubjectData into subCategories, which both the adapter and the span lookup read by
 * position. When the result is empty or the request fails, it shows a message instead.
 */
package com.ixdalio.questionbank.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.adapter.FirstIntoCategoryAdapter
import com.ixdalio.questionbank.databinding.FragmentFirstIntoBinding
import com.ixdalio.questionbank.dealSubjectData
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.CategoryListModel

/**
 * A simple [Fragment] subclass.
 * Use the [FirstIntoFragment.newInstance] factory method to
 * create an instance of this fragment.
 */

class FirstIntoFragment : Fragment() {

    private lateinit var binding: FragmentFirstIntoBinding
    private lateinit var hostView: View
    /**
     * Stays null until setListener is called, and taps made before then are ignored.
     */
    private var listener: OnFragmentInteractionListener? = null
    private var subCategoryAdapter: FirstIntoCategoryAdapter? = null
    /**
     * Keeps the layout's own no-data text, because the error path overwrites noDataTips.text and
     * an empty result must put the original back.
     */
    private var noDataText: CharSequence? = null
    /**
     * Both the adapter and the span lookup read this list. The code here changes it only by clear
     * and addAll followed by notifyDataSetChanged, so their positions stay in step.
     */
    private val subCategories = ArrayList<CategoryListModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentFirstIntoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hostView = view
        noDataText = binding.noDataTips.text
        val gridLayoutManager = GridLayoutManager(view.context, 2, GridLayoutManager.VERTICAL, false)
        // Spans are read from subCategories by position. Rows where isMiddleSub is true take the
        // full two-column width, and every other row takes one column.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (subCategories[position].isMiddleSub) {
                    gridLayoutManager.spanCount
                } else {
                    1
                }
            }
        }
        binding.firstIntoCategoryListView.layoutManager = gridLayoutManager
        // The click lambda maps the adapter position back into subCategories to find the category
        // id.
        subCategoryAdapter = FirstIntoCategoryAdapter(subCategories) { mPosition ->
            val model = subCategories[mPosition]
            listener?.onFragmentInteraction(model.id)
        }
        binding.firstIntoCategoryListView.isNestedScrollingEnabled = false
        binding.firstIntoCategoryListView.adapter = subCategoryAdapter

        // Shows the spinner for the first load, which starts just below; both callbacks of
        // getSubjectCategory turn it off.
        binding.refreshLayout.setRefreshing(true)

        getSubjectCategory()

        binding.refreshLayout.setOnRefreshListener {
            getSubjectCategory()
        }
    }


    /**
     * Receives the id of the category chosen in this fragment.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(categoryId: String)
    }

    companion object {
        @JvmStatic
        fun newInstance(): FirstIntoFragment = FirstIntoFragment()

    }

    fun setListener(listener: OnFragmentInteractionListener) {
        this@FirstIntoFragment.listener = listener
    }

    /**
     * Runs for the first load and for every pull-to-refresh. A non-empty result replaces the list,
     * while an empty result or an error hides the grid and shows noDataTips with a matching icon.
     */
    private fun getSubjectCategory() {
        ApiQuestionBank.subjectCategories(
            success = { data ->
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.isRefreshing = false
                }
                if (data.isEmpty()) {//无数据
                    binding.relativeLayout.visibility = View.GONE
                    binding.noDataTips.visibility = View.VISIBLE
                    binding.noDataTips.text = noDataText
                    binding.noDataTips.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_no_data,
                        0,
                        0
                    )
                } else {//有数据
                    binding.relativeLayout.visibility = View.VISIBLE
                    binding.noDataTips.visibility = View.GONE
                    subCategories.clear()
                    // The result of dealSubjectData is what the grid shows and what the span
                    // lookup checks for isMiddleSub.
                    subCategories.addAll(dealSubjectData(data))
                    subCategoryAdapter?.notifyDataSetChanged()
                }
            },
            error = { code, message ->
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.isRefreshing = false
                }
                binding.relativeLayout.visibility = View.GONE
                binding.noDataTips.visibility = View.VISIBLE
                binding.noDataTips.text = binding.noDataTips.context.getString(R.string.network_tip)
                binding.noDataTips.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_network_wrong,
                    0,
                    0
                )
            }
        )
    }
}
