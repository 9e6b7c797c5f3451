package com.ixdalio.mediakit.play.video

import android.view.MotionEvent

/**
 * 兼容播放器（VideoCompatDelegate）向播放界面回传触摸与播放事件
 */
interface OnPlayerCompatListener {
    /**
     * @return 是否消费此次触摸
     */
    fun onTouchEvent(event: MotionEvent): Boolean

    /**
     * @param event 1 准备完成，2 开始播放，3 首帧，4 进度（progress、duration 为秒），5 结束，6 加载中，7 加载结束，
     * 8 网络断开，9 文件不存在
     */
    fun onPlayEvent(event: Int, progress: Int = 0, duration: Int = 0)
}
