/*
 * Pre-API-31 call-state listener that hands each state to MediaPhoneStateListener.onStateChanged
 * and ignores the incoming number.
 */
package com.ixdalio.mediakit.listener

import android.telephony.PhoneStateListener

internal class PhoneStateListenerImpl(private val listener: MediaPhoneStateListener) : PhoneStateListener() {

    @Deprecated("Deprecated in Java")
    override fun onCallStateChanged(state: Int, incomingNumber: String) {
        listener.onStateChanged(state)
    }
}
