/*
 * Shows a course's description followed by its comments in one RecyclerView list, built from a
 * single mixed `values` list. The list holds a CourseModel header at index 0, an Int comment count
 * at index 1, then Comment items, and at most one trailing string marker. setComment and
 * refreshComment rebuild the markers after each change. getItemViewType maps each element's
 * runtime type to a layout resource, and onCreateViewHolder inflates that resource directly.
 * onBindViewHolder then fills in the views for the element's type.
 */
package com.ixdalio.rx.adapter

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ixdalio.qx.R
import com.ixdalio.rx.network.comment.CourseComment
import com.ixdalio.rx.network.common.Comment
import com.ixdalio.rx.network.course.CourseInfoModel.CourseModel
import com.ixdalio.rx.utils.PreferenceUtils

class TaoCourseDescFragmentAdapter(var values: MutableList<Any>): RecyclerView.Adapter<TaoCourseDescFragmentAdapter.ViewHolder>() {
    private val VIEW_TYPE_HEADER = R.layout.fragment_tao_course_desc_header
    private val VIEW_TYPE_NO_DATA = R.layout.download_empty_layout
    private val VIEW_TYPE_NO_NEXT = R.layout.inc_v_more
    private val VIEW_TYPE_COUNT = R.layout.item_comment_count
    private val VIEW_TYPE_COMMENT = R.layout.comment_item

    private val NO_DATA = "NO DATA"
    private val HAVE_NEXT = "HAVE NEXT"
    private val NO_NEXT = "NO NEXT"

    /**
     * Copied from the last CourseComment given to setComment. It is decremented on each removal
     * and never goes below zero.
     */
    private var commentCount = 0

    /**
     * Created on the first networkAlertDialog call and reused by later calls, so only one dialog
     * exists per adapter.
     */
    private var dialog: AlertDialog? = null

    /**
     * When a course is given, the list is cleared and restarted as header plus count, so a null
     * course appends the new comments after the existing ones. Old markers are then dropped and
     * one is re-added. A single-item list gets NO_DATA. Otherwise NO_NEXT is added when the number
     * of items after the first two is not a multiple of 10. For example, header, count and 7
     * comments make 9 items, and (9 - 2) % 10 = 7 adds NO_NEXT. With 10 comments, 12 - 2 = 20 % 10
     * = 0, so no marker is added.
     */
    fun setComment(course: CourseModel?, taoComment: CourseComment?) {
        course?.let {
            values.clear()
            values.add(it)
            values.add(taoComment?.count ?: 0)
        }

        taoComment?.let {
            commentCount = it.count
            values.addAll(it.list)
        }

        values.remove(NO_DATA)
        values.remove(HAVE_NEXT)
        values.remove(NO_NEXT)
        if (values.size == 1) {
            values.add(NO_DATA)
        } else {
            if ((values.size - 2) % 10 != 0) {
                values.add(NO_NEXT)
            }
        }

        notifyDataSetChanged()
    }

