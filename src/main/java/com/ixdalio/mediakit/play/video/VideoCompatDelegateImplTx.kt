/*
 * Implements VideoCompatDelegate on a TXVodPlayer built from the constructor context, with most
 * methods making one player call. initView must come first: it stores the OnPlayerCompatListener,
 * binds the player to the inflated view, installs the event and touch listeners, and applies
 * playConfig with the hardware-decode preference. Player events then flow through
 * mPlayVodListener, which maps them to the listener's own codes. playConfig is shared between
 * initView and setCacheFolderPath, while startPlay with headers gives the player a separate
 * config.
 */
package com.ixdalio.mediakit.play.video

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.ixdalio.mediakit.MediaLog
import com.ixdalio.mediakit.R
import com.ixdalio.mediakit.databinding.CompatViewPlayerTxBinding
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayerAuthBuilder
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer

/**
 * 兼容性的腾讯播放器实现方式
 */
internal class VideoCompatDelegateImplTx(context: Context) : VideoCompatDelegate() {

    private val mTxPlayer = TXVodPlayer(context)
    private val playConfig = TXVodPlayConfig()

    /**
     * Stays null until initView, so before then event and touch callbacks reach no listener.
     */
    private var playerListener: OnPlayerCompatListener? = null

    override fun initView(rootView: FrameLayout, playerListener: OnPlayerCompatListener) {
        this.playerListener = playerListener
        val context = rootView.context
        // Inflated into rootView itself, so the video view becomes part of the supplied container.
        val binding = CompatViewPlayerTxBinding.inflate(LayoutInflater.from(context), rootView)
        // 触摸
        binding.txVideoView.setOnTouchListener(mOnTouchVideoListener)
        // 绑定播放视图
        mTxPlayer.setRenderMode(1)
        mTxPlayer.setPlayerView(binding.txVideoView)
        // 设置事件监听
        mTxPlayer.setVodListener(mPlayVodListener)
        // 配置播放器
        val key = context.getString(R.string.pref_key_hardware_decode)
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        // Hardware decoding defaults to on when the preference is unset.
        val hardwareDecode = pref.getBoolean(key, true)
        mTxPlayer.enableHardwareDecode(hardwareDecode)
        MediaLog.d("enableHardwareDecode = $hardwareDecode")
        // A cache path set earlier through setCacheFolderPath is already in playConfig when it is
        // applied here.
        mTxPlayer.setConfig(playConfig)
        // 自动播放
        mTxPlayer.setAutoPlay(true)
    }

    /**
     * 开始播放
     */
    override fun startPlay(url: String, position: Int, header: Map<String, String>?): Int {
        // A fresh config holding only the headers is applied in place of playConfig; with null
        // headers the player keeps the config it already has.
        if (header != null) {
            val config = TXVodPlayConfig()
            config.setHeaders(header)
            mTxPlayer.setConfig(config)
        }
        mTxPlayer.setStartTime(position.toFloat())
        // Returns the player's own startPlay result unchanged.
        return mTxPlayer.startPlay(url)
    }

    /*
     * 根据app identifier、fileId、pSign进行点播
     *
     * @param appId  全球接入分配的 appId，多个 appId 对应不同的存储和允许的访问权限
     * @param fileId 云点播平台分配的文件ID
     * @param sign   由业务服务器分发的签名，该签名具备访问指定 appId 和 fileId 的云点播点播文件的权限
     */
    override fun startPlay(appId: Int, fileId: String, sign: String, position: Int, header: Map<String, String>?) {
        if (header != null) {
            val config = TXVodPlayConfig()
            config.setHeaders(header)
            mTxPlayer.setConfig(config)
        }
        mTxPlayer.setStartTime(position.toFloat())
        val builder = TXPlayerAuthBuilder().apply {
            setAppId(appId)
            setFileId(fileId)
            setSign(sign)
        }
        // Unlike the URL overload, this one does not return the result of startPlay.
        mTxPlayer.startPlay(builder)
    }

