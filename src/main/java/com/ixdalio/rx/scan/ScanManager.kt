/*
 * Starts the camera-based scanner once the camera permission is held and routes each decoded
 * result to a screen. openScan stores the caller in a weak reference that every later step reads,
 * so if that activity has been collected, those steps do nothing. Without permission,
 * requestCameraPermission asks for it, and the host activity must forward its permission callback
 * to onRequestPermissionsResult, which reopens the scanner or offers the settings page. Decoded
 * text reaches scanResult, which sends plain text and WeChat codes to ScanResultActivity, qr/code
 * links to ScanVerifyActivity and other web links to WebActivity.
 */
package com.ixdalio.rx.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.webkit.URLUtil
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixdalio.rx.activity.TopicInfoActivity
import com.ixdalio.rx.activity.WebActivity
import com.ixdalio.rx.utils.AppShortcut
import com.ixdalio.rx.utils.UserManager
import com.ixdalio.scankit.ScanKit
import com.ixdalio.scankit.ScanResult
import java.lang.ref.WeakReference

object ScanManager {
    private const val TAG = "ScanManager"

    /**
     * Request code matched in onRequestPermissionsResult so that results of other requests are
     * ignored.
     */
    private const val REQUEST_CAMERA = 1913
    private const val QP_LOGIN_NAME = "login_name"

    private var weakActivity: WeakReference<Activity>? = null

    fun openScan(activity: Activity) {
        weakActivity = WeakReference(activity)
        openScanActivity()
    }

    private fun openScanActivity() {
        // Re-checks the permission on every call, which lets the granted branch of
        // onRequestPermissionsResult simply call back in here; the launcher shortcut is kept only
        // while the camera may be used.
        weakActivity?.get()?.apply {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "已经拥有权限，可以打开扫一扫")
                AppShortcut.addShortcut(this, "SHORTCUT_SCAN")
                // The listener is set again before each launch so that the scanner reports to this
                // object.
                ScanKit.setScanResult(scanResult)
                ScanKit.openScanActivity(this)
            } else {
                Log.d(TAG, "没有权限，显示授权请求")
                AppShortcut.removeShortcut(this, "SHORTCUT_SCAN")
                requestCameraPermission()
            }
        }
    }

    @JvmStatic
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CAMERA) {
            return
        }

        // Only the camera is ever requested, so any granted entry means it was granted; an empty
        // array, as after a cancelled request, falls to the dialog branch.
        if (grantResults.any { PackageManager.PERMISSION_GRANTED == it }) {
            Log.d(TAG, "已授权，打开扫一扫")
            openScanActivity()
        } else {
            Log.d(TAG, "已拒绝，需要再次请求权限，弹出对话框提示用户开启")
            weakActivity?.get()?.apply {
                AlertDialog.Builder(this)
                    .setMessage("请在设置-应用-权限中开启相机权限，以正常使用扫一扫功能")
                    .setPositiveButton("去设置") { _, _ ->
                        Log.d(TAG, "打开设置页面")
                        // The NEW_TASK flag and the package URI open this app's details page in
                        // the system settings.
                        val intent = Intent()
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", this.packageName, null))
                        this.startActivity(intent)
                    }
                    .setNegativeButton("不用了") { dialog, _ ->
                        Log.d(TAG, "用户仍然放弃了授权")
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    private fun requestCameraPermission() {
        weakActivity?.get()?.apply {
            // True after an earlier refusal, so an explanation dialog comes before the system
            // prompt; otherwise the prompt appears directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Log.d(TAG, "之前请求过权限但被拒绝了")
                AlertDialog.Builder(this)
                    .setMessage("扫一扫需要使用相机")
                    .setPositiveButton("授权") { _, _ ->
                        Log.d(TAG, "点击授权按钮开始调用系统授权对话框")
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
                    }
                    .setNegativeButton("不用了") { dialog, _ ->
                        Log.d(TAG, "用户放弃了授权")
                        dialog.dismiss()
                    }
                    .show()
            } else {
                Log.d(TAG, "点击授权按钮开始调用系统授权对话框")
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
        }
    }

    private val scanResult = object : ScanResult() {
        override fun onScanResult(result: String) {
            parseScanResult(result)
        }

        private fun parseScanResult(result: String) {
            // URLUtil.isNetworkUrl accepts only http and https, so anything else is shown as raw
            // text.
            if (!URLUtil.isNetworkUrl(result)) {
                showScanResult(result)
                return
            }

            val uri = Uri.parse(result)
            // Matches are substring checks tried in order, and the first one wins: a link
            // containing both weixin.qq.com/r/ and qr/code is treated as a WeChat account code.
            if (result.contains("weixin.qq.com/r/")) {
                // 微信公众号二维码
                showScanResult(tipsWeChat("公众号"))
            } else if (result.contains("weixin.qq.com/g/")) {
                // 微信群二维码
                showScanResult(tipsWeChat("群"))
            } else if (result.contains("u.wechat.com/")) {
                // 微信用户名片
                showScanResult(tipsWeChat("用户名片"))
            } else if (result.contains("qr/code")) {
                weakActivity?.get()?.apply {
                    // A link without a uuid parameter passes an empty string on.
                    val uuid = uri.getQueryParameter("uuid") ?: ""
                    ScanVerifyActivity.openActivity(this, uuid)
                }
            } else {
                weakActivity?.get()?.apply {
                    // 处理 URL 登陆: only the app's own H5 host is given the login name
                    val newUri = if (!TopicInfoActivity.isH5Host(result)) uri else uri.buildUpon()
                        .appendQueryParameter(QP_LOGIN_NAME, UserManager.getLoginName(this))
                        .build()
                    val intent = Intent(this, WebActivity::class.java)
                        .putExtra("Url", newUri.toString())
                    this.startActivity(intent)
                }
            }
        }

        private fun showScanResult(result: String) {
            weakActivity?.get()?.apply {
                val intent = Intent(this, ScanResultActivity::class.java)
                intent.putExtra(ScanResultActivity.ARG_SHOW_TEXT, result)
                this.startActivity(intent)
            }
        }

        // trimMargin strips the indentation up to the bar, giving a two-line message.
        private fun tipsWeChat(source: String): String {
            return """这好像是一个微信${source}二维码，
            |请使用微信扫一扫""".trimMargin()
        }
    }
}
