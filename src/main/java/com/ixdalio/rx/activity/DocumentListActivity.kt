/*
 * Shows a paged, sectioned list of document columns for one category, loaded through ApiDocument,
 * and opens a reader when a document is tapped. Every reload goes through getData. It reads the
 * shared fields loginName, columnId and type, and gets the page and category as arguments. Tab
 * changes, pull-to-refresh and picks from the category fragment reset paging to page 1, and
 * scrolling to the end loads the next page. Download broadcasts and onResume reload the adapter's
 * download items for the current category. The storage permission is requested through
 * EasyPermissions, and its state is kept in isGetPermissions.
 */
package com.ixdalio.rx.activity

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityDocumentListBinding
import com.ixdalio.qx.download.Download
import com.ixdalio.rx.fragment.DocumentListFragment
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.document.ApiDocument
import com.ixdalio.rx.network.document.DocumentColumn
import com.ixdalio.rx.network.document.DocumentModel
import com.ixdalio.rx.scan.ScanManager
import com.ixdalio.rx.utils.UserManager
import com.google.android.material.tabs.TabLayout

import org.jetbrains.anko.startActivity

import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the picker fragment's callback for switching category and as EasyPermissions' callback
 * for tracking the storage grant.
 */
class DocumentListActivity : AppCompatActivity(), DocumentListFragment.OnFragmentInteractionListener,
    EasyPermissions.PermissionCallbacks {
    private lateinit var binding: ActivityDocumentListBinding

    private var loginName: String? = null
    private var categoryName: String = ""
    private var categoryId: String = ""
    private var columnId: String = ""
    /**
     * This is a 1-based page number. A response for page 1 replaces the list, and any later page
     * is appended to it.
     */
    private var pageOffset = 1
    /**
     * Holds either "paper" or "point", which match tab 0 and tab 1, and is sent as the document
     * type filter.
     */
    private var type = "paper"

    private lateinit var adapter: DocumentsListAdapter
    /**
     * The adapter gets this same list object, so it is only changed in place with clear and
     * addAll, never reassigned.
     */
    private var documentsList = ArrayList<DocumentColumn>()

    /**
     * Is flipped on each title click and reset to false in onFragmentInteraction. It decides the
     * arrow icon and whether the picker is visible.
     */
    private var isExpand = false
    /**
     * Is created on the first successful response that enters the category block. Until then,
     * title clicks do nothing.
     */
    private var documentListFragment: DocumentListFragment? = null
    private var downloadReceiver: DownloadReceiver? = null

    /**
     * Is passed to EasyPermissions as the request code. It stays 0 unless
     * setRequestLBSPermissionsCode is called before permissionRequest.
     */
    private var requestLBSPermissionsCode = 0
    var isGetPermissions = false
    private var params = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolsBar()

        loginName = UserManager.getLoginName(this)
        categoryId = intent.getStringExtra(CATEGORY_ID) ?: ""
        columnId = intent.getStringExtra(COLUMN_ID) ?: ""
        // For example, start(activity) stores TYPE as "", so getStringExtra returns "". The elvis
        // keeps "", since it only covers a missing extra, and the next line turns it into "paper".
        type = intent.getStringExtra(TYPE) ?: "paper"
        if (TextUtils.isEmpty(type)) type = "paper"
        // The tab is selected before the tab listener is attached further down, so this does not
        // trigger a second load.
        if (type == "point") binding.tabLayout.getTabAt(1)?.select()

        // The category name is still empty here and is filled in from the first successful
        // response.
        binding.toolbarTitle.text = categoryName
        binding.toolbarTitle.setOnClickListener {
            if (documentListFragment != null) {
                // Each click attaches the fragment to category_ll again before the expanded state
                // is toggled.
                supportFragmentManager.beginTransaction().replace(R.id.category_ll, documentListFragment!!).commit()
                isExpand = !isExpand
                binding.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (isExpand) R.drawable.ic_expand_less_black_24dp else R.drawable.ic_expand_more_black_24dp,
                    0
                )
                if (isExpand) {
                    binding.categoryLl.visibility = View.VISIBLE
                } else {
                    binding.categoryLl.visibility = View.GONE
                }
            }
        }

        adapter = DocumentsListAdapter(documentsList, categoryName, binding.toLoading, object : OnRecyclerViewItemClickListener {
            override fun onClick(section: Int, position: Int) {
                // section picks a column in documentsList and position picks one of its children.
                // The column id and the current category name are passed to the reader along with
                // the document.
                startActivity<DocumentReaderActivity>(
                    "id" to documentsList[section].children[position].id,
                    "columnId" to documentsList[section].id,
                    "categoryName" to categoryName,
                    "name" to documentsList[section].children[position].name
                )
            }
        })

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var lastVisibleItemPosition = 0
            // Starting at -1 means the check for "first item visible" cannot block a load before
            // any scroll event has set these values.
            var firstVisibleItemPosition = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A load happens only when scrolling stops with the last item visible and the
                    // first item off-screen. For example, with itemCount 20, last visible 19 and
                    // first visible 12, pageOffset goes from 1 to 2. If the whole list fits on
                    // screen, the first visible item is 0 and nothing is fetched.
                    if (lastVisibleItemPosition + 1 == adapter.itemCount && firstVisibleItemPosition != 0) {
                        pageOffset += 1
                        getData(pageOffset, categoryId)
                    }
                }
            }
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position
                if (position == 0) {
                    type = "paper"
                } else if (position == 1) {
                    type = "point"
                }
                // Switching type restarts at page 1 and clears the column filter, so the whole
                // category is fetched for the new type.
                pageOffset = 1
                columnId = ""
                binding.swipeRefreshContainer.isRefreshing = true
                getData(pageOffset, categoryId)
            }

        })

        binding.swipeRefreshContainer.isRefreshing = true
        getData(pageOffset, categoryId)
        binding.swipeRefreshContainer.setColorSchemeResources(com.ixdalio.rx.base.R.color.colorPrimary)
        binding.swipeRefreshContainer.setOnRefreshListener {
            // Pull-to-refresh keeps the current type, category and column, and only resets paging.
            pageOffset = 1
            getData(pageOffset, categoryId)
        }
    }

    private fun initToolsBar() {
        setSupportActionBar(binding.toolBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(com.ixdalio.rx.payment.R.drawable.payment_ic_chevron_left)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the download markers for the current category every time the screen comes to the
        // front.
        adapter.downloadItems = Download.getDocumentDownloadItemsByTypeAndGroup(categoryName)
        adapter.notifyDataSetChanged()
        // The null check here, together with nulling the field in onPause, keeps the receiver
        // registered at most once.
        if (downloadReceiver == null) {
            downloadReceiver = DownloadReceiver()
            val filter = IntentFilter().apply {
                addAction("DOWNLOAD_IN_PROGRESS_ACTION")
                addAction("DOWNLOAD_FINISHED_ACTION")
            }
            registerReceiver(downloadReceiver, filter)
        }
    }

    override fun onPause() {
        super.onPause()
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver)
            downloadReceiver = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Is called by the picker fragment. It stores the chosen category id, clears the column filter
     * and reloads from page 1. It also closes the picker, so the next title click opens it again.
     */
    override fun onFragmentInteraction(name: String, categoryId: String) {
        binding.categoryLl.visibility = View.GONE
        binding.toolbarTitle.text = name
        columnId = ""
        pageOffset = 1
        this.categoryId = categoryId
        getData(pageOffset, categoryId)
        binding.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_expand_more_black_24dp,
            0
        )
        isExpand = false
    }

    private fun getData(pageOffset: Int, categoryId: String) {
        ApiDocument.getDocuments(loginName, categoryId, columnId, type, pageOffset, object :
            Network.OnResponseModelListener<DocumentModel> {
            override fun onSuccess(model: DocumentModel?) {
                // This block runs while either the stored name or the stored id is empty. Only the
                // name is copied into a field, so with an empty stored id the block runs on every
                // response. The fragment is still created only once.
                if (TextUtils.isEmpty(categoryName) || TextUtils.isEmpty(this@DocumentListActivity.categoryId)) {
                    val categoryName = model?.category?.name ?: ""
                    val categoryId = model?.category?.id ?: ""
                    this@DocumentListActivity.categoryName = model?.category?.name ?: ""
                    adapter.categoryName = this@DocumentListActivity.categoryName
                    binding.toolbarTitle.text = this@DocumentListActivity.categoryName
                    if (documentListFragment == null)
                        documentListFragment = DocumentListFragment.newInstance(categoryId, categoryName)
                }
                val documentsList = model?.columns
                // pageOffset here is getData's parameter, not the field, so the decision to clear
                // follows the page this request asked for.
                if (pageOffset == 1) {
                    this@DocumentListActivity.documentsList.clear()
                }
                // Null or empty columns add nothing. On page 1 the list has already been cleared,
                // so it ends up empty.
                if (documentsList != null && documentsList.size != 0) {
                    this@DocumentListActivity.documentsList.addAll(documentsList)
                }
                // Uses the categoryName field, because the local copy declared in the block above
                // is out of scope here.
                adapter.downloadItems = Download.getDocumentDownloadItemsByTypeAndGroup(categoryName)
                adapter.notifyDataSetChanged()
                if (binding.swipeRefreshContainer.isRefreshing) binding.swipeRefreshContainer.isRefreshing = false
            }

            override fun onFailure(status: Int, message: String) {
                // Both failure paths stop the spinner and show the server or error message as a
                // short toast.
                if (binding.swipeRefreshContainer.isRefreshing) binding.swipeRefreshContainer.isRefreshing = false
                Toast.makeText(this@DocumentListActivity, message, Toast.LENGTH_SHORT).show()
            }

            override fun onError(message: String) {
                if (binding.swipeRefreshContainer.isRefreshing) binding.swipeRefreshContainer.isRefreshing = false
                Toast.makeText(this@DocumentListActivity, message, Toast.LENGTH_SHORT).show()
            }

        })
    }

    inner class DownloadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null) {
                // Both branches are empty, so every non-null action, including unlisted ones,
                // leads to the same reload below.
                when (action) {
                    "DOWNLOAD_FINISHED_ACTION" -> {
                    }
                    "DOWNLOAD_IN_PROGRESS_ACTION" -> {
                    }
                }
                adapter.downloadItems = Download.getDocumentDownloadItemsByTypeAndGroup(categoryName)
            }
        }
    }

    fun getRequestLBSPermissionsCode(): Int {
        return requestLBSPermissionsCode
    }

    fun setRequestLBSPermissionsCode(requestLBSPermissionsCode: Int) {
        this.requestLBSPermissionsCode = requestLBSPermissionsCode
    }

    /**
     * 检查权限
     */
    fun permissionRequest() {

        // If the permission is already granted, the flag is set at once. Otherwise, the answer
        // arrives through onRequestPermissionsResult and the callbacks below.
        if (EasyPermissions.hasPermissions(this, *params)) {
            isGetPermissions = true
        } else {
            EasyPermissions.requestPermissions(
                this,
                "APP需要存储权限",
                requestLBSPermissionsCode,
                *params
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //转发给EasyPermissions解析结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        // ScanManager receives every permission result as well, whatever the request code.
        ScanManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == requestLBSPermissionsCode) {
            // Re-checks every entry in params instead of trusting perms, which may list only part
            // of the request.
            if (EasyPermissions.hasPermissions(this, *params)) {
                isGetPermissions = true
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Clears the flag for any request code, not only requestLBSPermissionsCode.
        isGetPermissions = false
    }

    companion object {
        const val CATEGORY_ID = "category_id"
        const val COLUMN_ID = "column_id"
        const val TYPE = "type"

        /**
         * Arguments left at their defaults become empty extras. onCreate then reads an empty type
         * as "paper" and an empty category as "not yet known".
         */
        fun start(
            context: Activity, category_id: String = "", column_id: String = "",
            type: String = ""
        ) {
            context.startActivity<DocumentListActivity>(
                CATEGORY_ID to category_id,
                COLUMN_ID to column_id,
                TYPE to type
            )
        }
    }
}
