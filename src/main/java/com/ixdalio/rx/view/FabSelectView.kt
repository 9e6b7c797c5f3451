/*
 * Shows a dialog at the bottom of the screen with two action rows and a cancel row. Each row calls
 * the matching listener method, if there is one, and then dismisses the dialog. The window takes
 * the full screen width, dims what is behind it, and can be closed by back or an outside touch.
 */
package com.ixdalio.rx.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.ixdalio.qx.R
import com.ixdalio.rx.utils.DisplayUtil

class FabSelectView:Dialog{
    private var listener:FabSelectlistener? = null
    constructor(context: Context) : super(context)
    /**
     * Only this constructor stores a listener and applies the no_title_dialog style; with the
     * other constructors the action rows just dismiss.
     */
    constructor(context: Context, mListener:FabSelectlistener) : super(context,R.style.no_title_dialog) {
        listener = mListener
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener
    ) : super(context, cancelable, cancelListener) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view =
            LayoutInflater.from(context).inflate(R.layout.select_copy_view, null) as LinearLayout
        view.findViewById<TextView>(R.id.copy_to_phone).setOnClickListener {
            listener?.copyToPhone()
            dismiss()
        }

        view.findViewById<TextView>(R.id.print_layout).setOnClickListener {
            listener?.cotyToClipboard()
            dismiss()
        }

        // Cancel only dismisses; no listener method is called.
        view.findViewById<TextView>(R.id.cancel).setOnClickListener{
            dismiss()
        }

        // The width is fixed to the screen width from DisplayUtil, and the height wraps the
        // content.
        setContentView(view, ViewGroup.LayoutParams(DisplayUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