    /**
     * `position` must be the adapter position of `comment` so the removal animation targets the
     * right row. The marker rules are the same as in setComment.
     */
    fun refreshComment(comment: Comment, position: Int) {
        if (commentCount > 0) {
            commentCount--
        }
        values.remove(comment)
        values.remove(NO_DATA)
        values.remove(HAVE_NEXT)
        values.remove(NO_NEXT)
        if (values.size == 1) {
            values.add(NO_DATA)
        } else {
            if ((values.size - 2) % 10 != 0) {
                values.add(NO_NEXT)
            }
        }
        notifyItemRemoved(position)
        // Two items left means only header and count remain, so every row is refreshed. Otherwise
        // only the rows from the removed position to the end are rebound, because their positions
        // shifted.
        if (values.size == 2) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(position, values.size - position)
        }
    }
    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return ViewHolder(view)
    }

    /**
     * The returned value is a layout resource id, not a small index, so onCreateViewHolder can
     * inflate it without a lookup. Any string other than NO_DATA, such as NO_NEXT, falls through
     * to the "no more" footer layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (values[position] is CourseModel) {
            VIEW_TYPE_HEADER
        } else if (values[position] is Comment) {
            VIEW_TYPE_COMMENT
        } else if (values[position] is Int) {
            VIEW_TYPE_COUNT
        } else {
            if (values[position] == NO_DATA) {
                VIEW_TYPE_NO_DATA
            } else {
                VIEW_TYPE_NO_NEXT
            }
        }
    }

    override fun getItemCount() = values.size

    /**
     * The Comment, Int and CourseModel checks are independent, and marker strings bind nothing
     * because their layouts are static.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (values[position] as? Comment)?.let {
            holder.itemView.findViewById<TextView>(R.id.content).text = it.content
            holder.itemView.findViewById<TextView>(R.id.time).text = it.create_time
        }
        (values[position] as? Int)?.let {
            // The count row shows the number stored at index 1, set by setComment, inside a
            // comment label.
            holder.itemView.findViewById<TextView>(R.id.comments).text = "评论($it)"
        }

        if (values[position] is CourseModel) {

            val course = values[position] as CourseModel
            val wv = holder.itemView.findViewById<WebView>(R.id.desc_wv)

            // An empty description hides the WebView and shows the empty-state view instead. Both
            // visibilities are set on every bind because recycled holders keep their old state.
            if (course.desc.isEmpty()) {
                holder.itemView.findViewById<WebView>(R.id.desc_wv).visibility = View.INVISIBLE
                holder.itemView.findViewById<ConstraintLayout>(R.id.courseDescriptionEmptyView).visibility =
                        View.VISIBLE
            } else {
                holder.itemView.findViewById<WebView>(R.id.desc_wv).visibility = View.VISIBLE
                holder.itemView.findViewById<ConstraintLayout>(R.id.courseDescriptionEmptyView).visibility =
                        View.INVISIBLE

                wv.settings.defaultTextEncodingName = "utf-8"
                wv.settings.javaScriptEnabled = true
                wv.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                // Wraps the description HTML in a page that fixes the viewport scale and caps
                // images at the container width, so wide content does not scroll sideways.
                wv.loadData(
                        "<html lang=\"en\">" +
                                "<head>" +
                                "<meta charset=\"UTF-8\">" +
                                "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\" name=\"viewport\" />" +
                                "<style>img{max-width:100%;}</style>" +
                                "</head>" +
                                "<body style=\"margin:0px;font-size:14px;color:#666666;\">" +
                                "<div id=\"_content_div\">" +
                                "${course.desc}" +
                                "</div>" +
                                "</body></html>", "text/html;charset=utf-8", null
                )
                wv.webViewClient = object : WebViewClient() {
                    // After loading, a script passes the largest of the document's height
                    // measurements to `window.java_obj.resize`.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        view?.let {
                            it.loadUrl(
                                    "javascript:window.java_obj.resize" +
                                            "(Math.max(document.body.scrollHeight," +
                                            "document.body.offsetHeight" +
                                            ",document.documentElement.clientHeight" +
                                            ",document.documentElement.scrollHeight" +
                                            ",document.documentElement.offsetHeight))"
                            )
                        }
                        super.onPageFinished(view, url)
                    }
                }
                wv.isScrollContainer = false
                // Returning true consumes long presses, so the WebView's default long-press
                // handling does not run.
                wv.setOnLongClickListener {
                    true
                }
            }
        }

    }

    /**
     * Confirming saves the preference that allows downloads over mobile data, replays the click on
     * `button`, then dismisses the dialog.
     */
    private fun networkAlertDialog(context: Context, button: LinearLayout) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_commit, null)
        inflate.findViewById<Button>(R.id.dialog_commit_button)
                .setOnClickListener {
                    PreferenceUtils(context).saveCanUse3gDownload(true)
                    button.performClick()
                    dialog?.apply {
                        if (isShowing) {
                            dismiss()
                        }
                    }
                }
        inflate.findViewById<Button>(R.id.dialog_cancel_im)
                .setOnClickListener {
                    dialog!!.dismiss()
                }
        val message = inflate.findViewById<TextView>(R.id.dialog_commit_message)

        message.text = "当前网络为2G/3G/4G\n是否确定开启允许下载?"
        if (dialog == null) {
            dialog = AlertDialog.Builder(context).create()
        }
        if (!dialog!!.isShowing) {
            dialog!!.show()
        }
        // The content is set after show(), because the first show of an AlertDialog installs its
        // own layout, which would otherwise replace this view.
        dialog!!.setContentView(inflate)
        dialog!!.setCanceledOnTouchOutside(false)
    }
}
