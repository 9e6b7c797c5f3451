/*
 * Lets a logged-in user change their password. The confirm button's listener checks the three text
 * fields in a fixed order and passes the old and new values to changePasswordByNet only once every
 * check passes. That method sends the login name from UserManager, together with both passwords,
 * through ApiUser.updatePassword. On success it stores the returned user model and closes the
 * screen. On failure or error it only logs and toasts the message, so the form stays open for
 * another try.
 */
package com.ixdalio.rx.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ChangepasswordBinding
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.utils.UserManager

class ChangePasswordActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "ChangePasswordActivity"
    }

    private lateinit var binding: ChangepasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangepasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setDarkMode(this)

        // The toolbar's navigation icon closes the screen without sending anything.
        binding.changePasswordAppbar.setNavigationOnClickListener {
            finish()
        }

        binding.changePasswordConfirmButton.setOnClickListener {
            val oldPassword = binding.changePasswordOldPasswordEditText.editableText.toString()
            val newPassword = binding.changePasswordPasswordEditText.editableText.toString()
            val confirmPassword = binding.changePasswordConfirmEditText.editableText.toString()
            // The branches are tested top to bottom and stop at the first match, so each tap shows
            // one toast and moves focus to the first field that fails; for example, an empty old
            // password is reported even when the new one is also too short.
            when {
                TextUtils.isEmpty(oldPassword) -> {
                    Toast.makeText(this, R.string.old_pwd_null_tips, Toast.LENGTH_SHORT).show()
                    binding.changePasswordOldPasswordEditText.requestFocus()
                }
                TextUtils.isEmpty(newPassword) -> {
                    Toast.makeText(this, R.string.new_pwd_null_tips, Toast.LENGTH_SHORT).show()
                    binding.changePasswordPasswordEditText.requestFocus()
                }
                // Length counts UTF-16 chars, so "abc12" (5) is rejected and "abc123" (6) goes on
                // to the match check.
                newPassword.length < 6 -> {
                    Toast.makeText(this, "密码不能小于6位", Toast.LENGTH_SHORT).show()
                    binding.changePasswordPasswordEditText.requestFocus()
                }
                // The confirmation is compared only after the new password is known to be
                // non-empty and at least 6 long.
                newPassword != confirmPassword -> {
                    Toast.makeText(this, R.string.sure_pwd_null_tips, Toast.LENGTH_SHORT).show()
                    binding.changePasswordConfirmEditText.requestFocus()
                }
                else -> {
                    changePasswordByNet(oldPassword, newPassword)
                }
            }
        }
    }

    private fun changePasswordByNet(oldPassword: String, newPassword: String) {
        ApiUser.updatePassword(
            UserManager.getLoginName(this),
            oldPassword,
            newPassword,
            object : Network.OnResponseModelListener<UserModel.UserInfoModel> {
                override fun onSuccess(model: UserModel.UserInfoModel?) {
                    // The non-null assertion means a success callback with a null model throws
                    // here, before the toast and finish run.
                    UserManager.setUser(this@ChangePasswordActivity, model!!)
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.save_pwd_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }

                override fun onFailure(status: Int, message: String) {
                    Log.d(TAG, "onFailure: $status $message")
                    // The server's message is shown as given, and the activity stays open so the
                    // user can edit and retry.
                    Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                }

                override fun onError(message: String) {
                    Log.d(TAG, "onError: $message")
                    Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
