/*
 * Shows one document in an X5ReaderFragment and drives its download, copy and vote actions.
 * onCreate reads name, id, columnId and categoryName from the intent. It looks up any stored
 * DownloadItem by id and opens the local file when that item has status 3 and a non-empty
 * location. getInfoData then fetches coin cost and votes, and opens the server url when no stored
 * copy exists. The download button goes through network checks, the storage permission and
 * getDownloadData, which adds, starts or stops the item in Download by its status, while a
 * receiver registered from onResume to onPause repaints the button as broadcasts arrive.
 */
package com.ixdalio.rx.activity

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat

import com.ixdalio.dialog.CommonDialogFragment
import com.ixdalio.dialog.DialogBuilder
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityDocumentReaderBinding
import com.ixdalio.qx.download.Download
import com.ixdalio.qx.download.entity.DownloadItem
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.common.ApiCommon
import com.ixdalio.rx.network.document.ApiDocument
import com.ixdalio.rx.network.document.DocumentReadEntity
import com.ixdalio.rx.scan.ScanManager
import com.ixdalio.rx.utils.HttpUtil
import com.ixdalio.rx.utils.NetUtil
import com.ixdalio.rx.utils.PreferenceUtils
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.UserManager
import com.ixdalio.rx.view.DocumentActionProvider
import com.ixdalio.rx.view.FabSelectView
import com.ixdalio.rx.view.FabSelectlistener
import com.ixdalio.rx.view.OnClickLister
import com.ixdalio.rx.x5.reader.X5ReaderFragment

import java.io.File
import java.io.IOException

import kotlin.io.FileAlreadyExistsException
import kotlin.io.FileSystemException
import kotlin.io.NoSuchFileException
import kotlin.io.copyTo

import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the EasyPermissions callbacks so the grant or denial of storage access updates
 * isGetPermissions.
 */
class DocumentReaderActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * Non-null only while registered; onPause unregisters it and clears it so the next onResume
     * registers a fresh one.
     */
    private var downloadReceiver: DownloadReceiver? = null
    /**
     * Local download record for id. It is reloaded from Download on create and on each broadcast,
     * and getDownloadData replaces it with a new item or clears it to null when Download.add
     * fails.
     */
    var downloadItem: DownloadItem? = null
    /**
     * Request code passed to EasyPermissions; onPermissionsGranted only reacts to this code.
     */
    private var requestLBSPermissionsCode = 0
    private lateinit var binding: ActivityDocumentReaderBinding
    /**
     * Set by permissionRequest or the grant callback and cleared on any denial; the download
     * button only fetches while it is true.
     */
    private var isGetPermissions = false
    /**
     * Local file location when the document is stored, otherwise the url returned by the server
     * for the read or download action.
     */
    var path = ""
    /**
     * Vote count kept as the server's string, defaulting to "0" when votes is null.
     */
    var zanCount = "0"
    var isZan = false
    var name = ""
    var coin = ""
    var id = ""
    var columnId = ""
    var categoryName = ""
    /**
     * Built from this activity so calls made before the menu exists have a target;
     * onCreateOptionsMenu replaces it with the provider attached to the zan menu item.
     */
    var actionProvider: DocumentActionProvider = DocumentActionProvider(this)
    private lateinit var loginName: String

    // permissions request
    private var params =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Order matters here: the binding must be inflated before initToolsBar uses its toolbar, and
     * id must be read from the intent before the Download lookup and getInfoData use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolsBar()
        loginName = UserManager.getLoginName(this)
        intent.apply {
            name = getStringExtra("name") ?: ""
            id = getStringExtra("id") ?: ""
            columnId = getStringExtra("columnId") ?: ""
            categoryName = getStringExtra("categoryName") ?:""
        }
        // A null result leaves the layout in its not-downloaded state, and initDownloadStatus then
        // shows the default label.
        downloadItem = Download.getDocumentDownloadItemById(id)
        binding.coinLayout.visibility = View.VISIBLE
        // Only status 3 with a non-empty location counts as a stored copy. In that case the bottom
        // bar is hidden, the copy fab is shown and the local file is opened without waiting for
        // the server url.
        if (downloadItem?.location != null && downloadItem?.location != "" && downloadItem?.status == 3) {
            path = downloadItem?.location!!
            binding.llBottom.visibility = View.GONE
            binding.fab.show()
            val reader = supportFragmentManager.findFragmentById(R.id.reader) as X5ReaderFragment
            reader.openFile(path)
        }
        initDownloadStatus()
        getInfoData(id, columnId)

        // On a download tap, having no network stops the tap with a toast. On mobile data the user
        // is warned, and unless mobile downloads were allowed the confirm dialog opens and the tap
        // ends. Otherwise the storage permission is checked, and getDownloadData runs only if the
        // permission is already held. A tap that raises the permission prompt sends no request, so
        // the user taps again after granting.
        binding.toDownload.setOnClickListener {
            // 处理无网络和网络切换的情况
            val context = this
            val preferUtils = PreferenceUtils(context)
            if (!NetUtil.isNetworkAvalibleService(context)) { // no network
                Toast.makeText(
                    context,
                    R.string.label_no_network,
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            } else if (!NetUtil.isWifi(context)) { // mobile network
                Toast.makeText(
                    context,
                    getString(R.string.connection_change_to_mobile_tips),
                    Toast.LENGTH_SHORT
                ).show()

                // user has not set cannot use 3g download, show user about can't download
                if (!preferUtils.canUse3gDownload) {
                    // Confirming in this dialog saves the mobile setting and re-clicks this same
                    // button, so the listener runs again and passes this check.
                    context.networkAlertDialog(context, binding.toDownload)
                    Toast.makeText(
                        context,
                        R.string.label_no_mobile_network_download,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
            }
            permissionRequest()
            if (isGetPermissions) {
                getDownloadData(context, columnId, id)
            }
        }
        // The fab offers two actions on a stored document: copy the local file into public
        // storage, or put the item's download_url on the clipboard.
        val fabSelectView = FabSelectView(this, object : FabSelectlistener {
            override fun copyToPhone() {
                copyFile()
            }

            override fun cotyToClipboard() {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", downloadItem?.download_url)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this@DocumentReaderActivity, "复制完成，去粘贴-->", Toast.LENGTH_SHORT).show()
            }
        })
        binding.fab.setOnClickListener { fabSelectView.show() }
    }

    /**
     * Copies the stored file to a folder under the public Downloads directory, named by the item's
     * title. copyTo is called without overwrite, so an existing target throws
     * FileAlreadyExistsException, which is reported with the same message as success. The catch
     * order is required: NoSuchFileException and FileAlreadyExistsException extend
     * FileSystemException, which extends IOException, so the specific cases must be caught first
     * or they would never be reached.
     */
    private fun copyFile() {
        val source = downloadItem?.location!!
        val file = File(source)
        val target =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/融学/" + (downloadItem?.title
                ?: null)
        try {
            file.copyTo(File(target))
            Toast.makeText(
                this@DocumentReaderActivity,
                "文件已保存,存储位置：手机存储-Download-融学",
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: NoSuchFileException) {
            Toast.makeText(this@DocumentReaderActivity, "源文件不存在", Toast.LENGTH_SHORT).show()
        } catch (e: FileAlreadyExistsException) {
            Toast.makeText(
                this@DocumentReaderActivity,
                "文件已保存,存储位置：手机存储-Download-融学",
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: FileSystemException) {
            Toast.makeText(this@DocumentReaderActivity, "保存失败", Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            Toast.makeText(this@DocumentReaderActivity, "保存失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Created on first use and reused by every networkAlertDialog call, so repeated warnings share
     * one dialog instance.
     */
    private var dialog: AlertDialog? = null
    /**
     * Inflates a fresh confirm layout on each call and installs it after the show call.
     * setCanceledOnTouchOutside(false) means taps outside do not close it; only its two buttons or
     * back do.
     */
    private fun networkAlertDialog(context: Context, button: TextView) {
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_commit, null)
        v.findViewById<Button>(R.id.dialog_commit_button)
            .setOnClickListener {
                // The setting is saved before the re-click so that the download listener sees
                // mobile downloads as allowed.
                PreferenceUtils(context).saveCanUse3gDownload(true)
                button.performClick()
                dialog?.run {
                    if (isShowing)
                        dismiss()
                }
            }
        v.findViewById<Button>(R.id.dialog_cancel_im)
            .setOnClickListener {
                dialog!!.dismiss()
            }
        val message = v.findViewById<TextView>(R.id.dialog_commit_message)
        message.text = "当前网络为2G/3G/4G\n是否确定开启允许下载?"
        if (dialog == null) {
            dialog = AlertDialog.Builder(context).create()
        }
        if (!dialog!!.isShowing) {
            dialog!!.show()
        }
        dialog!!.setContentView(v)
        dialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * Hides the default title, sets a back chevron from the payment module as the home indicator,
     * and writes the title into the toolbar's own TextView.
     */
    private fun initToolsBar() {
        // toolbar
        setSupportActionBar(binding.toolBar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(com.ixdalio.rx.payment.R.drawable.payment_ic_chevron_left)
        }
        binding.toolbarTitle.text = "详情"
    }

    //==============================================================================================
    // 权限请求
    //==============================================================================================
    private fun permissionRequest() {
        val context: Context = this
        // When the permission is already held, the flag is set at once. Otherwise the system
        // prompt opens and the flag keeps its old value until onPermissionsGranted or
        // onPermissionsDenied runs.
        if (EasyPermissions.hasPermissions(context, *params)) {
            isGetPermissions = true
        } else {
            EasyPermissions.requestPermissions(
                this, "APP需要存储权限", requestLBSPermissionsCode, *params
            )
        }
    }

    /**
     * Forwards results to EasyPermissions, which dispatches to onPermissionsGranted or
     * onPermissionsDenied, and also to ScanManager.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
        ScanManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == requestLBSPermissionsCode) {
            val context: Context = this
            // Rechecks all of params instead of trusting perms, so the flag is set only when every
            // requested permission is held.
            if (EasyPermissions.hasPermissions(context, *params)) {
                isGetPermissions = true
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Any denial clears the flag, whatever the request code.
        isGetPermissions = false
    }

    /**
     * Maps the item's status to the button label and color. With no item, or a status outside the
     * listed ones, the default label and primary color remain. Status 3 also switches the layout
     * to the stored-file state and updates path, and -1 paints the text red.
     */
    private fun initDownloadStatus() {
        var text = "立即下载"
        var color = ContextCompat.getColor(this, com.ixdalio.rx.base.R.color.colorPrimary)
        downloadItem?.let {
            when (it.status) {
                1 ->
                    text = "等待下载"

                2 -> {
                    // With download_size 512 and total_size 2048, the percentage is 512 / 2048 *
                    // 100 = 25.0, shown as "25%". The size check keeps a total_size of 0 out of
                    // the division and shows a plain label instead.
                    if (it.total_size > 0) {
                        var percent =
                            it.download_size.toFloat() / it.total_size * 100
                        text = "${percent.toInt()}%"
                    } else
                        text = "下载中"
                }

                3 -> {
                    path = it.location
                    binding.llBottom.visibility = View.GONE
                    binding.fab.show()
                    text = "下载完成"
                }

                0 ->
                    text = "立即下载"

                -1 -> {
                    text = "下载失败"
                    color = Color.RED
                }
            }
        }
        binding.toDownload.text = text
        binding.toDownload.setTextColor(color)
    }

    //==============================================================================================
    // 文档信息
    //==============================================================================================
    private fun getInfoData(id: String, columnId: String) {
        // Requests the document with the "read" action. On success it stores coin, votes and vote
        // state and shows the coin cost. When no stored copy exists it shows the bottom bar, hides
        // the fab and opens the server url in the reader. A null model changes nothing, while a
        // failure or an error only shows a toast.
        ApiDocument.getDocumentRead(loginName, id, columnId, "read",
            object : Network.OnResponseModelListener<DocumentReadEntity> {
                override fun onSuccess(model: DocumentReadEntity?) {
                    if (model != null) {
                        coin = model.coin
                        zanCount = model.votes ?: "0"
                        isZan = model.has_voted
                        binding.coinTv.text = "X $coin"
                        if (downloadItem?.location != null && downloadItem?.location != "" && downloadItem?.status == 3) {
                            binding.llBottom.visibility = View.GONE
                            binding.fab.show()
                        } else {
                            binding.llBottom.visibility = View.VISIBLE
                            binding.fab.hide()
                            path = model.url
                            val reader =
                                supportFragmentManager.findFragmentById(R.id.reader) as X5ReaderFragment
                            reader.openFile(path)
                        }
                        // Applies the vote values to actionProvider after 1000 ms through a
                        // Handler on this thread's looper; onWindowFocusChanged applies the same
                        // values again.
                        Handler().postDelayed({
                            actionProvider.setVote(zanCount)
                            actionProvider.setVoteBg(isZan)
                        }, 1000)
                    }
                }

                override fun onFailure(status: Int, message: String) {
                    Toast.makeText(this@DocumentReaderActivity, message, Toast.LENGTH_SHORT).show()
                }

                override fun onError(message: String) {
                    Toast.makeText(this@DocumentReaderActivity, message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Runs only for a logged-in user; otherwise the tap does nothing. It asks the server for the
     * download url with the "download" action, then acts on the current status. Status 0 or no
     * item registers a new document item with status 1. Status 1 rechecks the network and starts
     * that item on the HttpUtil thread pool. Status 2 stops downloading, and any other status only
     * updates path.
     */
    private fun getDownloadData(context: Context, columnId: String, id: String) {
        if (UserManager.isLogin(context)) {
            binding.loading.visibility = View.VISIBLE
            val loginName = UserManager.getLoginName(context)
            ApiDocument.getDocumentRead(loginName, id, columnId, "download",
                object : Network.OnResponseModelListener<DocumentReadEntity> {
                    override fun onSuccess(model: DocumentReadEntity?) {
                        binding.loading.visibility = View.GONE
                        if (model != null) {
                            path = model.url
                            // A missing item is treated as status 0, so the first tap on a new
                            // document registers it.
                            val status = downloadItem?.status ?: 0
                            val preferUtils = PreferenceUtils(context)
                            when (status) {
                                0 -> {
                                    binding.toDownload.setText(R.string.chapter_list_wait_download)
                                    try {
                                        val item = DownloadItem()
                                        item.status = 1
                                        item.title = name
                                        item.type = "document"
                                        item.group_title = categoryName
                                        item.download_url = path
                                        item.chapter_id = columnId
                                        item.section_id = id
                                        downloadItem = item
                                        // If Download.add returns false, the label reverts and
                                        // downloadItem is cleared, so the next tap builds a new
                                        // item.
                                        if (!Download.add(item)) {
                                            binding.toDownload.setText(R.string.chapter_list_undownload)
                                            downloadItem = null
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                1 -> {
                                    if (!NetUtil.isNetworkAvalibleService(context)) { // no network
                                        Toast.makeText(
                                            context,
                                            R.string.label_no_network,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        // This return leaves onSuccess only, since getDownloadData
                                        // has already returned by the time the callback runs.
                                        return
                                    } else if (!NetUtil.isWifi(context)) { // mobile network
                                        // user has not set cannot use 3g download, show user
                                        if (!preferUtils.canUse3gDownload) {
                                            Toast.makeText(
                                                context,
                                                R.string.label_no_mobile_network_download,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            return
                                        }
                                    }
                                    binding.toDownload.setText(R.string.chapter_list_downloading)
                                    val t = HttpUtil.getThreadPoolExecutor()
                                    // Download.start runs off the main thread. Any exception is
                                    // only printed, and the label keeps its downloading text until
                                    // a broadcast refreshes it.
                                    t.execute {
                                        try {
                                            downloadItem?.let {
                                                Download.start(it)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }

                                2 -> {
                                    binding.toDownload.setText(R.string.chapter_list_wait_download)
                                    // Download.stop is called without the item; the label changes
                                    // here, and later broadcasts repaint it from the stored
                                    // status.
                                    Download.stop()
                                }
                            }
                        }
                    }
                    override fun onFailure(status: Int, message: String) {
                        binding.loading.visibility = View.GONE
                        // For status 1, a dialog opens showing the message with "(1)" removed, and
                        // its actions go to DownloadFailureListener with the login name. Any other
                        // failure code only shows a toast.
                        if (status == 1) {
                            val b = DialogBuilder()
                                .setMessage(message.replace("(1)", ""))
                                .setPositiveText("赚金币")
                                .setNegativeText("算了吧")
                            val fragment = CommonDialogFragment.newInstance(b)
                            fragment.setFragmentInteractionListener(DownloadFailureListener(loginName, context))
                            fragment.show(supportFragmentManager, "dialog")
                        } else {
                            ToastUtils.showToast(context, message)
                        }
                    }

                    override fun onError(message: String) {
                        ToastUtils.showToast(context, message)
                        binding.loading.visibility = View.GONE
                    }
                })
        }

    }

    //==============================================================================================
    // 更新进度条
    //==============================================================================================
    override fun onResume() {
        super.onResume()
        // Both actions below lead to the same reload, and the receiver exists only while the
        // activity is resumed.
        if (downloadReceiver == null) {
            downloadReceiver = DownloadReceiver()
            val intentFilter = IntentFilter()
            intentFilter.addAction("DOWNLOAD_IN_PROGRESS_ACTION")
            intentFilter.addAction("DOWNLOAD_FINISHED_ACTION")
            registerReceiver(downloadReceiver, intentFilter)
        }
    }

    override fun onPause() {
        super.onPause()
        downloadReceiver?.run {
            unregisterReceiver(this)
            downloadReceiver = null
        }
    }

    /**
     * Declared inner so it can read id and repaint the button. Any broadcast with a non-null
     * action reloads the item from Download and calls initDownloadStatus.
     */
    inner class DownloadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != null) {
                downloadItem = Download.getDocumentDownloadItemById(id)
                initDownloadStatus()
            }
        }
    }

    //==============================================================================================
    // ActionBar
    //==============================================================================================
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Replaces the placeholder provider with the one attached to the zan item. Its click calls
        // addVote for a logged-in user, and taps while logged out do nothing.
        menuInflater.inflate(R.menu.menu_document_read, menu)
        actionProvider =
            MenuItemCompat.getActionProvider(menu.findItem(R.id.zan)) as DocumentActionProvider
        actionProvider.setVoteClick(object : OnClickLister {
            override fun onClick() {
                if (UserManager.isLogin(this@DocumentReaderActivity)) {
                    ApiCommon.addVote(
                        UserManager.getLoginName(this@DocumentReaderActivity),
                        id, "document",
                        VoteResponseListener(this@DocumentReaderActivity)
                    )
                }
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Re-applies the stored vote count and state whenever focus changes, so the menu's provider
     * shows the values loaded by getInfoData.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        actionProvider.setVote(zanCount)
        actionProvider.setVoteBg(isZan)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Starts this activity with the url placed under the "path" extra as a Serializable
         * String.
         */
        fun show(context: Context, url: String) {
            val intent = Intent(context, DocumentReaderActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("path", url)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
