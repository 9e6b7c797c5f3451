/*
 * Adapts the base player for course playback. It starts with the toolbar and controller hidden,
 * and with speed switching and double-tap seek enabled. Both play entry points, URL or
 * appId/fileId/sign, load the video and show the toolbar only when a title is given. They also set
 * the EXPAND or SHRINK page type from the current orientation, which rotations later reapply. The
 * other toggles pass straight to the controller or the base player.
 */
package com.ixdalio.mediakit.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import com.ixdalio.mediakit.play.video.view.MediaController
import com.ixdalio.mediakit.play.video.view.SuperVideoPlayer

/**
 * 视频播放封装
 *
 */
class CourseVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SuperVideoPlayer(context, attrs, defStyleAttr) {

    init {
        binding.playerToolbar.visibility = GONE
        binding.playerController.visibility = GONE
        isMediaToolbarAvailable = false
        binding.playerController.setPlaySpeedEnable(true)
        setTouchBackForwardAvailable(true)
    }

    /**
     * Overridden with an empty body, so the base class's version never runs for this view.
     */
    override fun checkPlayer() {
    }

    /**
     * 是否支持切换倍速播放，默认true
     */
    fun enablePlaySpeed(enable: Boolean) {
        binding.playerController.setPlaySpeedEnable(enable)
    }

    /**
     * 是否支持切换播放列表(针对课程播放页面中，播放多节课程的功能)
     */
    fun enablePlaylist(enable: Boolean) {
        binding.playerController.setPlaylistEnable(enable)
    }

    /**
     * 设置是否支持双击快进/快退,默认true
     */
    fun enableTouchBackForward(enable: Boolean) {
        setTouchBackForwardAvailable(enable)
    }

    /**
     * 隐藏播放进度条
     */
    fun hidePlayProgressBar() {
        binding.playerController.hideProgressBar()
    }

    /**
     * 设置播放Url
     */
    fun playCourseVideo(url: String, position: Int, title: String? = null, header: Map<String, String>? = null) {
        // A null or blank title leaves isMediaToolbarAvailable untouched, so a toolbar enabled by
        // an earlier call with a title stays enabled.
        setPlayUrl(url, position, header)
        loadVideo()
        if (!title.isNullOrBlank()) {
            isMediaToolbarAvailable = true
            updateTitle(title)
        }
        // Applied on every play call because onConfigurationChanged only reports later rotations,
        // not the orientation at load time.
        orientationViewSet(context.resources.configuration.orientation)
    }

    /**
     * 设置点抄播放Id
     */
    fun playCourseVideo(appId: Int, fileId: String, sign: String, position: Int, title: String? = null, header: Map<String, String>? = null) {
        setPlayUrl(appId, fileId, sign, position, header)
        loadVideo()
        if (!title.isNullOrBlank()) {
            isMediaToolbarAvailable = true
            updateTitle(title)
        }
        orientationViewSet(context.resources.configuration.orientation)
    }

    /**
     * 屏幕方向改变，需改变views在横/竖屏状态的显示/隐藏
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration is ignored and the page type stays as it was.
        newConfig?.let {
            orientationViewSet(it.orientation)
        }
    }

    /**
     * 首次播放并不判断播放进度与课程进度,默认true
     */
    fun firstPlay(open: Boolean = true) {
        binding.playerController.setFastForwardLimit(open)
    }
    /**
     * 根据currentOrientation改变的views显示/隐藏
     */
    private fun orientationViewSet(currentOrientation: Int) {
        // Any value other than landscape, including portrait or undefined, maps to SHRINK.
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setPageType(MediaController.PageType.EXPAND)
        } else {
            setPageType(MediaController.PageType.SHRINK)
        }
    }

    /**
     * Returns the base player's duration and progress properties unchanged, so the units are
     * whatever the base class uses.
     */
    fun getVideoDuration(): Int {
        return duration
    }

    fun getVideoProgress(): Int {
        return progress
    }
}
