/*
 * Renders a user profile header that switches between a signed-out layout and a signed-in layout,
 * and sends taps on the profile rows to other screens. onCreateView inflates the binding, and
 * onViewCreated attaches the click listeners before calling initData. initData asks the server for
 * fresh user details and draws the header straight away from what UserManager already holds. The
 * network callbacks store the result and redraw; onVisible redraws from stored data alone. Every
 * render reads the stored user through a Context and reads flags from preferenceUtils, so both
 * must be available before setUserInfo runs.
 */
package com.ixdalio.rx.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.ixdalio.mediakit.MediaKit
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.UserFragmentLayoutBinding
import com.ixdalio.rx.activity.LoginActivity
import com.ixdalio.rx.activity.MyClassActivity
import com.ixdalio.rx.activity.MyCourseActivity
import com.ixdalio.rx.activity.MyFavorActivity
import com.ixdalio.rx.activity.SettingActivity
import com.ixdalio.rx.activity.UserInfoSettingActivity
import com.ixdalio.rx.base.KBaseFragment
import com.ixdalio.rx.message.MessageCenterActivity
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.payment.Payment
import com.ixdalio.rx.utils.PreferenceUtils
import com.ixdalio.rx.utils.UserManager
import com.jallevo.app.rx.base.image.BaseImage
import org.jetbrains.anko.internals.AnkoInternals

