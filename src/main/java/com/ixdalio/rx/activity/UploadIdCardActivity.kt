/*
 * Lets the user photograph the front and back of an identity card, recognizes each picture through
 * ApiBaiDu and uploads it through UploadUtil, then submits both uploaded URLs with the recognition
 * JSON through ApiUser. pickAPicture records the side in isFront and launches
 * IdCardCameraActivity. The result callback previews the picture, then starts recognition, which
 * fills idCardFrontModel or idCardBackModel, and upload, which fills frontImageUrl or
 * backImageUrl. Recognition sends accessToken as it stands, which stays empty until
 * initBaiDuAccessToken's request succeeds. submitIdCardImages calls the server only when both URLs
 * and both models exist, both statuses are normal and the front's name and number match the
 * expected values.
 */
package com.ixdalio.rx.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.baidu.idl.face.platform.ui.utils.ImageUtils
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.app.base.inter.utils.BarUtils
import com.ixdalio.qx.databinding.ActivityUploadIdCardBinding
import com.ixdalio.rx.base.R
import com.ixdalio.rx.camera.IdCardCameraActivity
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.app.ApiBaiDu
import com.ixdalio.rx.network.app.BaiDuTokenModel
import com.ixdalio.rx.network.app.IdCardBackModel
import com.ixdalio.rx.network.app.IdCardFrontModel
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.UploadUtil
import com.ixdalio.rx.utils.UserManager
import com.ixdalio.rx.view.LoadingViewDialog
import com.google.gson.Gson
import com.jallevo.app.rx.base.image.BaseImage
import java.io.File
import okhttp3.ResponseBody

class UploadIdCardActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUploadIdCardBinding
    /**
     * Created in onCreate after the launcher is registered; shown when a picture returns and
     * dismissed only by the upload callbacks.
     */
    private var loadingViewDialog: LoadingViewDialog? = null
    /**
     * Last picture file per side, replaced on each new picture and handed to uploadImage from the
     * result callback.
     */
    private var frontImage: File? = null
    private var backImage: File? = null
    /**
     * Expected name and number, filled by initIdCardNameAndNumber and compared with the recognized
     * front in submitIdCardImages.
     */
    private var realNameStr: String? = null
    private var idCardStr: String? = null

    private var idCardCameraActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Start as the URLs saved in UserManager and are replaced by each successful upload; submit
     * refuses while either is null or blank.
     */
    private var frontImageUrl: String? = null
    private var backImageUrl: String? = null

    /**
     * Held so that a repeated mismatch dismisses the previous dialog before a new one is shown.
     */
    private var idCardNoSameDialog: AlertDialog? = null

    private fun initLoadingDialog() {
        loadingViewDialog = LoadingViewDialog()
    }

    /**
     * Sends the picture for recognition once its base64 text is shorter than 4096000 characters.
     * Otherwise it decodes the text, scales the bitmap by 0.8, re-encodes it and checks again, so
     * a large picture may pass through several rounds, each starting from the previous scaled
     * result. The front flag passes through unchanged to identifyIdCardInfo.
     */
    private fun compressorImage(base64ImageString: String?, front: Boolean) {
        if (base64ImageString != null && base64ImageString.length < 4096000) {
            identifyIdCardInfo(base64ImageString, front)
        } else {
            // Scale down and retry until the image is small enough for recognition
            compressorImage(
                ImageUtils.bitmapToBase64(
                    ImageUtils.scaleBitmap(ImageUtils.base64ToBitmap(base64ImageString), 0.8f)
                ),
                front
            )
        }
    }

    /**
     * Wires the toolbar, camera launcher and buttons, loads the saved URLs and the calling page,
     * and switches to a read-only display when both saved URLs exist and the caller is not
     * RealNameAuthActivity. The loading dialog, token request and expected name and number are set
     * up last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUploadIdCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setDarkMode(this)
        // The navigation bar is painted white only when the device is not using gesture
        // navigation.
        if (BarUtils.getInstance().isNotGestureNav(this)) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        }

        binding.uploadIdCardAppbar.setNavigationOnClickListener {
            finish()
        }

        // Registered in onCreate, before the activity starts, as the activity result API requires;
        // pickAPicture only launches it.
        idCardCameraActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                // The camera screen reports a taken picture with result code -100
                if (result.resultCode == -100) {
                    result.data?.let {
                        // A missing extra defaults to idCardFront, so the picture is treated as
                        // the front. The preview side follows this extra. Recognition and upload below
                        // follow isFront, which was set when the camera was launched.
                        val idCardSide = it.getIntExtra("idCardSide", IdCardCameraActivity.idCardFront)
                        val path = it.getStringExtra("idCardPicturePath")
                        if (path != null) {
                            // Decoded with the option from ImageUtils.getBitmapOption(2); a null
                            // bitmap still records the file but skips the preview, recognition and
                            // upload below.
                            val bitmap =
                                BitmapFactory.decodeFile(path, ImageUtils.getBitmapOption(2))
                            val file: File
                            if (idCardSide == IdCardCameraActivity.idCardFront) {
                                frontImage = File(path)
                                file = frontImage!!

                                binding.uploadIdCardFrontTip.visibility = View.INVISIBLE
                                bitmap?.let { _ ->
                                    binding.uploadIdCardFrontImage.setImageBitmap(bitmap)
                                }
                            } else {
                                backImage = File(path)
                                file = backImage!!

                                binding.uploadIdCardBackTip.visibility = View.INVISIBLE
                                bitmap?.let { _ ->
                                    binding.uploadIdCardBackImage.setImageBitmap(bitmap)
                                }
                            }

                            // Shown before the work starts; only uploadImage's success or fail
                            // dismisses it, so recognition may still be running after it closes.
                            loadingViewDialog?.show(supportFragmentManager, "")

                            bitmap?.let { b ->
                                val base64ImageString = ImageUtils.bitmapToBase64(b)
                                // Recognition runs on the bitmap's base64 text, while the upload
                                // sends the original file from path, so any scaling in
                                // compressorImage never affects the uploaded image.
                                compressorImage(base64ImageString, isFront)
                                uploadImage(file, isFront)
                            }
                        }

                    }
                }
            }

        binding.uploadIdCardFrontButton.setOnClickListener { pickAPicture(true) }
        binding.uploadIdCardBackButton.setOnClickListener { pickAPicture(false) }
        binding.uploadIdCardSubmitButton.setOnClickListener {
            submitIdCardImages()
        }

        // Seeded from storage so that an earlier upload counts as present for the blank check in
        // submitIdCardImages.
        frontImageUrl = UserManager.getIdCardFrontImageUrl(this)
        backImageUrl = UserManager.getIdCardBackImageUrl(this)

        fromPage = intent.getStringExtra("from")

        // Read-only case: with both saved URLs and a caller other than RealNameAuthActivity, the
        // buttons and tips are hidden, the saved images are shown and uploadSuccess is set true.
        // When the caller is RealNameAuthActivity, the buttons stay so the card can be retaken.
        if (UserManager.getIdCardFrontImageUrl(this).isNotEmpty()
            && UserManager.getIdCardBackImageUrl(this).isNotEmpty()
            && fromPage != "RealNameAuthActivity"
        ) {
            binding.uploadIdCardFrontButton.visibility = View.INVISIBLE
            binding.uploadIdCardBackButton.visibility = View.INVISIBLE
            binding.uploadIdCardSubmitButton.visibility = View.INVISIBLE
            binding.uploadIdCardFrontTip.visibility = View.INVISIBLE
            binding.uploadIdCardBackTip.visibility = View.INVISIBLE
            BaseImage.showImage(
                UserManager.getIdCardFrontImageUrl(this),
                binding.uploadIdCardFrontImage
            )
            BaseImage.showImage(
                UserManager.getIdCardBackImageUrl(this),
                binding.uploadIdCardBackImage
            )
            uploadSuccess = true
        }
        // Reports the flag as it stands now: true only in the read-only case, false otherwise
        // until a submit succeeds.
        setResult(17, Intent().apply {
            putExtra("upload", uploadSuccess)
        })

        initLoadingDialog()
        initBaiDuAccessToken()
        initIdCardNameAndNumber()
    }

    /**
     * Becomes true in the read-only case or after a successful submit; every result intent carries
     * it as the upload extra.
     */
    var uploadSuccess = false
    private var fromPage: String? = null

    /**
     * Uses the name and number from the intent, falling back to the values stored by UserManager
     * when either extra is missing or blank.
     */
    private fun initIdCardNameAndNumber() {
        realNameStr = intent.getStringExtra("realName")
        idCardStr = intent.getStringExtra("idCard")

        if (realNameStr == null || realNameStr!!.isBlank()) {
            realNameStr = UserManager.getRealName(this)
        }

        if (idCardStr == null || idCardStr!!.isBlank()) {
            idCardStr = UserManager.getUser(this).idCard
        }
    }

    /**
     * Side chosen by the latest pickAPicture call; the result callback reads it, so it decides
     * which model and URL a returned picture fills.
     */
    private var isFront = true

    /**
     * Empty until initBaiDuAccessToken's request succeeds; identifyIdCardInfo sends whatever value
     * it holds at call time.
     */
    private var accessToken = ""
    /**
     * Raw recognition responses; the front and back strings are sent unchanged with the URLs on
     * submit.
     */
    private var idCardInfoJsonStr = ""
    private var idCardFrontJsonStr = ""
    private var idCardBackJsonStr = ""

    /**
     * Null until recognition of that side succeeds with an imageStatus; submit refuses while
     * either is null.
     */
    private var idCardFrontModel: IdCardFrontModel? = null
    private var idCardBackModel: IdCardBackModel? = null

    /**
     * Posts the base64 image with the access token and side flag. On success the body is read once
     * as UTF-8 text, kept as that side's JSON and parsed with Gson; a response without imageStatus
     * shows a toast and clears the model. Failure and error only log, leaving that side's model
     * and JSON as they were.
     */
    private fun identifyIdCardInfo(imageBase64: String, front: Boolean) {
        ApiBaiDu.identifyIdCard(
            accessToken,
            imageBase64,
            front,
            object : Network.OnResponseModelListener<ResponseBody> {
                override fun onSuccess(model: ResponseBody?) {
                    model?.let { m ->
                        idCardInfoJsonStr = String(m.bytes(), Charsets.UTF_8)

                        val gson = Gson()
                        if (front) {
                            idCardFrontJsonStr = idCardInfoJsonStr
                            idCardFrontModel =
                                gson.fromJson(idCardInfoJsonStr, IdCardFrontModel::class.java)
                            if (idCardFrontModel?.imageStatus == null) {
                                Toast.makeText(this@UploadIdCardActivity, "身份证识别异常", Toast.LENGTH_SHORT)
                                    .show()
                                idCardFrontModel = null
                            }
                        } else {
                            idCardBackJsonStr = idCardInfoJsonStr
                            idCardBackModel =
                                gson.fromJson(idCardInfoJsonStr, IdCardBackModel::class.java)
                            if (idCardBackModel?.imageStatus == null) {
                                Toast.makeText(this@UploadIdCardActivity, "身份证识别异常", Toast.LENGTH_SHORT)
                                    .show()
                                idCardBackModel = null
                            }
                        }

                        Log.d(this::class.simpleName, "onSuccess")
                    }
                }

                override fun onFailure(status: Int, message: String) {
                    Log.d(this::class.simpleName, "onFailure $message")
                }

                override fun onError(message: String) {
                    Log.d(this::class.simpleName, "onError $message")
                }
            })
    }

    /**
     * Requests the token once, from onCreate. On success it is stored in accessToken; on failure
     * or error it is only logged and the field keeps its value.
     */
    private fun initBaiDuAccessToken() {
        ApiBaiDu.requestToken(object : Network.OnResponseModelListener<BaiDuTokenModel> {
            override fun onSuccess(model: BaiDuTokenModel?) {
                model?.let { m ->
                    accessToken = m.accessToken
                }
            }

            override fun onFailure(status: Int, message: String) {
                Log.d(this::class.simpleName, "onFailure $message")
            }

            override fun onError(message: String) {
                Log.d(this::class.simpleName, "onError $message")
            }
        })
    }


    /**
     * Records the side in isFront and passes it to the camera screen as the idCardSide extra;
     * nothing is launched while the launcher is null.
     */
    private fun pickAPicture(front: Boolean) {
        // The result callback reads the side back from the camera screen.
        val idCardSide = if (front) IdCardCameraActivity.idCardFront else IdCardCameraActivity.idCardBack
        isFront = front
        idCardCameraActivityResultLauncher?.let {
            it.launch(Intent(this, IdCardCameraActivity::class.java).apply {
                putExtra("idCardSide", idCardSide)
            })
        }
    }


    /**
     * Uploads one file under the login name with the category idcard. Success stores the returned
     * string as that side's URL; failure shows the message and keeps the previous URL. Both paths
     * dismiss the loading dialog, and a null file does nothing.
     */
    private fun uploadImage(imageFile: File?, front: Boolean) {
        imageFile?.let {
            UploadUtil.upload(
                UserManager.getLoginName(this),
                "idcard",
                listOf(it.path),
                object : UploadUtil.UploadListener {
                    override fun success(images: String) {
                        loadingViewDialog?.dismiss()
                        if (front) {
                            frontImageUrl = images
                        } else {
                            backImageUrl = images
                        }
                    }

                    override fun fail(message: String) {
                        loadingViewDialog?.dismiss()
                        ToastUtils.showToast(this@UploadIdCardActivity, message)
                    }
                }
            )
        }
    }

    /**
     * Shown from submit when a RealNameAuthActivity caller's recognized front differs from the
     * expected name or number; its only button sets result 17 with the current flag and closes the
     * screen.
     */
    private fun showIdCardNoSameDialog() {
        idCardNoSameDialog?.dismiss()
        idCardNoSameDialog = AlertDialog.Builder(this)
            .setTitle(com.ixdalio.qx.R.string.tips)
            .setMessage(com.ixdalio.qx.R.string.upload_id_card_is_not_same_dialog_hint)
            .setNegativeButton(com.ixdalio.qx.R.string.modify_now) { dialog, _ ->
                dialog.dismiss()
                val intent = Intent()
                intent.putExtra("upload", uploadSuccess)
                setResult(17, intent)
                finish()
            }
            .show()
    }

    /**
     * Checks in order: both URLs, then both models, then the back's imageStatus, then the front's
     * imageStatus and its name and number. The first failing check shows a message and stops.
     * Example: a normal back with a blurred front shows the blurred toast and sends nothing, and a
     * blurred back stops before the front is examined.
     */
    private fun submitIdCardImages() {
        if (frontImageUrl.isNullOrBlank() || backImageUrl.isNullOrBlank()) {
            ToastUtils.showToast(this, com.ixdalio.qx.R.string.upload_id_card_hint)
            return
        }

        // A side whose recognition failed blocks submit here even after its upload succeeded.
        if (idCardFrontModel == null || idCardBackModel == null) {
            ToastUtils.showToast(this, com.ixdalio.qx.R.string.upload_id_card_hint)
            return
        }

        idCardFrontModel?.let { modelFront ->
            idCardBackModel?.let { modelBack ->
                var flag = false
                // Each known status maps to its own toast; any other value gets the generic tips
                // message.
                if (modelBack.imageStatus == "normal") {
                    flag = true
                } else if (modelBack.imageStatus == "reversed_side") {
                    ToastUtils.showToast(this, "身份证正反面颠倒")
                } else if (modelBack.imageStatus == "non_idcard") {
                    ToastUtils.showToast(this, "上传的图片中不包含身份证")
                } else if (modelBack.imageStatus == "blurred") {
                    ToastUtils.showToast(this, "身份证模糊")
                } else if (modelBack.imageStatus == "other_type_card") {
                    ToastUtils.showToast(this, "其他类型证照")
                } else if (modelBack.imageStatus == "over_exposure") {
                    ToastUtils.showToast(this, "身份证关键字段反光或过曝")
                } else if (modelBack.imageStatus == "over_dark") {
                    ToastUtils.showToast(this, "身份证欠曝（亮度过低）")
                } else {
                    ToastUtils.showToast(this, com.ixdalio.qx.R.string.upload_id_card_tips)
                }

                // flag is reset so that from here on it means the front also passed.
                if (flag) {
                    flag = false
                    if (modelFront.imageStatus == "normal") {
                        // Plain string comparison against the expected values; a missing words
                        // field compares as null and counts as a mismatch unless the expected
                        // value is also null.
                        if (modelFront.idCardFront?.name?.words != realNameStr
                            || modelFront.idCardFront?.number?.words != idCardStr
                        ) {
                            if (fromPage == "RealNameAuthActivity") {
                                showIdCardNoSameDialog()
                            } else {
                                ToastUtils.showToast(this, com.ixdalio.qx.R.string.upload_id_card_is_not_same_hint)
                            }
                        } else {
                            flag = true
                        }
                    } else if (modelFront.imageStatus == "reversed_side") {
                        ToastUtils.showToast(this, "身份证正反面颠倒")
                    } else if (modelFront.imageStatus == "non_idcard") {
                        ToastUtils.showToast(this, "上传的图片中不包含身份证")
                    } else if (modelFront.imageStatus == "blurred") {
                        ToastUtils.showToast(this, "身份证模糊")
                    } else if (modelFront.imageStatus == "other_type_card") {
                        ToastUtils.showToast(this, "其他类型证照")
                    } else if (modelFront.imageStatus == "over_exposure") {
                        ToastUtils.showToast(this, "身份证关键字段反光或过曝")
                    } else if (modelFront.imageStatus == "over_dark") {
                        ToastUtils.showToast(this, "身份证欠曝（亮度过低）")
                    } else {
                        ToastUtils.showToast(this, com.ixdalio.qx.R.string.upload_id_card_tips)
                    }

                    // Sends both URLs together with both raw recognition JSON strings.
                    if (flag) {
                        ApiUser.submitIdCard(
                            frontImageUrl,
                            idCardFrontJsonStr,
                            backImageUrl,
                            idCardBackJsonStr,
                            object : Network.OnResponseBaseListener {
                                override fun onSuccess() {
                                    ToastUtils.showToast(
                                        this@UploadIdCardActivity,
                                        com.ixdalio.qx.R.string.submit_success
                                    )
                                    // Saves the submitted URLs on the stored user, then reports
                                    // upload true and closes the screen.
                                    val userModel = UserManager.getUser(this@UploadIdCardActivity)
                                    userModel.cardFrontPhotoUrl = frontImageUrl
                                    userModel.cardBackPhotoUrl = backImageUrl
                                    UserManager.setUser(this@UploadIdCardActivity, userModel)
                                    uploadSuccess = true
                                    setResult(17, Intent().apply {
                                        putExtra("upload", uploadSuccess)
                                    })
                                    finish()
                                }

                                // Failure and error both show submit_fail and leave the screen
                                // open with its pictures and URLs, so submit can be pressed again.
                                override fun onFailure(status: Int, message: String) {
                                    ToastUtils.showToast(
                                        this@UploadIdCardActivity,
                                        com.ixdalio.qx.R.string.submit_fail
                                    )
                                }

                                override fun onError(message: String) {
                                    ToastUtils.showToast(
                                        this@UploadIdCardActivity,
                                        com.ixdalio.qx.R.string.submit_fail
                                    )
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Result code 17 with the upload flag is also set in onCreate, so every exit returns it,
        // including leaving through the navigation button.
        val intent = Intent(this, UserInfoSettingActivity::class.java)
        intent.putExtra("upload", uploadSuccess)
        setResult(17, intent)
    }
}
