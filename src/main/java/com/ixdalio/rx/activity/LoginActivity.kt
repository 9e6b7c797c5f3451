/*
 * Runs a phone-and-password sign-in screen. onCreate sets up the input fields and their clear and
 * reveal buttons, then setupClick checks the input and hands it to requestLogin, which calls
 * ApiUser.signIn. On success the returned model is kept in userInfoModel and its id goes into the
 * network default arguments. completeLogin then uses preference flags and isGatherFace to finish
 * at once, open real-name auth (whose result comes back in onActivityResult), or run a FaceKit
 * check in faceLogin. Most finishing paths store the user with UserManager, set first login to
 * false and broadcast "LOGIN_ACTION" before closing the screen.
 */
package com.ixdalio.rx.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.app.base.inter.utils.BarUtils
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityLoginBinding
import com.ixdalio.rx.GlobalCache
import com.ixdalio.rx.face.FaceKit
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.utils.PreferenceUtils
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.Tool
import com.ixdalio.rx.utils.UserManager

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding

    private lateinit var preferenceUtils: PreferenceUtils
    /**
     * Holds the model from the last successful signIn and is read by completeLogin, faceLogin and
     * onActivityResult; it stays null until then, and each of those steps skips its user handling
     * under let while it is null.
     */
    var userInfoModel: UserModel.UserInfoModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setDarkMode(this)
        if (BarUtils.getInstance().isNotGestureNav(this)) {
            window.navigationBarColor = ContextCompat.getColor(this, com.ixdalio.rx.base.R.color.white)
        }

        // 手机
        binding.loginPhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so a field holding only spaces counts as empty and hides
                // its buttons.
                val hasText = s.toString().trim().isNotEmpty()
                if (hasText) {
                    binding.loginPhoneCleanupButton.visibility = View.VISIBLE
                } else {
                    binding.loginPhoneCleanupButton.visibility = View.INVISIBLE
                }
            }
        })
        binding.loginPhoneCleanupButton.setOnClickListener {
            binding.loginPhoneEditText.text?.clear()
        }

        // 密码
        binding.loginPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val hasText = s.toString().trim().isNotEmpty()
                if (hasText) {
                    binding.loginPasswordCleanupButton.visibility = View.VISIBLE
                    binding.loginPasswordHideButton.visibility = View.VISIBLE
                } else {
                    binding.loginPasswordCleanupButton.visibility = View.INVISIBLE
                    binding.loginPasswordHideButton.visibility = View.INVISIBLE
                }
            }
        })
        binding.loginPasswordCleanupButton.setOnClickListener {
            binding.loginPasswordEditText.text?.clear()
        }
        // This local flag is captured by the click lambda and lives as long as that listener; it
        // starts true, so the first tap switches to the visible-password input type and the eyes
        // icon, and the second tap switches back.
        var invisiblePassword = true
        binding.loginPasswordHideButton.setOnClickListener {
            if (invisiblePassword) {
                invisiblePassword = false
                binding.loginPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.loginPasswordHideButton.setImageResource(R.drawable.ic_eyes)
            } else {
                invisiblePassword = true
                binding.loginPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.loginPasswordHideButton.setImageResource(R.drawable.ic_eyes_closed)
            }
        }

        // preferenceUtils is lateinit and is read by the click handlers and onActivityResult, so
        // it must be assigned before this screen can take clicks, which is why it is set here in
        // onCreate.
        preferenceUtils = PreferenceUtils(this)
        // 是否允许注册
        if (!preferenceUtils.isEnableRegister()) {
            binding.loginCreateAccountButton.visibility = View.INVISIBLE
        }

        setupClick()
    }

    private fun setupClick() {
        // 登录
        binding.loginLoginButton.setOnClickListener {
            // The trim predicate drops leading and trailing characters at or below a space, so
            // tabs and newlines are removed as well as spaces.
            val phone = binding.loginPhoneEditText.text.toString().trim { it <= ' ' }
            val password = binding.loginPasswordEditText.text.toString().trim { it <= ' ' }
            // The checks run in order: blank phone, then Tool.isStringlegal, then blank password.
            // The first one that matches shows its toast and focuses that field, so one tap shows
            // at most one message and sends no request.
            if (phone.isBlank()) {
                Toast.makeText(
                    this,
                    R.string.forgot_username_null_tip,
                    Toast.LENGTH_SHORT
                ).show()
                binding.loginPhoneEditText.requestFocus()
            } else if (Tool.isStringlegal(phone)) {
                Toast.makeText(
                    this,
                    R.string.forgot_username_ilegel_tip,
                    Toast.LENGTH_SHORT
                ).show()
                binding.loginPhoneEditText.requestFocus()
            } else if (password.isBlank()) {
                Toast.makeText(
                    this,
                    R.string.forgot_password_null_tip,
                    Toast.LENGTH_SHORT
                ).show()
                binding.loginPasswordEditText.requestFocus()
            } else {
                hideSoftInput()
                requestLogin(phone, password)
            }
        }

        // 创建账号
        binding.loginCreateAccountButton.setOnClickListener {
            // The login screen finishes when registration opens, but stays in the back stack when
            // the forgot-password screen opens.
            startActivity(Intent(this, RegisterActivity::class.java))
            finish()
        }

        // 忘记密码
        binding.loginForgotButton.setOnClickListener {
            startActivity(Intent(this, VerifyActivity::class.java))
        }
    }

    private fun hideSoftInput() {
        // currentFocus is null when no view has focus; the check keeps the later !! from throwing.
        if (this.currentFocus != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
        }
    }

    private fun goToRealNameAuth(
        real_name: String?,
        id_card: String?,
        upload_id_card: Boolean
    ) {
        // Request code 17 starts the auth screen, and its answer arrives in onActivityResult.
        startActivityForResult(
            Intent(this, RealNameAuthActivity::class.java)
                .putExtra("realName", real_name)
                .putExtra("idCard", id_card)
                .putExtra("uploadIdCard", upload_id_card), 17
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 17 completes the login. Any other result, such as leaving the auth
        // screen with back, keeps this screen open and stores nothing.
        if (resultCode == 17) {
            userInfoModel?.let {
                // isGatherFace is set to 1 before saving, so the stored user records that a face
                // was gathered.
                it.isGatherFace = 1
                UserManager.setUser(this, it)
            }
            sendBroadcast(Intent("LOGIN_ACTION"))
            preferenceUtils.setFirstLogin(false)
            Toast.makeText(this, getText(R.string.login_success), Toast.LENGTH_SHORT).show()

            this.finish()
        }
    }

    private fun faceLogin(model: UserModel.UserInfoModel?) {
        // The callback works on the userInfoModel field rather than on the model argument.
        FaceKit.login(this) { isSuccess: Boolean ->
            if (isSuccess) {
                userInfoModel?.let {
                    // When an update is needed, the user goes to UserSureActivity with the login
                    // and nick names, and the user is not stored and no broadcast is sent.
                    // Otherwise the user is stored, UserTitleActivity opens when isUpdateTitle is
                    // false, and the screen finishes and broadcasts.
                    if (it.isNeedUpdate) {
                        val intent = Intent(this, UserSureActivity::class.java)
                        intent.putExtra("LOGIN_NAME", it.loginName)
                        intent.putExtra("NIKE_NAME", it.nickName)
                        startActivity(intent)
                        finish()
                    } else {
                        UserManager.setUser(this, it)
                        if (!it.isUpdateTitle) {
                            startActivity(
                                Intent(this, UserTitleActivity::class.java)
                            )
                        }
                        finish()
                        sendBroadcast(Intent("LOGIN_ACTION"))
                    }
                }
                // This runs after any successful face check, even when userInfoModel is null.
                preferenceUtils.setFirstLogin(false)
            } else {
                // A failed face check clears the user id default arguments that requestLogin set,
                // so later requests do not carry the id of a user who never finished logging in.
                setUserIdArgs("")
            }
        }
    }

    private fun completeLogin() {
        userInfoModel?.let {
            // Verify-face off finishes at once. When it is on, isGatherFace 0 opens real-name
            // auth, and isGatherFace 1 runs faceLogin or finishes, depending on the login-face
            // flag. Any other isGatherFace value matches neither branch, so nothing happens and
            // the user stays here with the login button enabled again.
            if (preferenceUtils.isEnableVerifyFace()) {
                when (it.isGatherFace) {
                    0 -> {
                        goToRealNameAuth(
                            it.realName,
                            it.idCard,
                            it.uploadIdCard == 1
                        )
                    }
                    1 -> {
                        // 启用人脸登录
                        if (preferenceUtils.isEnableLoginVerifyFace()) {
                        faceLogin(it)
                        } else {
                            Toast.makeText(
                                this,
                                getText(R.string.login_success),
                                Toast.LENGTH_SHORT
                            ).show()
                            UserManager.setUser(this, it)
                            preferenceUtils.setFirstLogin(false)
                            sendBroadcast(Intent("LOGIN_ACTION"))
                            this.finish()
                        }
                    }
                }
            } else {
                Toast.makeText(this, getText(R.string.login_success), Toast.LENGTH_SHORT).show()
                UserManager.setUser(this, it)
                preferenceUtils.setFirstLogin(false)
                sendBroadcast(Intent("LOGIN_ACTION"))
                this.finish()
            }
        }
    }

    private fun requestLogin(login_name: String, password: String) {
        // The spinner shows and the button stops taking clicks until a callback arrives; each of
        // the three callbacks restores both, so a second tap cannot send a duplicate request while
        // one is pending.
        binding.loginLoading.root.visibility = View.VISIBLE
        binding.loginLoginButton.isClickable = false
        ApiUser.signIn("", login_name,"",password,
            object : Network.OnResponseModelListener<UserModel.UserInfoModel> {
                override fun onSuccess(model: UserModel.UserInfoModel?) {
                    binding.loginLoading.root.visibility = View.GONE
                    binding.loginLoginButton.isClickable = true
                    userInfoModel = model
                    // With a null model or id, the id falls back to an empty string.
                    val id = userInfoModel?.id ?: ""
                    // The user id (user_id and userId, beside webPlatformId) is set before
                    // completeLogin, so every request from the follow-up screens carries it. A
                    // missing id sends an empty value.
                    setUserIdArgs(id)
                    completeLogin()
                }

                // onFailure gets a status and a message, while onError gets only a message. Both
                // hide the spinner, enable the button again and show the message as a toast, and
                // neither changes userInfoModel.
                override fun onFailure(status: Int, message: String) {
                    Log.d(TAG, "onFailure: $status $message")
                    binding.loginLoading.root.visibility = View.GONE
                    binding.loginLoginButton.isClickable = true
                    ToastUtils.showToast(this@LoginActivity, message)
                }

                override fun onError(message: String) {
                    Log.d(TAG, "onFailure: $message")
                    binding.loginLoading.root.visibility = View.GONE
                    binding.loginLoginButton.isClickable = true
                    ToastUtils.showToast(this@LoginActivity, message)
                }
            },
        )
    }

    /** Sets the default arguments user_id and userId to id, beside webPlatformId. */
    private fun setUserIdArgs(id: String) {
        // Signing in and a failed face check both pass through here, so both set the same three
        // keys; only the user id value differs.
        Network.networkConfig
            .setDefaultArgs {
                mapOf(
                    "user_id" to id,
                    "userId" to id,
                    "webPlatformId" to "${GlobalCache.getInstance().platformId}"
                )
            }
    }

    companion object {
        /**
         * TAG labels the Log.d lines written by the sign-in failure callbacks.
         */
        private const val TAG = "LoginActivity"
    }
}
