/*
 * Runs the real-name flow under Robolectric. The real-name screen starts the ID-card upload for a
 * result, and the upload screen starts the camera screen for each side. takePicture answers each
 * camera request with a JPEG whose pixels encode some text as a QR code. After submit, the test
 * checks the user record on the ReplacementServer. In the first test it also hands the upload's
 * result back to the real-name screen, which then starts the face step with the entered name and
 * number. Native graphics mode makes the bitmap drawing and JPEG compression real, so the file
 * holds the QR pixels.
 */
package com.ixdalio.rx.activity

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.ixdalio.qx.R
import com.ixdalio.rx.camera.IdCardCameraActivity
import com.ixdalio.rx.face.FaceAuthorizeActivity
import com.ixdalio.rx.face.FaceKit
import com.ixdalio.rx.face.FaceRequestData
import com.ixdalio.rx.face.FaceVerifyApiType
import com.ixdalio.rx.network.NetworkConfig
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.user
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.utils.PreferenceUtils
import com.ixdalio.rx.utils.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import com.ixdalio.rx.network.waitUntil

/**
 * Real-name auth with ID-card photos. The pictures the camera screen returns are read by the
 * recognition stand-in (a picture counts as a card when it shows a QR code in the test form, see
 * BaiDuRoutes), uploaded and submitted, then the face step opens; a picture with no card, and a
 * card of another person, are not submitted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RealNameAuthTest {
    @get:Rule
    val replacement = ReplacementServer(NetworkConfig().apply { setDefaultArgs { mapOf("user_id" to "1001") } }, asDevice = true)

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun idCardPhotosAreReadUploadedAndSubmittedThenTheFaceStepOpens() {
        val realName = start("张三", "110101199003071234")
        realName.findViewById<View>(R.id.realNameNextButton).performClick()
        // The started request is kept so the upload's result can be delivered against its intent
        // later.
        val uploadStart = shadowOf(realName).nextStartedActivityForResult
        val upload = Robolectric.buildActivity(UploadIdCardActivity::class.java, uploadStart.intent).setup().get()

        // The front text carries the entered name and number, so the card read matches the form.
        takePicture(upload, R.id.uploadIdCardFrontButton, "IDCARD;side=front;name=张三;number=110101199003071234")
        takePicture(upload, R.id.uploadIdCardBackButton, "IDCARD;side=back")
        upload.findViewById<View>(R.id.uploadIdCardSubmitButton).performClick()
        // The upload screen finishes once the submit has gone through.
        waitUntil { upload.isFinishing }
        val user = replacement.server.user()
        assertTrue(user["cardPhotoUrl"].asString.contains("/uploads/idcard-"))

        // Hands the upload's result code and intent back to the real-name screen, as the system
        // would on return; this is what makes it start the face step.
        shadowOf(realName).receiveResult(uploadStart.intent, shadowOf(upload).resultCode, shadowOf(upload).resultIntent)
        val face = shadowOf(realName).nextStartedActivity
        assertEquals(FaceAuthorizeActivity::class.java.name, face.component?.className)
        // Compared with assertEquals, so the check relies on FaceRequestData's equals over the api
        // type, name and number.
        assertEquals(FaceRequestData(FaceVerifyApiType.RealNameAuth, realName = "张三", idCard = "110101199003071234"),
            face.getParcelableExtra<FaceRequestData>(FaceKit.FACE_REQUEST_DATA))
    }

    @Test
    fun realNameAuthFromTheSignInGetsPastTheUpload() {
        // Signed in, but not yet stored: the upload goes out with no login name.
        UserManager.clearUser(app)
        // Face verification is switched on before login; the test then expects the login to start
        // a screen for a result, which it builds as the real-name screen.
        PreferenceUtils(app).setEnableVerifyFace(true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.loginPhoneEditText).text = "13800000001"
        login.findViewById<TextView>(R.id.loginPasswordEditText).text = "123456"
        login.findViewById<View>(R.id.loginLoginButton).performClick()
        // The login answer comes asynchronously; peek leaves the started intent in the queue for
        // the next line to take.
        waitUntil { shadowOf(login).peekNextStartedActivityForResult() != null }
        val realName = Robolectric.buildActivity(RealNameAuthActivity::class.java, shadowOf(login).nextStartedActivityForResult.intent).setup().get()
        realName.findViewById<TextView>(R.id.realName).text = "张三"
        realName.findViewById<TextView>(R.id.realNameId).text = "110101199003071234"
        realName.findViewById<View>(R.id.realNameNextButton).performClick()
        val upload = Robolectric.buildActivity(UploadIdCardActivity::class.java, shadowOf(realName).nextStartedActivityForResult.intent).setup().get()

        takePicture(upload, R.id.uploadIdCardFrontButton, "IDCARD;side=front;name=张三;number=110101199003071234")
        takePicture(upload, R.id.uploadIdCardBackButton, "IDCARD;side=back")
        upload.findViewById<View>(R.id.uploadIdCardSubmitButton).performClick()
        waitUntil { upload.isFinishing }
        // The back side was uploaded too, shown by the back photo URL on the user.
        assertTrue(replacement.server.user()["cardPhotoUrlBack"].asString.contains("/uploads/idcard-"))
    }

    @Test
    fun aCardOfAnotherPersonIsNotSubmitted() {
        val realName = start("李四", "110101199003071234")
        realName.findViewById<View>(R.id.realNameNextButton).performClick()
        val upload = Robolectric.buildActivity(UploadIdCardActivity::class.java, shadowOf(realName).nextStartedActivityForResult.intent).setup().get()
        takePicture(upload, R.id.uploadIdCardFrontButton, "IDCARD;side=front;name=张三;number=110101199003071234")
        // A back picture whose text carries no card, so submit is refused with the toast checked
        // below.
        takePicture(upload, R.id.uploadIdCardBackButton, "a picture of something else")
        upload.findViewById<View>(R.id.uploadIdCardSubmitButton).performClick()
        assertEquals("上传的图片中不包含身份证", ShadowToast.getTextOfLatestToast())
        takePicture(upload, R.id.uploadIdCardBackButton, "IDCARD;side=back")
        upload.findViewById<View>(R.id.uploadIdCardSubmitButton).performClick()
        // The name read differs from the one entered: the dialog sends the user back to edit it.
        assertEquals(app.getString(R.string.upload_id_card_is_not_same_dialog_hint),
            shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // Gson gives null for an absent member, so the first user still has no front photo after
        // both refused attempts.
        assertTrue(replacement.server.data.getAsJsonArray("users")[0].asJsonObject["cardPhotoUrl"] == null)
    }

    private fun start(name: String, idCard: String): RealNameAuthActivity {
        // Stores user 1001 with a login name, so the flow runs for a signed-in user.
        UserManager.setUser(app, UserModel.UserInfoModel().apply { id = "1001"; loginName = "13800000001" })
        val intent = Intent(app, RealNameAuthActivity::class.java)
            .putExtra("realName", name).putExtra("idCard", idCard).putExtra("uploadIdCard", true)
        return Robolectric.buildActivity(RealNameAuthActivity::class.java, intent).setup().get()
    }

    /** Taps the side's button and returns, as the ID-card camera screen does, a picture showing text as a QR code. */
    private fun takePicture(upload: UploadIdCardActivity, button: Int, text: String) {
        upload.findViewById<View>(button).performClick()
        val camera = shadowOf(upload).nextStartedActivityForResult
        // The side the upload screen asked for is echoed back in the result, so the picture is
        // filed under that side; 0 if absent.
        val side = camera.intent.getIntExtra(IdCardCameraActivity.idCardSide, 0)
        // The camera screen is built from the request intent, but its result is not read from it;
        // the test supplies the result directly below.
        Robolectric.buildActivity(IdCardCameraActivity::class.java, camera.intent).setup()
        // A 600x400 QR matrix with UTF-8 as the character set, so the non-ASCII name in the text
        // is encoded intact.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 600, 400, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        val bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)
        // Copies the matrix pixel by pixel, black for set modules: 600 * 400 = 240000 setPixel
        // calls per picture.
        for (x in 0 until 600) for (y in 0 until 400) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // JPEG at quality 100, so compression keeps the QR edges sharp.
        val picture = folder.newFile().apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } }
        // Delivers result code -100 with the side and the file path as the camera screen's answer.
        shadowOf(upload).receiveResult(camera.intent, -100, Intent()
            .putExtra(IdCardCameraActivity.idCardSide, side).putExtra(IdCardCameraActivity.idCardPicturePath, picture.path))
        // The upload closes the loading dialog; the recognition answers within moments.
        waitUntil { upload.supportFragmentManager.fragments.isEmpty() }
        // After the dialog closes, three more seconds of wall-clock time pass inside waitUntil,
        // whose condition only turns true once the deadline is past.
        val end = System.currentTimeMillis() + 3_000
        waitUntil { System.currentTimeMillis() > end }
    }
}
