/*
 * Runs a two-step confirmation for a scanned action URL: on start it notifies that URL of the scan
 * step, then shows the current user's avatar and nickname with login and cancel buttons once the
 * call answers through its first callback. The login button notifies the same URL of the login
 * step with the login name. Both calls go through one Handler keyed by message codes and read the
 * actionUri that onCreate must set first. A two-argument callback, the close button and the cancel
 * button each end the activity.
 */
package com.ixdalio.rx.scan

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityScanLoginBinding
import com.ixdalio.rx.network.scan.ApiScan
import com.ixdalio.rx.utils.UserManager
import com.jallevo.app.rx.base.image.BaseImage

class ScanLoginActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "ScanLoginActivity"

        const val ACTION_URL = "ACTION_URL"
        private const val QP_STEP = "step"
        private const val QV_SCAN = "scan"
        private const val QV_LOGIN = "login"
        private const val MSG_NOTICE_SCAN = 0
        private const val MSG_NOTICE_LOGIN = 1
        private const val QP_LOGIN_NAME = "login_name"
    }

    private lateinit var binding: ActivityScanLoginBinding
    private var actionUri: String = ""
    /**
     * Created on the main thread, so each notice runs on its looper; returning true marks a known
     * code as handled, and false leaves unknown codes to the default handling.
     */
    private val handler = Handler { msg ->
        when (msg.what) {
            MSG_NOTICE_SCAN -> {
                val uri = Uri.parse(actionUri)
                // appendQueryParameter keeps any existing query, so x?id=1 becomes
                // x?id=1&step=scan.
                val url = uri.buildUpon()
                    .appendQueryParameter(QP_STEP, QV_SCAN)
                    .build()
                    .toString()
                Log.d(TAG, "扫描结果通知 $url")
                // The single-argument callback switches to the confirm view; the two-argument one
                // closes the page.
                ApiScan.scanLogin(
                    url,
                    { showConfirm() },
                    { _, _ -> finish() }
                )
                true
            }
            MSG_NOTICE_LOGIN -> {
                val uri = Uri.parse(actionUri)
                // Adds the step and the stored login name, so x?id=1 becomes
                // x?id=1&step=login&login_name= followed by that name.
                val url = uri.buildUpon()
                    .appendQueryParameter(QP_STEP, QV_LOGIN)
                    .appendQueryParameter(QP_LOGIN_NAME, UserManager.getLoginName(this))
                    .build()
                    .toString()
                Log.d(TAG, "扫描登陆 $url")
                ApiScan.scanLogin(
                    url,
                    { finish() },
                    { _, _ -> finish() }
                )
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty string, so the blank check covers both cases and the
        // handler never parses a blank URL.
        actionUri = intent.getStringExtra(ACTION_URL) ?: ""
        if (actionUri.isBlank()) {
            Toast.makeText(this, R.string.label_scan_url_empty, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        binding.scanClose.setOnClickListener { finish() }
        val avatarUrl = UserManager.getAvatarUrl(this)
        BaseImage.setAvatar(avatarUrl, binding.scanUserAvatar)
        binding.scanUserNickName.text = UserManager.getNickName(this)

        binding.scanLogin.setOnClickListener {
            handler.sendEmptyMessage(MSG_NOTICE_LOGIN)
        }
        binding.scanCancelLogin.setOnClickListener { finish() }

        // The loading state hides the login button, so it cannot be pressed before the scan step
        // has answered.
        showLoading()
        handler.sendEmptyMessage(MSG_NOTICE_SCAN)
    }

    private fun showLoading() {
        binding.scanLoading.isVisible = true
        binding.scanUserAvatar.isGone = true
        binding.scanUserNickName.isGone = true
        binding.scanTip.isGone = true
        binding.scanLogin.isGone = true
        binding.scanCancelLogin.isGone = true
    }

    private fun showConfirm() {
        binding.scanLoading.isGone = true
        binding.scanUserAvatar.isVisible = true
        binding.scanUserNickName.isVisible = true
        binding.scanTip.isVisible = true
        binding.scanLogin.isVisible = true
        binding.scanCancelLogin.isVisible = true
    }
}
