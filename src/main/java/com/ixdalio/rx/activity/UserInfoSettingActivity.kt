/*
 * Shows the signed-in user's profile (avatar, nickname, account, gender, signature, phone, ID-card
 * status, user type and platform) and lets the user change each of them. Views are filled from
 * UserManager in onCreate and again on every onResume, so edits made in the screens it launches
 * show up when the user comes back. Changes to avatar, gender and platform are sent through
 * ApiUser here, and each successful response is written back with UserManager.setUser. Every
 * registerForActivityResult call is made while onCreate runs, before the activity is started,
 * because later registration would throw. Nickname, signature, phone, ID card and user type are
 * edited in other activities.
 */
package com.ixdalio.rx.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.app.base.inter.utils.BarUtils
import com.ixdalio.kit.permissionchecker.PermissionChecker
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityUserinfoSettingBinding
import com.ixdalio.rx.camera.CameraActivity
import com.ixdalio.rx.extensions.getFilePath
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.utils.NetUtil
import com.ixdalio.rx.utils.PreferenceUtils
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.Tool
import com.ixdalio.rx.utils.UserManager
import com.ixdalio.rx.view.PickupPicturePopMenuNew
import com.ixdalio.rx.view.SelectGenderView
import com.ixdalio.rx.view.SelectPlatformView
import com.jallevo.app.rx.base.image.BaseImage
import java.io.File

class UserInfoSettingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUserinfoSettingBinding
    /**
     * Only read in initViewData; nothing in this class assigns it, so the avatar normally comes
     * from BaseImage.setAvatar.
     */
    private var bitmap: Bitmap? = null
    private var preferencesUtil: PreferenceUtils? = null
    /**
     * Set to 0 by the male callback and 1 by the female callback, and recomputed from the shown
     * gender text before the gender dialog opens.
     */
    internal var gender = 0
    /**
     * Cached by initPlatform and handed to SelectPlatformView; null until initPlatform has run.
     */
    private var platforms: List<UserModel.PlatformIdsModel>? = null
    /**
     * Platform id shown as selected; replaced by the picker's choice before the server confirms
     * it.
     */
    private var curPlatformId: String? = null

    /**
     * True once initViewData has created PreferenceUtils, which happens only when a login name
     * exists.
     */
    private val isPreferencesUtilInitialized: Boolean
        get() = preferencesUtil != null

    /**
     * Picks an image by API level: from API 31 it uses the system photo picker, which returns a
     * Uri; below that it sends an ACTION_PICK intent over external images. Both launchers are null
     * until onCreate registers them, and the safe calls then make this a no-op.
     */
    private fun goToGallery() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pickVisualMediaActivityResultLauncher?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }else {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            galleryActivityResultLauncher?.launch(intent)
        }
    }

    /**
     * These launchers are nullable and assigned in onCreate, so callers use ?. and nothing
     * launches before registration.
     */
    private var cameraActivityResultLauncher:ActivityResultLauncher<Intent>? = null
    private var galleryActivityResultLauncher:ActivityResultLauncher<Intent>? = null
    private var pickVisualMediaActivityResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    private var selectUserTypeActivityResultLauncher:ActivityResultLauncher<Intent>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserinfoSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setDarkMode(this)
        // Paints the navigation bar white only when it is not in gesture-navigation mode.
        if (BarUtils.getInstance().isNotGestureNav(this)) window.navigationBarColor = ContextCompat.getColor(this, com.ixdalio.rx.base.R.color.white)
        binding.userInfoAppbar.setNavigationOnClickListener { finish() }
        // Without a login name the profile is not loaded and the user-type launcher stays null,
        // but the image launchers and click handlers are still set up below. The avatar, nickname,
        // gender, platform, signature and phone rows check isLogin before acting; the ID-card row
        // does not.
        if (TextUtils.isEmpty(UserManager.getLoginName(this))) {
            ToastUtils.showToast(this, getString(R.string.userinfo_is_null_lable))
            binding.userInfoAvatarRoundImageView.setBackgroundResource(R.drawable.user_default_avatar)
        } else {
            // The callback is empty because the chosen user type is reloaded by initViewData in
            // onResume after SelectUserTypeActivity returns.
            selectUserTypeActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
            initViewData()
            initPlatform()
        }
        cameraActivityResultLauncher = registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // CameraActivity is expected to return the saved image path in the "picturePath"
                // extra; if it is absent, nothing is uploaded.
                data?.getStringExtra("picturePath")?.let { updateAvatar(it) }
            }
        }

        pickVisualMediaActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()) { uri ->
            // Handle the returned Uri
            if (uri != null) {
                // The picker gives null when cancelled, and getFilePath may give null; in either
                // case no upload is made.
                uri.getFilePath(this)?.let { updateAvatar(it) }
            }
        }

        galleryActivityResultLauncher = registerForActivityResult(
            StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    val data = result.data
                    if (data != null) {
                        val uri = data.data
                        if (uri != null) {
                            uri.getFilePath(this)?.let { updateAvatar(it) }
                        }
                    }
                }
                // Only a cancel shows a toast; any result other than OK or CANCELED is ignored.
                RESULT_CANCELED-> {
                    ToastUtils.showToast(this, "已取消")
                }
            }
        }

        // Called after the launchers above are assigned; setupClick registers one more result
        // launcher, so it must stay inside onCreate.
        setupClick()
    }

    private fun initViewData() {
        val context = this
        // Builds a new PreferenceUtils on every call, and initViewData runs from onCreate and
        // again from each onResume.
        preferencesUtil = PreferenceUtils(context)
        if (bitmap != null) {
            binding.userInfoAvatarRoundImageView.setImageBitmap(bitmap)
        }
        BaseImage.setAvatar(
            UserManager.getAvatarUrl(context),
            binding.userInfoAvatarRoundImageView
        )
        binding.userInfoNickName.text = Tool.getStringButNum(UserManager.getNickName(context))
        // Internal accounts show the login name as the account; all others show the mobile number.
        if (UserManager.isInternal(context)) binding.userInfoAccount.text = UserManager.getLoginName(context) else binding.userInfoAccount.text =
            UserManager.getMobile(context)
        binding.userGender.text = Tool.getStringButNum(
            Tool.getUserGender(
                UserManager.getSex(context)
            )
        )
        binding.userInfoSignature.text = Tool.getStringButNum(UserManager.getSignature(context))
        binding.userInfoPhone.text = Tool.getStringButNum(UserManager.getMobile(context))
        // The ID-card row is shown only when uploadIdCard is 1, and it reads "uploaded" only if
        // both the front and the back image URLs are non-empty.
        if (UserManager.getUser(context).uploadIdCard == 1) {
            binding.userInfoIdCardLayout.visibility = View.VISIBLE
            if (UserManager.getIdCardFrontImageUrl(context).isNotEmpty() && UserManager.getIdCardBackImageUrl(
                    context
                ).isNotEmpty()
            ) binding.userInfoIdCard.text = getText(R.string.uploaded) else binding.userInfoIdCard.text =
                getText(R.string.not_upload)
        }

        if(isPreferencesUtilInitialized) {
            if(preferencesUtil!!.isEnableUserType) {
                binding.userInfoUserTypeLayout.visibility = View.VISIBLE
                binding.userInfoUserTypeLayoutDividedLine.visibility = View.VISIBLE

                // Captured once per initViewData call; the click listener below sends this
                // captured value, and the next onResume reassigns the listener with a fresh one.
                val userType = UserManager.getUser(context).userType
                if(userType.isNullOrEmpty()) {
                    binding.userInfoUserType.text = getText(R.string.click_to_select)
                }else {
                    binding.userInfoUserType.text = getText(R.string.selected)
                }

                binding.userInfoUserTypeLayout.setOnClickListener {
                    // Does nothing when no login name was present at onCreate, because the
                    // launcher was then never registered.
                    selectUserTypeActivityResultLauncher?.let {
                        val intent = Intent(this, SelectUserTypeActivity::class.java)
                        intent.putExtra("userType", userType)
                        it.launch(intent)
                    }
                }
            }
        }
    }

    //平台更换
    private fun initPlatform() {
        platforms = UserManager.getPlatform(this)
        // The row appears only with two or more platforms; with zero or one it keeps its layout
        // visibility, and nothing here hides it again.
        if (platforms != null && platforms!!.size > 1) {
            binding.userInfoPlatformLayout.setVisibility(View.VISIBLE)
            curPlatformId = UserManager.getActivePlatform(this)
            var platformName: String? = null
            // The loop does not stop at a match, so when several entries share the active id, the
            // last one's name wins; with no match, the text is set to null.
            for (model in platforms!!) {
                if (curPlatformId == model.platformId) {
                    platformName = model.platformName
                }
            }
            binding.userInfoPlatform.text = platformName
        }
    }

    private fun pickUpAPicture() {
        val menu = PickupPicturePopMenuNew
            .newInstance()
            .setOnPopClickListener { v: View ->
                val id = v.id
                // Branches on the id of the clicked menu button; the cancel branch does nothing in
                // this class.
                if (id == R.id.ppTakePictureButton) {
                    cameraActivityResultLauncher?.launch(Intent(this, CameraActivity::class.java))
                }else if (id == R.id.ppSelectButton) {
                    // The read-storage permission is required before either gallery path opens,
                    // below API 33. From API 33 the photo picker opens without it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        goToGallery()
                    } else {
                        // Runs goToGallery only after READ_EXTERNAL_STORAGE is granted; on API 31
                        // and 32 this means the permission is asked for even though goToGallery
                        // then opens the photo picker.
                        PermissionChecker.check(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                            "从相册选择照片需要您授权读取存储权限") {
                            goToGallery()
                        }
                    }
                }else if (id == R.id.ppCancelButton) {

                }
            }
        // The tag lets the fragment manager find this dialog fragment.
        menu.show(supportFragmentManager, "pickUpAPicture")
    }

    private fun setupClick() {
        binding.userInfoAvatarLayout.setOnClickListener { view: View? -> if (UserManager.isLogin(this)) pickUpAPicture() }
        // Also shows the divider, which initViewData does not touch.
        if (UserManager.getUser(this).uploadIdCard == 1) {
            binding.userInfoIdCardLayout.visibility = View.VISIBLE
            binding.userInfoIdCardLayoutDividedLine.visibility = View.VISIBLE
        }

        // ID-card result handler: only result code 17 with data is handled, and its "upload"
        // boolean (default false) sets the row text. Any other code leaves the text for
        // initViewData to refresh in onResume.
        val activityResultLauncher =
            registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == 17) {
                    val data = result.data
                    if (data != null) {
                        val hasUpload = data.getBooleanExtra("upload", false)
                        if (hasUpload) binding.userInfoIdCard.text =
                            getText(R.string.uploaded) else binding.userInfoIdCard.text =
                            getText(R.string.not_upload)
                    }
                }
            }
        binding.userInfoIdCardLayout.setOnClickListener { v: View? ->
            val intent =
                Intent(this, UploadIdCardActivity::class.java)
            // Passes this class's simple name so UploadIdCardActivity can tell which screen opened
            // it.
            intent.putExtra("from", this::class.simpleName)
            activityResultLauncher.launch(intent)
        }
        // The number passed here and in the signature row tells UserInfoChanegActivity, through
        // the "changeType" extra, which field to edit.
        binding.userInfoNickNameLayout.setOnClickListener { v: View? ->
            if (UserManager.isLogin(this)) jumpChangeActivity(
                9995
            )
        }
        //平台更换
        binding.userInfoPlatformLayout.setOnClickListener { v: View? ->
            if (UserManager.isLogin(this)) {
                // The label and curPlatformId change as soon as a platform is picked, before
                // switchPlatform's request completes; a failed request only shows a toast.
                SelectPlatformView(this, curPlatformId, platforms) { platformName, pid ->
                    binding.userInfoPlatform.text = platformName
                    curPlatformId = pid
                    switchPlatform(pid)
                }.show()
            }
        }
        binding.userGenderLayout.setOnClickListener { v: View? ->
            if (UserManager.isLogin(this)) {
                // The dialog's initial selection comes from the gender text on screen, not from
                // UserManager.
                gender =
                    Tool.getUserGenderRes(binding.userGender.text.toString())
                SelectGenderView(
                    this,
                    gender,
                    object : SelectGenderView.OnGenderChangeListener {
                        // Each gender callback updates the label first, then sends the localized
                        // string to requestCharge, which maps it to a code.
                        override fun onMaleChecked() {
                            gender = 0
                            binding.userGender.text = getText(R.string.man)
                            val mGender = getString(R.string.man)
                            requestCharge(mGender)
                        }

                        override fun onFemaleChecked() {
                            gender = 1
                            binding.userGender.text = getText(R.string.woman)
                            val mGender = getString(R.string.woman)
                            requestCharge(mGender)
                        }
                    }).show()
            }
        }

        binding.userInfoSignatureLayout.setOnClickListener {
            if (UserManager.isLogin(this)) {
                jumpChangeActivity(9992)
            }
        }
        binding.userInfoPhoneLayout.setOnClickListener {
            if (UserManager.isLogin(this)) {
                // Starts MobileChangeActivity without a result; the new number shows through
                // initViewData on the next onResume.
                startActivity(Intent(this, MobileChangeActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Same login check as onCreate, so a user who was absent at creation still gets no data
        // loaded here. The avatar is set again in initViewData right after this.
        if (!TextUtils.isEmpty(UserManager.getLoginName(this))) {
            BaseImage.setAvatar(
                UserManager.getAvatarUrl(this),
                binding.userInfoAvatarRoundImageView
            )
            initViewData()
            initPlatform()
        }
    }

    private fun jumpChangeActivity(type: Int) {
        // Guarded again here, although both callers already check isLogin.
        if (UserManager.isLogin(this)) {
            val intent = Intent(this, UserInfoChanegActivity::class.java)
            intent.putExtra("changeType", type)
            startActivity(intent)
        }
    }

    private fun updateAvatar(avatar: String) {
        val file = File(avatar)
        // Converts bytes to kilobytes with integer division, then rejects anything above 5120 KB.
        // Example: 5,243,904 bytes gives 5121 and is refused; 5,242,880 bytes gives 5120 and is
        // sent. A missing file has length 0 and is sent.
        val length = file.length() / 1024
        if (length > 5120) {
            ToastUtils.showToast(this, getString(R.string.file_size_cannot_exceed_5MB))
        } else {
            // Uploads the file at this local path for the current login name.
            ApiUser.updateAvatar(UserManager.getLoginName(this), avatar, object :
                Network.OnResponseModelListener<UserModel.UserInfoModel> {
                override fun onSuccess(model: UserModel.UserInfoModel?) {
                    if (model != null) {
                        UserManager.setUser(this@UserInfoSettingActivity, model)
                    }
                    // Calls onResume directly to reload the avatar and text fields from the user
                    // just stored.
                    onResume()
                }

                override fun onFailure(status: Int, message: String) {
                    Log.d(TAG, "onFailure: $status $message")
                    ToastUtils.showToast(this@UserInfoSettingActivity, message)
                }

                override fun onError(message: String) {
                    Log.d(TAG, "onError: $message")
                    ToastUtils.showToast(this@UserInfoSettingActivity, message)
                }
            })
        }
    }

    //提交用户性别
    fun requestCharge(sex: String) {
        // Only a value equal to the literal becomes "M"; every other string, including anything
        // that does not match it exactly, becomes "F".
        val charge: String = if (Tool.isTwoStringEqual("男", sex)) {
            "M"
        } else {
            "F"
        }
        val context = this
        // The request is sent only when the network check passes; otherwise a toast is shown and
        // nothing else happens.
        if (NetUtil.isNetworkAvalibleService(context)) {
            ApiUser.updateSex(UserManager.getLoginName(context), charge, object :
                Network.OnResponseModelListener<UserModel.UserInfoModel> {
                override fun onSuccess(model: UserModel.UserInfoModel?) {
                    // A null model on success is ignored, and the stored user stays unchanged.
                    // Unlike updateAvatar, this callback does not refresh the views, so the label
                    // already set by the dialog stays as it is.
                    if (model != null) {
                        UserManager.setUser(this@UserInfoSettingActivity, model)
                    }
                }

                override fun onFailure(status: Int, message: String) {
                    Log.d(TAG, "onFailure: $status $message")
                    ToastUtils.showToast(this@UserInfoSettingActivity, message)
                }

                override fun onError(message: String) {
                    Log.d(TAG, "onError: $message")
                    ToastUtils.showToast(this@UserInfoSettingActivity, message)
                }
            })
        } else {
            ToastUtils.showToast(context, R.string.net_unavailable)
        }
    }

    //平台切换
    private fun switchPlatform(pid: String) {
        val context: Context = this
        // Same pattern as requestCharge: check the network, send the request for the current login
        // name, and on success store the returned user without redrawing. Failures and errors are
        // logged under TAG and shown as a toast.
        if (NetUtil.isNetworkAvalibleService(context)) {
            ApiUser.updatePlatform(UserManager.getLoginName(context), pid, object :
                Network.OnResponseModelListener<UserModel.UserInfoModel> {
                override fun onSuccess(model: UserModel.UserInfoModel?) {
                    if (model != null) {
                        UserManager.setUser(this@UserInfoSettingActivity, model)
                    }
                }

                override fun onFailure(status: Int, message: String) {
                    Log.d(TAG, "onFailure: $status $message")
                    ToastUtils.showToast(this@UserInfoSettingActivity, message)
                }

                override fun onError(message: String) {
                    Log.d(TAG, "onError: $message")
                    ToastUtils.showToast(this@UserInfoSettingActivity, message)
                }
            })
        } else {
            ToastUtils.showToast(context, R.string.net_unavailable)
        }
    }

    companion object {
        private const val TAG = "UserInfoSettingActivity"
    }
}
