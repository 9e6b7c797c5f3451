package com.ixdalio.rx.activity

import com.ixdalio.rx.utils.UpdateUtils

/**
 * Told by UpdateUtils when no update holds the user back. Only the welcome screen waits for it:
 * its handler then moves on to the protocol dialog, the ad or the main screen.
 */
class UpdateCheckListener(private val fromWelcome: Boolean) : UpdateUtils.OnUpdateCheckListener {

    override fun onCheckFinished() {
        if (fromWelcome) {
            WelcomeActivity.mHandler?.sendEmptyMessage(0)
        }
    }
}
