/*
 * Lets the user pick one platform from a list fetched from the server, then stores the choice and
 * opens the main screen. initData starts the fetch and initSubView binds the recycler view to the
 * shared platformIdList. On every resume the clipboard is read for a JSON platform id. That id,
 * kept in defaultPlatformId, preselects the matching entry at once if the list is already loaded,
 * or later when the fetch returns. The confirm button writes selectedPlatformId to GlobalCache,
 * the network default arguments and the preferences, then leaves for MainActivity.
 */
package com.ixdalio.rx.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivitySelectPlatformBinding
import com.ixdalio.rx.GlobalCache
import com.ixdalio.rx.adapter.PlatformAdapter
import com.ixdalio.rx.base.BaseActivity
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.app.ClipboardPlatformId
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.network.user.PlatformId
import com.ixdalio.rx.network.user.PlatformIdModel
import com.ixdalio.rx.utils.PreferenceUtils
import com.ixdalio.rx.utils.ToastUtils
import com.google.gson.Gson

class SelectPlatformActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivitySelectPlatformBinding

    var clipboardManager: ClipboardManager? = null

    var selectPlatformAdapter: PlatformAdapter? = null

    /**
     * Shared by the adapter, the clipboard reader and the fetch callback. Items are changed in
     * place through their select flag, so each change needs a notifyDataSetChanged on the adapter.
     */
    var platformIdList: ArrayList<PlatformId> = arrayListOf()

    /**
     * Null until a row is tapped or a clipboard id matches a loaded entry; the confirm button
     * refuses to continue while it is null.
     */
    private var selectedPlatformId: PlatformId? = null

    /**
     * -1 until a clipboard id has been parsed; once set it stays set, so a fetch that completes
     * later still applies it.
     */
    var defaultPlatformId: Int = -1

    override fun onCreateViewBinding() {
        binding = ActivitySelectPlatformBinding.inflate(layoutInflater)
        // The layout is placed inside the base activity's content container instead of being set
        // as the content view.
        baseBinding.baseContent.addView(binding.root)
    }

    override fun initTitleBar() {
        baseBinding.baseCommonTitle.commonTitleTv?.text = getText(R.string.platform_selection)
        baseBinding.baseCommonTitle.nextButton?.visibility = View.VISIBLE
        baseBinding.baseCommonTitle.nextButton?.text =
            getText(com.ixdalio.app.common.R.string.confirm)
        baseBinding.baseCommonTitle.nextButton?.setOnClickListener(this)
        // Clearing the navigation listener and setting an empty ColorDrawable as the icon leaves
        // the toolbar with no working back arrow.
        baseBinding.toolbar.setNavigationOnClickListener(null)
        baseBinding.toolbar.navigationIcon = ColorDrawable()
    }

    override fun initSubView() {
        initSelectPlatformRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Posting to the decor view defers the clipboard read until the view's message queue runs
        // it after resume; runOnUiThread then runs it at once, since the post already lands on the
        // main thread.
        window?.decorView?.post {
            runOnUiThread {
                readClipboard()
            }
        }
    }

    private fun readClipboard() {
        clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val gson = Gson()
        clipboardManager?.let {
            if (it.hasPrimaryClip()) {
                it.primaryClip?.let { clipData ->
                    if (clipData.itemCount > 0) {
                        val item = clipData.getItemAt(0)
                        try {
                            // Expects JSON that maps onto ClipboardPlatformId. Text that is not
                            // such JSON, or a null result, throws and lands in the catch below
                            // before defaultPlatformId is assigned, so the selection stays as it
                            // was.
                            val clipboardPlatform = gson.fromJson(
                                item.text.toString(),
                                ClipboardPlatformId::class.java
                            )
                            defaultPlatformId = clipboardPlatform.webPlatformId
                            // Example: clipboard id 3 with loaded ids 1, 3 and 5 marks only 3 and
                            // selects it. With the list still empty nothing is marked here, but
                            // defaultPlatformId keeps 3 for the fetch callback.
                            if (platformIdList.any { p -> p.id == defaultPlatformId }) {
                                platformIdList.forEach { platformId ->
                                    platformId.select = platformId.id == defaultPlatformId
                                    if (platformId.id == defaultPlatformId) {
                                        selectedPlatformId = platformId
                                    }
                                }
                                selectPlatformAdapter?.notifyDataSetChanged()
                            }
                        } catch (e: Exception) {
                            // Clipboard does not hold a platform id
                        }
                    }
                }
            }
        }
    }

    private fun initSelectPlatformRecyclerView() {
        selectPlatformAdapter =
            PlatformAdapter(platformIdList, AdapterView.OnItemClickListener { _, _, position, _ ->
                platformIdList[position].select = true
                selectedPlatformId = platformIdList[position]
                platformIdList.forEach {
                    it.select = it.id == selectedPlatformId?.id
                }
                selectPlatformAdapter?.notifyDataSetChanged()
            })
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.selectPlatformRecyclerView.layoutManager = layoutManager
        binding.selectPlatformRecyclerView.adapter = selectPlatformAdapter
        selectPlatformAdapter?.notifyDataSetChanged()
    }

    override fun initData() {
        requestPlatformIds()
    }

    private fun requestPlatformIds() {
        ApiUser.platformIds(object : Network.OnResponseModelListener<PlatformIdModel> {
            override fun onSuccess(data: PlatformIdModel?) {
                // A null model or null data list leaves the list and the adapter untouched.
                data?.data?.let {
                    // Preselects the entry matching an id already read from the clipboard; if none
                    // was read, defaultPlatformId is still -1.
                    it.forEach { platformId ->
                        if (platformId.id == defaultPlatformId) {
                            platformId.select = true
                            selectedPlatformId = platformId
                        }
                    }
                    // Appends rather than replaces, so each successful call adds its entries to
                    // those already present.
                    platformIdList.addAll(it)
                    // runOnUiThread makes the adapter refresh run on the main thread whichever
                    // thread calls onSuccess.
                    runOnUiThread {
                        selectPlatformAdapter?.notifyDataSetChanged()
                        Log.d("SelectPlatformActivity", "平台数量${platformIdList.size}")
                    }
                }
            }

            override fun onFailure(status: Int, message: String) {
                ToastUtils.showToast(this@SelectPlatformActivity, message)
            }

            override fun onError(message: String) {
                ToastUtils.showToast(this@SelectPlatformActivity, message)
            }
        })
    }

    override fun onClick(v: View?) {
        // Only the title bar's next button is handled; it is the one view this listener is
        // registered on.
        if (v?.id == R.id.next_button) {
            if (selectedPlatformId == null) {
                Toast.makeText(context, "请选择一个平台", Toast.LENGTH_LONG).show()
            } else {
                // The id goes to the process-wide cache first because both the default-argument
                // lambda and the saved preference read it from there.
                GlobalCache.getInstance().platformId = selectedPlatformId?.id ?: 0
                // The lambda builds a new map each time it is invoked, reading the cached platform
                // id at that moment; both user id keys are sent empty.
                Network.networkConfig.defaultArgs = {
                    hashMapOf<String, String>().apply {
                        put("user_id", "")
                        put("userId", "")
                        put(
                            "webPlatformId",
                            GlobalCache.getInstance().platformId.toString()
                        )
                    }
                }
                PreferenceUtils(this).savePlatformId(GlobalCache.getInstance().platformId)
                // finish removes this screen, so going back from the main screen does not return
                // here.
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }
}
