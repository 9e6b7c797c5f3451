/*
 * Shows an authorization screen ahead of face verification, with a title chosen by apiType, a
 * clickable agreement link and a button that hands the intent's FaceRequestData to
 * FaceLinvenessConfig.faceQueryAndStartActivity. The outcome comes back through onActivityResult
 * and is published through the companion's shared is_authorized flag and faceListener callback.
 * Leaving through the toolbar's back arrow reports false.
 */
package com.ixdalio.rx.face

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.questionbank.R
import com.ixdalio.qx.databinding.ActivityFaceAuthorizeBinding
import com.ixdalio.rx.activity.ProcotolActivity

class FaceAuthorizeActivity : AppCompatActivity() {

    private lateinit var binding:ActivityFaceAuthorizeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or mistyped extra falls back to a default FaceRequestData.
        val requestData = intent.getParcelableExtra<Parcelable>("FaceRequestData") as? FaceRequestData ?: FaceRequestData()
        binding = ActivityFaceAuthorizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setGradientColor(this, binding.toolbar)
        StatusBarUtil.setDarkMode(this)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        // The back arrow clears the shared flag and reports false before closing.
        binding.toolbar.setNavigationOnClickListener {
            is_authorized = false
            faceListener(is_authorized)
            finish()
        }
        val start = "使用服务即视为您已阅读并同意"
        val end = "《认证服务协议》"
        val string = "$start$end"
        val spannable: SpannableString = SpannableString(string)
        val clickableSpan = object :ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens ProcotolActivity with ProtocolType 9994.
                startActivity(Intent(this@FaceAuthorizeActivity,ProcotolActivity::class.java).apply {
                    putExtra("ProtocolType",9994)
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                // Not calling super skips the default link styling, so only this color marks the
                // link.
                ds.color = Color.parseColor("#FF1565C0")
            }

        }
        // The span runs from the opening bracket to one past the closing one; start is 14
        // characters and end is 8, so it covers indices 14 to 22, the whole bracketed title.
        spannable.setSpan(clickableSpan,string.indexOf("《"),string.indexOf("》")+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the span's onClick would not receive taps.
        binding.authorizeTv.movementMethod = LinkMovementMethod.getInstance()
        binding.authorizeTv.text = spannable
        binding.toAuthorize.setOnClickListener {
            FaceLinvenessConfig().faceQueryAndStartActivity(this,requestData)
        }
        // Verify and ScanVerify share one title, and all other types get the second.
        binding.toolTitle.text = when (requestData.apiType) {
            FaceVerifyApiType.Verify,FaceVerifyApiType.ScanVerify -> {
                "身份验证"
            }
            else -> { "身份认证"
            }
        }
        // RealNameAuth replaces the title set just above with its string, and every other type
        // keeps that title.
        binding.toolTitle.text = when(requestData.apiType){
            FaceVerifyApiType.RealNameAuth -> getText(com.ixdalio.qx.R.string.real_name_auth)
            else -> binding.toolTitle.text
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 123 is handled. Success sets the shared flag, reports true and closes,
        // while any other result code relabels the button for a retry, reports false and keeps the
        // screen open.
        if (requestCode == 123){
            if(resultCode ==  RESULT_OK){
                is_authorized = true
                faceListener(is_authorized)
                finish()
            }else{
                binding.toAuthorize.text = "重新验证人脸"
                faceListener(false)
            }
        }
    }
    companion object{
        /**
         * Companion state is shared by all instances and outlives each one; the default
         * faceListener ignores the result until one is assigned.
         */
        var is_authorized = false
        var faceListener :(Boolean)->Unit = {}
    }
}
