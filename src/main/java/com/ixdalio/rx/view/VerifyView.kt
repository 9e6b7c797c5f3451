package com.ixdalio.rx.view

import android.graphics.Bitmap

/**
 * The screen that VerifyController drives (VerifyActivity): it shows the picture code, messages
 * and the answer to an SMS code request.
 */
interface VerifyView {

    fun displayPictureVVerification(bitmap: Bitmap)

    fun displayMessage(msg: String)

    /** Called when an SMS code was sent; code is the server's message. */
    fun setVerificationCode(code: String)
}
