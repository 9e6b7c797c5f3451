package com.ixdalio.scankit

/** Receives the text of a QR code that the scan screen decoded. */
abstract class ScanResult {
    abstract fun onScanResult(result: String)
}
