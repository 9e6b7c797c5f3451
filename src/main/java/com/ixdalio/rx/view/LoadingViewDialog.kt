/*
 * Presents a loading spinner with optional text as a DialogFragment. The builder-style setters
 * record the text and the dark style, and initView applies them once when the view is created.
 * Outside touches and back cannot cancel it once the window exists.
 */
package com.ixdalio.rx.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.ixdalio.qx.R

class LoadingViewDialog : DialogFragment() {
    /**
     * View references stay null until onCreateView, so initView uses safe calls throughout.
     */
    private var commonLoadingProgressBar: ProgressBar? = null
    private var commonLoadingContent: TextView? = null
    private var commonLoadingLayout: LinearLayout? = null
    private var loadingContent: String? = null
    private var darkStyle = false

    /**
     * Returns this for chaining; the text must be set before the dialog's view is created, because
     * it is applied only once in initView.
     */
    fun setLoadingProgressContent(loadingProgressContent: String?): LoadingViewDialog {
        loadingContent = loadingProgressContent
        return this
    }
    /**
     * Like the text setter, this must be called before showing; afterwards it has no effect on the
     * existing view.
     */
    fun darkStyle(): LoadingViewDialog {
        darkStyle = true
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.setCanceledOnTouchOutside(true) //外部点击取消
        val view = inflater.inflate(R.layout.loading_view,container,false)
        val window = dialog!!.window
        // The non-cancelable settings apply only when a window exists; without one, the earlier
        // outside-touch cancel setting stays.
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent) //设置背景透明
            window.decorView.setPadding(0, 0, 0, 0)
            dialog!!.setCancelable(false) //触摸不消失
            dialog!!.setCanceledOnTouchOutside(false) //外部不可点击消失

        }
        commonLoadingProgressBar = view.findViewById(R.id.commonLoadingProgressBar)
        commonLoadingContent = view.findViewById(R.id.commonLoadingContent)
        commonLoadingLayout = view.findViewById(R.id.commonLoadingLayout)
        initView()
        return view
    }

    private fun initView() {
        // Dark style swaps in a translucent black background and paints the text and the spinner's
        // indeterminate drawable white. This needs a context, so without one only the background
        // changes.
        if (true == darkStyle) {
            commonLoadingLayout?.setBackgroundResource(R.drawable.bg_black_alpha)
            context?.let {
                commonLoadingContent?.setTextColor(ContextCompat.getColor(it, com.ixdalio.rx.base.R.color.white))
                commonLoadingProgressBar?.indeterminateDrawable = ColorDrawable(ContextCompat.getColor(it, com.ixdalio.rx.base.R.color.white))
            }
        }
        // When no text was given, the layout's own text stays in place.
        loadingContent?.let{
            commonLoadingContent?.text = it
        }
    }

    /**
     * Only calls the superclass; it adds no behaviour of its own.
     */
    override fun dismiss() {
        super.dismiss()
    }
}
