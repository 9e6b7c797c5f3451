/*
 * Builds and shows a modal consent dialog for the service agreement and privacy policy. showDialog
 * puts a spannable text into the bound message view, where the two bracketed titles open
 * ProcotolActivity with different ProtocolType extras. It then wires the buttons and shows the
 * dialog. Only the positive button stores consent through PreferenceUtils and calls the listener's
 * protocolClick.
 */
package com.ixdalio.rx.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ixdalio.qx.databinding.DialogProtocolLayoutBinding
import com.ixdalio.rx.activity.ProcotolActivity
import com.ixdalio.rx.base.R
import com.ixdalio.rx.utils.PreferenceUtils

/**
 * 软件协议弹窗
 */
class ProtocolDialog(context: Context, private var listener: ProtocolClickListener?) :
    Dialog(context) {
    /**
     * Inflated at construction with the dialog's own inflater, so the views exist before init sets
     * the content view.
     */
    private var binding = DialogProtocolLayoutBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // Taps outside the dialog cannot dismiss it.
        setCanceledOnTouchOutside(false)
    }

    /**
     * 显示软件协议弹窗
     */
    fun showDialog() {
        // The span bounds below are found by searching this text, so edits must keep the markers
        // 《服, 和《, 《隐 and 了解详细 in this order.
        val message = "请您务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于：为了向您提供网络服务，我们需要收集您的设备信息、操作日志等个人信息。您可以在\"设置\"中查看、变更 、删除个人信息并管理您的授权。\n" +
                "您可阅读《服务协议》和《隐私政策》了解详细信息。如您同意，请点击\"同意\"开始接受我们的服务。"
        val spannable = SpannableString(message)

        val clickableServiceProtocolSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val i = Intent(context, ProcotolActivity::class.java)
                i.putExtra("ProtocolType", 9992)
                context.startActivity(i)
            }

            // Sets only the text color and skips super, so the link is drawn without an underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.color_DC0000)
            }
        }
        val clickablePrivacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val i = Intent(context, ProcotolActivity::class.java)
                i.putExtra("ProtocolType", 9993)
                context.startActivity(i)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.color_DC0000)
            }
        }

        // Covers 《服务协议》 from its opening bracket up to the following 和. If a marker is missing,
        // indexOf returns -1 and setSpan throws.
        spannable.setSpan(
            clickableServiceProtocolSpan,
            message.indexOf("《服"),
            message.indexOf("和《"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            clickablePrivacySpan,
            message.indexOf("《隐"),
            message.indexOf("了解详细"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = attributes
            attributes.apply {
                gravity = Gravity.CENTER
            }
            // The gravity change is applied by handing the attributes back to the window.
            setAttributes(attributes)

            binding.apply {
                // Without LinkMovementMethod, the clickable spans would not receive taps.
                messageTv.movementMethod = LinkMovementMethod.getInstance()
                messageTv.text = spannable
                // Shows a reminder only, and the dialog stays open.
                cancelButton.setOnClickListener {
                    Toast.makeText(context, "同意协议后方可使用我们的服务", Toast.LENGTH_LONG)
                        .show()
                }
                positiveButton.setOnClickListener {
                    dismiss()
                    // Consent and version 1037 are written before the listener is notified.
                    PreferenceUtils(context).saveProtocol(true)
                    PreferenceUtils(context).saveLastVersion(1037)
                    listener?.apply { protocolClick() }
                }
            }

            // Called inside window?.apply, so the dialog is shown only when window is non-null.
            show()
        }
    }
}
