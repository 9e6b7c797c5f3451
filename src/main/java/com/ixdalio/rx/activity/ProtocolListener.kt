package com.ixdalio.rx.activity

import com.ixdalio.rx.dialog.ProtocolClickListener

/**
 * Moves the welcome screen on once the protocol is agreed: its handler now finds the protocol
 * accepted and goes to the ad or the main screen.
 */
class ProtocolListener(private val activity: WelcomeActivity) : ProtocolClickListener {

    override fun protocolClick() {
        if (!activity.isFinishing) {
            WelcomeActivity.mHandler?.sendEmptyMessage(0)
        }
    }
}
