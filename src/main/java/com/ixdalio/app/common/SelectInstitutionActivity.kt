/*
 * Shows a paged, pull-to-refresh list of institution names from ApiCourse and lets the user mark
 * one. On confirm, the chosen name goes with the login name and course id from the launching
 * intent to Payment.courseOrder, then the screen finishes. onCreate wires the adapter and refresh
 * layout, then requests page 1. Reaching the list end bumps pageIndex and requests the next page
 * while hasMore is true. Each response updates hasMore, the adapter's loading status and the
 * shared institutionList, and a failed response rolls pageIndex back.
 */
package com.ixdalio.app.common

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.app.base.inter.OnRecyclerScrollListener
import com.ixdalio.app.common.adapter.InstitutionListAdapter
import com.ixdalio.app.common.entity.Institution
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.course.ApiCourse
import com.ixdalio.rx.payment.Payment
import com.google.android.material.appbar.MaterialToolbar

class SelectInstitutionActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra keys read by the confirm button; if either value is missing or empty,
         * confirming does nothing.
         */
        const val LOGIN_NAME = "keyLoginName"
        const val COURSE_ID = "keyCourseId"
    }

    private var adapter: InstitutionListAdapter? = null
    /**
     * The same list instance is given to the adapter, and as a val it is only ever mutated, then
     * the adapter is notified.
     */
    private val institutionList = mutableListOf<Institution>()
    /**
     * Becomes false once a page returns anything but exactly 10 items, which stops scroll-end
     * requests.
     */
    private var hasMore = true
    /**
     * One-based page number; every request reads it at call time.
     */
    private var pageIndex = 1
    /**
     * Title of the tapped row; empty means nothing has been chosen yet.
     */
    private var selectedInstitution = ""

    /**
     * INVISIBLE keeps the hidden views' layout space, so switching between list and empty view
     * does not reflow the screen.
     */
    private fun showEmptyView() {
        findViewById<RecyclerView>(R.id.selectInstitutionRecyclerView).visibility = View.INVISIBLE
        findViewById<AppCompatImageView>(R.id.selectInstitutionEmptyImageView).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.selectInstitutionEmptyTitle).visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        findViewById<RecyclerView>(R.id.selectInstitutionRecyclerView).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.selectInstitutionEmptyImageView).visibility = View.INVISIBLE
        findViewById<AppCompatTextView>(R.id.selectInstitutionEmptyTitle).visibility = View.INVISIBLE
    }

    /**
     * A null list adds no rows but still triggers the notify.
     */
    private fun showInstitutions(institutionStrList: List<String>?) {
        institutionStrList?.forEach {
            institutionList.add(Institution(it))
        }
        // The whole list is refreshed: a first page replaces the rows, a later page appends them.
        adapter?.notifyDataSetChanged()
    }

    private fun loadInstitutions() {
        ApiCourse.requestInstitutions(pageIndex, object : Network.OnResponseListListener<String> {
            override fun onSuccess(list: List<String>?) {
                hideRefreshing()
                adapter?.loadingStatus = InstitutionListAdapter.loadingComplete
                // Example: page 3 returning 7 rows sets hasMore false and the footer to
                // loadingEnd. Exactly 10 rows keeps it true, while null or 0 rows set it false.
                hasMore = !(list.isNullOrEmpty() || list.size != 10)
                if (!hasMore) {
                    adapter?.loadingStatus = InstitutionListAdapter.loadingEnd
                }
                // Old rows are cleared only when page 1 answers, so during a refresh the previous
                // rows stay on screen until the response arrives.
                if (pageIndex == 1 && institutionList.isNotEmpty()) {
                    institutionList.clear()
                }
                // An empty page shows the empty view only if no rows remain after the page-1
                // clear; on later pages the existing rows stay visible.
                if (list != null && list.isEmpty()) {
                    if (institutionList.isEmpty()) {
                        showEmptyView()
                    } else {
                        hideEmptyView()
                        showInstitutions(list)
                    }
                } else {
                    hideEmptyView()
                    showInstitutions(list)
                }
            }

            override fun onFailure(status: Int, message: String) {
                // A failed page is asked for again on the next scroll.
                if (pageIndex > 1) pageIndex--
                hideRefreshing()
                adapter?.loadingStatus = InstitutionListAdapter.loadingComplete
                Toast.makeText(this@SelectInstitutionActivity, message, Toast.LENGTH_SHORT).show()
            }

            override fun onError(message: String) {
                // Same rollback as onFailure; pageIndex never drops below 1, so a failed first
                // load or refresh stays on page 1.
                if (pageIndex > 1) pageIndex--
                hideRefreshing()
                adapter?.loadingStatus = InstitutionListAdapter.loadingComplete
                Toast.makeText(this@SelectInstitutionActivity, message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun iniSwipeRefreshLayout() {
        findViewById<SwipeRefreshLayout>(R.id.selectInstitutionSwipeRefreshLayout).setColorSchemeColors(
            ContextCompat.getColor(
                this, com.ixdalio.rx.base.R.color.color_DC0000
            )
        )
        // Resetting to page 1 here makes the next response clear and replace the list.
        findViewById<SwipeRefreshLayout>(R.id.selectInstitutionSwipeRefreshLayout).setOnRefreshListener {
            pageIndex = 1
            showRefreshing()
            loadInstitutions()
        }
    }

    private fun showRefreshing() {
        findViewById<SwipeRefreshLayout>(R.id.selectInstitutionSwipeRefreshLayout).isRefreshing = true
    }

    private fun hideRefreshing() {
        findViewById<SwipeRefreshLayout>(R.id.selectInstitutionSwipeRefreshLayout).isRefreshing = false
    }

    /**
     * Clearing every flag before one is set keeps at most one row marked; all rows are redrawn.
     */
    private fun resetInstitutionsStatus() {
        for (institution in institutionList) {
            institution.selected = false
        }
        adapter?.notifyItemRangeChanged(0, institutionList.size)
    }

    private fun initInstitutionAdapter() {
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.selectInstitutionRecyclerView).layoutManager = manager
        adapter = InstitutionListAdapter(institutionList)
        adapter!!.onItemClickListener = object : InstitutionListAdapter.OnItemClickListener {
            // Reset runs before marking the tapped row, otherwise the new mark would be wiped by
            // the reset.
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder, v: View, position: Int) {
                resetInstitutionsStatus()
                val institution = institutionList[position]
                institution.selected = true
                adapter?.notifyItemChanged(position)
                selectedInstitution = institution.title
            }
        }
        findViewById<RecyclerView>(R.id.selectInstitutionRecyclerView).adapter = adapter

        findViewById<RecyclerView>(R.id.selectInstitutionRecyclerView).addOnScrollListener(
            OnRecyclerScrollListener(
                adapter!!,
                object : OnRecyclerScrollListener.OnScrollEndListener {
                    // pageIndex is raised before the request so loadInstitutions asks for the new
                    // page. Example: with page 2 shown, this requests page 3. If that fails, the
                    // index returns to 2 and the next scroll end asks for 3 again.
                    override fun onScrollEnd() {
                        if (hasMore) {
                            adapter?.loadingStatus = InstitutionListAdapter.loading
                            pageIndex++
                            loadInstitutions()
                        } else {
                            adapter?.loadingStatus = InstitutionListAdapter.loadingEnd
                        }
                    }

                })
        )
    }

    private fun goToCreateOrder(loginName:String, courseId:String) {
        Payment.courseOrder(this,loginName,courseId, selectedInstitution)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_institution)
        StatusBarUtil.setDarkMode(this)

        findViewById<MaterialToolbar>(R.id.selectInstitutionAppbar).setNavigationOnClickListener {
            finish()
        }

        initInstitutionAdapter()
        iniSwipeRefreshLayout()

        // With no selection a toast is shown. If either intent extra is missing, the click returns
        // silently and the screen stays open.
        findViewById<AppCompatButton>(R.id.selectInstitutionConfirmButton).setOnClickListener {
            when {
                selectedInstitution.isEmpty() -> {
                    Toast.makeText(this, getText(R.string.please_select_a_institution), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    val loginName = intent.getStringExtra(LOGIN_NAME)
                    val courseId = intent.getStringExtra(COURSE_ID)
                    if (loginName.isNullOrEmpty() || courseId.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    goToCreateOrder(loginName,courseId)
                    finish()
                }
            }

        }

        // The first page loads without turning on the refresh spinner; the callbacks turn it off
        // anyway, which has no visible effect here.
        loadInstitutions()
    }
}
