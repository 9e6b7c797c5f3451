package com.ixdalio.mediakit.play.video

import android.content.Context
import android.widget.FrameLayout
import androidx.preference.PreferenceManager
import com.ixdalio.mediakit.MediaLog
import com.ixdalio.mediakit.R

/**
 * 兼容性播放器的"万能"处理类
 */
abstract class VideoCompatDelegate {

    companion object {
        @JvmStatic
        fun createDelegate(context: Context): VideoCompatDelegate {
            val key = context.getString(R.string.pref_key_player_type)
            val pref = PreferenceManager.getDefaultSharedPreferences(context)
            // The player type is stored as a string. A missing key or a null value falls back to
            // "0". A non-numeric value makes toInt throw NumberFormatException.
            val type = (pref.getString(key, "0") ?: "0").toInt()
            MediaLog.d("setPlayerType = $type")
            // 1 and 2 pick web players; 0 and every other number pick the Tencent player.
            return when (type) {
                1 -> VideoCompatDelegateImplWeb.defaultWeb()
                2 -> VideoCompatDelegateImplWeb.openUniversityWeb()
                else -> VideoCompatDelegateImplTx(context)
            }
        }
    }

    /**
     * 初始化播放器所在的容器和回调
     */
    abstract fun initView(rootView: FrameLayout, playerListener: OnPlayerCompatListener)

    /**
     * 开始播放
     */
    abstract fun startPlay(url: String, position: Int = 0, header: Map<String, String>? = null): Int

    /**
     * 根据app identifier、fileId、pSign进行点播
     *
     * @param appId  全球接入分配的 appId，多个 appId 对应不同的存储和允许的访问权限
     * @param fileId 云点播平台分配的文件ID
     * @param sign   由业务服务器分发的签名，该签名具备访问指定 appId 和 fileId 的云点播点播文件的权限
     */
    open fun startPlay(appId: Int, fileId: String, sign: String, position: Int = 0, header: Map<String, String>? = null) {
        // default no op
    }

    /**
     * 暂停播放
     */
    abstract fun pausePlay()

    /**
     * 继续播放
     */
    abstract fun resumePlay()

    /**
     * 停止播放
     *
     * @param clearLastImg 停止后是否清空视频残留帧
     */
    abstract fun stopPlay(clearLastImg: Boolean = false)

    /**
     * 播放跳转进度
     */
    abstract fun seekTo(progress: Int)

    /**
     * 是否正在播放
     */
    abstract fun isPlaying(): Boolean

    /**
     * 视频总时长
     */
    abstract fun getDuration(): Int

    /**
     * 当前播放进度
     */
    abstract fun getCurrentProgress(): Int

    /**
     * 当前缓冲大小
     */
    abstract fun getBufferProgress(): Int

    /**
     * 设置缓存目录地址
     *
     * @param path 缓存目录地址
     */
    abstract fun setCacheFolderPath(path: String)

    /**
     * 视频倍速
     *
     * @param rate 倍速的值
     */
    abstract fun onRateChange(rate: Float)
}
