/*
 * Lets the user pick a user type from a spinner, attach the certificate photos that type needs,
 * and submit their uploaded URLs. The URLs are then stored on the locally saved user. Choosing a
 * different type clears the four URL fields and reshapes the form. Tapping a slot records it in
 * certificateType, opens a camera-or-gallery menu, turns the picked image into a file path and
 * uploads it; the upload callback writes the returned URL into whichever slot certificateType
 * names at that moment. Submission checks the slots the current type requires, and on server
 * success copies the URLs into UserManager's user and finishes. Every type comparison uses
 * userTypes indices 0 to 6, so the order of that string array decides which branch each entry
 * gets.
 */
package com.ixdalio.rx.activity

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivitySelectUserTypeBinding
import com.ixdalio.rx.base.BaseActivity
import com.ixdalio.rx.camera.CameraActivity
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.network.user.UserModel.UserInfoModel
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.UploadUtil
import com.ixdalio.rx.utils.UserManager
import com.ixdalio.rx.view.PickupPicturePopMenuNew
import com.jallevo.app.rx.base.image.BaseImage

import java.io.File

/**
 * Hosts its views inside BaseActivity's baseContent container and receives every click on the slot
 * buttons, slot layouts and submit button through onClick.
 */
class SelectUserTypeActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivitySelectUserTypeBinding

    /**
     * Adds the inflated layout to the base layout instead of calling setContentView; binding is
     * only usable after this runs, and every other override touches it.
     */
    override fun onCreateViewBinding() {
        binding = ActivitySelectUserTypeBinding.inflate(layoutInflater)
        baseBinding.baseContent.addView(binding.root)
    }

    /**
     * Slot identifiers stored in certificateType. The values only need to be distinct, since this
     * class only compares them with each other and never sends them anywhere.
     */
    companion object {
        const val certificate = 10000
        const val personalCertificate = 10001
        const val nonContinuationCertificate = 10002
        const val familyRegister = 10003
    }

    /**
     * Starts as the "userType" intent extra. After a spinner selection it holds the chosen entry,
     * except that the first automatic selection of entry 0 sets it to an empty string so
     * submission treats it as nothing chosen.
     */
    private var userType: String? = null
    /**
     * Server URLs of the four uploaded images, one per slot. Each can be null (never set), empty
     * (reset by cleanAllCertificate) or a URL, which is why the checks use isNullOrBlank or
     * TextUtils.isEmpty to cover both.
     */
    private var certificateUrl: String? = null
    private var personalCertificateUrl: String? = null
    private var nonContinuationCertificateUrl: String? = null
    private var familyRegisterUrl: String? = null
    private lateinit var userTypes: Array<String>
    /**
     * Slot that the next successful upload is written to. onClick sets it before the picker opens,
     * and it is read only when UploadUtil reports success.
     */
    private var certificateType = certificate
    /**
     * True until the first selection of entry 0 has been handled as a placeholder, or until a type
     * passed in the intent is matched in userTypes.
     */
    private var isSpinnerFirst = true

    /**
     * Guards reads of userTypes, which is lateinit and assigned only in initUserTypesAdapter.
     */
    private fun isUserTypesInitialized() = this::userTypes.isInitialized

    /**
     * Placeholder passed to BaseImage.showImage. It stays null until cleanAllCertificate first
     * runs, which happens on any selection that changes userType.
     */
    private var transparentDrawable: Drawable? = null

    /**
     * Runs whenever the selected type changes, so images uploaded under one type are never
     * submitted under another.
     */
    private fun cleanAllCertificate() {
        certificateUrl = ""
        personalCertificateUrl = ""
        nonContinuationCertificateUrl = ""
        familyRegisterUrl = ""
        transparentDrawable = ColorDrawable(
            ContextCompat.getColor(
                this,
                com.ixdalio.rx.base.R.color.transparent
            )
        )
        // Every slot's image view gets the new transparent drawable, so pictures from the previous
        // type vanish at once instead of waiting for a branch below to redraw them.
        binding.selectUserTypeCertificateImageView.setImageDrawable(transparentDrawable)
        binding.selectUserTypePersonalCertificateImageView.setImageDrawable(transparentDrawable)
        binding.selectUserTypeNonContinuationCertificateImageView.setImageDrawable(
            transparentDrawable
        )
        binding.selectUserTypeFamilyRegisterImageView.setImageDrawable(transparentDrawable)
        // Only the first slot's hint is restored here. The family register hint is re-shown by
        // each spinner branch, and this class does not toggle hints for the other two slots.
        binding.selectUserTypeCertificateUploadHint.visibility = View.VISIBLE
    }

    private fun initUserTypesAdapter() {
        // The branches below match userTypes by index 0 to 6, so the array needs at least seven
        // distinct entries for every branch to be reachable.
        userTypes = resources.getStringArray(R.array.user_types)
        // Items are laid out with user_type_view. The spinner's child 0 used below is the
        // displayed item view, which the placeholder logic hides and shows again.
        val adapter = ArrayAdapter(this, R.layout.user_type_view, userTypes)
        binding.selectUserTypeSpinner.adapter = adapter
        binding.selectUserTypeSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Compared with the previous userType. For example, switching from entry 2 to
                // entry 3 clears all URLs, while a repeated delivery of the same entry keeps them
                // so already uploaded images are redrawn below.
                val newType = userTypes[position]
                if (newType != userType) {
                    cleanAllCertificate()
                }
                userType = newType

                // Entry 0 shows all four slots with the graduation title on the second slot.
                // Entries 1 to 5 hide the non-continuation slot and differ only in the second
                // slot's title. Entry 6 shows only the first slot and the family register slot.
                when (userType) {
                    userTypes[0] -> {
                        // The first delivery of entry 0, the spinner's initial selection when no
                        // type was preselected, is treated as "nothing chosen": the optional slots
                        // collapse and userType is blanked.
                        if (isSpinnerFirst) {
                            // The first automatic selection only shows the placeholder
                            binding.selectUserTypeSpinner.getChildAt(0)
                                ?.visibility = View.INVISIBLE

                            binding.selectUserTypePersonalCertificateLayout.isVisible = false
                            binding.selectUserTypeNonContinuationCertificateLayout.isVisible =
                                false
                            binding.selectUserTypeFamilyRegisterLayout.isVisible = false
                            // Empty rather than userTypes[0], so submitCertificateInfo falls
                            // through to its else branch. The next selection of any entry also
                            // differs from it, which clears the URLs again.
                            userType = ""
                            isSpinnerFirst = false
                        } else {
                            // Entry 0 chosen after the placeholder pass, or matched from the
                            // intent: restore the item view and show every slot.
                            binding.selectUserTypeSpinner.getChildAt(0)
                                ?.isVisible = true

                            // Hides the default display that the placeholder pass left as laid
                            // out.
                            binding.selectUserTypeDefaultDisplay.visibility = View.INVISIBLE
                            binding.selectUserTypePersonalCertificateLayout.isVisible = true
                            binding.selectUserTypeNonContinuationCertificateLayout.isVisible = true
                            binding.selectUserTypeFamilyRegisterLayout.isVisible = true
                            binding.selectUserTypeFamilyRegisterUploadHint.isVisible = true
                            binding.selectUserTypePersonalCertificateUploadTitle
                                .text = getText(R.string.please_upload_graduation_certificate)
                            // Redraws any URLs that survived the selection, for example those
                            // loaded from the saved user for a preselected type; after a clear
                            // they are empty and the transparent drawable is passed instead.
                            BaseImage.showImage(
                                certificateUrl,
                                transparentDrawable,
                                binding.selectUserTypeCertificateImageView
                            )
                            BaseImage.showImage(
                                personalCertificateUrl,
                                transparentDrawable,
                                binding.selectUserTypePersonalCertificateImageView
                            )
                            BaseImage.showImage(
                                nonContinuationCertificateUrl,
                                transparentDrawable,
                                binding.selectUserTypeNonContinuationCertificateImageView
                            )
                            BaseImage.showImage(
                                familyRegisterUrl,
                                transparentDrawable,
                                binding.selectUserTypeFamilyRegisterImageView
                            )
                            // A hint is hidden only for a slot that already has a URL. The first
                            // slot's hint was made visible by cleanAllCertificate, and the family
                            // register hint a few lines above.
                            if (!TextUtils.isEmpty(certificateUrl)) {
                                binding.selectUserTypeCertificateUploadHint.visibility = View.INVISIBLE
                            }
                            if (!TextUtils.isEmpty(familyRegisterUrl)) {
                                binding.selectUserTypeFamilyRegisterUploadHint.visibility = View.INVISIBLE
                            }
                        }
                    }
                    // Entries 1 to 5 keep the non-continuation slot hidden and never redraw its
                    // image; only the second slot's title string changes between them.
                    userTypes[1] -> {
                        binding.selectUserTypeSpinner.getChildAt(0)
                            .isVisible = true

                        binding.selectUserTypeDefaultDisplay.visibility = View.INVISIBLE
                        binding.selectUserTypePersonalCertificateLayout.isVisible = true
                        binding.selectUserTypeNonContinuationCertificateLayout.isVisible = false
                        binding.selectUserTypeFamilyRegisterLayout.isVisible = true
                        binding.selectUserTypeFamilyRegisterUploadHint.isVisible = true
                        binding.selectUserTypePersonalCertificateUploadTitle
                            .text =
                            getText(R.string.please_upload_graduation_certificate_or_proof_of_schooling)
                        BaseImage.showImage(
                            certificateUrl,
                            transparentDrawable,
                            binding.selectUserTypeCertificateImageView
                        )
                        BaseImage.showImage(
                            personalCertificateUrl,
                            transparentDrawable,
                            binding.selectUserTypePersonalCertificateImageView
                        )
                        BaseImage.showImage(
                            familyRegisterUrl,
                            transparentDrawable,
                            binding.selectUserTypeFamilyRegisterImageView
                        )
                        if (!TextUtils.isEmpty(certificateUrl)) {
                            binding.selectUserTypeCertificateUploadHint.visibility = View.INVISIBLE
                        }
                        if (!TextUtils.isEmpty(familyRegisterUrl)) {
                            binding.selectUserTypeFamilyRegisterUploadHint.visibility = View.INVISIBLE
                        }
                    }
                    userTypes[2] -> {
                        binding.selectUserTypeSpinner.getChildAt(0)
                            .isVisible = true

                        binding.selectUserTypeDefaultDisplay.visibility = View.INVISIBLE
                        binding.selectUserTypePersonalCertificateLayout.isVisible = true
                        binding.selectUserTypeNonContinuationCertificateLayout.isVisible = false
                        binding.selectUserTypeFamilyRegisterLayout.isVisible = true
                        binding.selectUserTypeFamilyRegisterUploadHint.isVisible = true
                        binding.selectUserTypePersonalCertificateUploadTitle
                            .text = getText(R.string.please_upload_employment_and_business_card)
                        BaseImage.showImage(
                            certificateUrl,
                            transparentDrawable,
                            binding.selectUserTypeCertificateImageView
                        )
                        BaseImage.showImage(
                            personalCertificateUrl,
                            transparentDrawable,
                            binding.selectUserTypePersonalCertificateImageView
                        )
                        BaseImage.showImage(
                            familyRegisterUrl,
                            transparentDrawable,
                            binding.selectUserTypeFamilyRegisterImageView
                        )
                        if (!TextUtils.isEmpty(certificateUrl)) {
                            binding.selectUserTypeCertificateUploadHint.visibility = View.INVISIBLE
                        }
                        if (!TextUtils.isEmpty(familyRegisterUrl)) {
                            binding.selectUserTypeFamilyRegisterUploadHint.visibility = View.INVISIBLE
                        }
                    }
                    userTypes[3] -> {
                        binding.selectUserTypeSpinner.getChildAt(0)
                            .isVisible = true

                        binding.selectUserTypeDefaultDisplay.visibility = View.INVISIBLE
                        binding.selectUserTypePersonalCertificateLayout.isVisible = true
                        binding.selectUserTypeNonContinuationCertificateLayout.isVisible = false
                        binding.selectUserTypeFamilyRegisterLayout.isVisible = true
                        binding.selectUserTypeFamilyRegisterUploadHint.isVisible = true
                        binding.selectUserTypePersonalCertificateUploadTitle
                            .text = getText(R.string.please_upload_discharge_Military_Certificate)
                        BaseImage.showImage(
                            certificateUrl, transparentDrawable,
                            binding.selectUserTypeCertificateImageView
                        )
                        BaseImage.showImage(
                            personalCertificateUrl,
                            transparentDrawable,
                            binding.selectUserTypePersonalCertificateImageView
                        )
                        BaseImage.showImage(
                            familyRegisterUrl,
                            transparentDrawable,
                            binding.selectUserTypeFamilyRegisterImageView
                        )
                        if (!TextUtils.isEmpty(certificateUrl)) {
                            binding.selectUserTypeCertificateUploadHint.visibility = View.INVISIBLE
                        }
                        if (!TextUtils.isEmpty(familyRegisterUrl)) {
                            binding.selectUserTypeFamilyRegisterUploadHint.visibility = View.INVISIBLE
                        }
                    }
                    userTypes[4] -> {
                        binding.selectUserTypeSpinner.getChildAt(0)
                            .isVisible = true

                        binding.selectUserTypeDefaultDisplay.visibility = View.INVISIBLE
                        binding.selectUserTypePersonalCertificateLayout.isVisible = true
                        binding.selectUserTypeNonContinuationCertificateLayout.isVisible = false
                        binding.selectUserTypeFamilyRegisterLayout.isVisible = true
                        binding.selectUserTypeFamilyRegisterUploadHint.isVisible = true
                        binding.selectUserTypePersonalCertificateUploadTitle
                            .text =
                            getText(R.string.please_upload_discharge_disability_certificate)
                        BaseImage.showImage(
                            certificateUrl,
                            transparentDrawable,
                            binding.selectUserTypeCertificateImageView
                        )
                        BaseImage.showImage(
                            personalCertificateUrl,
                            transparentDrawable,
                            binding.selectUserTypePersonalCertificateImageView
                        )
                        BaseImage.showImage(
                            familyRegisterUrl,
                            transparentDrawable,
                            binding.selectUserTypeFamilyRegisterImageView
                        )
                        if (!TextUtils.isEmpty(certificateUrl)) {
                            binding.selectUserTypeCertificateUploadHint.visibility = View.INVISIBLE
                        }
                        if (!TextUtils.isEmpty(familyRegisterUrl)) {
                            binding.selectUserTypeFamilyRegisterUploadHint.visibility = View.INVISIBLE
                        }
                    }
                    userTypes[5] -> {
                        binding.selectUserTypeSpinner.getChildAt(0)
                            .isVisible = true

                        binding.selectUserTypeDefaultDisplay.visibility = View.INVISIBLE
                        binding.selectUserTypePersonalCertificateLayout.isVisible = true
                        binding.selectUserTypeNonContinuationCertificateLayout.isVisible = false
                        binding.selectUserTypeFamilyRegisterLayout.isVisible = true
                        binding.selectUserTypeFamilyRegisterUploadHint.isVisible = true
                        binding.selectUserTypePersonalCertificateUploadTitle
                            .text =
                            getText(R.string.please_upload_discharge_corporate_commitment)
                        BaseImage.showImage(
                            certificateUrl, transparentDrawable,
                            binding.selectUserTypeCertificateImageView
                        )
                        BaseImage.showImage(
                            personalCertificateUrl,
                            transparentDrawable,
                            binding.selectUserTypePersonalCertificateImageView
                        )
                        BaseImage.showImage(
                            familyRegisterUrl,
                            transparentDrawable,
                            binding.selectUserTypeFamilyRegisterImageView
                        )
                        if (!TextUtils.isEmpty(certificateUrl)) {
                            binding.selectUserTypeCertificateUploadHint.visibility = View.INVISIBLE
                        }
                        if (!TextUtils.isEmpty(familyRegisterUrl)) {
                            binding.selectUserTypeFamilyRegisterUploadHint.visibility = View.INVISIBLE
                        }
                    }
                    // Entry 6 hides the second slot's layout and does not redraw its image, and it
                    // leaves that slot's title as the last branch set it.
                    userTypes[6] -> {
                        binding.selectUserTypeSpinner.getChildAt(0)
                            .isVisible = true

                        binding.selectUserTypeDefaultDisplay.visibility = View.INVISIBLE
                        binding.selectUserTypePersonalCertificateLayout.isVisible = false
                        binding.selectUserTypeNonContinuationCertificateLayout.isVisible = false
                        binding.selectUserTypeFamilyRegisterLayout.isVisible = true
                        binding.selectUserTypeFamilyRegisterUploadHint.isVisible = true
                        BaseImage.showImage(
                            certificateUrl, transparentDrawable,
                            binding.selectUserTypeCertificateImageView
                        )
                        BaseImage.showImage(
                            familyRegisterUrl, transparentDrawable,
                            binding.selectUserTypeFamilyRegisterImageView
                        )
                        if (!TextUtils.isEmpty(certificateUrl)) {
                            binding.selectUserTypeCertificateUploadHint.visibility = View.INVISIBLE
                        }
                        if (!TextUtils.isEmpty(familyRegisterUrl)) {
                            binding.selectUserTypeFamilyRegisterUploadHint.visibility = View.INVISIBLE
                        }
                    }
                }
            }

            // Only logs; the form keeps whatever state the last selection produced.
            override fun onNothingSelected(parent: AdapterView<*>?) {
                Log.d(
                    this::class.simpleName,
                    "msg onNothingSelected"
                )
            }
        }

        // Preselects the type passed in the intent. The loop keeps the last matching index, and
        // with no match index stays 0 and isSpinnerFirst stays true. On a match, userType already
        // equals the selected entry, so that selection does not count as a change and never clears
        // the URLs loaded below.
        userType?.let { type ->
            if (type.isNotBlank() && isUserTypesInitialized()) {
                var index = 0
                for (i in userTypes.indices) {
                    if (userTypes[i] == type) {
                        isSpinnerFirst = false
                        index = i
                    }
                }
                binding.selectUserTypeSpinner.setSelection(index)
                val user = UserManager.getUser(context)
                certificateUrl = user.certificateUrl
                familyRegisterUrl = user.familyRegisterUrl
                // For entry 0 the stored fields map crosswise: the user's graduationCertificateUrl
                // fills the second slot, and the user's personalCertificateUrl fills the
                // non-continuation slot. uploadListener.onSuccess writes them back the same way,
                // so both places must change together.
                if (type == userTypes[0]) {
                    personalCertificateUrl = user.graduationCertificateUrl
                    nonContinuationCertificateUrl = user.personalCertificateUrl
                } else {
                    personalCertificateUrl = user.personalCertificateUrl
                }
            }
        }
    }

    override fun initTitleBar() {
        // Sets the text of the shared title bar that BaseActivity's layout provides.
        baseBinding.baseCommonTitle.commonTitleTv
            .text = getText(
            R.string.user_type
        )
    }

    override fun initData() {
    }

    /**
     * Opens the media store picker for external images. The result arrives in
     * galleryActivityResultLauncher; the ?. call does nothing if initSubView has not assigned it
     * yet.
     */
    private fun goToGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryActivityResultLauncher?.launch(intent)
    }

    /**
     * Requested on every gallery pick below API 33; when the permission is already held the
     * callback receives true without showing a dialog. From API 33 the gallery opens without it.
     */
    private fun requestGalleryPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) goToGallery()
        else galleryPermissionActivityResultLauncher?.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Shows a non-cancelable dialog with a centered progress bar for one upload. Any dialog
     * already shown is dismissed first, so a second upload does not stack dialogs.
     */
    private fun showSaveProgressDialog() {
        val progressBar = ProgressBar(this)

        val relativeLayout = RelativeLayout(this)
        relativeLayout.addView(progressBar)
        // setPadding takes pixels, so the 100 and 120 top and bottom gaps change in physical size
        // with screen density.
        relativeLayout.setPadding(0, 100, 0, 120)
        relativeLayout.gravity = Gravity.CENTER

        saveProgressDialog?.dismiss()
        saveProgressDialog = AlertDialog.Builder(this)
            .setTitle("正在上传……")
            .setView(relativeLayout)
            .setCancelable(false)
            .show()
    }

    private fun hideSaveProgressDialog() {
        // Called from both upload callbacks; with no dialog ever shown the ?. makes it do nothing.
        saveProgressDialog?.dismiss()
    }

    /**
     * Turns a picked image URI into a file path for UploadUtil. A media-provider document id such
     * as "image:42" becomes the selection "_id=42" on the external images table. A downloads
     * document id is used as a numeric row id under the public downloads URI. Plain content URIs
     * are queried directly and file URIs yield their path. Any other document authority or scheme
     * returns null.
     */
    private fun pictureUri2Path(uri: Uri): String? {
        var path: String? = null
        if (DocumentsContract.isDocumentUri(this, uri)) {
            val docId: String = DocumentsContract.getDocumentId(uri)
            if ("com.android.providers.media.documents" == uri.authority) {
                val id = docId.split(":").toTypedArray()[1]
                val selection =
                    MediaStore.Images.Media._ID + "=" + id
                path = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val contentUri =
                    ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(docId)
                    )
                path = getImagePath(contentUri, null)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            path = getImagePath(uri, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            path = uri.path
        }
        return path
    }

    private fun getImagePath(uri: Uri, selection: String?): String? {
        var path: String? = null
        // Returns null when the query returns no cursor, matches no row or lacks the data column.
        val cursor = contentResolver.query(uri, null, selection, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 when the provider has no DATA column, which the check
                // below turns into a null path.
                val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (columnIndex >= 0) {
                    path = cursor.getString(columnIndex)
                }
            }
            // Closed whether or not a row matched, once a cursor was returned.
            cursor.close()
        }
        return path
    }

    /**
     * Uploads one file. A path that does not exist on disk is ignored without a dialog or message.
     * Because certificateType is read only on success, the URL lands in whichever slot was tapped
     * last, even if that changed while the upload was running.
     */
    private fun uploadPicture(pictureFilePath: String) {
        val file = File(pictureFilePath)
        if (file.exists()) {
            showSaveProgressDialog()
            UploadUtil.upload(UserManager.getLoginName(this),
                "certificate",
                listOf(pictureFilePath),
                object : UploadUtil.UploadListener {
                    // The images string is stored unchanged as the slot's URL. Only the first slot
                    // hides its upload hint here; the family register hint stays until a spinner
                    // selection redraws the form.
                    override fun success(images: String) {
                        hideSaveProgressDialog()
                        when (certificateType) {
                            certificate -> {
                                certificateUrl = images
                                BaseImage.showImage(
                                    images,
                                    binding.selectUserTypeCertificateImageView
                                )
                                if (!TextUtils.isEmpty(certificateUrl)) {
                                    binding.selectUserTypeCertificateUploadHint.visibility =
                                        View.INVISIBLE
                                }
                            }
                            personalCertificate -> {
                                personalCertificateUrl = images
                                BaseImage.showImage(
                                    images,
                                    binding.selectUserTypePersonalCertificateImageView
                                )
                            }
                            nonContinuationCertificate -> {
                                nonContinuationCertificateUrl = images
                                BaseImage.showImage(
                                    images,
                                    binding.selectUserTypeNonContinuationCertificateImageView
                                )
                            }
                            familyRegister -> {
                                familyRegisterUrl = images
                                BaseImage.showImage(
                                    images,
                                    binding.selectUserTypeFamilyRegisterImageView
                                )
                            }
                        }
                    }

                    override fun fail(message: String) {
                        // The slot keeps its previous URL and image; only the message is shown.
                        hideSaveProgressDialog()
                        ToastUtils.showToast(
                            context,
                            message
                        )
                    }
                })


        }
    }

    /**
     * Reads the preselected type before initUserTypesAdapter, which uses it to choose the first
     * spinner entry. The upload button and the surrounding layout of each slot both route to
     * onClick.
     */
    override fun initSubView() {
        userType = intent.getStringExtra("userType")
        binding.selectUserTypeCertificateUploadButton.setOnClickListener(this)
        binding.selectUserTypeCertificateLayout.setOnClickListener(this)
        binding.selectUserTypePersonalCertificateUploadButton.setOnClickListener(this)
        binding.selectUserTypePersonalCertificateLayout.setOnClickListener(this)
        binding.selectUserTypeNonContinuationCertificateUploadButton.setOnClickListener(this)
        binding.selectUserTypeNonContinuationCertificateLayout.setOnClickListener(this)
        binding.selectUserTypeFamilyRegisterUploadButton.setOnClickListener(this)
        binding.selectUserTypeFamilyRegisterLayout.setOnClickListener(this)
        binding.selectUserTypeSubmitButton.setOnClickListener(this)
        initUserTypesAdapter()
        // registerForActivityResult has to be called before the activity reaches the STARTED
        // state, which is why all three launchers are registered here. On success the picked URI
        // is converted to a path. A cancel shows a toast, and any other result code or an
        // unresolvable URI uploads nothing.
        galleryActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                var resultString: String? = null
                when (result.resultCode) {
                    RESULT_OK -> {
                        result.data?.let { intent ->
                            intent.data?.let { uri ->
                                resultString = pictureUri2Path(uri)
                            }
                        }
                    }
                    RESULT_CANCELED -> {
                        ToastUtils.showToast(
                            context,
                            "已取消"
                        )
                    }
                }

                if (resultString != null) {
                    uploadPicture(resultString!!)
                }
            }
        // A denied permission is dropped without a message; the gallery opens only when the
        // permission is granted.
        galleryPermissionActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    goToGallery()
                }
            }
        // CameraActivity is expected to return the captured file's path in the picturePath extra.
        // A non-OK result, or one without that extra, uploads nothing.
        cameraActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    RESULT_OK -> {
                        result.data?.getStringExtra("picturePath")?.let { uploadPicture(it) }
                    }
                }
            }
    }

    /**
     * Dialog of the upload in progress, replaced by each new upload.
     */
    private var saveProgressDialog: AlertDialog? = null

    /**
     * Nullable because it is assigned in initSubView rather than at construction; callers launch
     * it with ?..
     */
    private var cameraActivityResultLauncher: ActivityResultLauncher<Intent>? =
        null

    private var galleryActivityResultLauncher: ActivityResultLauncher<Intent>? =
        null

    private var galleryPermissionActivityResultLauncher: ActivityResultLauncher<String>? =
        null

    /**
     * Shows the camera, gallery and cancel menu. The choice only starts a picker; the target slot
     * was already fixed in certificateType by onClick. The cancel button's handler does nothing.
     */
    private fun pickUpAPicture() {
        val tag = "pickUpAPicture"
        PickupPicturePopMenuNew.newInstance()
            .setOnPopClickListener { v ->
                when (v.id) {
                    R.id.ppTakePictureButton -> {
                        cameraActivityResultLauncher?.launch(
                            Intent(
                                this,
                                CameraActivity::class.java
                            )
                        )
                    }

                    R.id.ppSelectButton -> {
                        requestGalleryPermission()
                    }

                    R.id.ppCancelButton -> {

                    }
                }
            }
            .show(supportFragmentManager, tag)
    }

    /**
     * Handles the reply to ApiUser.updateInfo. Failures and errors only show the message and keep
     * the screen open, so the user can submit again.
     */
    private val uploadListener =
        object : Network.OnResponseModelListener<UserInfoModel> {
            override fun onFailure(status: Int, message: String) {
                Toast.makeText(this@SelectUserTypeActivity, message, Toast.LENGTH_SHORT)
                    .show()
            }

            override fun onError(message: String) {
                Toast.makeText(this@SelectUserTypeActivity, message, Toast.LENGTH_SHORT)
                    .show()
            }

            // The returned model is not used. The locally held URLs are written onto the stored
            // user, using the same crosswise mapping for entry 0 that initUserTypesAdapter reads.
            // The screen then closes.
            override fun onSuccess(model: UserInfoModel?) {
                val user = UserManager.getUser(this@SelectUserTypeActivity)
                user.certificateUrl = certificateUrl
                user.familyRegisterUrl = familyRegisterUrl
                if (userType == userTypes[0]) {
                    user.graduationCertificateUrl = personalCertificateUrl
                    user.personalCertificateUrl = nonContinuationCertificateUrl
                } else {
                    user.personalCertificateUrl = personalCertificateUrl
                }
                user.userType = userType
                UserManager.setUser(this@SelectUserTypeActivity, user)
                Toast.makeText(
                    this@SelectUserTypeActivity,
                    getString(R.string.submit_success),
                    Toast.LENGTH_SHORT
                )
                    .show()
                finish()
            }
        }

    /**
     * Checks the slots each type requires before calling ApiUser.updateInfo. The first slot is
     * required for every type, the second for entries 0 to 5, and the non-continuation slot only
     * for entry 0; the family register slot is never required. An empty or null userType, as after
     * the placeholder pass, reaches the else branch.
     */
    private fun submitCertificateInfo() {
        if (isUserTypesInitialized()) when (userType) {
            userTypes[0] -> {
                if (certificateUrl.isNullOrBlank()) {
                    Toast.makeText(this, "请上传证件照后提交", Toast.LENGTH_SHORT).show()
                    return
                }
                if (personalCertificateUrl.isNullOrBlank()) {
                    Toast.makeText(
                        this,
                        "请上传毕业证或学习证明后提交",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                if (nonContinuationCertificateUrl.isNullOrBlank()) {
                    Toast.makeText(
                        this,
                        "请上传未继续升学承诺书后提交",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // For entry 0, the seventh to tenth arguments are the first slot, the
                // non-continuation slot, the second slot and the family register. Entries 1 to 6
                // instead pass the first slot, the second slot, an empty string and the family
                // register.
                ApiUser.updateInfo(
                    UserManager.getLoginName(this),
                    "",
                    "",
                    "",
                    "",
                    "",
                    certificateUrl,
                    nonContinuationCertificateUrl,
                    personalCertificateUrl,
                    familyRegisterUrl,
                    userType,
                    uploadListener
                )
            }
            userTypes[1] -> {
                if (certificateUrl.isNullOrBlank()) {
                    Toast.makeText(this, "请上传证件照后提交", Toast.LENGTH_SHORT).show()
                    return
                }
                if (personalCertificateUrl.isNullOrBlank()) {
                    Toast.makeText(
                        this,
                        "请上传毕业证或学籍证明后提交",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                ApiUser.updateInfo(
                    UserManager.getLoginName(this),
                    "",
                    "",
                    "",
                    "",
                    "",
                    certificateUrl,
                    personalCertificateUrl,
                    "",
                    familyRegisterUrl,
                    userType,
                    uploadListener
                )
            }
            userTypes[2] -> {
                if (certificateUrl.isNullOrBlank()) {
                    Toast.makeText(this, "请上传证件照后提交", Toast.LENGTH_SHORT).show()
                    return
                }
                if (personalCertificateUrl.isNullOrBlank()) {
                    Toast.makeText(
                        this,
                        "请上传就业创业证后提交",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                ApiUser.updateInfo(
                    UserManager.getLoginName(this),
                    "",
                    "",
                    "",
                    "",
                    "",
                    certificateUrl,
                    personalCertificateUrl,
                    "",
                    familyRegisterUrl,
                    userType,
                    uploadListener
                )
            }
            userTypes[3] -> {
                if (certificateUrl.isNullOrBlank()) {
                    Toast.makeText(this, "请上传证件照后提交", Toast.LENGTH_SHORT).show()
                    return
                }
                if (personalCertificateUrl.isNullOrBlank()) {
                    Toast.makeText(
                        this,
                        "请上传退役（伍）证后提交",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                ApiUser.updateInfo(
                    UserManager.getLoginName(this),
                    "",
                    "",
                    "",
                    "",
                    "",
                    certificateUrl,
                    personalCertificateUrl,
                    "",
                    familyRegisterUrl,
                    userType,
                    uploadListener
                )
            }
            userTypes[4] -> {
                if (certificateUrl.isNullOrBlank()) {
                    Toast.makeText(this, "请上传证件照后提交", Toast.LENGTH_SHORT).show()
                    return
                }
                if (personalCertificateUrl.isNullOrBlank()) {
                    Toast.makeText(
                        this,
                        "请上传残疾证后提交",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                ApiUser.updateInfo(
                    UserManager.getLoginName(this),
                    "",
                    "",
                    "",
                    "",
                    "",
                    certificateUrl,
                    personalCertificateUrl,
                    "",
                    familyRegisterUrl,
                    userType,
                    uploadListener
                )
            }
            userTypes[5] -> {
                if (certificateUrl.isNullOrBlank()) {
                    Toast.makeText(this, "请上传证件照后提交", Toast.LENGTH_SHORT).show()
                    return
                }
                if (personalCertificateUrl.isNullOrBlank()) {
                    Toast.makeText(
                        this,
                        "请上传企业承诺书后提交",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                ApiUser.updateInfo(
                    UserManager.getLoginName(this),
                    "",
                    "",
                    "",
                    "",
                    "",
                    certificateUrl,
                    personalCertificateUrl,
                    "",
                    familyRegisterUrl,
                    userType,
                    uploadListener
                )
            }
            userTypes[6] -> {
                if (certificateUrl.isNullOrBlank()) {
                    Toast.makeText(this, "请上传证件照后提交", Toast.LENGTH_SHORT).show()
                    return
                }
                // Entry 6 requires only the first slot but still sends personalCertificateUrl in
                // the same position as entries 1 to 5.
                ApiUser.updateInfo(
                    UserManager.getLoginName(this),
                    "",
                    "",
                    "",
                    "",
                    "",
                    certificateUrl,
                    personalCertificateUrl,
                    "",
                    familyRegisterUrl,
                    userType,
                    uploadListener
                )
            }
            else -> Toast.makeText(this, "请选择用户类型", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each slot's upload button and its layout set the same certificateType before opening the
     * picker menu. Submit is the only handled view that does not open it, and a null view matches
     * no branch.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.selectUserTypeCertificateUploadButton) {
            certificateType = certificate
            pickUpAPicture()
        } else if (v?.id == R.id.selectUserTypePersonalCertificateUploadButton) {
            certificateType = personalCertificate
            pickUpAPicture()
        } else if (v?.id == R.id.selectUserTypeNonContinuationCertificateUploadButton) {
            certificateType = nonContinuationCertificate
            pickUpAPicture()
        } else if (v?.id == R.id.selectUserTypeFamilyRegisterUploadButton) {
            certificateType = familyRegister
            pickUpAPicture()
        } else if (v?.id == R.id.selectUserTypeCertificateLayout) {
            certificateType = certificate
            pickUpAPicture()
        } else if (v?.id == R.id.selectUserTypePersonalCertificateLayout) {
            certificateType = personalCertificate
            pickUpAPicture()
        } else if (v?.id == R.id.selectUserTypeNonContinuationCertificateLayout) {
            certificateType = nonContinuationCertificate
            pickUpAPicture()
        } else if (v?.id == R.id.selectUserTypeFamilyRegisterLayout) {
            certificateType = familyRegister
            pickUpAPicture()
        } else if (v?.id == R.id.selectUserTypeSubmitButton) {
            submitCertificateInfo()
        }
    }
}