    /**
     * 暂停播放
     */
    override fun pausePlay() {
        mTxPlayer.pause()
    }

    /**
     * 继续播放
     */
    override fun resumePlay() {
        mTxPlayer.resume()
    }

    /**
     * 停止播放
     *
     * @param clearLastImg 停止后，最后一帧是否清空显示
     */
    override fun stopPlay(clearLastImg: Boolean) {
        mTxPlayer.stopPlay(clearLastImg)
    }

    /**
     * 视频倍速
     *
     * @param rate 倍速的值
     */
    override fun onRateChange(rate: Float) {
        mTxPlayer.setRate(rate)
    }

    /**
     * 播放跳转进度
     */
    override fun seekTo(progress: Int) {
        mTxPlayer.seek(progress)
    }

    /**
     * 是否正在播放
     */
    override fun isPlaying(): Boolean =
        mTxPlayer.isPlaying

    /**
     * 视频总时长
     */
    override fun getDuration(): Int =
        mTxPlayer.duration.toInt()

    /**
     * 当前播放进度
     */
    override fun getCurrentProgress(): Int =
        mTxPlayer.currentPlaybackTime.toInt()

    /**
     * 当前缓冲大小
     */
    override fun getBufferProgress(): Int =
        mTxPlayer.bufferDuration.toInt()

    /**
     * 设置缓存目录地址
     *
     * @param path 缓存目录地址
     *
     */
    override fun setCacheFolderPath(path: String) {
        // Only one cached item is kept. A blank path, including one of whitespace only, changes
        // nothing and is just logged.
        if (path.isNotBlank()) {
            playConfig.setCacheFolderPath(path)
            playConfig.setMaxCacheItems(1)
        } else {
            MediaLog.d("缓存目录地址为空")
        }
    }

    // 将播放器事件码转换为 OnPlayerCompatListener 的事件
    private val mPlayVodListener = object : ITXVodPlayListener {
        // Each listed player event code forwards one listener code, with -2306 and -2303 both
        // mapping to 9; unlisted codes forward nothing.
        override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
            MediaLog.d("receive event: " + event + " , " + param.getString("EVT_MSG"))
            when (event) {
                2003 -> {
                    playerListener?.onPlayEvent(3)
                }
                2004 -> {
                    playerListener?.onPlayEvent(2)
                }
                2013 -> {
                    playerListener?.onPlayEvent(1)
                }
                2014 -> {
                    playerListener?.onPlayEvent(7)
                }
                2006 -> {
                    playerListener?.onPlayEvent(5)
                }
                2007 -> {
                    playerListener?.onPlayEvent(6)
                }
                -2306,
                -2303 -> {
                    playerListener?.onPlayEvent(9)
                }
                -2301 -> {
                    playerListener?.onPlayEvent(8)
                }
                2005 -> { // 播放进度
                    // 获取当前播放进度，可以进行实时更新
                    val progress = param.getInt("EVT_PLAY_PROGRESS_MS") / 1000
                    val duration = param.getInt("EVT_PLAY_DURATION_MS") / 1000
                    val playable = param.getInt("EVT_PLAYABLE_DURATION_MS") / 1000
                    MediaLog.d(
                        "onPlayEvent: progress=$progress duration=$duration playable=$playable"
                    )
                    playerListener?.onPlayEvent(4, progress, duration)
                    return
                }
                else -> {
                }
            }
            // Any negative code, listed or not, also shows EVT_MSG as a short toast, using the
            // constructor context captured by this property initializer.
            if (event < 0) { // 出错时提示错误信息
                Toast.makeText(context, param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show()
            }
        }

        override fun onNetStatus(player: TXVodPlayer, status: Bundle) {
        }
    }

    /**
     * Both listener properties are initialized during construction, so they are ready when
     * initView hands them to the player and view. When no listener is set, this returns false and
     * the touch is left unconsumed.
     */
    private val mOnTouchVideoListener = View.OnTouchListener { _: View, motionEvent: MotionEvent ->
        playerListener?.onTouchEvent(motionEvent) ?: false
    }
}
