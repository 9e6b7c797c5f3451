/*
 * Offers a bottom-aligned login prompt dialog. It sends the user to code login or password login
 * depending on a preference flag, and optionally to registration. Every action starts its activity
 * and then dismisses the dialog. show first removes this fragment from the manager, so an already
 * added instance can be shown again.
 */
package com.ixdalio.rx.view

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixdalio.qx.R
import com.ixdalio.rx.activity.LoginActivity
import com.ixdalio.rx.activity.RegisterActivity
import com.ixdalio.rx.activity.VerificationCodeLoginActivity
import com.ixdalio.rx.utils.PreferenceUtils
import kotlin.jvm.JvmStatic

class LoginPopMenuNew : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title and a Holo light dialog theme; the window background is made transparent later,
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.login_popup_window,container,false)
        view.findViewById<TextView>(R.id.need_login).setOnClickListener {
            // The preference flag picks the target: VerificationCodeLoginActivity when enabled,
            // LoginActivity otherwise.
            if(PreferenceUtils(context).isEnableVerificationCodeLogin) {
                startActivity(Intent(activity, VerificationCodeLoginActivity::class.java))
            } else {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
            dismiss()
        }
        // The register entry is made visible only when the preference allows registration;
        // otherwise it keeps the visibility defined in the layout.
        context?.let {
            if (PreferenceUtils(it).isEnableRegister) {
                view.findViewById<TextView>(R.id.need_register).visibility = View.VISIBLE
            }
        }
        view.findViewById<TextView>(R.id.need_register).setOnClickListener {
            startActivity(Intent(activity, RegisterActivity::class.java))
            dismiss()
        }
        view.findViewById<Button>(R.id.close_btn).setOnClickListener {
            dismiss()
        }
        // The attributes object of the dialog window is edited in place to pin the dialog to the
        // bottom.
        val attributes = dialog?.window?.attributes
        attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent);

        return view
    }

    /**
     * Any exception from the remove commit or from showing is caught and printed, so a failed show
     * leaves the dialog hidden without crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Remove a previously added instance before showing it again
        try {
            val ft = manager.beginTransaction()
            ft.remove(this).commitAllowingStateLoss()
            super.show(manager,tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): LoginPopMenuNew {
            return LoginPopMenuNew()
        }
    }
}
