/*
 * Launch screen that decides where the app goes next. onCreate installs a shared Handler, parses
 * ads, and starts an ad fetch. onResume then runs initSyncConfig, which either reuses an unexpired
 * saved token or calls ApiApp.syncConfig. A message to that Handler drives navigation: it is sent
 * one second later on a valid token, and at once on sync failure or error. The handler shows
 * ProtocolDialog until its check passes, then opens AdActivity or MainActivity and finishes. The
 * companion also holds adClick, which routes any ad tap from any Context.
 */
package com.ixdalio.rx.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.ixdalio.adsmodule.AdsUtil
import com.ixdalio.qx.R
import com.ixdalio.rx.RxApplication
import com.ixdalio.rx.dialog.ProtocolDialog
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.ad.AdModel
import com.ixdalio.rx.network.ad.ApiAd
import com.ixdalio.rx.network.app.ApiApp
import com.ixdalio.rx.network.app.LatestVersion
import com.ixdalio.rx.network.app.Token
import com.ixdalio.rx.push.PushSetting
import com.ixdalio.rx.utils.PkgTool
import com.ixdalio.rx.utils.PreferenceUtils
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.UpdateUtils
import com.ixdalio.rx.utils.UserManager

import java.util.Date

@Suppress("DEPRECATION")
class WelcomeActivity : AppCompatActivity() {

    /**
     * Set in onCreate and read by the Handler callback and goToMain, so neither may run before
     * onCreate.
     */
    lateinit var context: Context
    /**
     * True between onPause and onResume; it stops a message that arrives while the screen is
     * hidden from navigating away, and onResume re-triggers the check.
     */
    private var isBackground = false
    /**
     * Stops dialogs from stacking when several messages arrive, for example after repeated
     * resumes; the dismiss listener clears it.
     */
    private var isProtocolShowing = false


