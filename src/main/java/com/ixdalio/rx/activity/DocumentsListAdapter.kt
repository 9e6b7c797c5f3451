/*
 * Shows document columns as a sectioned list, with one header per column followed by one row per
 * child document. Binding a row looks up the matching record in downloadItems by column id and
 * child id, and the record's status decides the row's icon, label, colour and styling. Tapping a
 * row's download area checks the network, the mobile-data preference and permissions. It then asks
 * the server to read the document for "download" and, depending on the row's current status,
 * queues, starts or stops the download. SectionItemViewHolder.downloadItem is the state shared
 * between binding and the asynchronous callback, and assigning downloadItems rebinds every row.
 */
package com.ixdalio.rx.activity

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixdalio.dialog.CommonDialogFragment
import com.ixdalio.dialog.DialogBuilder
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ItemDocumentListBinding
import com.ixdalio.qx.download.Download
import com.ixdalio.qx.download.entity.DownloadItem
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.document.ApiDocument
import com.ixdalio.rx.network.document.DocumentChild
import com.ixdalio.rx.network.document.DocumentColumn
import com.ixdalio.rx.network.document.DocumentReadEntity
import com.ixdalio.rx.utils.HttpUtil
import com.ixdalio.rx.utils.NetUtil
import com.ixdalio.rx.utils.PreferenceUtils
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.UserManager
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter

import java.text.SimpleDateFormat
import java.util.Locale

import org.jetbrains.anko.backgroundDrawable

/**
 * list supplies the sections and their rows, categoryName becomes the group title of newly queued
 * downloads, loading is shown while a server request is pending, and listener receives clicks on
 * rows and on finished downloads.
 */
