package com.ixdalio.rx.network.scan

/**
 * A single shared instance that can be passed wherever an (Int, String) -> Unit callback is
 * expected.
 */
object ScanLoginCallback : (Int, String) -> Unit {

    // The scan login result is ignored here.
    override operator fun invoke(code: Int, msg: String) {
    }
}
