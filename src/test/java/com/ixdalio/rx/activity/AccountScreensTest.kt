/*
 * Drives the account screens through Robolectric against the replacement server, typing into
 * fields and pressing buttons as a user would. It then checks what the app stored (UserManager,
 * preferences, the network's default args), what it broadcast or toasted, which activity it
 * started next, and what the server's records now hold. Server answers arrive asynchronously, so
 * each step waits with waitUntil on a visible outcome before going on. Shared helpers sign in,
 * switch accounts, pick a title, and solve the picture and SMS codes by reading the server's
 * drawing and its issued-code table.
 */
package com.ixdalio.rx.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.qx.R
import com.ixdalio.rx.GlobalCache
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.idleFor
import com.ixdalio.rx.network.layOut
import com.ixdalio.rx.network.waitUntil
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.signIn
import com.ixdalio.rx.user
import com.ixdalio.rx.utils.PreferenceUtils
import com.ixdalio.rx.utils.UserManager
import com.ixdalio.rx.view.LoginPopMenuNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.AppServer

/**
 * Sign-in, password, account switch, title and platform screens against the replacement server
 * (demo users: 13800000001 / 123456, linked with 13800000002 / abc12345 and with 13800000003, who
 * must confirm a nickname).
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AccountScreensTest {
    /**
     * Gives each test a running server, reached as replacement.server, whose data the tests read
     * and change; with asDevice its answers reach the app on the main thread, as on a phone.
     */
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)

    /**
     * A getter, so each use reads the application of the running test rather than one captured
     * when the class was built.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Each test starts signed out, on platform 69, with face checks off, so a password sign-in
     * finishes LoginActivity directly; the face-check test turns the check back on itself.
     */
    @Before
    fun setUp() {
        UserManager.clearUser(app)
        // Resets this UserManager flag, which is shared state and would otherwise carry over from
        // an earlier test.
        UserManager.isGetInfo = false
        GlobalCache.getInstance().platformId = 69
        PreferenceUtils(app).setEnableVerifyFace(false)
    }

    @Test
    fun passwordLoginStoresTheUserAnnouncesItAndSendsItsIdAfterwards() {
        val login = logIn("13800000001", "123456")

        assertTrue(login.isFinishing)
        assertEquals("1001", UserManager.getUserId(app))
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "LOGIN_ACTION" })
        // The test sets none of these args itself: after sign-in they carry the id under both
        // user_id and userId, plus the platform 69 from setUp.
        assertEquals(
            mapOf("user_id" to "1001", "userId" to "1001", "webPlatformId" to "69"),
            Network.networkConfig.defaultArgs()
        )
    }

    @Test
    fun wrongPasswordKeepsTheScreenAndShowsTheServersAnswer() {
        // With a wrong password the screen stays, nothing is stored (getUserId gives an empty
        // string), and the toast holds the server's refusal text.
        val login = logIn("13800000001", "654321")

        assertFalse(login.isFinishing)
        assertEquals("", UserManager.getUserId(app))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("用户名或密码错误"))
    }

    @Test
    fun emptyPhoneIsRefusedBeforeAnyRequest() {
        // A blank phone is refused by the screen itself; the toast is the app's own string
        // resource, not a server answer.
        val login = logIn(" ", "123456")

        assertFalse(login.isFinishing)
        assertEquals(app.getString(R.string.forgot_username_null_tip), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun smsLoginNeedsThePictureCodeThenTheSmsCode() {
        val vc = Robolectric.buildActivity(VerificationCodeLoginActivity::class.java).setup().get()
        vc.findViewById<TextView>(R.id.vcPhoneNumber).text = "13800000001"
        val picture = vc.findViewById<ImageView>(R.id.vcPictureCodeImageView)
        // The picture code image comes from the server, so the test waits for it before reading
        // it.
        waitUntil { picture.drawable != null }
        val code = pictureCode(picture)
        // Types a code sure to differ from the real one: 0000, or 1111 when the real code is 0000.
        // This draws the server's picture-code refusal first.
        vc.findViewById<TextView>(R.id.vcPictureCode).text = if (code == "0000") "1111" else "0000"
        vc.findViewById<View>(R.id.vcGetVerificationCodeButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "图形验证码错误" }

        vc.findViewById<TextView>(R.id.vcPictureCode).text = code
        vc.findViewById<View>(R.id.vcGetVerificationCodeButton).performClick()
        // With the right picture code the server issues an SMS code, which smsCode then reads from
        // the server's data.
        waitUntil { ShadowToast.getTextOfLatestToast().startsWith("获取验证成功") }
        vc.findViewById<TextView>(R.id.vcVerificationCode).text = smsCode("13800000001")
        vc.findViewById<View>(R.id.vcLoginButton).performClick()
        waitUntil { vc.isFinishing }

        assertEquals("1001", UserManager.getUserId(app))
    }

    @Test
    fun registeringNeedsAPasswordOfSixThenCreatesTheUser() {
        // As RxApplication sets it: requests carry the platform.
        Network.networkConfig.setDefaultArgs { mapOf("webPlatformId" to "69") }
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        receiveSmsCode(register, "13800000009", R.id.registerPhoneEditText, R.id.registerImageCodeView,
            R.id.registerImageCodeEditText, R.id.registerSendVerificationCodeButton, R.id.registerVerificationCodeEditText)
        register.findViewById<TextView>(R.id.registerNickNameEditText).text = "Newcomer"
        val password = register.findViewById<TextView>(R.id.registerPasswordEditText)
        password.text = "12345"
        register.findViewById<View>(R.id.registerRegisterButton).performClick()
        // Five characters are refused on the field itself, as its error text, before any request
        // is sent.
        assertEquals(app.getString(R.string.forgot_password_too_short), password.error.toString())

        password.text = "123456"
        register.findViewById<View>(R.id.registerRegisterButton).performClick()
        waitUntil { register.isFinishing }
        // The server keeps the MD5 of the password, so the check compares against AppServer.md5 of
        // the same text.
        assertEquals(AppServer.md5("123456"), user("13800000009")["password"].asString)

        // The new user holds what a seed user holds: its platforms, offered on the profile screen.
        logIn("13800000009", "123456")
        // The profile screen shows the new user's platform name, Demo Province, as it would for a
        // seed user.
        val profile = Robolectric.buildActivity(UserInfoSettingActivity::class.java).setup().get()
        assertEquals("Demo Province", profile.findViewById<TextView>(R.id.userInfoPlatform).text.toString())
    }

    @Test
    fun userWithoutMobileMustBindOneBeforeLeaving() {
        // demo_learner is a login name with no mobile on record; ChangePasswordActivity then sends
        // such a user on to MobileValidActivity.
        logIn("demo_learner", "123456")
        val host = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        assertEquals("demo_learner", UserManager.getLoginName(host))
        // peek leaves the intent queued, so the next line can take it.
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MobileValidActivity::class.java.name, intent.component!!.className)

        val valid = Robolectric.buildActivity(MobileValidActivity::class.java, intent).setup().get()
        // Back is refused until a mobile is bound: the screen toasts and stays open.
        valid.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("此步不可跳过", ShadowToast.getTextOfLatestToast())
        assertFalse(valid.isFinishing)
        receiveSmsCode(valid, "13800000008", R.id.fMobileBindPhoneEditText, R.id.fMobileBindImageCodeView,
            R.id.fMobileBindImageCodeEditText, R.id.fMobileBindSendVerificationCodeButton, R.id.fMobileBindVerificationCodeEditText)
        valid.findViewById<View>(R.id.fMobileBindConfirmButton).performClick()
        // The success fragment appears once the server has bound the number; only after that does
        // back finish the screen.
        waitUntil { valid.supportFragmentManager.findFragmentByTag("successFragment") != null }

        assertEquals("13800000008", user("demo_learner")["mobile"].asString)
        valid.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(valid.isFinishing)
    }

    @Test
    fun aRefusedSmsCodeThatComesAfterLeavingTheMobileScreenIsLetGo() {
        logIn("demo_learner", "123456")
        var asked = false
        // Replaces the route with one that records the request and refuses it, so the refusal
        // arrives after the screen is gone.
        replacement.server.route("/sms_code") { asked = true; AppServer.error(1, "图形验证码错误") }
        val screen = Robolectric.buildActivity(MobileValidActivity::class.java).setup()
        screen.get().findViewById<TextView>(R.id.fMobileBindPhoneEditText).text = "13800000008"
        screen.get().findViewById<TextView>(R.id.fMobileBindImageCodeEditText).text = "0000"
        screen.get().findViewById<View>(R.id.fMobileBindSendVerificationCodeButton).performClick()
        // Destroys the screen while its request is still out.
        screen.pause().stop().destroy()
        waitUntil { asked }
        // There is no assertion: the test passes when the late refusal, handled for a destroyed
        // screen, throws nothing within this second.
        idleFor(1000) // for the refusal to come back
    }

    @Test
    fun loginPopMenuOpensSmsLoginWhenTheAppConfigAsksForIt() {
        // With SMS login enabled in preferences, the menu's sign-in entry opens
        // VerificationCodeLoginActivity.
        PreferenceUtils(app).isEnableVerificationCodeLogin = true
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        LoginPopMenuNew.newInstance().show(host.supportFragmentManager, "login")
        // show commits the dialog fragment asynchronously; idling the main looper creates the
        // fragment and its view before the lookup.
        ShadowLooper.idleMainLooper()
        val menu = host.supportFragmentManager.findFragmentByTag("login") as LoginPopMenuNew
        menu.requireView().findViewById<View>(R.id.need_login).performClick()

        assertEquals(VerificationCodeLoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun userWithoutFaceOnFileGoesToRealNameAuthAndIsStoredOnItsAnswer() {
        PreferenceUtils(app).setEnableVerifyFace(true)
        // Keeps the controller, so the started-for-result request can be answered back into the
        // same activity.
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        type(controller.get(), "13800000001", "123456")

        val auth = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(RealNameAuthActivity::class.java.name, auth.intent.component!!.className)
        // Nothing is stored while the real-name check is pending.
        assertEquals("", UserManager.getUserId(app))
        // Hands back result code 17 for that request; the activity then stores the user with
        // isGatherFace 1 and finishes.
        shadowOf(controller.get()).receiveResult(auth.intent, 17, null)
        assertEquals(1, UserManager.getUser(app).isGatherFace)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun userWithoutTitlePicksOneAndTheServerKeepsItForTheDevice() {
        // The server keys its device record by this id; afterwards devices.device-7 holds the
        // chosen titleId.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        logIn("13800000002", "abc12345")
        // Picking the child at index 3 ends with titleId 2 in the server's record for this device.
        pickTitle(Intent(app, UserTitleActivity::class.java), 3)

        assertEquals("2", replacement.server.data.getAsJsonObject("devices").getAsJsonObject("device-7")["titleId"].asString)
    }

    @Test
    fun accountToConfirmGetsItsNicknameThenIsSignedIn() {
        logIn("13800000001", "123456")
        // Row 2 is the linked account that must confirm a nickname. The switch starts
        // UserSureActivity and leaves the current user (1001) stored until then.
        val next = shadowOf(switchTo(2)).nextStartedActivity
        assertEquals(UserSureActivity::class.java.name, next.component!!.className)
        assertEquals("1001", UserManager.getUserId(app))

        val sure = Robolectric.buildActivity(UserSureActivity::class.java, next).setup().get()
        sure.findViewById<TextView>(R.id.editRegisterUName).text = "Night Nurse"
        sure.findViewById<View>(R.id.buttonLogin).performClick()
        waitUntil { sure.isFinishing }

        // Confirming writes the nickname to the server's record. Only then is the account (1003)
        // stored and LOGIN_ACTION broadcast.
        assertEquals("Night Nurse", user("13800000003")["nick_name"].asString)
        assertEquals("1003", UserManager.getUserId(app))
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "LOGIN_ACTION" })
    }

    @Test
    fun aSecondSignInSkipsUserSureAndUserTitle() {
        // As RxApplication sets it: requests carry the stored user's id.
        Network.networkConfig.setDefaultArgs { mapOf("user_id" to UserManager.getUserId(app)) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-8")
        // Stores the learner from the server's my_info answer without going through LoginActivity.
        signIn(app)
        // user() returns the server's own JsonObject, so this property changes the record the
        // server answers with. On this first switch the nickname screen is followed by the title
        // screen, which pickTitle completes.
        user("13800000003").addProperty("isUpdateTitle", false)
        val sure = Robolectric.buildActivity(UserSureActivity::class.java, shadowOf(switchTo(2)).nextStartedActivity).setup().get()
        sure.findViewById<TextView>(R.id.editRegisterUName).text = "Night Nurse"
        sure.findViewById<View>(R.id.buttonLogin).performClick()
        waitUntil { sure.isFinishing }
        pickTitle(shadowOf(sure).nextStartedActivity, 2)

        val again = switchTo(2)
        assertEquals("1003", UserManager.getUserId(app))
        // The second switch to the same row starts no activity, since the nickname and the title
        // for this device are already on the server.
        assertEquals(null, shadowOf(again).nextStartedActivity)
    }

    @Test
    fun forgottenPasswordIsResetAfterTheSmsCheck() {
        val verify = Robolectric.buildActivity(VerifyActivity::class.java).setup().get()
        verify.findViewById<TextView>(R.id.verifyPhoneEditText).text = "13800000002"
        // Without the picture code nothing is sent, and the button stays open for a retry.
        val send = verify.findViewById<View>(R.id.verifySendVerificationCodeButton)
        send.performClick()
        assertTrue(send.isClickable)
        // A code the server never issued is refused with error_verification, and the screen stays.
        verify.findViewById<TextView>(R.id.verifyVerificationCodeEditText).text = "000000"
        verify.findViewById<View>(R.id.verifyNextButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_verification) }
        assertFalse(verify.isFinishing)

        verify.findViewById<TextView>(R.id.verifyVerificationCodeEditText).text = smsCode("13800000002")
        verify.findViewById<View>(R.id.verifyNextButton).performClick()
        waitUntil { verify.isFinishing }
        val next = shadowOf(verify).nextStartedActivity
        // The verified phone is passed on to ResetPassActivity as the PHONE extra.
        assertEquals("13800000002", next.getStringExtra("PHONE"))

        val reset = Robolectric.buildActivity(ResetPassActivity::class.java, next).setup().get()
        reset.findViewById<TextView>(R.id.resetPasswordPasswordEditText).text = "newpass1"
        reset.findViewById<TextView>(R.id.resetPasswordConfirmEditText).text = "newpass1"
        reset.findViewById<View>(R.id.resetPasswordConfirmButton).performClick()
        waitUntil { reset.isFinishing }
        assertEquals(AppServer.md5("newpass1"), user("13800000002")["password"].asString)
    }

    @Test
    fun resetWithoutTheSmsCheckIsRefused() {
        // Opens ResetPassActivity directly with a PHONE extra, with no SMS check done for that
        // phone.
        val intent = Intent(app, ResetPassActivity::class.java).putExtra("PHONE", "13800000001")
        val reset = Robolectric.buildActivity(ResetPassActivity::class.java, intent).setup().get()
        reset.findViewById<TextView>(R.id.resetPasswordPasswordEditText).text = "newpass1"
        reset.findViewById<TextView>(R.id.resetPasswordConfirmEditText).text = "newpass2"
        reset.findViewById<View>(R.id.resetPasswordConfirmButton).performClick()
        // Mismatched entries are refused on the screen before any request.
        assertEquals(
            app.getString(R.string.wwo_passwords_do_not_match_please_type_password_again),
            ShadowToast.getTextOfLatestToast()
        )

        reset.findViewById<TextView>(R.id.resetPasswordConfirmEditText).text = "newpass1"
        reset.findViewById<View>(R.id.resetPasswordConfirmButton).performClick()
        // Matching entries reach the server, which refuses the reset; the stored MD5 stays that of
        // 123456.
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.modify_failed) }
        assertFalse(reset.isFinishing)
        assertEquals(AppServer.md5("123456"), user("13800000001")["password"].asString)
    }

    @Test
    fun changedPasswordNeedsTheOldOne() {
        logIn("13800000001", "123456")
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        // Fills the old, new and confirm fields and submits; the new password is always abcdef.
        fun submit(old: String) {
            change.findViewById<TextView>(R.id.changePasswordOldPasswordEditText).text = old
            change.findViewById<TextView>(R.id.changePasswordPasswordEditText).text = "abcdef"
            change.findViewById<TextView>(R.id.changePasswordConfirmEditText).text = "abcdef"
            change.findViewById<View>(R.id.changePasswordConfirmButton).performClick()
        }
        submit("111111")
        // The server refuses the wrong old password, and the toast shows its message.
        waitUntil { ShadowToast.getTextOfLatestToast().contains("原密码错误") }
        assertFalse(change.isFinishing)

        submit("123456")
        waitUntil { change.isFinishing }
        assertEquals(AppServer.md5("abcdef"), user("13800000001")["password"].asString)
    }

    @Test
    fun switchingToALinkedAccountSignsItIn() {
        logIn("13800000001", "123456")
        // Row 1 is the linked account: the switch signs it in directly as 1002 and starts
        // UserTitleActivity.
        val switch = switchTo(1)

        assertEquals("1002", UserManager.getUserId(app))
        assertEquals(UserTitleActivity::class.java.name, shadowOf(switch).nextStartedActivity.component!!.className)
    }

    /** Taps the account at this row of SwitchAccountActivity (the signed-in user's list). */
    /** Picks the title at the position in UserTitleActivity, saves it and waits until the screen closes. */
    private fun pickTitle(intent: Intent, position: Int) {
        // Waits for the 5 titles loaded from the server, then lays the list out so its child views
        // exist to be clicked. getChildAt counts laid-out children, which match adapter positions
        // while the list sits at its top.
        val titles = Robolectric.buildActivity(UserTitleActivity::class.java, intent).setup().get()
        val list = titles.findViewById<RecyclerView>(R.id.user_title_list)
        waitUntil { list.adapter!!.itemCount == 5 }
        layOut(list)
        list.getChildAt(position).performClick()
        titles.findViewById<View>(R.id.user_title_save).performClick()
        waitUntil { titles.isFinishing }
    }

    /**
     * Opens SwitchAccountActivity for the signed-in user, checks that its list holds 4 rows, and
     * taps the row at that child index. It returns the finished screen, whose next started
     * activity shows where the switch led.
     */
    private fun switchTo(row: Int): Activity {
        val switch = Robolectric.buildActivity(SwitchAccountActivity::class.java).setup().get()
        val list = switch.findViewById<RecyclerView>(R.id.listview)
        layOut(list)
        assertEquals(4, list.adapter!!.itemCount)
        list.getChildAt(row).performClick()
        waitUntil { switch.isFinishing }
        return switch
    }

    @Test
    fun switchingToAnAccountThatIsNotLinkedIsRefused() {
        logIn("13800000001", "123456")
        var refused = ""
        // Calls the sign-in API directly with an id and login name the signed-in user is not
        // linked to. A refusal may come through onFailure or onError, and either one sets the
        // message awaited below.
        ApiUser.signIn("1004", "demo_learner", "", "", object : Network.OnResponseModelListener<UserModel.UserInfoModel> {
            override fun onSuccess(model: UserModel.UserInfoModel?) {}
            override fun onFailure(status: Int, message: String) { refused = message }
            override fun onError(message: String) { refused = message }
        })
        waitUntil { refused.isNotEmpty() }
        assertTrue(refused.contains("用户名或密码错误"))
    }

    @Test
    fun chosenPlatformIsKeptAndSentWithLaterRequests() {
        val select = Robolectric.buildActivity(SelectPlatformActivity::class.java).setup().get()
        val list = select.findViewById<RecyclerView>(R.id.selectPlatformRecyclerView)
        // Waits for both platforms from the server, then taps the platformLayout of the second
        // one.
        waitUntil { list.adapter!!.itemCount == 2 }
        layOut(list)
        list.getChildAt(1).findViewById<View>(R.id.platformLayout).performClick()
        select.findViewById<View>(R.id.next_button).performClick()

        assertEquals(MainActivity::class.java.name, shadowOf(select).nextStartedActivity.component!!.className)
        // The choice is stored as platform 70 and becomes the webPlatformId default arg sent with
        // later requests.
        assertEquals(70, PreferenceUtils(app).platformId)
        assertEquals("70", Network.networkConfig.defaultArgs()["webPlatformId"])
    }

    /** Signs in through LoginActivity and waits for the server's answer. */
    private fun logIn(phone: String, password: String): Activity {
        // Returns as soon as any outcome appears, so callers check which one it was: finishing on
        // success, or a toast on refusal.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(login, phone, password)
        return login
    }

    private fun type(login: Activity, phone: String, password: String) {
        login.findViewById<TextView>(R.id.loginPhoneEditText).text = phone
        login.findViewById<TextView>(R.id.loginPasswordEditText).text = password
        // Counts toasts before the click, so a toast from an earlier step does not end the wait.
        val shown = ShadowToast.shownToastCount()
        login.findViewById<View>(R.id.loginLoginButton).performClick()
        // A started activity also ends the wait, as when the face check opens RealNameAuthActivity
        // for a result.
        waitUntil { login.isFinishing || ShadowToast.shownToastCount() > shown || shadowOf(login).peekNextStartedActivity() != null }
    }

    /**
     * The server's record for that login name, read under the server's lock.
     */
    private fun user(loginName: String) = replacement.server.user(loginName)

    /** The SMS code the server issued to this phone, as the phone would receive it. */
    private fun smsCode(phone: String): String = replacement.server.data.getAsJsonObject("sms_codes")[phone].asString

    /**
     * Types the phone, reads the picture code that the screen then shows, asks for the SMS code
     * with it and types in the code the server sent to the phone.
     */
    private fun receiveSmsCode(screen: Activity, phone: String, phoneField: Int, picture: Int, pictureField: Int, send: Int, smsField: Int) {
        screen.findViewById<TextView>(phoneField).text = phone
        val image = screen.findViewById<ImageView>(picture)
        // The image arrives from the server after the phone is typed, so the test waits for it
        // before reading its code.
        waitUntil { image.drawable != null }
        screen.findViewById<TextView>(pictureField).text = pictureCode(image)
        screen.findViewById<View>(send).performClick()
        // The server reports success only for a correct picture code; after that, its sms_codes
        // table holds the code for this phone.
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("获取验证成功") == true }
        screen.findViewById<TextView>(smsField).text = smsCode(phone)
    }

    /** Reads the picture code as a person would: the server draws each of its 4 digits as 3x5 dots. */
    @Suppress("UNCHECKED_CAST")
    private fun pictureCode(view: ImageView): String {
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        // Takes the server's DIGITS glyph table by reflection, so the test matches exactly the
        // patterns the server draws.
        val glyphs = Class.forName("server.AppRoutes").getDeclaredField("DIGITS").apply { isAccessible = true }.get(null) as Array<Array<String>>
        // Each digit c is read as 5 rows of 3 dots, sampling the pixel at x = 8 + 24c + 5x + 2 and
        // y = 8 + 5y + 2, the middle of each 5-pixel step. White gives 0 and any other colour
        // gives 1. For c = 1, x = 2, y = 4 this samples (44, 30).
        return (0 until 4).joinToString("") { c ->
            val rows = (0 until 5).map { y ->
                (0 until 3).joinToString("") { x -> if (bitmap.getPixel(8 + c * 24 + x * 5 + 2, 8 + y * 5 + 2) == Color.WHITE) "0" else "1" }
            }
            // The digit is the index of the glyph whose rows match; a pattern that matches no
            // glyph puts -1 into the string.
            glyphs.indexOfFirst { it.toList() == rows }.toString()
        }
    }


}