class UserFragment : KBaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; every method that touches views reads it, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: UserFragmentLayoutBinding
    /**
     * Created in onViewCreated before initData runs, so the first render already sees the register
     * and verification-code flags. While it is null, the button falls back to the login label and
     * the name text stays null.
     */
    private var preferenceUtils: PreferenceUtils? = null
    private val list: MutableList<Any> = mutableListOf()
    /**
     * Shared by both upload prompts, so showing either prompt first dismisses whichever dialog
     * this field currently holds.
     */
    private var uploadIdCardFailDialog: AlertDialog? = null
    /**
     * Set by checkUploadIdCard and checkUploadCertification respectively, from the stored user
     * record.
     */
    private var forceUploadIdCard: Boolean = false
    private var forceUploadCertification: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UserFragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferenceUtils = PreferenceUtils(context)
        binding.userOrderLayout.setOnClickListener(this)
        binding.userMessageLayout.setOnClickListener(this)
        binding.userFavoriteLayout.setOnClickListener(this)
        binding.userSettingLayout.setOnClickListener(this)
        binding.userAvatarImageView.setOnClickListener(this)
        binding.userSignInOrUpButton.setOnClickListener(this)
        binding.userName.setOnClickListener(this)
        binding.userPhoneNumber.setOnClickListener(this)
        binding.userClassLayout.setOnClickListener(this)
        binding.userCourseLayout.setOnClickListener(this)
        initData()
    }

    /**
     * Starts the server request and then renders stored values without waiting, so the header is
     * not blank while the request is in flight.
     */
    private fun initData() {
        val userModel = UserModel()
        userModel.userInfo = getContext()?.let { UserManager.getUser(it) }
        getUserInfo()
        setUserInfo()
    }

    private fun getUserInfo() {
        val loginName = getContext()?.let { UserManager.getLoginName(it) }
        // With an empty or missing login name, no request is sent and the header stays in its
        // signed-out state.
        if (!TextUtils.isEmpty(loginName)) {
            ApiUser.info(loginName, object : Network.OnResponseModelListener<UserModel> {

                override fun onSuccess(model: UserModel?) {
                    // The reply can arrive after the fragment is detached; this guard keeps the
                    // callback from touching the binding or calling requireActivity, which throws
                    // when the fragment is unattached.
                    if (isAdded) {
                        getContext()?.let {
                            model?.userInfo?.let { userInfo ->
                                UserManager.setUser(it, userInfo)
                            }
                        }
                        // Runs even when the model or its userInfo is null; in that case the
                        // header is redrawn from the previously stored user.
                        setUserInfo()
                    }
                }

                override fun onFailure(status: Int, message: String) {
                    if(isAdded) {
                        // Only status 2 wipes the stored user, broadcasts the LOGOUT_ACTION
                        // intent, clears MediaKit progress records and redraws the header. Other
                        // statuses only show the toast.
                        if(status == 2) {
                            getContext()?.let {
                                UserManager.clearUser(it)
                                it.sendBroadcast(Intent("LOGOUT_ACTION"))
                            }
                            // An exception from clearing progress records is printed and
                            // swallowed, so the redraw and the toast below still run.
                            try {
                                MediaKit.clearProgressRecord()
                            } catch(e: Exception) {
                                e.printStackTrace()
                            }
                            setUserInfo()
                        }
                        // Shows the server message for every failure status, including 2.
                        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
                    }
                }

                // Transport-level errors leave the stored user untouched and only show the
                // message.
                override fun onError(message: String) {
                    if(isAdded) {
                        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
                    }
                }

            })
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Redraws from stored values only; no new server request is made here.
        setUserInfo()
    }

    private fun setUserInfo() {
        // The signed-in or signed-out layout is chosen only by whether the stored login name is
        // empty, not by UserManager.isLogin.
        if (TextUtils.isEmpty(getContext()?.let { UserManager.getLoginName(it) })) {
            binding.userName.visibility = View.GONE
            binding.userPhoneNumber.visibility = View.GONE
            binding.userSignInOrUpButton.visibility = View.VISIBLE
            getContext()?.let {
                val userDefaultAvatar = ContextCompat.getDrawable(it, R.drawable.user_default_avatar)
                binding.userAvatarImageView.setImageDrawable(userDefaultAvatar)
            }
            // The register-enabled flag selects the combined sign-in-or-up label; otherwise, or
            // when preferences are missing, the plain login label is shown.
            if (preferenceUtils != null && preferenceUtils!!.isEnableRegister) {
                binding.userSignInOrUpButton.text = this.getText(R.string.my_sign_in_or_up)
            } else {
                binding.userSignInOrUpButton.text = this.getText(R.string.label_login)
            }
        } else {
            binding.userSignInOrUpButton.visibility = View.GONE
            binding.userPhoneNumber.visibility = View.VISIBLE
            binding.userPhoneNumber.text = getContext()?.let {
                var number = UserManager.getMobile(it)
                // Only numbers longer than 10 characters are masked, with characters 3 to 6
                // replaced; for example, 12345678901 becomes 123****8901. Shorter strings are
                // shown as they are.
                if (number.length > 10) {
                    // Mask the middle digits of the phone number
                    number = number.replaceRange(3, 7, "****")
                }
                number
            }

            binding.userName.visibility = View.VISIBLE
            binding.userName.text = getContext()?.let {
                preferenceUtils?.let { utils ->
                    if (utils.isEnableVerificationCodeLogin) {
                        UserManager.getRealName(it)
                    } else {
                        UserManager.getNickName(it)
                    }
                }
            }
            val avatarUrl = getContext()?.let { UserManager.getAvatarUrl(it) }
            BaseImage.setAvatar(avatarUrl, binding.userAvatarImageView)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //我的上课点
            R.id.userClassLayout -> {
                getContext()?.let {
                    if (UserManager.isLogin(it)) {
                        AnkoInternals.internalStartActivity(it, MyClassActivity::class.java, emptyArray())
                    }
                }
            }
            //我的课程
            R.id.userCourseLayout -> {
                getContext()?.let {
                    if (UserManager.isLogin(it)) {
                        AnkoInternals.internalStartActivity(it, MyCourseActivity::class.java, emptyArray())
                    }
                }
            }
            //我的订单
            R.id.userOrderLayout -> {
                // Needs both a login and a non-null login name before passing the fragment's
                // context and that name to Payment.userOrder.
                if (getContext()?.let { UserManager.isLogin(it) } == true) {
                    getContext()?.let { UserManager.getLoginName(it) }?.let {
                        Payment.userOrder(
                            context,
                            it
                        )
                    }
                }
            }
            //消息
            R.id.userMessageLayout -> {
                getContext()?.let {
                    // The message center opens without any login check.
                    AnkoInternals.internalStartActivity(it, MessageCenterActivity::class.java, emptyArray())
                }
            }
            //收藏
            R.id.userFavoriteLayout -> {
                getContext()?.let {
                    if (UserManager.isLogin(it)) {
                        AnkoInternals.internalStartActivity(it, MyFavorActivity::class.java, emptyArray())
                    }
                }
            }
            //设置
            R.id.userSettingLayout -> {
                getContext()?.let {
                    if (UserManager.isLogin(it)) {
                        // Same login check as the other rows, but it starts the screen from the
                        // host activity rather than the fragment's context.
                        AnkoInternals.internalStartActivity(requireActivity(), SettingActivity::class.java, emptyArray())
                    }
                }
            }
            //修改用户信息
            R.id.userAvatarImageView,
            R.id.userName,
            R.id.userPhoneNumber -> {
                // The avatar, name and phone number views all lead to the same profile-editing
                // screen, but only when logged in.
                getContext()?.let {
                    if (UserManager.isLogin(it)) {
                        AnkoInternals.internalStartActivity(it, UserInfoSettingActivity::class.java, emptyArray())
                    }
                }
            }
            //登录或注册
            R.id.userSignInOrUpButton -> {
                // Always opens the login screen, whatever the current state.
                getContext()?.let { startActivity(Intent(it, LoginActivity::class.java)) }
            }
        }
    }

    /**
     * The target of the positive button in both upload prompts.
     */
    private fun goToUserInfoSettingActivity() {
        getContext()?.let { startActivity(Intent(it, UserInfoSettingActivity::class.java)) }
    }

    /**
     * 检查上传身份证
     */
    private fun checkUploadIdCard() {
        // Without a context, the flag keeps its previous value.
        getContext()?.let {
            val user = UserManager.getUser(it)
            // The flag is true only when uploadIdCard equals 1 and either the front or the back
            // image URL is empty; a front URL with an empty back gives true. Any other
            // uploadIdCard value gives false.
            if (user.uploadIdCard == 1) {
                forceUploadIdCard = UserManager.getIdCardFrontImageUrl(it).isEmpty() || UserManager.getIdCardBackImageUrl(
                    it
                ).isEmpty()
            } else {
                forceUploadIdCard = false
            }
        }
    }

    /**
     * 检查上传证书
     */
    private fun checkUploadCertification() {
        getContext()?.let {
            // Builds a new PreferenceUtils here rather than reading the field, so it works even
            // before onViewCreated has set the field.
            val isEnableUserType = PreferenceUtils(it).isEnableUserType
            forceUploadCertification = if(isEnableUserType) {
                // True only when the user-type flag is on and the stored userType is null, empty
                // or whitespace; a value of three spaces gives true.
                UserManager.getUser(it).userType.isNullOrBlank()
            }else{
                false
            }

        }
    }

    /**
     * 弹出提示框，选择上传身份证
     */
    private fun showUploadIdCardDialog() {
        // Dismisses any earlier prompt held in the shared field, so two prompts never stack.
        uploadIdCardFailDialog?.dismiss()
        this.context?.apply {
            // The negative button only closes the dialog; the user can be prompted again later.
            uploadIdCardFailDialog = AlertDialog.Builder(this)
                .setTitle(R.string.tips)
                .setMessage(R.string.upload_id_card_tips)
                .setPositiveButton(R.string.click_to_upload) { dialog, _ ->
                    dialog.dismiss()
                    goToUserInfoSettingActivity()
                }
                .setNegativeButton(R.string.complete_later) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * 弹出提示框，选择上传证书
     */
    private fun showUploadCertificationDialog() {
        // Uses the same field as the ID-card prompt, so this also closes an open ID-card dialog.
        uploadIdCardFailDialog?.dismiss()
        this.context?.apply {
            uploadIdCardFailDialog = AlertDialog.Builder(this)
                .setTitle(R.string.tips)
                .setMessage(R.string.in_accordance_with_regulatory_requirements)
                .setPositiveButton(R.string.click_to_upload) { dialog, _ ->
                    dialog.dismiss()
                    goToUserInfoSettingActivity()
                }
                .setNegativeButton(R.string.complete_later) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    companion object {
        /**
         * Takes no arguments bundle; all displayed state comes from UserManager and the
         * preferences once the view is created.
         */
        fun newInstance() = UserFragment()
    }
}