class DocumentsListAdapter(
        private val list: ArrayList<DocumentColumn>,
        var categoryName: String,
        private val loading: LinearLayout,
        private val listener: OnRecyclerViewItemClickListener)
    : SectionedRecyclerViewAdapter<DocumentsListAdapter.HeadViewHolder, DocumentsListAdapter.SectionItemViewHolder, DocumentsListAdapter.FooterViewHolder>() {

    /**
     * Overwritten by every create and bind call, so at any moment it may point at some other row's
     * views; code that uses it later rebinds it from its own row first.
     */
    private lateinit var itemDocumentListBinding: ItemDocumentListBinding
    private var dialog: AlertDialog? = null
    /**
     * Replacing the list redraws every row, so each row recomputes its status from the new records
     * rather than keeping a stale match.
     */
    var downloadItems: List<DownloadItem>? = null
        set(downloadItems) {
            field = downloadItems
            notifyDataSetChanged()
        }

    private val formatter = SimpleDateFormat("yyyy_MM_dd_hh_mm_ss", Locale.CHINA)

    /**
     * Each column is one section, and its children are that section's rows.
     */
    override fun getSectionCount(): Int {
        return list.size
    }

    override fun getItemCountForSection(section: Int): Int {
        return list[section].children.size
    }

    /**
     * No section has a footer, which is why the footer factory can return null and the footer bind
     * does nothing.
     */
    override fun hasFooterInSection(section: Int): Boolean {
        return false
    }

    override fun onCreateSectionHeaderViewHolder(parent: ViewGroup?, viewType: Int): HeadViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_document_head_list, parent, false)
        return HeadViewHolder(view)
    }

    override fun onCreateSectionFooterViewHolder(parent: ViewGroup?, viewType: Int): FooterViewHolder? {
        return null
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): SectionItemViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        itemDocumentListBinding = ItemDocumentListBinding.inflate(inflater, parent, false)
        val view = itemDocumentListBinding.root
        return SectionItemViewHolder(view)
    }

    override fun onBindSectionHeaderViewHolder(holder: HeadViewHolder?, section: Int) {
        // The header shows only the column's name.
        holder?.itemView?.let { it.findViewById<TextView>(R.id.tv_head).text = list[section].name }
    }

    override fun onBindSectionFooterViewHolder(holder: FooterViewHolder?, section: Int) {

    }

    override fun onBindItemViewHolder(holder: SectionItemViewHolder?, section: Int, position: Int) {
        val column = list[section]
        val child = column.children[position]
        holder?.itemView?.let { view ->
            // 每个条目使用自己视图的绑定
            itemDocumentListBinding = ItemDocumentListBinding.bind(view)
            itemDocumentListBinding.documentName.text = child.name
            itemDocumentListBinding.readTv.text = child.reads
            itemDocumentListBinding.sizeTv.text = child.size
            itemDocumentListBinding.downloadTv.text = child.downs

            // 查找与当前条目对应的下载记录
            holder.downloadItem = null
            // Both ids are compared ignoring case and the first match wins; a null list or no
            // match leaves the row with no record, which displays as the default download label.
            downloadItems?.let { items ->
                for (item in items) {
                    if (column.id.equals(item.chapter_id, true)
                            && child.id.equals(item.section_id, true)) {
                        holder.downloadItem = item
                        break
                    } else {
                        holder.downloadItem = null
                    }
                }
            }

            var downloadIcon = R.drawable.undownload
            var downloadTextColor = ContextCompat.getColor(view.context, com.ixdalio.rx.base.R.color.color_999999)
            // A recycled view may still carry the boxed "open" styling from status 3, so the
            // background and padding are cleared before the status is applied.
            itemDocumentListBinding.downloadTv2.backgroundDrawable = null
            itemDocumentListBinding.downloadTv2.setPadding(0, 0, 0, 0)

            var downloadVisibility = View.VISIBLE
            // Status 2 shows progress as a whole percentage: download_size 512 of total_size 2048
            // gives 512f / 2048 * 100 = 25, shown as "25%". A total_size of 0 shows the
            // in-progress label instead, which avoids dividing by zero.
            val downloadMessage = if (holder.downloadItem != null) {
                when (holder.downloadItem?.status) {
                    0 -> {
                        downloadIcon = R.drawable.undownload
                        "未下载"
                    }
                    1 -> {
                        downloadIcon = R.drawable.waitingdown
                        "等待下载"
                    }
                    2 -> {
                        downloadIcon = R.drawable.pausedown
                        downloadVisibility = View.VISIBLE
                        if (holder.downloadItem!!.total_size > 0) {
                            val progress = (holder.downloadItem!!.download_size * 1f / holder.downloadItem!!.total_size * 100).toInt()
                            "$progress%"
                        } else {
                            "下载中"
                        }
                    }
                    // Status 3 hides the icon and draws the label as a padded, boxed button in the
                    // primary colour.
                    3 -> {
                        downloadIcon = R.drawable.undownload
                        downloadTextColor = ContextCompat.getColor(view.context, com.ixdalio.rx.base.R.color.colorPrimary)
                        itemDocumentListBinding.downloadTv2.backgroundDrawable = ContextCompat.getDrawable(view.context, R.drawable.gray_solid_rectangle)
                        itemDocumentListBinding.downloadTv2.setPadding(24, 16, 24, 16)
                        downloadVisibility = View.GONE
                        "打开"
                    }
                    -1 -> {
                        downloadIcon = R.drawable.undownload
                        downloadTextColor = Color.RED
                        "下载失败"
                    }
                    else -> {
                        "下载教辅"
                    }
                }
            } else {
                "下载教辅"
            }
            itemDocumentListBinding.downloadButton.setImageResource(downloadIcon)
            itemDocumentListBinding.downloadButton.visibility = downloadVisibility
            itemDocumentListBinding.downloadTv2.text = downloadMessage
            itemDocumentListBinding.downloadTv2.setTextColor(downloadTextColor)

            itemDocumentListBinding.downloadLl.setOnClickListener {
                // Rebinding here makes the click act on this row's views even if later binds have
                // reassigned the shared field.
                itemDocumentListBinding = ItemDocumentListBinding.bind(view)
                // For a row with status 3 the click goes to the listener, the same as a row click,
                // and does not start a download.
                if (holder.downloadItem?.status == 3) {
                    listener.onClick(section, position)
                    return@setOnClickListener
                }
                val preferenceUtils = PreferenceUtils(view.context)
                if (!NetUtil.isNetworkAvalibleService(view.context)) {
                    Toast.makeText(view.context, R.string.label_no_network, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // On a non-Wi-Fi connection the download continues only if the mobile-download
                // preference is on; otherwise the confirmation dialog is given this row's download
                // area, so confirming re-runs this same handler.
                if (!NetUtil.isWifi(view.context)) {
                    Toast.makeText(view.context, view.context.getString(R.string.connection_change_to_mobile_tips), Toast.LENGTH_SHORT).show()
                    //如果开关启用，则使用移动网络下载
                    if (!preferenceUtils.canUse3gDownload) {
                        networkAlertDialog(view.context, itemDocumentListBinding.downloadLl)
                        Toast.makeText(view.context, R.string.label_no_mobile_network_download, Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }
                (view.context as DocumentListActivity).permissionRequest()
                if ((view.context as DocumentListActivity).isGetPermissions) {
                    getDownloadData(view.context, column.id, child, holder)
                }
            }

            view.setOnClickListener { listener.onClick(section, position) }
        }
    }

    /**
     * Does nothing unless a user is logged in. sectionId receives the column id and is stored as
     * chapter_id, which is the field the bind lookup compares against. The server reply picks the
     * action: with no record or status 0 it queues a new download, status 1 starts the queued one,
     * status 2 stops downloading, and any other status changes nothing.
     */
    private fun getDownloadData(context: Context, sectionId: String, sectionItem: DocumentChild, holder: SectionItemViewHolder) {
        if (UserManager.isLogin(context)) {
            loading.visibility = View.VISIBLE
            val login_name = UserManager.getLoginName(context)
            ApiDocument.getDocumentRead(login_name, sectionItem.id, sectionId, "download", object : Network.OnResponseModelListener<DocumentReadEntity> {
                override fun onSuccess(model: DocumentReadEntity?) {
                    loading.visibility = View.GONE
                    // The answer comes later: it updates the row it was asked for, not the last bound one.
                    val itemDocumentListBinding = ItemDocumentListBinding.bind(holder.itemView)
                    model?.run {
                        // The address returned by the server is written into the child, so the
                        // queued item downloads from it.
                        sectionItem.url = url

                        //下载
                        val status = holder.downloadItem?.status ?: 0
                        val preferenceUtils = PreferenceUtils(context)
                        when (status) {
                            0 -> {
                                itemDocumentListBinding.downloadButton.visibility = View.VISIBLE
                                itemDocumentListBinding.downloadButton.setImageResource(R.drawable.waitingdown)
                                itemDocumentListBinding.downloadTv2.setText(R.string.chapter_list_wait_download)
                                try {
                                    // The new record starts at status 1, so once it is kept on the
                                    // holder, the next tap on this row takes the start branch.
                                    val item = DownloadItem()
                                    item.status = 1
                                    item.title = sectionItem.name
                                    item.type = "document"
                                    item.group_title = categoryName
                                    item.download_url = sectionItem.url
                                    item.chapter_id = sectionId
                                    item.section_id = sectionItem.id
                                    val flag = Download.add(item)
                                    // If Download.add returns false, the row reverts to the
                                    // not-downloaded look and the holder forgets the record.
                                    if (!flag) {
                                        itemDocumentListBinding.downloadButton.visibility = View.VISIBLE
                                        itemDocumentListBinding.downloadButton.setImageResource(R.drawable.undownload)
                                        itemDocumentListBinding.downloadTv2.setText(R.string.chapter_list_undownload)
                                        holder.downloadItem = null
                                    } else {
                                        holder.downloadItem = item
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            1 -> {
                                // The network and mobile-data checks repeat here because the reply
                                // may arrive after the connection has changed.
                                if (!NetUtil.isNetworkAvalibleService(context)) {
                                    Toast.makeText(context, R.string.label_no_network, Toast.LENGTH_SHORT).show()
                                    return
                                }
                                if (!NetUtil.isWifi(context) && !preferenceUtils.canUse3gDownload) {
                                    Toast.makeText(context, R.string.label_no_mobile_network_download, Toast.LENGTH_SHORT).show()
                                    return
                                }
                                itemDocumentListBinding.downloadButton.visibility = View.VISIBLE
                                itemDocumentListBinding.downloadButton.setImageResource(R.drawable.pausedown)
                                itemDocumentListBinding.downloadTv2.setText(R.string.chapter_list_downloading)
                                // Download.start runs on HttpUtil's executor, off the UI thread.
                                // It reads holder.downloadItem when the task runs, and does
                                // nothing if that is null by then.
                                HttpUtil.getThreadPoolExecutor().execute {
                                    try {
                                        val downloadItem: DownloadItem? = holder.downloadItem
                                        downloadItem?.run {
                                            Download.start(this)
                                        }
                                    } catch (e1: Exception) {
                                        e1.printStackTrace()
                                    }
                                }

                            }

                            2 -> {
                                itemDocumentListBinding.downloadButton.visibility = View.VISIBLE
                                itemDocumentListBinding.downloadButton.setImageResource(R.drawable.waitingdown)
                                itemDocumentListBinding.downloadTv2.setText(R.string.chapter_list_wait_download)
                                // Download.stop takes no item argument; the row changes to the
                                // waiting look.
                                Download.stop()
                            }
                            else -> {
                            }
                        }
                    }
                }

                override fun onFailure(status: Int, message: String) {
                    loading.visibility = View.GONE
                    // Status 1 opens a dialog with the server message, minus any "(1)" text, and
                    // two choices; the button handling belongs to DownloadFailureListener, which
                    // is given the login name, context and row holder. Any other status only shows
                    // a toast.
                    if (status == 1) {
                        val dialog = DialogBuilder()
                                .setMessage(message.replace("(1)", ""))
                                .setPositiveText("赚金币")
                                .setNegativeText("算了吧")
                        CommonDialogFragment.newInstance(dialog).also {
                            it.setFragmentInteractionListener(DownloadFailureListener(login_name, context, holder))
                        }.show((context as DocumentListActivity).supportFragmentManager, "dialog")
                    } else {
                        ToastUtils.showToast(context, message)
                    }

                }

                // A transport error shows the message and hides the loading view, without changing
                // the row.
                override fun onError(message: String) {
                    ToastUtils.showToast(context, message)
                    loading.visibility = View.GONE
                }
            })
        }
    }

    /**
     * A single AlertDialog is created on first use and kept in the dialog field; every call
     * inflates a fresh content view into it and shows it if it is hidden. Confirming saves the
     * mobile-download preference and then clicks the given view, so the original download attempt
     * runs again and now passes the mobile-data check.
     */
    private fun networkAlertDialog(context: Context, button: LinearLayout) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_commit, null)
        val confirmTV = dialogView.findViewById<Button>(R.id.dialog_commit_button)
        confirmTV.setOnClickListener {
            PreferenceUtils(context).saveCanUse3gDownload(true)
            button.performClick()
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            }
        }
        val backTv = dialogView.findViewById<Button>(R.id.dialog_cancel_im)
        backTv.setOnClickListener {
            dialog!!.dismiss()
        }

        val contentTv = dialogView.findViewById<TextView>(R.id.dialog_commit_message)
        contentTv.text = "当前网络为2G/3G/4G\n是否确定开启允许下载?"
        if (dialog == null) {
            dialog = AlertDialog.Builder(context).create()
        }
        if (!dialog!!.isShowing) {
            dialog!!.show()
        }
        dialog!!.setContentView(dialogView)
        // Touching outside the dialog does not close it.
        dialog!!.setCanceledOnTouchOutside(false)
    }

    inner class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * downloadItem holds the download record matched when the row was bound, or the one queued
     * from the server reply, and both the bind and the reply callback read it.
     */
    inner class SectionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var downloadItem: DownloadItem? = null
    }
}
