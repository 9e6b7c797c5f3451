/*
 * Plays a video in the float window, with a VOD player rendering into an inflated layout and
 * starting automatically once a URL is given. The constructor builds the player and its listener
 * before init wires them together, so init must run after both exist. Player events drive the host
 * callbacks. A start event fires onPlayStartListener and posts an ongoing notification, and
 * progress events report seconds. An end event stops playback, destroys the float window, fires
 * onPlayStopListener and removes the notification. Negative event codes show the event message in
 * a toast.
 */
package com.ixdalio.mediakit.ui.widget

import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import com.ixdalio.mediakit.MediaLog
import com.ixdalio.mediakit.R
import com.ixdalio.mediakit.databinding.CompatViewPlayerTxBinding
import com.ixdalio.mediakit.service.FloatWindow
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer

/**
 * 后台悬浮播放器
 */
class PlanFloatVideoView : RelativeLayout {
    var videoName: String? = null
    /**
     * 提供播放时返回播放进度
     */
    var onPlayListener: ((Int,Int) -> Unit)? = null
    /**
     * 提供播放开始事件回调
     */
    var onPlayStartListener: (() -> Unit)? = null
    /**
     * 提供播放结束事件回调
     */
    var onPlayStopListener: (() -> Unit)? = null
    /**
     * 播放组件
     */
    private val mTxPlayer: TXVodPlayer

    /**
     * 播放回调事件
     */
    private val mPlayVodListener: ITXVodPlayListener

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Both vals are assigned only here; the other two constructors delegate to this one.
        mTxPlayer = TXVodPlayer(getContext())
        mPlayVodListener = object : ITXVodPlayListener {
            override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
                MediaLog.d("receive event: $event , ${param.getString("EVT_MSG")}")
                when (event) {
                    2003 -> { //视频播放开始，如果有转菊花什么的这个时候该停了
                        onPlayStartListener?.invoke()
                        /*显示后台播放消息通知*/
                        sendNotification()
                    }
                    2005 -> {
                        // Integer division truncates, e.g. 125900 ms becomes 125 s; playable is
                        // only logged.
                        val progress = param.getInt("EVT_PLAY_PROGRESS_MS") / 1000
                        val duration = param.getInt("EVT_PLAY_DURATION_MS") / 1000
                        val playable = param.getInt("EVT_PLAYABLE_DURATION_MS") / 1000
                        MediaLog.d("onPlayEvent: progress=$progress duration=$duration playable=$playable")
                        onPlayListener?.invoke(progress,duration)
                    }
                    2006 -> { //视频播放结束
                        // stopPlay also cancels the notification, so on this path
                        // cancelNotification below runs a second time.
                        stopPlay(false)
                        FloatWindow.destroy()
                        onPlayStopListener?.invoke()
                        cancelNotification()
                    }
                }
                // Checked after the when, so any negative code gets a toast; the branches above
                // match only positive codes.
                if (event < 0) {
                    Toast.makeText(context, param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onNetStatus(player: TXVodPlayer, status: Bundle) {
            }
        }
        init()
    }

    private fun init() {
        // The two-argument inflate with this as parent attaches the layout directly to this view.
        val binding = CompatViewPlayerTxBinding.inflate(LayoutInflater.from(context),this)
        mTxPlayer.setRenderMode(1)
        mTxPlayer.setPlayerView(binding.txVideoView)
        mTxPlayer.setVodListener(mPlayVodListener)
        // 是否硬件解码由偏好设置决定，默认开启
        val enableHWAcceleration = context.getString(R.string.pref_key_hardware_decode)
        // Read once when the view is built; changing the preference afterwards does not affect
        // this player.
        val hwAcceleration = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(enableHWAcceleration, true)
        mTxPlayer.enableHardwareDecode(hwAcceleration)
        MediaLog.d("enableHardwareDecode = $hwAcceleration")
        val config = TXVodPlayConfig()
        mTxPlayer.setConfig(config)
        // With auto-play on, startPlay begins playback without a separate resume call.
        mTxPlayer.setAutoPlay(true)
    }

    /**
     * 后台播放通知
     */
    private fun sendNotification() {
        val builder = NotificationCompat.Builder(context, PLAY_CHANNEL_ID)
        builder.setSmallIcon(R.drawable.ic_vod_play_normal)
        builder.setContentTitle("正在播放")
        builder.setContentText(videoName)
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        builder.setOngoing(true)
        val manager = NotificationManagerCompat.from(context)
        // Channels exist only from Android O; creating a channel with the same ID again is
        // allowed, so this can run on every start event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(PLAY_CHANNEL_ID, PLAY_CHANNEL_NAME, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            manager.createNotificationChannel(channel)
        }
        // The fixed ID makes each new post replace the earlier notification instead of stacking
        // another.
        manager.notify(PLAY_NOTIFICATION_ID, builder.build())
    }

    /**
     * 消除后台播放通知
     */
    private fun cancelNotification() {
        NotificationManagerCompat.from(context).cancel(PLAY_NOTIFICATION_ID)
    }

    /**
     * 开启后台播放
     *
     * @param url      视频完整播放地址
     * @param position 开始播放位置
     */
    fun startPlay(url: String, position: Int) {
        // Converted to Float with no scaling, so callers must pass the position in the units
        // setStartTime takes.
        mTxPlayer.setStartTime(position.toFloat())
        mTxPlayer.startPlay(url)
    }

    /**
     * 停止后台播放
     *
     * @param clearLastImg 是否清理最后一帧画面
     */
    fun stopPlay(clearLastImg: Boolean) {
        mTxPlayer.stopPlay(clearLastImg)
        // Cancelling here removes the ongoing notification even when the host stops playback
        // rather than an end event.
        cancelNotification()
    }

    companion object {
        /*腾讯后台播放通知通道*/
        private const val PLAY_CHANNEL_ID = "MediaKit"
        private const val PLAY_CHANNEL_NAME = "后台播放通知"
        private const val PLAY_NOTIFICATION_ID = 666
    }
}
