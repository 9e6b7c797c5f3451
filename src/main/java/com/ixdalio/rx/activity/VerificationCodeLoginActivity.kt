/*
 * Runs a phone-number login screen that puts an SMS code behind an image challenge, then sends the
 * signed-in user through optional face or real-name checks. Typing an 11-character phone number
 * fetches the image, and an answer to it unlocks the SMS request, which has a 60-second resend
 * lock. The login button then sends the phone number and SMS code. Three text watchers copy the
 * inputs into fields that every request and check reads. After sign-in, the returned user is kept
 * in userInfoModel, and completeLogin uses stored preferences and the user's face flag to finish
 * at once, run face login or open real-name authentication.
 */
package com.ixdalio.rx.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityVerificationCodeLoginBinding
import com.ixdalio.rx.GlobalCache
import com.ixdalio.rx.RxApplication
import com.ixdalio.rx.face.FaceKit
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.app.ApiApp
import com.ixdalio.rx.network.app.ImageCodeModel
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.network.user.UserModel.UserInfoModel
import com.ixdalio.rx.utils.PreferenceUtils
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.UserManager

class VerificationCodeLoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVerificationCodeLoginBinding

    /**
     * Operation name sent with both the image-challenge request and the SMS request.
     */
    private val type = "login"

    /**
     * Created in onCreate through initCountDownTimer and null before that; the safe calls skip
     * start and cancel while it is null.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Copies of the three inputs, kept current by the watchers below; an empty string means
     * nothing has been typed.
     */
    private var phoneNumber: String = ""
    private var pictureCode: String = ""
    private var verificationCode: String = ""

    private fun showPictureCodeProgressbar() {
        binding.vcPictureCodeProgressBar.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE rather than GONE keeps the view's space, so the row does not reflow while it
     * toggles.
     */
    private fun hidePictureCodeProgressbar() {
        binding.vcPictureCodeProgressBar.visibility = View.INVISIBLE
    }

    private fun showPictureCodeRefreshButton() {
        binding.vcPictureCodeRefreshButton.isVisible = true
    }

    private fun hidePictureCodeRefreshButton() {
        binding.vcPictureCodeRefreshButton.visibility = View.INVISIBLE
    }

    /**
     * Shows the spinner, then asks for a new challenge image for the current phone number. Every
     * outcome hides the spinner and shows the refresh button, so the user can always ask again.
     * Only a successful, non-null model replaces the picture; otherwise the old image stays.
     */
    private fun requestPictureQuestion() {
        showPictureCodeProgressbar()
        ApiApp.imageCode(phoneNumber, type, object : Network.OnResponseModelListener<ImageCodeModel.VCode> {
            override fun onSuccess(model: ImageCodeModel.VCode?) {
                hidePictureCodeProgressbar()
                showPictureCodeRefreshButton()

                model?.let {
                    // The image is Base64 with the token id mixed in
                    val bytes = Base64.decode(
                            it.code.replace(RxApplication.getTokenId(), ""), Base64.DEFAULT)
                    binding.vcPictureCodeImageView.setImageBitmap(
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                }

            }

            override fun onFailure(status: Int, message: String) {
                hidePictureCodeProgressbar()
                showPictureCodeRefreshButton()
                ToastUtils.showToast(this@VerificationCodeLoginActivity, message)
            }

            override fun onError(message: String) {
                hidePictureCodeProgressbar()
                showPictureCodeRefreshButton()
                ToastUtils.showToast(this@VerificationCodeLoginActivity, message)
            }

        })


    }

    /**
     * Only afterTextChanged does any work: it copies the final text into the matching field.
     */
    private val verificationCodeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            verificationCode = s.toString()
        }

    }

    private val pictureCodeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            pictureCode = s.toString()
        }

    }

    /**
     * Reports whether onCreate has assigned preferenceUtils, because reading a lateinit field
     * before assignment throws.
     */
    private fun isPreferenceUtilsInit(): Boolean {
        return this::preferenceUtils.isInitialized
    }

    private fun initCountDownTimer() {
        // Counts 60 s in 1 s ticks, and each tick shows the whole seconds left; for example, 45500
        // ms shows 45. onFinish re-enables the button and restores its label.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.vcGetVerificationCodeButton.text = getString(R.string.get_verification_code_again, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                binding.vcGetVerificationCodeButton.isClickable = true
                binding.vcGetVerificationCodeButton.text = getText(R.string.get_verification_code)
            }

        }
    }

    /**
     * Disables clicks, then cancels before starting, so a running countdown restarts from the full
     * 60 s instead of overlapping.
     */
    private fun startCountDown() {
        binding.vcGetVerificationCodeButton.isClickable = false
        countDownTimer?.apply {
            cancel()
            start()
        }
    }

    /**
     * Re-enables the button but leaves the countdown text; callers that need the normal label set
     * it themselves.
     */
    private fun cancelCountDown() {
        binding.vcGetVerificationCodeButton.isClickable = true
        countDownTimer?.cancel()
    }

    /**
     * Needs both a phone number and an answer to the image challenge. With no answer, it fetches a
     * fresh image and asks the user to type the result.
     */
    private fun requestVerificationCode() {

        if (phoneNumber.isEmpty()) {
            ToastUtils.showToast(this@VerificationCodeLoginActivity, getString(R.string.please_type_password))
            return
        }

        if (pictureCode.isEmpty()) {
            requestPictureQuestion()
            ToastUtils.showToast(this@VerificationCodeLoginActivity,
                    getString(R.string.type_in_calculation_results_on_the_right))
            return
        }

        // The lock starts before the request goes out, so the button cannot be pressed again while
        // the request is pending; failure and error undo it.
        startCountDown()

        ApiApp.smsCode(phoneNumber, pictureCode, type,
                object : Network.OnResponseStringListener {

                    override fun onSuccess(result: String) {
                        // Adds the server's text after the fixed prefix only when that text is not
                        // empty.
                        ToastUtils.showToast(this@VerificationCodeLoginActivity, "获取验证成功" +
                                (if (result.isEmpty()) "" else result))
                    }

                    override fun onFailure(status: Int, message: String) {
                        cancelCountDown()
                        binding.vcGetVerificationCodeButton.text = getText(R.string.get_verification_code)
                        ToastUtils.showToast(this@VerificationCodeLoginActivity, message)
                    }

                    override fun onError(message: String) {
                        cancelCountDown()
                        binding.vcGetVerificationCodeButton.text = getText(R.string.get_verification_code)
                        ToastUtils.showToast(this@VerificationCodeLoginActivity, message)
                    }
                })
    }

    /**
     * Opens real-name authentication with request code 17, passing the stored name, the ID number
     * and whether an ID card upload is wanted.
     */
    private fun goToRealNameAuth(realName: String?, idCard: String?, uploadIdCard: Boolean) {
        startActivityForResult(Intent(this, RealNameAuthActivity::class.java)
            .putExtra("realName", realName)
            .putExtra("idCard", idCard)
            .putExtra("uploadIdCard", uploadIdCard), 17)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Acts when the result code is 17, whatever the request code. The user is then marked as
        // having gathered a face, saved and announced by broadcast, and the screen closes. Any
        // other result leaves the screen open.
        if (resultCode == 17) {
            userInfoModel?.apply {
                isGatherFace = 1
                UserManager.setUser(this@VerificationCodeLoginActivity, this)
            }

            sendBroadcast(Intent("LOGIN_ACTION"))
            preferenceUtils.isFirstLogin = false
            Toast.makeText(this@VerificationCodeLoginActivity, getText(R.string.login_success),
                    Toast.LENGTH_SHORT).show()
            finish()
            return
        }

    }

    /**
     * Runs the face check and, on success, works with userInfoModel rather than the model
     * argument.
     */
    private fun faceLogin(model: UserInfoModel) {
        FaceKit.login(this) { isSystemFaceStatus ->
            if (isSystemFaceStatus) {
                userInfoModel?.run {
                    // Users who need no update are saved and announced by broadcast, and those
                    // whose title is not yet updated are also sent to UserTitleActivity. Users who
                    // need an update go to UserSureActivity with their login and nick names
                    // instead and are not saved here.
                    if (!isNeedUpdate) {
                        UserManager.setUser(this@VerificationCodeLoginActivity, this)
                        if (!isUpdateTitle) {
                            startActivity(
                                Intent(this@VerificationCodeLoginActivity, UserTitleActivity::class.java)
                            )
                        }
                        finish()

                        this@VerificationCodeLoginActivity.sendBroadcast(Intent("LOGIN_ACTION"))
                    } else {
                        Intent(this@VerificationCodeLoginActivity, UserSureActivity::class.java).run {
                            putExtra("LOGIN_NAME", loginName)
                            putExtra("NIKE_NAME", nickName)
                            startActivity(this)
                        }
                        finish()
                    }
                }
                // Runs whenever the face check passes, even if userInfoModel is null.
                preferenceUtils.isFirstLogin = false
            } else {
                // When the face check fails, the screen stays open and the default request
                // arguments are rebuilt from the user id UserManager holds, not from the sign-in
                // response.
                Network.networkConfig.setDefaultArgs {
                    val userId = UserManager.getUserId(this@VerificationCodeLoginActivity)
                    hashMapOf(
                        "user_id" to userId,
                        "userId" to userId,
                        "webPlatformId" to "${GlobalCache.getInstance().platformId}"
                    )
                }
            }

        }
    }

    /**
     * Does nothing when sign-in returned no user. With face verification on, an isGatherFace of 0
     * leads to real-name authentication, and 1 leads to face login or a direct finish, depending
     * on the login-face preference; any other value leaves the screen as it is. With face
     * verification off, the user is saved and the screen closes at once.
     */
    private fun completeLogin() {
        userInfoModel?.let { mModel ->


            if (preferenceUtils.isEnableVerifyFace) {
                when (mModel.isGatherFace) {
                    0 ->
                        goToRealNameAuth(mModel.realName, mModel.idCard,
                                mModel.uploadIdCard == 1)
                    1 ->
                        if (preferenceUtils.isEnableLoginVerifyFace) {
                            faceLogin(mModel)
                        } else {
                            val textToast = Toast.makeText(this@VerificationCodeLoginActivity,
                                    getText(R.string.login_success),
                                    Toast.LENGTH_SHORT)
                            textToast.show()

                            UserManager.setUser(this@VerificationCodeLoginActivity, mModel)
                            preferenceUtils.isFirstLogin = false
                            sendBroadcast(Intent("LOGIN_ACTION"))
                            finish()
                        }
                }
            } else {
                val textToast = Toast.makeText(this@VerificationCodeLoginActivity,
                        getText(R.string.login_success),
                        Toast.LENGTH_SHORT)
                textToast.show()

                UserManager.setUser(this@VerificationCodeLoginActivity, mModel)
                preferenceUtils.isFirstLogin = false
                sendBroadcast(Intent("LOGIN_ACTION"))
                finish()
            }
        }
    }

    private fun showLoginLading() {
        binding.vcLoginLoadingView.root.isVisible = true
    }

    private fun hideLoginLading() {
        binding.vcLoginLoadingView.root.visibility = View.INVISIBLE
    }

    /**
     * Sends the phone number and SMS code, with empty strings as the first and fourth arguments.
     * The image answer is checked before this call but is not sent.
     */
    private fun requestLogin() {
        showLoginLading()
        ApiUser.signIn(
                "", phoneNumber, verificationCode,
                "",
                object : Network.OnResponseModelListener<UserInfoModel> {
                    override fun onSuccess(model: UserInfoModel?) {
                        hideLoginLading()
                        userInfoModel = model
                        // A null response or a missing id gives an empty user id, and
                        // completeLogin then stops at its null check.
                        val userId = userInfoModel?.id ?: ""
                        // The default arguments are replaced before completeLogin runs, so they
                        // already carry the new id when it starts.
                        Network.networkConfig.setDefaultArgs {
                            hashMapOf(
                                "user_id" to userId,
                                "userId" to userId,
                                "webPlatformId" to "${GlobalCache.getInstance().platformId}"
                            )
                        }

                        completeLogin()
                    }

                    override fun onFailure(status: Int, message: String) {
                        hideLoginLading()
                        ToastUtils.showToast(this@VerificationCodeLoginActivity, message)
                    }

                    override fun onError(message: String) {
                        hideLoginLading()
                        ToastUtils.showToast(this@VerificationCodeLoginActivity, message)
                    }
                })
    }

    private fun initButtonClick() {

        // Switches to password login and closes this screen, so the two screens do not stack.
        binding.vcPasswordLogin.setOnClickListener {
            startActivity(Intent(this@VerificationCodeLoginActivity,
                    LoginActivity::class.java))
            finish()
        }

        binding.vcLoginClose.setOnClickListener {
            finish()
        }

        // Refreshing needs a phone number because the image request is tied to it.
        binding.vcPictureCodeRefreshButton.setOnClickListener {
            if (phoneNumber.isEmpty()) {
                ToastUtils.showToast(this@VerificationCodeLoginActivity,
                        getString(R.string.please_type_password))
                return@setOnClickListener
            }

            requestPictureQuestion()
        }

        binding.vcGetVerificationCodeButton.setOnClickListener {
            requestVerificationCode()
        }

        binding.vcLoginButton.setOnClickListener {

            // Checks run in the order phone, image answer, SMS code, and only the first missing
            // input is reported. An empty image answer also fetches a new image.
            if (phoneNumber.isEmpty()) {
                ToastUtils.showToast(this@VerificationCodeLoginActivity,
                        getString(R.string.please_type_password))
                return@setOnClickListener
            }

            if (pictureCode.isEmpty()) {
                requestPictureQuestion()
                ToastUtils.showToast(this@VerificationCodeLoginActivity,
                        getString(R.string.type_in_calculation_results_on_the_right))
                return@setOnClickListener
            }

            if (verificationCode.isEmpty()) {
                ToastUtils.showToast(this@VerificationCodeLoginActivity,
                        getString(R.string.type_in_verification_code))
                return@setOnClickListener
            }

            requestLogin()
        }

    }

    private val phoneNumberWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            phoneNumber = s.toString()
            // Only a length of exactly 11 triggers a fetch, and it fires on every edit that leaves
            // the length at 11, such as replacing one digit. Any other length hides the refresh
            // button but leaves any image already shown.
            if (phoneNumber.isNotEmpty() && phoneNumber.length == 11){
                requestPictureQuestion()
            } else {
                hidePictureCodeRefreshButton()
            }
        }


    }

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    private lateinit var preferenceUtils: PreferenceUtils
    /**
     * Sign-in result, null until requestLogin succeeds; completeLogin, faceLogin and
     * onActivityResult all read it.
     */
    private var userInfoModel: UserInfoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationCodeLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Makes the screen draw behind transparent status and navigation bars, with light-mode
        // status icons.
        StatusBarUtil.setLightMode(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
        // Set before the watchers and click handlers are attached, since code they reach reads it.
        preferenceUtils = PreferenceUtils(this)

        binding.vcPhoneNumber.addTextChangedListener(phoneNumberWatcher)
        binding.vcPictureCode.addTextChangedListener(pictureCodeWatcher)
        binding.vcVerificationCode.addTextChangedListener(verificationCodeWatcher)

        // The timer must exist before any click reaches startCountDown; otherwise the safe call
        // would skip starting it while the button still became unclickable.
        initCountDownTimer()
        initButtonClick()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the timer so that its ticks no longer update the button of the closed screen.
        cancelCountDown()
    }

}
