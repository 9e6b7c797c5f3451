/*
 * Registers a new user by phone number, SMS verification code, password and nickname. When the
 * phone field holds a valid mobile number, an image-code field appears and an image code is
 * fetched; that image code must be filled in before an SMS code can be requested, and requesting
 * one starts a 60-second countdown on the send button. The register button checks every field in a
 * fixed order and then calls ApiUser.signUp. On success it stores the returned user in
 * userInfoModel and points Network's default arguments at the new id. It then either opens
 * real-name authentication or finishes, depending on preferenceUtils. onResume finishes the screen
 * once face authorization has set its shared static flag.
 */
package com.ixdalio.rx.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityRegisterBinding
import com.ixdalio.rx.GlobalCache
import com.ixdalio.rx.RxApplication
import com.ixdalio.rx.face.FaceAuthorizeActivity
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.app.ApiApp
import com.ixdalio.rx.network.app.ImageCodeModel
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.utils.PreferenceUtils
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.Tool
import com.ixdalio.rx.utils.UserManager

class RegisterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRegisterBinding

    /**
     * Created by initCountDownTimer in onCreate; while it is null, the ?. calls in startCountDown
     * and cancelCountDown do nothing to any timer.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Assigned near the end of onCreate; every branch that checks isPreferenceUtilsInit stays
     * silent until then, while the `!!` uses in the dialog assume it is already set.
     */
    private var preferenceUtils: PreferenceUtils? = null

    /**
     * Kept so that a second failure dialog first dismisses the one still on screen instead of
     * stacking on top of it.
     */
    private var uploadIdCardFailDialog: AlertDialog? = null

    /**
     * Filled by a successful signUp and read later by onResume and goToRealNameAuth; it stays null
     * until a registration succeeds.
     */
    var userInfoModel: UserModel.UserInfoModel? = null

    private fun isPreferenceUtilsInit(): Boolean {
        return preferenceUtils != null
    }

    private fun initCountDownTimer() {
        // Runs 60 000 ms with a tick every 1000 ms; onTick shows whole seconds by integer
        // division, so 42 700 ms left becomes "42 s".
        countDownTimer = object : CountDownTimer(1000 * 60, 1000) {

            // Restores both the clickability and the default label that startCountDown and onTick
            // replaced.
            override fun onFinish() {
                binding.registerSendVerificationCodeButton.isClickable = true
                binding.registerSendVerificationCodeButton.text =
                    getText(R.string.get_verification_code)
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.registerSendVerificationCodeButton.text =
                    (millisUntilFinished / 1000).toString() + " s"
            }
        }
    }

    /**
     * Cancelling before starting makes a repeated call restart the full 60 seconds rather than
     * leave the earlier run going.
     */
    private fun startCountDown() {
        binding.registerSendVerificationCodeButton.isClickable = false
        countDownTimer?.let {
            it.cancel()
            it.start()
        }
    }

    /**
     * Only re-enables clicks and stops ticking; the label is left as it is, so the SMS failure
     * callbacks reset the text themselves.
     */
    private fun cancelCountDown() {
        binding.registerSendVerificationCodeButton.isClickable = true
        countDownTimer?.cancel()
    }

    /**
     * The binding must be inflated first because the timer, the listeners and every later method
     * reach views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegisterBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        StatusBarUtil.setDarkMode(this)

        initCountDownTimer()

        binding.registerAppbar.setNavigationOnClickListener {
            finish()
        }

        // Starts checked, so registration goes ahead unless the user unchecks the protocol box.
        binding.registerProtocolCheckbox.isChecked = true

        // beforeTextChanged hides the image-code field on every edit, and onTextChanged shows it
        // again only if the whole new text passes Tool.isMobileNumber. Each edit that leaves a
        // valid number therefore sends a fresh image-code request.
        binding.registerPhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                binding.registerImageCodeEditTextLayout.visibility = View.GONE
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (Tool.isMobileNumber(s.toString())) {
                    binding.registerImageCodeEditTextLayout.visibility = View.VISIBLE
                    // Reads the field's trimmed text rather than s; the token passed here is
                    // stripped from the returned code before it is decoded.
                    requestImageCode(
                        binding.registerPhoneEditText.text.toString().trim { it <= ' ' },
                        RxApplication.getTokenId()
                    )
                    binding.registerImageCodeEditText.requestFocus()
                } else {
                    binding.registerImageCodeEditTextLayout.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        preferenceUtils = PreferenceUtils(this)
        setupClick()
    }

    /**
     * Stopping the timer keeps onTick and onFinish from writing to the button after the activity
     * is destroyed.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }


    /**
     * The static flag is cleared before anything else, so one authorization is acted on only once.
     * With a null userInfoModel the flag is still cleared but nothing else happens. In the other
     * branch, the lambda reads UserManager.getUserId each time it runs, not when it is assigned.
     */
    override fun onResume() {
        super.onResume()
        if (FaceAuthorizeActivity.is_authorized) {
            FaceAuthorizeActivity.is_authorized = false
            userInfoModel?.let {
                ToastUtils.showToast(this, "注册成功")
                UserManager.setUser(this, it)
                finish()
            }
        } else {
            //重新设置多平台身份id
            Network.networkConfig.defaultArgs = {
                val userId = UserManager.getUserId(this)
                hashMapOf(
                    "user_id" to userId,
                    "userId" to userId,
                    "webPlatformId" to GlobalCache.getInstance().platformId.toString()
                )
            }
        }
    }

    /**
     * Wires four buttons. Each one reads the fields at click time, so it always uses what is
     * currently on screen.
     */
    private fun setupClick() {
        // Checks run in order and stop at the first failure, which puts an error on that field and
        // focuses it. Example: phone and image code filled and password "abc12" gives the
        // too-short error, even if the SMS code is also empty.
        binding.registerRegisterButton.setOnClickListener {
            val phone = binding.registerPhoneEditText.text.toString().trim { it <= ' ' }
            val verificationCode =
                binding.registerVerificationCodeEditText.text.toString().trim { it <= ' ' }
            val password = binding.registerPasswordEditText.text.toString().trim { it <= ' ' }
            val nickname = binding.registerNickNameEditText.text.toString().trim { it <= ' ' }
            val imageCode = binding.registerImageCodeEditText.text.toString().trim { it <= ' ' }

            if (phone.isBlank()) {
                binding.registerPhoneEditText.error = getString(R.string.forgot_username_null_tip)
                binding.registerPhoneEditText.requestFocus()
                return@setOnClickListener
            }

            if (!Tool.isMobileNumber(phone)) {
                binding.registerPhoneEditText.error = getString(R.string.user_change_right_mobile)
                binding.registerPhoneEditText.requestFocus()
                return@setOnClickListener
            }

            // The image code only has to be non-blank here; requestRegister receives just the
            // phone, password, SMS code and nickname.
            if (imageCode.isBlank()) {
                binding.registerImageCodeEditText.error = "输入右侧计算结果"
                binding.registerImageCodeEditText.requestFocus()
                return@setOnClickListener
            }

            if (password.isBlank()) {
                binding.registerPasswordEditText.error = getString(R.string.forgot_password_null_tip)
                binding.registerPasswordEditText.requestFocus()
                return@setOnClickListener
            }

            // Length is measured after trimming, so "  abc12 " counts as 5 and is rejected.
            if (password.length < 6) {
                binding.registerPasswordEditText.error =
                    getString(R.string.forgot_password_too_short)
                binding.registerPasswordEditText.requestFocus()
                return@setOnClickListener
            }

            if (verificationCode.isBlank()) {
                binding.registerVerificationCodeEditText.error =
                    getString(R.string.forgot_sns_code_null_tip)
                binding.registerVerificationCodeEditText.requestFocus()
                return@setOnClickListener
            }

            if (nickname.isBlank()) {
                binding.registerNickNameEditText.error =
                    getString(R.string.forgot_nick_name_null_tip)
                binding.registerNickNameEditText.requestFocus()
                return@setOnClickListener
            }

            // The nickname is rejected when Tool.isStringlegal returns true.
            if (Tool.isStringlegal(nickname)) {
                binding.registerNickNameEditText.error =
                    getString(R.string.forgot_username_ilegel_tip)
                binding.registerNickNameEditText.requestFocus()
                return@setOnClickListener
            }

            // Up to 10 characters pass; an 11-character nickname gets the length error.
            if (nickname.length > 10) {
                binding.registerNickNameEditText.error =
                    getString(R.string.login_nickname_less_than_10)
                binding.registerNickNameEditText.requestFocus()
                return@setOnClickListener
            }

            // The keyboard is hidden before the protocol check, so it closes even when only the
            // protocol toast follows.
            hideSoftInput()
            if (binding.registerProtocolCheckbox.isChecked) {
                requestRegister(phone, password, verificationCode, nickname)
            } else {
                ToastUtils.showToast(this, "请阅读注册协议")
            }
        }

        // Uses the same phone checks as registration and also needs the image code. The countdown
        // starts before the request goes out, and the failure callbacks in requestSnsCode undo it.
        binding.registerSendVerificationCodeButton.setOnClickListener {
            val phone = binding.registerPhoneEditText.text.toString().trim { it <= ' ' }

            if (phone.isBlank()) {
                binding.registerPhoneEditText.error = getString(R.string.forgot_username_null_tip)
                binding.registerPhoneEditText.requestFocus()
                return@setOnClickListener
            }

            if (!Tool.isMobileNumber(phone)) {
                binding.registerPhoneEditText.error = getString(R.string.user_change_right_mobile)
                binding.registerPhoneEditText.requestFocus()
                return@setOnClickListener
            }

            val identityCode = binding.registerImageCodeEditText.text.toString().trim { it <= ' ' }
            if (identityCode.isBlank()) {
                binding.registerImageCodeEditText.error = getString(R.string.identityCode)
                binding.registerImageCodeEditText.requestFocus()
                return@setOnClickListener
            }

            startCountDown()

            requestSnsCode(phone, identityCode)
        }

        // Lets the user fetch a new image code by hand; unlike the text watcher, it does not check
        // the phone number first.
        binding.registerImageCodeButton.setOnClickListener {
            val phone = binding.registerPhoneEditText.text.toString().trim { it <= ' ' }
            requestImageCode(phone, RxApplication.getTokenId())
        }

        // Opens ProcotolActivity with ProtocolType 9991.
        binding.registerProtocol.setOnClickListener {
            val intent = Intent(this, ProcotolActivity::class.java)
            intent.putExtra("ProtocolType", 9991)
            startActivity(intent)
        }
    }

    /**
     * Hides the keyboard only when some view has focus, using that view's window token.
     */
    private fun hideSoftInput() {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) inputMethodManager.hideSoftInputFromWindow(
            currentFocus!!
                .windowToken,
            0
        )
    }


    /**
     * Finishes this screen right after starting the next one, so going back does not return to the
     * registration form.
     */
    private fun goToRealNameAuth() {
        val intent = Intent(this, RealNameAuthActivity::class.java)
        // The flag comes from the just-registered user, or else the user stored in UserManager,
        // and is true only when uploadIdCard equals 1.
        intent.putExtra("uploadIdCard", (userInfoModel ?: UserManager.getUser(this)).uploadIdCard == 1)
        startActivity(intent)
        finish()
    }


    /**
     * Takes the upload-ID-card route only when platformId is 25. Otherwise it returns without
     * effect if preferenceUtils is not yet created, and else either opens real-name authentication
     * or shows the success toast and finishes.
     */
    private fun checkUploadIdCard() {

        if (GlobalCache.getInstance().platformId == 25) {
            //上传身份证流程
            goToUploadIdCard()
        } else {
            if (!isPreferenceUtilsInit()) {
                return
            } else {
                if (preferenceUtils!!.isEnableVerifyFace()) {
                    goToRealNameAuth()
                } else {
                    Toast.makeText(this, R.string.register_success, Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
    }

    /**
     * "Upload again" relaunches the upload screen through uploadIdCardLauncher. "Complete later"
     * opens real-name authentication if face verification is enabled, or else finishes.
     */
    private fun showUploadIdCardFailDialog() {
        if (uploadIdCardFailDialog != null) {
            uploadIdCardFailDialog!!.dismiss()
        }
        uploadIdCardFailDialog = AlertDialog.Builder(this)
            .setTitle(R.string.tips)
            .setMessage(R.string.upload_id_card_fail_dialog_message)
            .setPositiveButton(
                R.string.upload_again
            ) { di, _ ->
                di.dismiss()
                goToUploadIdCard()
            }
            .setNegativeButton(
                R.string.complete_later
            ) { di, _ ->
                di.dismiss()
                if (preferenceUtils!!.isEnableVerifyFace()) {
                    goToRealNameAuth()
                } else {
                    finish()
                }
            }
            .show()
    }

    /**
     * The result comes back to the uploadIdCardLauncher callback rather than to onActivityResult.
     */
    private fun goToUploadIdCard() {
        uploadIdCardLauncher.launch(
            Intent(
                this,
                UploadIdCardActivity::class.java
            )
        )
    }

    /** Registered while the activity is created, as the result API requires. */
    private val uploadIdCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only result code 17 with data is handled. Any other code, missing data, or a null
            // preferenceUtils leaves the screen unchanged. With face verification on, success
            // opens real-name authentication and failure shows the dialog. With it off, the
            // success toast always shows, then success finishes and failure shows the dialog.
            if (it.resultCode == 17) {
                it.data?.let { intent ->
                    val uploadSuccess = intent.getBooleanExtra("upload", false)
                    if (isPreferenceUtilsInit()) {
                        if (preferenceUtils!!.isEnableVerifyFace()) {
                            if (uploadSuccess) {
                                goToRealNameAuth()
                            } else {
                                showUploadIdCardFailDialog()
                            }
                        } else {
                            Toast.makeText(this, R.string.register_success, Toast.LENGTH_SHORT).show()

                            if (uploadSuccess) {
                                finish()
                            } else {
                                showUploadIdCardFailDialog()
                            }
                        }
                    }
                }
            }
        }

    /**
     * Shows the loading view and blocks the register button until one of the three callbacks
     * restores them, which stops duplicate submissions while a request is in flight.
     */
    private fun requestRegister(
        loginName: String,
        password: String,
        mSnsCode: String,
        name: String
    ) {
        binding.registerLoading.root.visibility = View.VISIBLE
        binding.registerRegisterButton.isClickable = false
        ApiUser.signUp(
            loginName,
            name,
            password,
            mSnsCode,
            object : Network.OnResponseModelListener<UserModel.UserInfoModel> {
                override fun onSuccess(model: UserModel.UserInfoModel?) {
                    binding.registerLoading.root.visibility = View.GONE
                    binding.registerRegisterButton.isClickable = true
                    model?.apply {
                        // Stored before the id check, so onResume and goToRealNameAuth can use it
                        // even when the returned id is null.
                        userInfoModel = model
                        val id = model.id
                        // A null model or a null id ends here, with the loading view already
                        // hidden and nothing else changed.
                        id?.let {
                            //设置多平台身份id
                            Network.networkConfig.defaultArgs = {
                                hashMapOf(
                                    "user_id" to id,
                                    "userId" to id,
                                    "webPlatformId" to GlobalCache.getInstance().platformId.toString()
                                )
                            }

                            // If preferenceUtils were still null, a successful sign-up would end
                            // here with the screen left open.
                            if (isPreferenceUtilsInit()) {
                                if (preferenceUtils!!.isEnableVerifyFace()) {
                                    goToRealNameAuth()
                                } else {
                                    Toast.makeText(
                                        this@RegisterActivity,
                                        R.string.register_success,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    finish()
                                }
                            }
                        }
                    }
                }

                // Failure and error are handled the same way: the loading view and button are
                // restored and the server's message is shown.
                override fun onFailure(status: Int, message: String) {
                    Log.d(TAG, "onFailure: $status $message")
                    binding.registerLoading.root.visibility = View.GONE
                    binding.registerRegisterButton.isClickable = true
                    ToastUtils.showToast(this@RegisterActivity, message)
                }

                override fun onError(message: String) {
                    Log.d(TAG, "onError: $message")
                    binding.registerLoading.root.visibility = View.GONE
                    binding.registerRegisterButton.isClickable = true
                    ToastUtils.showToast(this@RegisterActivity, message)
                }
            })
    }

    /**
     * Sends TYPE with the request. Success only hides the loading view and shows a toast, so the
     * countdown keeps running until it finishes.
     */
    private fun requestSnsCode(loginName: String, identityCode: String) {
        binding.registerLoading.root.visibility = View.VISIBLE
        ApiApp.smsCode(loginName, identityCode, TYPE, object : Network.OnResponseStringListener {
            override fun onSuccess(stausMessage: String) {

                binding.registerLoading.root.visibility = View.GONE
                val set = if (stausMessage.isEmpty()) "" else stausMessage
                ToastUtils.showToast(this@RegisterActivity, "获取验证成功${set}")
            }

            override fun onFailure(status: Int, message: String) {
                Log.d(TAG, "onFailure: $status $message")
                binding.registerLoading.root.visibility = View.GONE
                // A failed request resets the label, enables the button and cancels the countdown,
                // so the user can ask again at once instead of waiting out the 60 seconds.
                binding.registerSendVerificationCodeButton.text = "获取验证码"
                binding.registerSendVerificationCodeButton.isEnabled = true
                cancelCountDown()
                ToastUtils.showToast(this@RegisterActivity, message)
            }

            override fun onError(message: String) {
                Log.d(TAG, "onError: $message")
                binding.registerLoading.root.visibility = View.GONE
                binding.registerSendVerificationCodeButton.text = "获取验证码"
                binding.registerSendVerificationCodeButton.isEnabled = true
                cancelCountDown()
                ToastUtils.showToast(this@RegisterActivity, message)
            }
        })
    }

    /**
     * Called from the phone watcher and the refresh button. The returned code is turned into a
     * bitmap and shown next to the image-code field; failures only show the message.
     */
    fun requestImageCode(loginName: String, token: String) {
        binding.registerLoading.root.visibility = View.VISIBLE
        ApiApp.imageCode(loginName, TYPE, object : Network.OnResponseModelListener<ImageCodeModel.VCode> {
            override fun onSuccess(model: ImageCodeModel.VCode?) {
                binding.registerLoading.root.visibility = View.GONE
                model?.apply {
                    // String.replace removes every occurrence of the token before decoding.
                    // Base64.decode throws IllegalArgumentException if what remains is not valid
                    // Base64.
                    val str = Base64.decode(code.replace(token, ""), Base64.DEFAULT)
                    // BitmapFactory.decodeByteArray returns null when the bytes are not a
                    // decodable image.
                    val bitmap = BitmapFactory.decodeByteArray(str, 0, str.size)
                    binding.registerImageCodeView.setImageBitmap(bitmap)
                }

            }

            override fun onFailure(status: Int, message: String) {
                binding.registerLoading.root.visibility = View.GONE
                ToastUtils.showToast(this@RegisterActivity, message)
            }

            override fun onError(message: String) {
                binding.registerLoading.root.visibility = View.GONE
                ToastUtils.showToast(this@RegisterActivity, message)
            }
        })
    }

    /**
     * TYPE is sent with both the image-code and SMS-code requests, and TAG labels the failure
     * logs.
     */
    companion object {
        private const val TAG = "RegisterActivity"
        private const val TYPE = "register"
    }
}
