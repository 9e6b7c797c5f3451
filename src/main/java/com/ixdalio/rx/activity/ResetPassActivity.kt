/*
 * Lets the user set a new password for the phone number passed in the "PHONE" extra. Two
 * TextWatchers keep trimmed copies of the new and confirm fields. The confirm button's onClick
 * validates them, and only then does resetPassword hand the new password and phone to
 * ResetPassController with a listener. Success shows a toast and finishes; failure and error both
 * show the same failure toast and leave the screen open for another try.
 */
package com.ixdalio.rx.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityResetPassBinding
import com.ixdalio.rx.controller.ResetPassController
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.view.ResetPassView

class ResetPassActivity : AppCompatActivity(), ResetPassView, View.OnClickListener {

    private lateinit var binding: ActivityResetPassBinding

    /**
     * Constructed with this activity as its ResetPassView, so the controller exists before
     * onCreate runs.
     */
    private val controller = ResetPassController(this)

    private var newPass = ""
    private var confirmPassword = ""

    /**
     * Set in initPhone; it becomes an empty string when the extra is missing and is sent to the
     * controller as is.
     */
    private lateinit var phone: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityResetPassBinding.inflate(layoutInflater)

        setContentView(binding.root)

        StatusBarUtil.setDarkMode(this)

        binding.resetPasswordAppbar.setNavigationOnClickListener {
            finish()
        }

        initPhone()

        initNewPasswordWatcher()
        initConfirmPasswordWatcher()

        binding.resetPasswordConfirmButton.setOnClickListener(this)
    }

    private fun initPhone() {
        phone = intent.getStringExtra("PHONE") ?: ""
    }

    private fun initNewPasswordWatcher() {
        binding.resetPasswordPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Because of the trim here, leading or trailing spaces never count toward the
                // six-character minimum checked in onClick.
                newPass = s.toString().trim()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }

    private fun initConfirmPasswordWatcher() {
        binding.resetPasswordConfirmEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimmed the same way as the new password, so "abcdef " and "abcdef" are treated
                // as matching.
                confirmPassword = s.toString().trim()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * Does no validation of its own; onClick, its only caller, must run its checks first.
     */
    private fun resetPassword() {
        controller.resetPassword(
            newPass,
            phone,
            object : Network.OnResponseBaseListener {
                override fun onSuccess() {
                    Toast.makeText(
                        this@ResetPassActivity,
                        R.string.modify_success,
                        Toast.LENGTH_SHORT
                    ).show()

                    finish()
                }

                override fun onFailure(status: Int, message: String) {
                    Toast.makeText(
                        this@ResetPassActivity,
                        R.string.modify_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onError(message: String) {
                    Toast.makeText(
                        this@ResetPassActivity,
                        R.string.modify_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        )
    }

    /**
     * Checks stop at the first failure. Inside the length branch an empty password gets its own
     * toast: "" shows the empty tip, while "abc" shows the too-short tip. Next come an empty
     * confirmation and then a mismatch. Only six or more characters with an identical confirmation
     * reach resetPassword.
     */
    override fun onClick(v: View?) {
        // The listener is set only on this button, but the id check keeps any other view passed in
        // from triggering the reset.
        if (v?.id == R.id.resetPasswordConfirmButton) {
            if (newPass.length < 6) {
                if (newPass.isEmpty()) {
                    Toast.makeText(
                        this,
                        R.string.forgot_password_null_tip,
                        Toast.LENGTH_SHORT
                    ).apply {
                        show()
                    }
                    return
                }
                Toast.makeText(
                    this,
                    R.string.forgot_password_too_short,
                    Toast.LENGTH_SHORT
                ).apply {
                    show()
                }
                return
            }
            if (confirmPassword.isEmpty()) {
                Toast.makeText(
                    this,
                    R.string.please_type_password_again,
                    Toast.LENGTH_SHORT
                ).apply {
                    show()
                }
                return
            }
            if (confirmPassword != newPass) {
                Toast.makeText(
                    this,
                    R.string.wwo_passwords_do_not_match_please_type_password_again,
                    Toast.LENGTH_SHORT
                ).apply {
                    show()
                }
                return
            }
            resetPassword()
        }
    }
}
