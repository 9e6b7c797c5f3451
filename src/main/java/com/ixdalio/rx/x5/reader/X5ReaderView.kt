/*
 * Wraps the SDK's TbsReaderView in a FrameLayout and opens local files in it. displayFile rebuilds
 * the reader if construction left it null, pre-opens by file type, then opens with a bundle of the
 * file path and a temp directory under X5.cacheDir. show asks the registered OnGetFilePathListener
 * to supply the file. After each successful open, a global layout listener posts checkView, which
 * walks the reader's views and removes containers labelled with certain toolbar texts.
 */
package com.ixdalio.rx.x5.reader

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ixdalio.rx.x5.X5
import com.ixdalio.rx.x5.log.TLog
import com.tencent.smtt.sdk.TbsReaderView
import java.io.File

class X5ReaderView : FrameLayout, TbsReaderView.ReaderCallback {

    interface OnGetFilePathListener {
        fun onGetFilePath(mX5ReaderView: X5ReaderView)
    }

    private var mOnGetFilePathListener: OnGetFilePathListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun setOnGetFilePathListener(mOnGetFilePathListener: OnGetFilePathListener) {
        this.mOnGetFilePathListener = mOnGetFilePathListener
    }

    private var mTbsReaderView: TbsReaderView? = null

    private var mLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private fun initView(context: Context) {
        mTbsReaderView = getTbsReaderView(context)
    }

    private fun getTbsReaderView(context: Context): TbsReaderView? {
        // Until the X5 core is loaded the reader cannot be built (the SDK throws); displayFile tries again.
        return try {
            // Width and height of -1 are MATCH_PARENT, so the reader fills this layout.
            TbsReaderView(context, this).also { addView(it, LinearLayout.LayoutParams(-1, -1)) }
        } catch (e: IllegalAccessError) {
            TLog.e(e.toString())
            null
        }
    }

    // 通过bundle初始化文档视图
    // bundle: filePath, tempPath
    fun displayFile(mFile: File?): String {
        // Returns "0" on success and otherwise a message for display; a null file or an empty path
        // string gives "文件不存在" without touching the reader.
        return if (mFile != null && !TextUtils.isEmpty(mFile.toString())) {
            val result: String
            if (!mFile.exists()) {
                result = "文件不存在"
            } else {
                val localBundle = Bundle()
                TLog.d(mFile.toString())
                localBundle.putString("filePath", mFile.toString())
                localBundle.putString("tempPath", File(X5.cacheDir,"TbsReaderTemp").absolutePath)
                if (mTbsReaderView == null) mTbsReaderView = getTbsReaderView(context)
                // If the reader is still null, the ?. call yields null, which is not true, so the
                // result is "文件加载失败".
                result = if (mTbsReaderView?.preOpen(X5.getFileType(mFile.toString()), false) == true) {
                    mTbsReaderView!!.openFile(localBundle)
                    // Only the latest listener stays registered; the toolbar scan runs again on
                    // every later layout pass.
                    mLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
                    val listener = ViewTreeObserver.OnGlobalLayoutListener {
                        Log.i(TAG, "视图加载完成")
                        post {
                            checkView(mTbsReaderView as ViewGroup)
                        }
                    }
                    mLayoutListener = listener
                    viewTreeObserver.addOnGlobalLayoutListener(listener)
                    "0"
                } else {
                    "文件加载失败"
                }
            }
            result
        } else {
            TLog.e("文件路径无效！")
            "文件不存在"
        }
    }

    // 递归查找并移除阅读器中的"查找"、"最近文件"、"目录"、"放映"按钮
    private fun checkView(view: ViewGroup) {
        val childCount = view.childCount
        // The range includes childCount, and getChildAt(childCount) returns null, so the cast
        // throws and the catch skips it. Children that are not ViewGroups are skipped the same
        // way.
        for (i in 0..childCount) {
            var childrenGroup: ViewGroup? = null
            try {
                childrenGroup = view.getChildAt(i) as ViewGroup

                if (childrenGroup.childCount > 0) {
                    val v = childrenGroup.getChildAt(0)
                    if (v is TextView) {
                        if (v.text == "查找" || v.text == "最近文件" || v.text == "目录" || v.text == "放映") {
                            // v's parent is childrenGroup and its grandparent is view, so this
                            // removes the group being scanned from its own parent.
                            val p = (v.parent).parent.parent as ViewGroup
                            val vv = (v.parent).parent as ViewGroup
                            p.removeView(vv)
                        }
                    }
                }
            } catch (e: Exception) {
                continue
            }
            if (childrenGroup != null && childrenGroup.childCount > 0) {
                checkView(childrenGroup)
            }
            if (i == childCount) {
                return
            }
        }
    }

    fun show() {
        // Does nothing until a listener is set; the fragment's listener responds by calling
        // displayFile.
        mOnGetFilePathListener?.onGetFilePath(this)
    }

    /**
     * Only the action type is logged; args and result are ignored.
     */
    override fun onCallBackAction(actionType: Int, args: Any?, result: Any?) {
        TLog.e("****************************************************" + actionType)
    }

    fun onStopDisplay() {
        mTbsReaderView?.onStop()
    }

    companion object {
        private const val TAG = "X5ReaderView"
    }
}
