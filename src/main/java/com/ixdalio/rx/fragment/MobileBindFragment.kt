/*
 * Binds a mobile number to the signed-in account in three steps: typing a valid number fetches an
 * image captcha, the send button checks the number and captcha, requests an SMS code and starts a
 * 60-second countdown, and the confirm button submits the number with that SMS code. Each network
 * call goes through ApiApp or ApiUser with listener callbacks that hide the shared loading overlay
 * and toast the outcome. The countdown state (time, handler, runnable) is shared by onClick, the
 * SMS failure callbacks and onDetach, which start, reset or stop it. After a successful bind the
 * stored user is updated through UserManager and the host, if it implements
 * OnFragmentInteractionListener, is notified.
 */
package com.ixdalio.rx.fragment

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.FragmentMobileBindBinding
import com.ixdalio.rx.RxApplication
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.app.ApiApp
import com.ixdalio.rx.network.app.ImageCodeModel
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.Tool
import com.ixdalio.rx.utils.UserManager

/**
 * Key under which newInstance stores the mobile number and onCreate reads it back, so the value
 * survives fragment recreation.
 */
private const val ARG_MOBILE = "param1"
/**
 * Sent as the type argument of both the SMS-code request and the image-code request.
 */
private const val TYPE = "bind"

/**
 * A simple [Fragment] subclass.
 * Use the [MobileBindFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class MobileBindFragment : Fragment(),
    View.OnClickListener {

    /**
     * Assigned in onCreateView; as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMobileBindBinding

    /**
     * Filled from the arguments in onCreate; stays null when the fragment was built without
     * arguments.
     */
    private var mobileNumber: String? = null

    /**
     * Seconds left on the send-code countdown; 60 is the idle value, restored when the countdown
     * ends or the SMS request fails.
     */
    internal var time: Int = 60
    /**
     * The no-argument constructor binds to the looper of the thread that constructs the fragment,
     * and runnable is posted there.
     */
    internal var handler = Handler()
    /**
     * Each run with time above zero decrements it and reposts itself 1000 ms later, so starting
     * from 60 the button reads 59 after the first run and 0 after the sixtieth; the next run
     * restores the label, re-enables the button and resets time without reposting, which ends the
     * loop.
     */
    internal var runnable: Runnable = object : Runnable {
        override fun run() {
            if (time > 0) {
                time--
                requireActivity().runOnUiThread {

                    // The button is disabled on every tick so a second SMS request cannot be sent
                    // while the countdown runs.
                    binding.fMobileBindSendVerificationCodeButton?.run {
                        isEnabled = false
                    }
                    binding.fMobileBindSendVerificationCodeButton?.run {
                        text = time.toString() + "秒"
                    }
                }

                handler.postDelayed(this, 1000)
            } else {
                requireActivity().runOnUiThread {
                    binding.fMobileBindSendVerificationCodeButton?.run {
                        text = "获取验证码"
                    }
                    binding.fMobileBindSendVerificationCodeButton?.run {
                        isEnabled = true
                    }
                }
                time = 60
            }
        }
    }

    /**
     * Set in onAttach only when the host context implements the interface, cleared in onDetach,
     * and called only after a successful bind.
     */
    private var listener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mobileNumber = it.getString(ARG_MOBILE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentMobileBindBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.fMobileBindPhoneCleanupButton.setOnClickListener {
            binding.fMobileBindPhoneEditText.text?.clear()
        }

        // On every edit the captcha row is hidden first, then shown again only if the whole text
        // passes Tool.isMobileNumber, so each edit that leaves a valid number also fetches a new
        // captcha image.
        binding.fMobileBindPhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                binding.fMobileBindImageCodeEditTextLayout.visibility = View.GONE
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val isMobile = Tool.isMobileNumber(s.toString())
                if (isMobile) {
                    binding.fMobileBindImageCodeEditTextLayout.visibility = View.VISIBLE

                    // Read from the edit text and trimmed, so surrounding spaces are not sent with
                    // the request.
                    val mobile: String =
                        binding.fMobileBindPhoneEditText.text.toString().trim()
                    // Passed as the token that requestImageCode strips from the returned code
                    // before Base64 decoding.
                    val tokenId = RxApplication.getTokenId()
                    requestImageCode(mobile, tokenId)

                    binding.fMobileBindImageCodeEditText.requestFocus()
                } else {
                    binding.fMobileBindImageCodeEditTextLayout.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {
                // 什么都不要做
            }
        })

        binding.fMobileBindSendVerificationCodeButton.setOnClickListener(this)
        binding.fMobileBindImageCodeButton.setOnClickListener(this)
        binding.fMobileBindConfirmButton.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        // Dispatches by identity among the three buttons registered at the end of onViewCreated.
        if (v == binding.fMobileBindSendVerificationCodeButton) {
            val phone: String = binding.fMobileBindPhoneEditText.text.toString().trim()

            // Checks run in order (blank number, invalid number, blank captcha); the first failure
            // toasts, focuses the offending field and returns before any request.
            if (phone.isBlank()) {
                context?.let { ToastUtils.showToast(it, getString(R.string.forgot_username_null_tip)) }
                binding.fMobileBindPhoneEditText.requestFocus()
                return
            }
            if (!Tool.isMobileNumber(phone)) {
                context?.let {
                    ToastUtils.showToast(
                        it, getString(R.string.user_change_right_mobile)
                    )
                }
                binding.fMobileBindPhoneEditText.requestFocus()
                return
            }
            val imageCode =
                binding.fMobileBindImageCodeEditText.text.toString().trim()
            if (imageCode.isBlank()) {
                context?.let {
                    ToastUtils.showToast(
                        it, getString(R.string.identityCode)
                    )
                }
                binding.fMobileBindImageCodeEditText.requestFocus()
                return
            }

            // The request is asynchronous; the countdown starts at once, and the failure and error
            // callbacks stop and reset it.
            requestSnsCode(phone, imageCode)

            // post rather than postDelayed, so the first tick runs immediately and disables the
            // button at once.
            handler.post(runnable)
            binding.fMobileBindVerificationCodeEditText.requestFocus()
        } else if (v == binding.fMobileBindImageCodeButton) {
            val phone: String = binding.fMobileBindPhoneEditText.text.toString().trim()
            val tokenId = RxApplication.getTokenId()
            requestImageCode(phone, tokenId)
        } else if (v == binding.fMobileBindConfirmButton) {
            // trim { it <= ' ' } drops leading and trailing characters at or below the space
            // character, control characters included.
            val phone: String = binding.fMobileBindPhoneEditText.text.toString()
                .trim { it <= ' ' }
            val sns: String =
                binding.fMobileBindVerificationCodeEditText.text.toString()
                    .trim { it <= ' ' }
            val imageCode = binding.fMobileBindImageCodeEditText.text.toString()
                .trim { it <= ' ' }

            if (phone.isBlank()) {
                context?.let { ToastUtils.showToast(it, getString(R.string.forgot_username_null_tip)) }
                binding.fMobileBindPhoneEditText.requestFocus()
                return
            }
            if (!Tool.isMobileNumber(phone)) {
                context?.let {
                    ToastUtils.showToast(
                        it, getString(R.string.user_change_right_mobile)
                    )
                }
                binding.fMobileBindPhoneEditText.requestFocus()
                return
            }
            // The captcha must be filled in here although bindMobile only sends the number and the
            // SMS code.
            if (imageCode.isBlank()) {
                context?.let {
                    ToastUtils.showToast(
                        it, getString(R.string.identityCode)
                    )
                }
                binding.fMobileBindImageCodeEditText.requestFocus()
                return
            }
            if (sns.isBlank()) {
                context?.let {
                    ToastUtils.showToast(
                        it, getString(R.string.forgot_sns_code_null_tip)
                    )
                }
                binding.fMobileBindVerificationCodeEditText.requestFocus()
                return
            }

            // The keyboard is hidden before the loading overlay appears.
            hideInputkeybord()

            bindMobile(phone, sns)
        }
    }

    /**
     * loginName receives the phone number typed by the user, and identityCode the captcha text.
     */
    private fun requestSnsCode(loginName: String, identityCode: String) {
        binding.fMobileBindLoading.root?.visibility = View.VISIBLE

        ApiApp.smsCode(loginName, identityCode, TYPE, object : Network.OnResponseStringListener {
            override fun onSuccess(code: String) {
                binding.fMobileBindLoading.root?.visibility = View.GONE
                var message = code
                if (message.isEmpty()) {
                    message = ""
                }

                ToastUtils.showToast(context, "获取验证成功$message")
            }

            override fun onFailure(status: Int, message: String) {
                binding.fMobileBindLoading.root?.visibility = View.GONE
                // A reply after the fragment has left reads no resources.
                if (!isAdded) return

                // Stops the countdown, restores the label, re-enables the button and resets time,
                // so the user can retry at once.
                handler.removeCallbacks(runnable)
                binding.fMobileBindSendVerificationCodeButton.text =
                    getText(R.string.get_verification_code)
                binding.fMobileBindSendVerificationCodeButton.isEnabled = true
                time = 60
                ToastUtils.showToast(context, message)
            }

            override fun onError(message: String) {
                binding.fMobileBindLoading.root?.visibility = View.GONE
                if (!isAdded) return

                handler.removeCallbacks(runnable)
                binding.fMobileBindSendVerificationCodeButton.text =
                    getText(R.string.get_verification_code)
                binding.fMobileBindSendVerificationCodeButton.isEnabled = true
                time = 60
                ToastUtils.showToast(context, message)
            }
        })
    }

    /**
     * All occurrences of token are removed from the returned code and the rest is decoded as
     * Base64 into image bytes; a null model leaves the previous image shown, and bytes that are
     * not an image make BitmapFactory return null, which clears the view.
     */
    fun requestImageCode(loginName: String, token: String) {
        binding.fMobileBindLoading.root?.visibility = View.VISIBLE

        ApiApp.imageCode(
            loginName,
            TYPE,
            object : Network.OnResponseModelListener<ImageCodeModel.VCode> {
                override fun onSuccess(model: ImageCodeModel.VCode?) {

                    binding.fMobileBindLoading.root?.visibility = View.GONE

                    if (model != null) {
                        val photo = model.code
                        //去掉Token
                        val photoPath = photo.replace(token, "")
                        val bitmapArray: ByteArray =
                            Base64.decode(
                                photoPath,
                                Base64.DEFAULT
                            )
                        val bitmap = BitmapFactory.decodeByteArray(
                            bitmapArray, 0,
                            bitmapArray.size
                        )
                        binding.fMobileBindImageCodeView.setImageBitmap(bitmap)
                    }
                }

                override fun onFailure(status: Int, message: String) {
                    binding.fMobileBindLoading.root?.visibility = View.GONE

                    ToastUtils.showToast(context, message)
                }

                override fun onError(message: String) {
                    binding.fMobileBindLoading.root?.visibility = View.GONE

                    ToastUtils.showToast(context, message)
                }
            })
    }

    /**
     * The account to bind is the login name stored by UserManager; with no context or an empty
     * name the user is told and no request is made.
     */
    private fun bindMobile(mobile: String, smsCode: String) {
        val ctx = context
        val loginName = if (ctx != null) UserManager.getLoginName(ctx) else null
        if (TextUtils.isEmpty(loginName)) {
            ToastUtils.showToast(context, "用户名不能为空")
            return
        }

        binding.fMobileBindLoading.root?.visibility = View.VISIBLE

        ApiUser.bindMobile(
            loginName,
            mobile,
            smsCode,
            object : Network.OnResponseModelListener<UserModel.UserInfoModel> {
                override fun onSuccess(model: UserModel.UserInfoModel?) {
                    binding.fMobileBindLoading.root?.visibility = View.GONE

                    // Stored data is updated only while the fragment is attached, since each
                    // context!! would throw after detach.
                    if (isAdded) {
                        // A null model only updates the mobile on the locally stored user;
                        // otherwise the returned user replaces the stored one.
                        if (model == null) {
                            val user = UserManager.getUser(context!!)
                            user.mobile = mobile
                            UserManager.setUser(context!!, user)
                        } else {
                            UserManager.setUser(context!!, model)
                        }
                        UserManager.isGetInfo = true
                        // The host is notified only after the user data has been stored.
                        listener?.onFragmentInteraction()
                    }
                    ToastUtils.showToast(context, "绑定成功")
                }

                override fun onFailure(status: Int, message: String) {
                    binding.fMobileBindLoading.root?.visibility = View.GONE

                    ToastUtils.showToast(context, message)
                }

                override fun onError(message: String) {
                    binding.fMobileBindLoading.root?.visibility = View.GONE

                    ToastUtils.showToast(context, message)
                }
            })
    }

    /**
     * The host context becomes the listener only if it implements OnFragmentInteractionListener;
     * otherwise listener stays null and a bind is not reported.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    /**
     * Removing pending callbacks stops the countdown, so no later tick calls requireActivity on a
     * detached fragment.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        handler.removeCallbacks(runnable)
    }

    /**
     * Implemented by the host; called once after each successful bind.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction()
    }

    /**
     * Uses the window token of the activity's focused view; HIDE_NOT_ALWAYS only hides a keyboard
     * that the user did not explicitly open.
     */
    private fun hideInputkeybord() {
        val imm: InputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            (context as Activity).currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param mobileNumber The mobile number.
         * @return A new instance of fragment MobileBindFragment.
         */
        @JvmStatic
        fun newInstance(mobileNumber: String) =
            MobileBindFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MOBILE, mobileNumber)
                }
            }
    }
}
