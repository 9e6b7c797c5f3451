package com.ixdalio.rx.controller

import android.graphics.BitmapFactory
import android.util.Base64
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.app.ApiApp
import com.ixdalio.rx.network.app.ImageCodeModel
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.view.VerifyView

/**
 * The phone check before a password reset: picture code, SMS code, then the check of the typed SMS
 * code. Answers go to the view; the check answers through its listener.
 */
class VerifyController(private val view: VerifyView) {

    /**
     * The picture comes as Base64 text with the token id put into it; the token is removed before
     * decoding.
     */
    fun requestPictureVerificationCode(phone: String, token: String) {
        ApiApp.imageCode(phone, TYPE, object : Network.OnResponseModelListener<ImageCodeModel.VCode> {
            override fun onSuccess(model: ImageCodeModel.VCode?) {
                model?.apply {
                    val bytes = Base64.decode(code.replace(token, ""), Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let {
                        view.displayPictureVVerification(it)
                    }
                }
            }

            override fun onFailure(status: Int, message: String) {
                view.displayMessage(message)
            }

            override fun onError(message: String) {
                view.displayMessage(message)
            }
        })
    }

    fun requestVerificationCode(phone: String, pictureVerificationCode: String) {
        ApiApp.smsCode(phone, pictureVerificationCode, TYPE, object : Network.OnResponseStringListener {
            override fun onSuccess(text: String) {
                view.setVerificationCode(text)
            }

            override fun onFailure(status: Int, message: String) {
                view.displayMessage(message)
            }

            override fun onError(message: String) {
                view.displayMessage(message)
            }
        })
    }

    fun requestCheckVerificationCode(phone: String, code: String, listener: Network.OnResponseBaseListener) {
        ApiUser.verificationCode(code, phone, TYPE, listener)
    }

    companion object {
        /** Sent with the picture code, SMS code and check requests of this flow. */
        private const val TYPE = "forget"
    }
}
