package com.ixdalio.rx.controller

import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.view.ResetPassView

/**
 * Sets a new password for the phone that VerifyActivity checked.
 */
class ResetPassController(private val view: ResetPassView) {

    fun resetPassword(newPassword: String, phone: String, listener: Network.OnResponseBaseListener) {
        ApiUser.resetPassword(newPassword, phone, listener)
    }
}
