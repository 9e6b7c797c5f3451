package com.ixdalio.scankit

import android.app.Activity
import android.content.Intent

/**
 * The app's QR scanner: openScanActivity shows the camera scan screen, and the text of the first
 * code it decodes goes to the ScanResult set here.
 */
object ScanKit {
    private var scanResult: ScanResult? = null

    fun setScanResult(result: ScanResult) {
        scanResult = result
    }

    fun openScanActivity(activity: Activity) {
        activity.startActivity(Intent(activity, ScanActivity::class.java))
    }

    internal fun deliver(text: String) {
        scanResult?.onScanResult(text)
    }
}
