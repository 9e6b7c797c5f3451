/*
 * Shows a frameless dialog at the bottom of the screen with three buttons: take picture, select
 * and cancel. Each button passes the clicked view to one optional listener and then dismisses the
 * dialog. Callers build it with newInstance(), attach the listener through the chained setter, and
 * then call show(). show() first removes this fragment from the manager, then shows it again.
 */
package com.ixdalio.rx.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixdalio.qx.R

class PickupPicturePopMenuNew : DialogFragment() {

    companion object {
        const val PICK_IMAGE_REQUEST_CODE = 1000
        const val READ_EXTERNAL_STORAGE_REQUEST_CODE = 1001

        @JvmStatic
        fun newInstance(
        ): PickupPicturePopMenuNew {
            return PickupPicturePopMenuNew()
        }
    }

    /**
     * The listener gets the clicked button itself, so the caller tells the buttons apart by view
     * id. While null, a click only dismisses.
     */
    private var onPopClickListener: ((View) -> Unit)? = null

    /**
     * Returns this so it can be chained after newInstance(). The listener lives only in this
     * field, not in the fragment arguments, so a fragment recreated by the system has no listener.
     */
    fun setOnPopClickListener(onPopClickListener: (View) -> Unit): PickupPicturePopMenuNew {
        this.onPopClickListener = onPopClickListener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the dialog frame, so only the inflated layout is drawn.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.pickup_picture_popup_window, container, false)
        // The listener runs before dismiss, while the dialog is still showing.
        view.findViewById<AppCompatButton>(R.id.ppTakePictureButton).setOnClickListener {
            onPopClickListener?.invoke(it)
            dialog?.dismiss()
        }
        view.findViewById<AppCompatButton>(R.id.ppSelectButton).setOnClickListener {
            onPopClickListener?.invoke(it)
            dialog?.dismiss()
        }
        view.findViewById<AppCompatButton>(R.id.ppCancelButton).setOnClickListener {
            onPopClickListener?.invoke(it)
            dialog?.dismiss()
        }
        // The window is placed at the bottom and given a transparent background, so only the
        // layout's own views are visible.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return view
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The removal is committed with state loss allowed, so it does not throw after state
            // is saved. Any exception from the removal or from show() is only printed, which
            // leaves the dialog silently unshown.
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
