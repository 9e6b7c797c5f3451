/*
 * Exposes static entry points for a floating video player and related settings. Opening the player
 * first closes any current one. It then passes two gates in order, the check in Util.hasPermission
 * and whether notifications are enabled, each offering a dialog when it fails, before building a
 * FloatWindow that hosts a new PlanFloatVideoView. Only a weak reference to that view is kept, and
 * closing uses it to stop playback before destroying the window. Other members toggle SDK console
 * logging, clear saved progress and store the chosen player type in default shared preferences.
 */
package com.ixdalio.mediakit

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.animation.BounceInterpolator
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import com.ixdalio.mediakit.service.FloatActivity
import com.ixdalio.mediakit.service.FloatWindow
import com.ixdalio.mediakit.service.PermissionListener
import com.ixdalio.mediakit.service.Util
import com.ixdalio.mediakit.storage.clearProgress
import com.ixdalio.mediakit.ui.widget.PlanFloatVideoView
import com.tencent.rtmp.TXLiveBase
import java.lang.ref.WeakReference

class MediaKit {

    companion object {

        /**
         * Null until a player opens and after it closes; being weak, get() may also return null
         * once the view is collected, and closing then skips stopPlay.
         */
        private var weakPlanFloatVideoView: WeakReference<PlanFloatVideoView>? = null

        @JvmStatic
        val REQUEST_PLAN_PLAYER_ACTIVITY = 1311

        /**
         * Setting this also forwards the value to TXLiveBase.setConsoleEnabled, turning SDK
         * console output on or off.
         */
        @JvmStatic
        var showMediaLog: Boolean = false
            set(value) {
                field = value
                TXLiveBase.setConsoleEnabled(field)
            }

        @JvmStatic
        var enablePictureInPicture = false

        @JvmStatic
        fun config(application: Application) {
            setAppApplication(application)
            TXLiveBase.setConsoleEnabled(false)
        }

        @JvmStatic
        fun clearProgressRecord() {
            clearProgress()
        }

        /**
         * 打开视屏浮层
         * */
        @JvmStatic
        fun openShadowFloatAudioPlayer(
            activity: Activity, url: String, progress: Int,
            videoName: String? = null, onPlayStart: (() -> Unit)? = null,
            onPlay: ((Int, Int) -> Unit)? = null, onPlayStop: (() -> Unit)? = null
        ) {
            // Closing first means a repeat call replaces the running player rather than adding a
            // second one.
            closeShadowFloatAudioPlayer()
            if (Util.hasPermission(activity)) {
                checkNotification(
                    activity,
                    url,
                    progress,
                    videoName,
                    onPlayStart,
                    onPlay,
                    onPlayStop
                )
            } else {
                // When the gate fails the user chooses: 去设置 hands off to FloatActivity.request and
                // continues to the notification check only on success; 取消 does nothing.
                AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage(
                        "使用此功能需要您的授权\n\n" +
                                "继续使用请点击“去设置”，前往设置页面开启授权。\n" +
                                "放弃使用请点击“取消”。"
                    )
                    .setPositiveButton("去设置") { _, _ ->
                        FloatActivity.request(
                            activity,
                            object : PermissionListener {
                                override fun onSuccess() {
                                    checkNotification(
                                        activity,
                                        url,
                                        progress,
                                        videoName,
                                        onPlayStart,
                                        onPlay,
                                        onPlayStop
                                    )
                                }

                                // A refused request ends the flow; none of the caller's callbacks
                                // run.
                                override fun onFail() {

                                }
                            }
                        )
                    }
                    .setNegativeButton("取消") { _, _ ->
                    }
                    .show()
            }
        }

        /**
         * 关闭音频浮层
         * */
        @JvmStatic
        fun closeShadowFloatAudioPlayer() {
            // stopPlay receives clearLastImg = true.
            weakPlanFloatVideoView?.get()?.stopPlay(clearLastImg = true)
            // Clearing and nulling the reference means a later close finds no view to stop until
            // openFloatWindow sets a new one.
            weakPlanFloatVideoView?.clear()
            weakPlanFloatVideoView = null
            FloatWindow.destroy()
        }

        @JvmStatic
        fun switchPlayerType(context: Context, type: PlayerType) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val edit = sharedPreferences.edit()
            // The enum's ordinal is stored as a string, e.g. PlayerType.Web is saved as "1", so
            // reordering the enum entries changes what saved values mean.
            edit.putString(context.getString(R.string.pref_key_player_type), type.ordinal.toString())
            edit.apply()
        }

        private fun checkNotification(
            activity: Activity,
            url: String,
            progress: Int,
            playName: String? = null,
            onPlayStart: (() -> Unit)? = null,
            onPlay: ((Int, Int) -> Unit)? = null,
            onPlayStop: (() -> Unit)? = null
        ) {
            // With notifications off, the dialog opens the general application settings list; the
            // flow does not resume afterwards, so the caller has to open the player again.
            if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                openFloatWindow(activity, url, progress, playName, onPlayStart, onPlay, onPlayStop)
            } else {
                AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage(
                        "使用此功能需要您打开通知\n\n" +
                                "继续使用请点击“去设置”，前往设置页面开启授权。\n" +
                                "放弃使用请点击“取消”。"
                    )
                    .setPositiveButton("去设置") { _, _ ->
                        activity.startActivity(Intent(Settings.ACTION_APPLICATION_SETTINGS))
                    }
                    .setNegativeButton("取消") { _, _ ->
                    }
                    .show()
            }
        }

        private fun openFloatWindow(
            activity: Activity, url: String, progress: Int,
            playName: String? = null, onPlayStart: (() -> Unit)? = null,
            onPlay: ((Int, Int) -> Unit)? = null, onPlayStop: (() -> Unit)? = null
        ) {
            // Any window still present is destroyed before a new view and window are built.
            if (FloatWindow.get() != null) {
                FloatWindow.destroy()
            }
            val floatView = PlanFloatVideoView(activity)
            // Listeners and name are set before startPlay so they are already attached when
            // playback begins.
            floatView.onPlayListener = onPlay
            floatView.onPlayStopListener = onPlayStop
            floatView.onPlayStartListener = onPlayStart
            floatView.videoName = playName
            MediaLog.d("url=$url progress=$progress")
            floatView.startPlay(url, progress)
            // Stored weakly so closeShadowFloatAudioPlayer can stop this view without the
            // companion holding it.
            weakPlanFloatVideoView = WeakReference(floatView)
            FloatWindow
                .with(activity.applicationContext)
                .setView(floatView)
                .setWidth(1)
                .setHeight(1)
                .setX(0)
                .setY(0)
                .setMoveType(3)
                .setFilter(false)
                .setMoveStyle(500, BounceInterpolator())
                .build()
            FloatWindow.get().show()
        }
    }
}
