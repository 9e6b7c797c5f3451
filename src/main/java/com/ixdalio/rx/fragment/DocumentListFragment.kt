/*
 * Lists the subcategories of one category, whose id and name come from the arguments, and loads
 * more pages as the user scrolls to the end. getData fetches a page for that id. The first page
 * clears the list and puts a header row for the category itself at position 0, and later pages
 * append after it. The scroll listener advances pageOffset before requesting the next page, and a
 * failed request steps the counter back. Taps go to the hosting activity, which onAttach requires
 * to implement OnFragmentInteractionListener.
 */
package com.ixdalio.rx.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.qx.databinding.FragmentDocumentCategoryListBinding
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.document.ApiDocument
import com.ixdalio.rx.network.document.DocumentCategory
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.UserManager

class DocumentListFragment : Fragment() {
    private lateinit var binding : FragmentDocumentCategoryListBinding
    private lateinit var adapter : DocumentCategoryListAdapter
    private var categoryId = ""
    private var categoryName = ""
    private var categories = arrayListOf<DocumentCategory>()
    private var listener: OnFragmentInteractionListener? = null
    private var pageOffset = 1
    companion object {
        @JvmStatic
        fun newInstance(category_id: String, category_name: String) =
            DocumentListFragment().apply {
                // These keys are the ones onCreate reads back.
                arguments = Bundle().apply {
                    putString("param1", category_id)
                    putString("param2", category_name)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing arguments fall back to empty strings rather than null.
            categoryId = it.getString("param1")?:""
            categoryName = it.getString("param2")?:""
        }
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = FragmentDocumentCategoryListBinding.inflate(inflater,container,false)
        // Inflate the layout for this fragment
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        binding.categoryLv.layoutManager = layoutManager
        binding.categoryLv.addItemDecoration( DividerItemDecoration(context,DividerItemDecoration.VERTICAL))
        // Loads the next page once scrolling stops at the last item
        binding.categoryLv.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            var lastVisibleItemPosition = 0
            var firstVisibleItemPosition = -1
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Example: with 20 rows, stopping with row 19 visible gives 19 + 1 == 20 and loads
                // the next page. No page is requested while row 0 is still the first visible row,
                // as when the whole list fits on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItemPosition + 1 == adapter.itemCount
                    && firstVisibleItemPosition != 0){
                    // The page number advances before the request and steps back if that request fails.
                    pageOffset++
                    getData(pageOffset)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

            }
        })

        adapter = DocumentCategoryListAdapter(categories){
            // After the first page, position 0 is the header row, so tapping it reports this
            // fragment's own category name and id.
            listener?.onFragmentInteraction(categories[it].name,categories[it].id)
        }
        binding.categoryLv.adapter = adapter
        getData(pageOffset)

    }

    private fun getData(pageOffset: Int) {
        context?.let {
            ApiDocument.getCategory(
                UserManager.getLoginName(it), categoryId, pageOffset, object : Network.OnResponseListListener<DocumentCategory> {
                    override fun onError(message: String) {
                        // The counter steps back only if it still equals the failed page, so a
                        // newer page requested in the meantime is not undone, and page 1 is never
                        // decremented. Example: a failed request for page 3 with pageOffset still
                        // 3 sets it to 2.
                        if (pageOffset > 1 && this@DocumentListFragment.pageOffset == pageOffset) this@DocumentListFragment.pageOffset = pageOffset - 1
                        // The toast shows only while the fragment is added; the counter rollback
                        // above runs either way.
                        if (isAdded){
                            ToastUtils.showToast(context,message)
                        }

                    }

                    override fun onFailure(status: Int, message: String) {
                        if (pageOffset > 1 && this@DocumentListFragment.pageOffset == pageOffset) this@DocumentListFragment.pageOffset = pageOffset - 1
                        if (isAdded){
                            ToastUtils.showToast(context,message)
                        }
                    }

                    override fun onSuccess(list: List<DocumentCategory>?) {
                        if (isAdded){
                            list?.let {
                                // A null or empty page changes nothing and triggers no redraw.
                                if (it.isNotEmpty()){
                                    if (pageOffset == 1){
                                        categories.clear()
                                        // The header row is built from this fragment's category id
                                        // and name with an empty child list, so the list opens
                                        // with the category it belongs to.
                                        categories.add(DocumentCategory(categoryId,"",categoryName,arrayListOf()))
                                    }
                                    categories.addAll(it as Collection<DocumentCategory>)

                                    adapter.notifyDataSetChanged()
                                }
                            }

                        }
                    }

                })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            // Attaching this fragment to a context that does not implement the listener fails
            // right away.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach the safe call in the click handler finds no listener, so taps are ignored.
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(name : String,id : String)
    }
}
