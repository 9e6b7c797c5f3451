/*
 * Shows an AlertDialog whose title, message, custom view and up to three buttons come from a
 * DialogBuilder passed in the fragment's arguments. newInstance stores the builder, onCreate
 * copies its fields into the fragment, and onCreateDialog builds the dialog from those fields,
 * adding only the parts that are set. Each button dismisses the dialog and then calls the matching
 * method of the listener, which has to be set through setFragmentInteractionListener before the
 * dialog shows.
 */
package com.ixdalio.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Common Dialog Fragment
 * @see DialogFragment
 */
class CommonDialogFragment : DialogFragment() {

    private var title: String? = null
    private var message: String? = null
    private var positive: String? = null
    private var negative: String? = null
    private var neutral: String? = null
    private var mView: View? = null

    private var listener: OnFragmentInteractionListener? = null

    fun setFragmentInteractionListener(listener: OnFragmentInteractionListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, every field stays null and onCreateDialog adds no title, message,
        // view or buttons.
        if (arguments != null) {
            val builder: DialogBuilder = arguments!!.getSerializable(ARG_PARAM) as DialogBuilder
            title = builder.title
            message = builder.message
            positive = builder.positive
            negative = builder.negative
            neutral = builder.neutral
            mView = builder.mView
        }
        setCancelable(true)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog)
        // Re-created after a rotation, the dialog has lost its listener, which held the old screen:
        // it is closed rather than left with buttons that tell no one.
        if (savedInstanceState != null && listener == null) dismissAllowingStateLoss()
    }

    /**
     * Removing this fragment first lets the same instance be shown again. Failures in either step
     * are printed rather than thrown to the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val context = context
        val builder = if (context != null) {
            AlertDialog.Builder(context)
        } else {
            null
        }
        // TextUtils.isEmpty treats null and empty text alike, so a blank string leaves that part
        // out.
        if (!TextUtils.isEmpty(title) && builder != null) {
            builder.setTitle(title)
        }
        if (!TextUtils.isEmpty(message) && builder != null) {
            builder.setMessage(message)
        }
        if (mView != null && builder != null) {
            builder.setView(mView)
        }
        if (!TextUtils.isEmpty(negative) && builder != null) {
            builder.setNegativeButton(this.negative) { dialogInterface, _ ->
                dialogInterface?.dismiss()
                listener?.onDialogNegativeClick()
            }
        }
        if (!TextUtils.isEmpty(positive) && builder != null) {
            builder.setPositiveButton(this.positive) { dialogInterface, _ ->
                dialogInterface.dismiss()
                listener?.onDialogPositiveClick()
            }
        }
        if (!TextUtils.isEmpty(neutral) && builder != null) {
            builder.setNeutralButton(this.neutral) { dialogInterface, _ ->
                dialogInterface.dismiss()
                listener?.onDialogNeutralClick()
            }
        }
        val alertDialog = builder?.create()
        return alertDialog!!
    }

    /**
     * Each callback has an empty default, so a caller overrides only the buttons it cares about.
     */
    abstract class OnFragmentInteractionListener {
        open fun onDialogPositiveClick() {}
        open fun onDialogNegativeClick() {}
        open fun onDialogNeutralClick() {}
    }

    companion object {
        private const val ARG_PARAM = "builder"

        /**
         * create instance with builder
         */
        @JvmStatic
        fun newInstance(params: DialogBuilder) =
                CommonDialogFragment().apply {
                    // The builder goes into the arguments Bundle, so it has to be Serializable.
                    // The fragment machinery keeps arguments when it re-creates the fragment,
                    // which it does not do for the listener.
                    arguments = Bundle().apply {
                        putSerializable(ARG_PARAM, params)
                    }
                }
    }

}
