/*
 * Shows all document categories as a three-column grid where each category is one full-width title
 * row followed by its children, one per cell. onViewCreated sets up the grid, adapter and
 * pull-to-refresh, then starts the first request. The request's callback stores the returned
 * categories, and dealData rebuilds the flat row list that both the adapter and the span lookup
 * read by position. Tapping any row, title or child, opens the document list screen for that row's
 * id.
 */
package com.ixdalio.rx.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdalio.qx.databinding.FragmentDocumentBinding
import com.ixdalio.rx.activity.DocumentListActivity
import com.ixdalio.rx.adapter.DocumentAdapter
import com.ixdalio.rx.base.R
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.document.ApiDocument
import com.ixdalio.rx.network.document.DocumentCategory
import com.ixdalio.rx.network.document.DocumentCategoryChild
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.UserManager

class DocumentFragment : Fragment() {
    private lateinit var binding: FragmentDocumentBinding
    private lateinit var adapter: DocumentAdapter
    private var loginName = ""
    private var pageOffset = 1
    /**
     * dataList is only cleared and refilled in place, never reassigned, so the list passed to the
     * adapter and read by the span lookup is always the one dealData updates.
     */
    private var dataList = arrayListOf<DocumentCategoryChild>()
    private var categories = arrayListOf<DocumentCategory>()

    companion object {
        @JvmStatic
        fun newInstance() = DocumentFragment()
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = FragmentDocumentBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { loginName = UserManager.getLoginName(it) }
        val gridLayoutManager = GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false)
        // Title rows take the whole row, children one cell each
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example: category A with two children and B with one give rows [A, a1, a2, B,
                // b1]; positions 0 and 3 span all three columns, so a1 and a2 share a row and B
                // starts a new one.
                return if (dataList[position].isTitle()) {
                    gridLayoutManager.spanCount
                } else 1
            }
        }

        binding.documentCategory.layoutManager = gridLayoutManager
        // dealData notifies this lateinit adapter, so it has to be assigned before the first
        // initData call below.
        adapter = DocumentAdapter(dataList){
            DocumentListActivity.start(context as Activity, dataList[it].id)
        }

        binding.refreshContainer.setColorSchemeResources(R.color.colorPrimary)
        // A pull resets to page 1, so the callback clears the stored categories before adding the
        // new ones.
        binding.refreshContainer.setOnRefreshListener {
            pageOffset = 1
            initData(pageOffset)
        }

        // The spinner is turned on by hand for the first load, and each callback path turns it off
        // while the fragment is still added.
        binding.refreshContainer.isRefreshing = true
        initData(pageOffset)

        binding.documentCategory.adapter = adapter
    }

    fun initData(pageOffset : Int){
        ApiDocument.getCategory(loginName, "", pageOffset, object : Network.OnResponseListListener<DocumentCategory>{
            override fun onError(message: String) {
                ToastUtils.showToast(context,message)
                if (isAdded && binding.refreshContainer!= null && binding.refreshContainer.isRefreshing){
                    binding.refreshContainer.isRefreshing = false
                }
            }

            override fun onFailure(status: Int, message: String) {
                ToastUtils.showToast(context,message)
                if (isAdded && binding.refreshContainer.isRefreshing){
                    binding.refreshContainer.isRefreshing = false
                }
            }

            override fun onSuccess(list: List<DocumentCategory>?) {
                // Responses that arrive after the fragment is detached are ignored; a null or
                // empty list leaves the current rows unchanged but still stops the spinner.
                if (isAdded){
                    list?.let {
                        if (it.isNotEmpty()){
                            if (pageOffset == 1){
                                categories.clear()
                            }
                            categories.addAll(it as Collection<DocumentCategory>)
                            dealData()
                        }
                    }
                    if (binding.refreshContainer.isRefreshing){
                        binding.refreshContainer.isRefreshing = false
                    }
                }
            }

        })

    }

    // Flattens the categories into a title row followed by its children
    fun dealData() {
        dataList.clear()
        for (i in categories.indices){
            // Title rows carry the category's own id, so tapping a title also opens the list for
            // that id.
            dataList.add(DocumentCategoryChild(categories[i].id,categories[i].image_url,categories[i].name,true))
            dataList.addAll(categories[i].children)
        }
        adapter.notifyDataSetChanged()
    }
}
