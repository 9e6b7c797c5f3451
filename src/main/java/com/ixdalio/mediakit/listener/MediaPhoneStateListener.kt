/*
 * Pauses playback on a delegate while a phone call rings or is active, and resumes it on hang-up
 * only if a call caused the pause and activityCount is above zero. startListen picks the
 * call-state source by API level: a TelephonyCallback on 31 and above, a PhoneStateListener below.
 * Both forward the raw state into onStateChanged. It also seeds an activity count from the process
 * importance, which lifecycle callbacks then keep current. stopListen removes both registrations.
 */
package com.ixdalio.mediakit.listener

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.ixdalio.mediakit.MediaLog
import com.ixdalio.mediakit.appApplication
import com.ixdalio.mediakit.play.video.VideoCompatDelegate

/**
 * Pauses the delegate during phone calls and resumes it when the call ends, unless the app counts
 * as backgrounded. Activity starts and stops are tracked to make that decision.
 */
internal class MediaPhoneStateListener : Application.ActivityLifecycleCallbacks {

    /**
     * Read once per state change; while it is null, call states still set and clear pausedByCall
     * but nothing is paused or resumed.
     */
    var delegate: VideoCompatDelegate? = null

    private var activityCount = 0

    /**
     * Set on ringing or off-hook and cleared on idle, so idle resumes only playback that a call
     * paused.
     */
    private var pausedByCall = false

    /**
     * True once stops match or outnumber the starts seen since registration. An activity already
     * visible at registration is counted once.
     */
    fun isInBackground() = activityCount <= 0

    /**
     * Lazy, so stopListen unregisters the same instance that startListen registered.
     */
    private val phoneStateListener by lazy {
        PhoneStateListenerImpl(this)
    }

    private val callStateListener by lazy {
        CallStateTelephonyCallback(this)
    }

    fun startListen() {
        MediaLog.d("startListen")
        val telephonyManager = appApplication?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // On API 31 and above nothing is registered unless READ_PHONE_STATE is granted, and then
        // calls never pause playback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val hasPerm = appApplication?.applicationContext?.let {
                ContextCompat.checkSelfPermission(it, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
            } ?: false
            if (hasPerm) {
                telephonyManager?.let {
                    // Callbacks run on the main executor, so on this path onStateChanged is called
                    // on the main thread.
                    appApplication?.mainExecutor?.let { exec ->
                        telephonyManager.registerTelephonyCallback(exec, callStateListener)
                    }
                }
            }
        } else {
            telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
        // Activities started before registration send no onActivityStarted, so a foreground or
        // visible process starts at 1; otherwise the stop of an already visible activity would
        // drop the count to -1.
        val info = ActivityManager.RunningAppProcessInfo().also { ActivityManager.getMyMemoryState(it) }
        activityCount = if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
            info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) 1 else 0
        appApplication?.registerActivityLifecycleCallbacks(this)
    }

    fun stopListen() {
        MediaLog.d("stopListen")
        val telephonyManager = appApplication?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyManager?.unregisterTelephonyCallback(callStateListener)
        } else {
            telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
        appApplication?.unregisterActivityLifecycleCallbacks(this)
    }

    /**
     * Ringing followed by off-hook calls pausePlay twice and leaves the flag set, so the later
     * idle resumes once.
     */
    internal fun onStateChanged(state: Int) {
        val delegate = this.delegate
        when (state) {
            TelephonyManager.CALL_STATE_RINGING -> {
                // 响铃中
                MediaLog.d("CALL_STATE_RINGING")
                pausedByCall = true
                delegate?.pausePlay()
            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                // 摘机（接听电话/拔打电话）
                MediaLog.d("CALL_STATE_OFFHOOK")
                pausedByCall = true
                delegate?.pausePlay()
            }
            TelephonyManager.CALL_STATE_IDLE -> {
                // 未知状态或无活动。（挂机）
                MediaLog.d("CALL_STATE_IDLE")
                // An idle report with no ringing or off-hook before it returns here and leaves
                // playback paused by other means untouched.
                if (!pausedByCall) return
                pausedByCall = false
                // The flag is cleared before this check, so a call that ends while the app is
                // backgrounded never resumes playback later.
                if (isInBackground()) return
                delegate?.resumePlay()
            }
            else -> Unit
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        MediaLog.d("activity=$activity  savedInstanceState=$savedInstanceState")
    }

    override fun onActivityPaused(activity: Activity) {
        MediaLog.d("activity=$activity")
    }

    override fun onActivityDestroyed(activity: Activity) {
        MediaLog.d("activity=$activity")
    }

    override fun onActivityResumed(activity: Activity) {
        MediaLog.d("activity=$activity")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        MediaLog.d("activity=$activity  outState=$outState")
    }

    override fun onActivityStarted(activity: Activity) {
        MediaLog.d("activity=$activity")
        // Counted on start and paired with onActivityStopped.
        activityCount++
        MediaLog.d("onActivityStarted$activityCount")
    }

    override fun onActivityStopped(activity: Activity) {
        MediaLog.d("activity=$activity")
        // No floor: with the count seeded at 0 while an activity was started, that activity's stop
        // takes the count to -1, which isInBackground still treats as background.
        activityCount--
        MediaLog.d("onActivityStopped$activityCount")
    }
}
