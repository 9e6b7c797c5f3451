/*
 * Adapts the API 31 TelephonyCallback call-state interface for MediaPhoneStateListener and passes
 * each reported state unchanged to its onStateChanged.
 */
package com.ixdalio.mediakit.listener

import android.os.Build
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
internal class CallStateTelephonyCallback(private val listener: MediaPhoneStateListener)
    : TelephonyCallback(), TelephonyCallback.CallStateListener {

    override fun onCallStateChanged(state: Int) {
        listener.onStateChanged(state)
    }
}