    fun goToMain() {
        startActivity(Intent(context, MainActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        context = this
        RxApplication.isBack = false
        // Shows the protocol dialog until it is accepted for this version, otherwise moves on to the ad or main screen
        mHandler = Handler {
            if (!PreferenceUtils(context).getProtocol() || 1037 != PreferenceUtils(context).getLastVersion()) {
                if (!isProtocolShowing) {
                    isProtocolShowing = true
                    ProtocolDialog(context, ProtocolListener(this@WelcomeActivity)).apply {
                        setOnDismissListener { isProtocolShowing = false }
                    }.showDialog()
                }
            } else if (!isBackground) {
                // A non-empty full-screen ad list routes through AdActivity with the custom
                // transition; otherwise the user goes straight to MainActivity.
                if (AdsUtil.getFullscreenAd().size > 0) {
                    startActivity(Intent(context, AdActivity::class.java))
                    this@WelcomeActivity.overridePendingTransition(
                        R.anim.activity_enter,
                        R.anim.activity_out
                    )
                } else {
                    goToMain()
                }
                // Finishing in both branches keeps the welcome screen off the back stack.
                finish()
            }
            true
        }

        // getAdByNet is throttled, so an activity recreated within a minute skips the network
        // fetch but still re-parses ads.
        AdsUtil.parseAdsDatas()
        getAdByNet(context)
    }

    override fun onPause() {
        super.onPause()
        isBackground = true
    }

    override fun onResume() {
        super.onResume()
        RxApplication.quitTime = 0
        isBackground = false
        // Every resume repeats the token check, which sends the navigation message again when the
        // activity returns from the background.
        initSyncConfig(this, true)
    }


    companion object {

        private const val TAG = "WelcomeActivity"

        /**
         * Static so the companion methods and the network callbacks can reach it; it is assigned
         * in onCreate and dereferenced with !! whenever fromWelcome is true, so such calls need
         * onCreate to have run.
         */
        var mHandler: Handler? = null

        fun initSyncConfig(context: Context, fromWelcome: Boolean) {
            val token = PreferenceUtils(context).getToken()
            if (token != null) {
                // Token age in whole seconds, since savetime is in milliseconds; e.g. savetime
                // 5,000,000 and now 8,600,000 give 8600 − 5000 = 3600, valid while expires exceeds
                // 3600.
                val fromCreate = Date().time / 1000 - token.savetime / 1000
                if (fromCreate < token.expires) {
                    if (fromWelcome) {
                        mHandler!!.sendEmptyMessageDelayed(0, 1000)
                    }
                    // A still-valid token skips both the network sync and the update check.
                    return
                }
            }

            syncConfig(context, fromWelcome)
        }

        /**
         * On success, both returned models go to the update check; on failure or error, the
         * navigation message is sent at once when fromWelcome is true.
         */
        private fun syncConfig(context: Context, fromWelcome: Boolean) {
            val channel = PkgTool.getMetaValue(context, "UMENG_CHANNEL")
            val channelId = PushSetting().getChannelId(context)
            val userId = PushSetting().getUserId(context)
            val qxVersion = 1037

            ApiApp.syncConfig(
                context, UserManager.getLoginName(context),
                qxVersion, channel, channelId, userId,
                object : Network.OnResponseModel2Listener<Token, LatestVersion> {
                    override fun onSuccess(model1: Token, model2: LatestVersion) {
                        // No message is sent on this path; fromWelcome is passed on inside
                        // UpdateCheckListener.
                        UpdateUtils.getInstance().showUpdate(
                            context,
                            false, UpdateCheckListener(fromWelcome),
                            qxVersion,
                            model2,
                            model1
                        )
                    }

                    override fun onFailure(status: Int, message: String) {
                        Log.d(TAG, "onFailure: $status $message")
                        if (fromWelcome) {
                            // Failure still advances the welcome flow, without the one-second
                            // delay used for a valid token.
                            mHandler!!.sendEmptyMessage(0)
                        }
                    }

                    override fun onError(message: String) {
                        Log.d(TAG, "onError: $message")
                        if (fromWelcome) {
                            mHandler!!.sendEmptyMessage(0)
                        }
                    }
                }
            )
        }

        /**
         * Shared by all calls and instances; it starts at 0, so the first call always fetches.
         */
        private var adTimestamp: Long = 0

        fun getAdByNet(context: Context) {
            // Allows one fetch per 60 s: a call 30 s after the last fetch returns here, while one
            // at 61 s proceeds.
            if (System.currentTimeMillis() - adTimestamp < 60000) {
                return
            }
            // Stamped before the requests go out, so a failed fetch still blocks retries for a
            // minute.
            adTimestamp = System.currentTimeMillis()
            val sp = com.ixdalio.adsmodule.PreferenceUtils(context)
            ApiAd.getAds(AdListCallback(sp), AdErrorCallback(context))

            val userId = UserManager.getUserId(context)
            val loginName = UserManager.getLoginName(context)
            ApiAd.categoryAd(
                userId,
                loginName,
                CategoryAdListCallback(sp),
                CategoryAdErrorCallback()
            )
        }


        /**
         * Routes an ad tap by its type, then reports it with ApiAd.count when the ad has an id. A
         * blank type returns before any navigation or count. An unknown non-blank type opens
         * nothing but is still counted.
         */
        fun adClick(adEntity: AdModel, context: Context) {
            val type = adEntity.type
            if (type.isBlank()) return
            when (adEntity.type) {

                "internal_url" -> {
                    val uriBuilder = Uri.parse(adEntity.businessData)
                        .buildUpon()
                    // buildUpon keeps the ad URL's existing query and adds login_name to it.
                    uriBuilder.appendQueryParameter("login_name", UserManager.getLoginName(context))
                    val uri = uriBuilder
                        .build()
                    context.startActivity(
                        Intent(context, WebActivity::class.java)
                            .putExtra("Url", uri.toString())
                    )
                }

                "external_url" -> {
                    // Any exception while opening the URI, such as no app able to handle
                    // ACTION_VIEW, is caught and a toast is shown instead.
                    try {
                        val uriBuilder = Uri.parse(adEntity.businessData)
                            .buildUpon()
                        uriBuilder.appendQueryParameter(
                            "login_name",
                            UserManager.getLoginName(context)
                        )
                        val uri = uriBuilder
                            .build()
                        context.startActivity(Intent(Intent.ACTION_VIEW).setData(uri))
                    } catch (e: Exception) {
                        ToastUtils.showToast(context, "地址异常")
                    }
                }
                "category" -> {
                    val intent = Intent()
                    intent.setClass(context, CourseListActivity::class.java)
                    intent.putExtra("CategoryId", adEntity.businessData)
                    intent.putExtra("CategoryName", adEntity.title)
                    // The source tag joins a fixed prefix with the ad location; e.g. location home
                    // gives recommend|home.
                    intent.putExtra("from", "recommend|" + adEntity.location)
                    context.startActivity(intent)
                }
                "course", "course_package" -> {
                    context.startActivity(
                        Intent(context, TaoCourseInfoActivity::class.java)
                            .putExtra("course_id", adEntity.businessData)
                            .putExtra("title", adEntity.title)
                            .putExtra("from", "recommend|" + adEntity.location)
                    )
                }
                "topic" -> {
                    context.startActivity(
                        Intent(context, TopicInfoActivity::class.java)
                            .putExtra("topic_id", adEntity.businessData)
                            .putExtra("from", "recommend|" + adEntity.location)
                    )
                }
            }
            if (!TextUtils.isEmpty(adEntity.id)) ApiAd.count(adEntity.id)
        }
    }
}
