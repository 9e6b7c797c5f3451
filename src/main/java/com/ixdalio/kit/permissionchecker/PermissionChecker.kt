/*
 * Asks for one runtime permission and runs a callback once it is held. Each check call registers
 * its own launcher in the activity's result registry under a fresh key. It then either runs
 * onGranted at once, shows a dialog pointing to the app's settings page, or launches the system
 * request. The launcher and its lifecycle observer are removed when the result arrives or, failing
 * that, when the activity is destroyed.
 */
package com.ixdalio.kit.permissionchecker

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicInteger

object PermissionChecker {

    /**
     * Counter behind the registry keys; getAndIncrement gives each check call a distinct suffix,
     * e.g. the first call uses activity_rq_for_result#0 and the second #1.
     */
    private val nextLocalRequestCode = AtomicInteger()

    /**
     * Every check call reassigns this. The result callback and the destroy observer use the
     * launcher of their own check call.
     */
    lateinit var permissionResultLauncher: ActivityResultLauncher<String>

    /**
     * @param activity [ComponentActivity]
     * @param permission [String] 要获取的权限
     * @param message [String] 如果该权限的申请之前被拒绝过（可以申请权限）则显示的解释文本
     * @param onGranted [Function] 权限被允许了时的执行方法
     */
    fun check(
        activity: ComponentActivity,
        permission: String,
        message: String,
        onGranted: () -> Unit
    ) {
        // 构建 requestKey
        val key = "activity_rq_for_result#" + nextLocalRequestCode.getAndIncrement()
        val registry = activity.activityResultRegistry
        // Declared first so both the observer and the result callback can reach the launcher
        // assigned below.
        lateinit var launcher: ActivityResultLauncher<String>
        // 添加生命周期观察者
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (Lifecycle.Event.ON_DESTROY == event) {
                    launcher.unregister()
                    activity.lifecycle.removeObserver(this)
                }
            }
        }
        // Registering by key rather than with a lifecycle owner means the registry never
        // unregisters this launcher by itself, which is why this observer is added.
        activity.lifecycle.addObserver(observer)
        // 注册 ActivityResultLauncher
        launcher = registry.register(
            key,
            ActivityResultContracts.RequestPermission()
        ) {
            // The launcher serves one request: once the result arrives it unregisters itself and
            // drops the observer, so the ON_DESTROY branch will not run for it.
            launcher.unregister()
            activity.lifecycle.removeObserver(observer)

            // it is the boolean from RequestPermission, true when the user granted the permission.
            if (it) {
                onGranted()
            } else {
                showSettingsDialog(activity, message)
            }
        }
        permissionResultLauncher = launcher
        if (
            androidx.core.content.PermissionChecker.checkSelfPermission(activity, permission)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // 已经允许权限
            onGranted()
        } else if (
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        ) {
            // 反复拒绝
            showSettingsDialog(activity, message)
        } else {
            // 请求权限
            permissionResultLauncher.launch(permission)
        }
    }

    private fun showSettingsDialog(activity: ComponentActivity, message: String) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("去授权") { _, _ ->
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
            .setNegativeButton("不用了") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
