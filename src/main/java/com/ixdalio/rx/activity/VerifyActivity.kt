/*
 * Runs a phone verification screen in four steps. A valid phone number asks for a picture code.
 * The picture code is sent with the phone to request an SMS code. The SMS code is checked, and on
 * success the screen moves to password reset, passing the phone along. Three text watchers copy
 * each field's trimmed text into fields that the click handler reads. The controller receives this
 * activity as its VerifyView, and results come back through the display overrides. A 60-second
 * countdown keeps the SMS button unclickable between requests.
 */
package com.ixdalio.rx.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityVerifyBinding
import com.ixdalio.rx.RxApplication
import com.ixdalio.rx.controller.VerifyController
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.utils.Tool
import com.ixdalio.rx.view.VerifyView

class VerifyActivity : AppCompatActivity(), VerifyView, View.OnClickListener {

    private lateinit var binding: ActivityVerifyBinding

    /**
     * Built while the activity is being constructed, before onCreate, and given this activity as
     * its VerifyView.
     */
    var controller: VerifyController = VerifyController(this)

    /**
     * Trimmed copies of the three input fields, updated after every edit. They stay empty until
     * the user types, and the click handler checks them instead of reading the views.
     */
    private var phone = ""

    private var pictureVerificationCode = ""

    private var textVerificationCode = ""

    /**
     * Set once by initCountDownTimer in onCreate, so it is non-null for every click and for
     * onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setDarkMode(this)

        binding = ActivityVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.verifyAppbar.setNavigationOnClickListener {
            finish()
        }

        initPhoneWatcher()

        initPictureVerificationCodeWatcher()

        initVerificationCodeWatcher()

        // The timer must exist before the click listeners are attached, because the SMS button
        // path starts it.
        initCountDownTimer()

        binding.verifyImageCodeButton.setOnClickListener(this)
        binding.verifySendVerificationCodeButton.setOnClickListener(this)
        binding.verifyNextButton.setOnClickListener(this)
    }

    private fun initPhoneWatcher() {
        binding.verifyPhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so each keystroke that leaves a valid number sends a new
                // picture request. For example, deleting and retyping the last digit requests
                // twice.
                phone = s.toString().trim()

                if (Tool.isMobileNumber(phone)) {
                    controller.requestPictureVerificationCode(
                        phone,
                        RxApplication.getTokenId()
                    )
                }
            }
        })
    }

    private fun initPictureVerificationCodeWatcher() {
        binding.verifyImageCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                pictureVerificationCode = s.toString().trim()
            }
        })
    }

    private fun initVerificationCodeWatcher() {
        binding.verifyVerificationCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                textVerificationCode = s.toString().trim()
            }
        })
    }

    /**
     * Makes the picture-code field visible and focuses it, so the user can type the code shown in
     * the image.
     */
    override fun displayPictureVVerification(bitmap: Bitmap) {
        binding.verifyImageCodeEditTextLayout.visibility = View.VISIBLE
        binding.verifyImageCodeEditText.requestFocus()
        binding.verifyImageCodeView.setImageBitmap(bitmap)
    }

    override fun displayMessage(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The code passed in is ignored; only a toast saying the SMS was sent is shown.
     */
    override fun setVerificationCode(code: String) {
        Toast.makeText(this, R.string.have_send_sms, Toast.LENGTH_SHORT).show()
    }

    private fun goToResetPass() {
        val intent = Intent(this, ResetPassActivity::class.java)
        // The phone travels to the next screen under the "PHONE" extra key.
        intent.putExtra("PHONE", phone)
        startActivity(intent)
        // Finishing removes this screen, so pressing back on the reset screen does not return
        // here.
        finish()
    }

    private fun checkTextVerificationCode() {
        // The result is handled here, not through VerifyView. Success moves on to reset; failure
        // and error show the same toast.
        controller.requestCheckVerificationCode(phone, textVerificationCode, object : Network.OnResponseBaseListener {
            override fun onSuccess() {
                Toast.makeText(this@VerifyActivity, R.string.right_verification, Toast.LENGTH_SHORT).show()
                goToResetPass()
            }

            override fun onFailure(status: Int, message: String) {
                Toast.makeText(this@VerifyActivity, R.string.error_verification, Toast.LENGTH_SHORT).show()
            }

            override fun onError(message: String) {
                Toast.makeText(this@VerifyActivity, R.string.error_verification, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun initCountDownTimer() {
        // The countdown lasts 60000 ms and ticks every 1000 ms. onTick shows whole seconds left,
        // so 59500 ms displays "59 s".
        countDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.verifySendVerificationCodeButton.text = "${millisUntilFinished / 1000} s"
            }

            // Restores the button's clickability and its original label once the full minute has
            // passed.
            override fun onFinish() {
                binding.verifySendVerificationCodeButton.isClickable = true
                binding.verifySendVerificationCodeButton.text = getText(R.string.get_verification_code)
            }
        }
    }

    private fun startCountDown() {
        // The button is locked before the timer starts, so a second tap in the same frame cannot
        // send twice.
        binding.verifySendVerificationCodeButton.isClickable = false
        countDownTimer?.let {
            // Cancelling first makes every start a fresh 60 seconds, even if an earlier countdown
            // is still running.
            it.cancel()
            it.start()
        }
    }

    private fun cancelCountDown() {
        binding.verifySendVerificationCodeButton.isClickable = true
        countDownTimer?.cancel()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.verifyImageCodeButton -> {
                // Accepts any 11-character text here, while the phone watcher and the SMS button
                // use Tool.isMobileNumber instead.
                if (phone.isNotEmpty() && phone.length == 11) {
                    controller.requestPictureVerificationCode(phone, RxApplication.getTokenId())
                } else {
                    Toast.makeText(this, R.string.please_type_phone, Toast.LENGTH_SHORT).show()
                }
            }

            R.id.verifySendVerificationCodeButton -> {
                if (Tool.isMobileNumber(phone)) {
                    // The SMS request carries the typed picture code, so it is not sent while that
                    // field is empty. The countdown runs only for a request sent.
                    if (pictureVerificationCode.isNotEmpty()) {
                        startCountDown()
                        controller.requestVerificationCode(phone, pictureVerificationCode)
                    } else {
                        Toast.makeText(this, R.string.please_fill_picture_verification, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, R.string.user_change_right_mobile, Toast.LENGTH_SHORT).show()
                }
            }

            R.id.verifyNextButton -> {
                // Only empty input is rejected here; whether the code is correct is decided by the
                // server check.
                if (textVerificationCode.isNotEmpty()) {
                    checkTextVerificationCode()
                } else {
                    Toast.makeText(this, R.string.please_fill_verification, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stopping the timer keeps onTick and onFinish from writing to the button after the
        // activity is destroyed.
        cancelCountDown()
    }
}
