/*
 * Abstract RelativeLayout that hosts a replaceable player delegate under a bottom controller, a
 * top toolbar, a loading view and a tip text. Each setPlayUrl call builds a fresh delegate and a
 * fresh handler. The delegate reports touches and numbered play events back through one listener
 * object, which updates progress, the loading view and the VideoPlayCallback. Controller
 * visibility toggles through a main-looper message posted four seconds after a show or reset;
 * pause, completion and destroy cancel it and set visibility directly. The MediaPhoneStateListener
 * shares the current delegate and is started and stopped alongside playback.
 */
package com.ixdalio.mediakit.play.video.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.ixdalio.mediakit.MediaLog
import com.ixdalio.mediakit.R
import com.ixdalio.mediakit.databinding.ViewMediaPlayerBinding
import com.ixdalio.mediakit.listener.MediaPhoneStateListener
import com.ixdalio.mediakit.play.video.OnPlayerCompatListener
import com.ixdalio.mediakit.play.video.VideoCompatDelegate
import com.ixdalio.mediakit.play.video.util.formattedTime
import java.lang.ref.WeakReference
import kotlin.math.abs

abstract class SuperVideoPlayer : RelativeLayout {

    /**
     * The binding attaches to this view on first access, which happens in init through initView,
     * so child views exist from construction.
     */
    protected val binding by lazy { ViewMediaPlayerBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Stays null until a setPlayUrl call. Every use goes through a null-safe call, so earlier
     * calls change only the UI.
     */
    private var delegate: VideoCompatDelegate? = null
    private var mVideoPlayCallback: VideoPlayCallback? = null
    /**
     * Also null until setPlayUrl, so the hide-timer helpers do nothing before a URL is set.
     */
    private var mHandler: MyHandler? = null
    /**
     * Mirrors the controller's page type. EXPAND makes touches get consumed and enables swipe
     * seeking.
     */
    private var mCurrPageType = MediaController.PageType.SHRINK
    private var isTouchBackForwardAvailable = false

    /**
     * Written only by play event 4; the time text and progress bar read the delegate instead.
     */
    protected var duration = 0
    protected var progress = 0
    /**
     * When false, this class never changes the toolbar's visibility.
     */
    protected var isMediaToolbarAvailable = true
    private val mMediaControl = MediaControl()
    /**
     * A single listener instance is reused for every delegate created by setPlayUrl.
     */
    private val playerCompatListener = object : OnPlayerCompatListener {
        private var touchDownX = 0f
        // Swipe offset in the delegate's progress units, already clamped so the target stays
        // within the track.
        private var xLength = 0

        // Returns true only in EXPAND page type, so the shrunk player lets touches pass on.
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (isTouchBackForwardAvailable()) {
                        touchDownX = event.x
                        xLength = 0
                    } else {
                        // Without swipe seeking, a tap toggles the controller on press rather than
                        // on release.
                        showOrHideController(context)
                        MediaLog.d("触控显示隐藏控制条")
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isTouchBackForwardAvailable()) {
                        if (delegate != null) {
                            val trackDuration = delegate?.getDuration() ?: 0
                            val curProgress = delegate?.getCurrentProgress() ?: 0
                            MediaLog.d("总时长：$trackDuration 正在播放点：$curProgress 滑动距离：$xLength")
                            // An offset of only ±1 does not seek. The target is clamped again
                            // because the progress may have moved since the last MOVE.
                            if (Math.abs(xLength) > 1) {
                                var p = curProgress + xLength
                                if (p > trackDuration) {
                                    p = trackDuration
                                    MediaLog.d("滑动播放点超出总时长，播放完成")
                                }
                                if (p < 0) {
                                    p = 0
                                    MediaLog.d("滑动播放点低于初始时长，从头播放")
                                }
                                delegate?.seekTo(p)
                                MediaLog.d("滑动完成，播放点：$p")
                            }
                        }
                        // The controller toggles after every seeking gesture, even when no seek
                        // happened.
                        showOrHideController(context)
                        MediaLog.d("快进快退调整后显示隐藏控制条")
                    }
                    // Runs for every release or cancel, whether or not seeking is enabled.
                    hideTipText()
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isTouchBackForwardAvailable()) {
                        if (delegate != null) {
                            val trackDuration = delegate?.getDuration() ?: 0
                            val curProgress = delegate?.getCurrentProgress() ?: 0
                            val dx = event.x - touchDownX
                            // A 100-pixel dead zone. Smaller drags clear the offset and show no
                            // tip.
                            if (abs(dx) - 100 <= 0) {
                                xLength = 0
                                return mCurrPageType == MediaController.PageType.EXPAND
                            }
                            // One unit for every 50 pixels, truncated toward zero, with the dead
                            // zone not subtracted. For example, dx=260 gives 5 and dx=-260 gives
                            // -5, and the first step past the dead zone is already 2.
                            xLength = (dx / 50).toInt()
                            MediaLog.d("总时长：$trackDuration 正在播放点：$curProgress 滑动距离：$xLength")
                            val p = curProgress + xLength
                            // Clamps the offset to the track. For example, progress 95, duration
                            // 100 and offset 8 give an offset of 5.
                            if (p > trackDuration) {
                                xLength = trackDuration - curProgress
                                MediaLog.d("滑动播放点超出总时长")
                            }
                            if (p < 0) {
                                xLength = 0 - curProgress
                                MediaLog.d("滑动播放点低于初始时长")
                            }
                            // The tip shows the target time over the total, e.g. the target 100
                            // and the duration 100 for the case above.
                            val time = (curProgress + xLength).formattedTime() + " / " + trackDuration.formattedTime()
                            showTipText(time)
                        }
                    }
                }
            }
            return mCurrPageType == MediaController.PageType.EXPAND
        }

        // Event codes not listed here are ignored. Codes 2 and 3 pause right away when the phone
        // listener reports the background.
        override fun onPlayEvent(event: Int, progress: Int, duration: Int) {
            when (event) {
                2 -> {
                    if (mPhoneListener.isInBackground()) {
                        delegate?.pausePlay()
                    }
                }
                3 -> {
                    if (mPhoneListener.isInBackground()) {
                        delegate?.pausePlay()
                    }
                    hideProgressView()
                    // Marks the controller as playing and notifies onPlayBegin. Since the loading
                    // view is hidden first, the UI is never left loading once play state is set.
                    binding.playerController.setPlayState(MediaController.PlayState.PLAY)
                    mVideoPlayCallback?.onPlayBegin()
                }
                4 -> {
                    // The outer fields are assigned explicitly because the listener's parameters
                    // shadow them.
                    this@SuperVideoPlayer.duration = duration
                    this@SuperVideoPlayer.progress = progress
                    updatePlayTime()
                    updatePlayProgress()
                    mVideoPlayCallback?.onProgress(duration, progress)
                }
                5 -> onCompletion()
                // Uses a transparent background here; the initial load in setPlayUrl uses black.
                6 -> showProgressView(true)
                7 -> hideProgressView()
                8 -> mVideoPlayCallback?.onNetDisconnect()
                9 -> mVideoPlayCallback?.onFileNotFound()
            }
        }
    }
    /**
     * Initialized after playerCompatListener, which only reads it when an event arrives, so the
     * order is harmless.
     */
    private val mPhoneListener = MediaPhoneStateListener()

    /**
     * 播放完成：停止隐藏计时并常显控制条
     */
    private fun onCompletion() {
        // Cancels any pending toggle and forces both bars visible without animation, so the end
        // state stays on screen.
        stopHideTimer(true)
        if (delegate != null) {
            val trackDuration = delegate?.getDuration() ?: 0
            binding.playerController.playFinish(trackDuration)
        }
        mVideoPlayCallback?.onPlayFinish()
        mPhoneListener.stopListen()

        // Also shows the toolbar and clears any pending hide message.
        alwaysShowController()
    }

    fun setVideoPlayCallback(videoPlayCallback: VideoPlayCallback) {
        mVideoPlayCallback = videoPlayCallback
    }

    /**
     * Use this instead of the controller's own setter so that touch handling sees the same page
     * type.
     */
    fun setPageType(pageType: MediaController.PageType) {
        binding.playerController.setPageType(pageType)
        mCurrPageType = pageType
    }

    fun forceLandscapeMode() {
        binding.playerController.forceLandscapeMode()
    }

    /**
     * The controller is marked paused even with no delegate. The flag chooses between leaving the
     * bars visible and removing them.
     */
    fun pausePlay(isShowController: Boolean) {
        if (delegate != null) delegate?.pausePlay()
        binding.playerController.setPlayState(MediaController.PlayState.PAUSE)
        stopHideTimer(isShowController)
        mPhoneListener.stopListen()
    }

    /**
     * Restarts the four-second auto-hide and resumes phone-state listening.
     */
    fun goOnPlay() {
        if (delegate != null) delegate?.resumePlay()
        binding.playerController.setPlayState(MediaController.PlayState.PLAY)
        resetHideTimer()
        mPhoneListener.startListen()
    }

    open fun onPause() {
        keepScreenOn = false
        // The bars stay visible if the video is playing or has any progress; a player still at
        // progress 0 and not playing has them removed.
        pausePlay(delegate?.isPlaying() == true || (delegate?.getCurrentProgress() ?: 0) > 0)
    }

    open fun onResume() {
        keepScreenOn = true
    }

    /**
     * Cancels the hide message and the animations, so no toggle fires after teardown.
     */
    fun onDestroy() {
        binding.playerController.setPlayState(MediaController.PlayState.PAUSE)
        stopHideTimer(true)
        delegate?.stopPlay()
    }

    /**
     * url播放
     */
    fun setPlayUrl(vodUrl: String, position: Int, header: Map<String, String>? = null) {
        // Stops the old delegate, then binds a new one into the same frame with the shared
        // listener. The old handler's pending hide is removed before it is replaced, so it cannot
        // fire later.
        delegate?.stopPlay(true)
        delegate = VideoCompatDelegate.createDelegate(context)
        delegate?.initView(binding.playerCompatFrame, playerCompatListener)
        mPhoneListener.delegate = delegate
        mHandler?.removeMessages(MSG_HIDE_CONTROLLER)
        mHandler = MyHandler(this, context)
        delegate?.let {
            mPhoneListener.stopListen()
            it.stopPlay(true)
            showProgressView(false)
            // Shows an opaque loading view and resets the controller's maximum progress before the
            // new source starts.
            binding.playerController.resetPlayMaxProgress()

            // Phone-state listening starts only when startPlay returns 0.
            if (it.startPlay(vodUrl, position, header) == 0) {
                mPhoneListener.startListen()
            }
        }
    }

    /**
     * 云视频播放
     */
    fun setPlayUrl(appId: Int, fileId: String, sign: String, position: Int, header: Map<String, String>? = null) {
        delegate?.stopPlay(true)
        delegate = VideoCompatDelegate.createDelegate(context)
        delegate?.initView(binding.playerCompatFrame, playerCompatListener)
        mPhoneListener.delegate = delegate
        mHandler?.removeMessages(MSG_HIDE_CONTROLLER)
        mHandler = MyHandler(this, context)
        delegate?.let {
            mPhoneListener.stopListen()
            it.stopPlay(true)
            showProgressView(false)
            binding.playerController.resetPlayMaxProgress()

            // Unlike the URL variant, listening starts whatever startPlay returns.
            it.startPlay(appId, fileId, sign, position, header)
            mPhoneListener.startListen()
        }
    }

    fun updateTitle(title: String) {
        binding.playerToolbar.updateTitle(title)
    }

    // 各播放器特殊操作
    abstract fun checkPlayer()

    /**
     * Runs from the superclass init block. checkPlayer therefore executes before any subclass
     * property initializers, and must not rely on them.
     */
    private fun initView() {
        // One MediaControl instance serves both bars, so their callbacks share this player's
        // state.
        binding.playerController.setMediaControl(mMediaControl)
        binding.playerToolbar.setMediaControl(mMediaControl)
        checkPlayer()
    }

    /**
     * Takes effect only on an existing delegate, so it must follow setPlayUrl. A blank path is
     * just logged.
     */
    fun setCacheFolderPath(path: String) {
        if (path.isBlank()) {
            MediaLog.d("缓存目录地址为空")
        } else {
            delegate?.setCacheFolderPath(path)
        }
    }

    /**
     * Changes only the UI: the controller shows the play state and the auto-hide restarts.
     */
    fun loadVideo() {
        resetHideTimer()
        binding.playerController.setPlayState(MediaController.PlayState.PLAY)
    }

    /**
     * 进入小窗模式时立即切换控制条显示状态
     */
    fun handleOnPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // Replaces any delayed toggle with an immediate one. Leaving picture-in-picture does
        // nothing here.
        if (isInPictureInPictureMode) {
            mHandler?.let {
                it.removeMessages(MSG_HIDE_CONTROLLER)
                it.sendEmptyMessage(MSG_HIDE_CONTROLLER)
            }
        }
    }

    /**
     * 更新播放时间
     */
    private fun updatePlayTime() {
        delegate?.let {
            val trackDuration = it.getDuration()
            val curProgress = it.getCurrentProgress()
            binding.playerController.setPlayProgressTxt(curProgress, trackDuration)
        }
    }

    /**
     * 更新播放进度
     */
    private fun updatePlayProgress() {
        delegate?.let {
            val trackDuration = it.getDuration()
            val curProgress = it.getCurrentProgress()
            val bufferProgress = it.getBufferProgress()
            // The bar is skipped while the duration is 0 or below, so it keeps its last state.
            if (trackDuration > 0) {
                binding.playerController.setProgressBar(trackDuration, curProgress, bufferProgress)
            }
        }
    }

    private fun showProgressView(isTransparentBg: Boolean) {
        binding.playerLoading.visibility = View.VISIBLE
        binding.playerLoading.setBackgroundResource(if (isTransparentBg) android.R.color.transparent else android.R.color.black)
    }

    private fun hideProgressView() {
        binding.playerLoading.visibility = View.GONE
    }

    /**
     * 手动控制右进度滑动距离显示控制
     */
    private fun showTipText(showText: String) {
        binding.playerTipText.apply {
            text = showText
            visibility = View.VISIBLE
        }
    }

    /**
     * 隐藏手动控制右进度滑动距离显示控制
     */
    private fun hideTipText() {
        binding.playerTipText.visibility = View.GONE
    }

    /**
     * The view stays VISIBLE while the exit animation runs and becomes GONE only in
     * AnimationImp.onAnimationEnd. A toggle during the animation therefore takes the hide branch
     * again.
     */
    private fun hideController(context: Context, player: SuperVideoPlayer, view: View, animResId: Int) {
        val endAnim = AnimationUtils.loadAnimation(context, animResId)
        val animImp = player.AnimationImp(view)
        endAnim.setAnimationListener(animImp)
        view.startAnimation(endAnim)
    }

    /**
     * Callers must set the view VISIBLE first; no listener is attached.
     */
    private fun showController(context: Context, view: View, animResId: Int) {
        val endAnim = AnimationUtils.loadAnimation(context, animResId)
        view.startAnimation(endAnim)
    }

    /**
     * Chooses the direction from the controller's visibility. The toolbar is flipped by its own
     * visibility, and only the show branch restarts the auto-hide timer.
     */
    protected fun showOrHideController(context: Context) {
        // 隐藏或显示控制条
        binding.playerController.let {
            if (it.visibility == View.VISIBLE) {
                hideController(context, this, it, R.anim.anim_exit_from_bottom)
                mVideoPlayCallback?.onMediaControllerHide()
            } else {
                it.visibility = View.VISIBLE
                it.clearAnimation()
                showController(context, it, R.anim.anim_enter_from_bottom)
                resetHideTimer()
                mVideoPlayCallback?.onMediaControllerShow()
            }
        }

        // 隐藏或显示标题栏
        if (isMediaToolbarAvailable) {
            binding.playerToolbar.let {
                if (it.visibility == View.VISIBLE) {
                    hideController(context, this, it, R.anim.anim_exit_from_top)
                } else {
                    it.visibility = View.VISIBLE
                    it.clearAnimation()
                    showController(context, it, R.anim.anim_enter_from_top)
                }
            }
        }
    }

    /**
     * Cancels the auto-hide and shows the bars at once with no animation.
     */
    protected fun alwaysShowController() {
        mHandler?.removeMessages(MSG_HIDE_CONTROLLER)
        binding.playerController.visibility = View.VISIBLE
        if (isMediaToolbarAvailable) {
            binding.playerToolbar.visibility = View.VISIBLE
        }
    }

    /**
     * Any earlier pending toggle is removed first, so at most one is queued, firing 4000 ms after
     * the latest call.
     */
    private fun resetHideTimer() {
        mHandler?.let {
            it.removeMessages(MSG_HIDE_CONTROLLER)
            it.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 4 * 1000)
        }
    }

    /**
     * stopHideTimer时需要保证UI时正确的
     *
     * @param isShowController 是否显示控制器
     */
    private fun stopHideTimer(isShowController: Boolean) {
        // Cancels running animations before setting visibility, so the bars end in the requested
        // state.
        mHandler?.removeMessages(MSG_HIDE_CONTROLLER)
        binding.playerController.apply {
            clearAnimation()
            visibility = if (isShowController) View.VISIBLE else View.GONE
        }
        if (isMediaToolbarAvailable) {
            binding.playerToolbar.apply {
                clearAnimation()
                visibility = if (isShowController) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Swipe seeking needs both the flag and EXPAND page type.
     */
    protected fun isTouchBackForwardAvailable(): Boolean {
        return isTouchBackForwardAvailable && mCurrPageType == MediaController.PageType.EXPAND
    }

    protected fun setTouchBackForwardAvailable(isTouchBackForwardAvailable: Boolean) {
        this.isTouchBackForwardAvailable = isTouchBackForwardAvailable
    }

    /**
     * Finishes a hide animation by removing the view from layout.
     */
    private inner class AnimationImp(val view: View) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            view.visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animation) {}
    }

    /**
     * Runs on the main looper and holds only weak references. A message is dropped if the player
     * or context has been collected.
     */
    private class MyHandler internal constructor(player: SuperVideoPlayer, context: Context) : Handler(Looper.getMainLooper()) {
        private val mPlayer: WeakReference<SuperVideoPlayer> = WeakReference(player)
        private val mContextRef: WeakReference<Context> = WeakReference(context)

        override fun handleMessage(msg: Message) {
            mPlayer.get()?.let {
                when (msg.what) {
                    MSG_HIDE_CONTROLLER -> mContextRef.get()?.let { context -> it.showOrHideController(context) }
                }
            }
        }
    }

    init {
        initView()
    }

    constructor (context: Context) : this(context, null)
    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        // The only message code; each message toggles the bars.
        private const val MSG_HIDE_CONTROLLER = 10
    }

    /**
     * Routes the controller and toolbar buttons to playback, the hide timer and the
     * VideoPlayCallback.
     */
    private inner class MediaControl : MediaController.MediaControlCallback, MediaToolbar.MediaToolbarCallback {
        override fun onPlayTurn() {
            // With no delegate the button does nothing.
            delegate?.let {
                if (it.isPlaying()) {
                    pausePlay(true)
                } else {
                    goOnPlay()
                }
            }
        }

        override fun onRateChange(rate: Float) {
            delegate?.onRateChange(rate)
        }

        /**
         * START cancels the auto-hide while the user drags, STOP restarts it, and every other
         * state seeks and refreshes the time text.
         */
        override fun onProgressTurn(state: MediaController.ProgressState, progress: Int) {
            if (delegate == null) {
                return
            }
            when (state) {
                MediaController.ProgressState.START -> mHandler?.removeMessages(MSG_HIDE_CONTROLLER)
                MediaController.ProgressState.STOP -> resetHideTimer()
                else -> {
                    delegate?.seekTo(progress)
                    updatePlayTime()
                }
            }
        }

        override fun onPageTurn() {
            mVideoPlayCallback?.onSwitchPageType()
        }

        override fun onPlaylistTurn() {
            mVideoPlayCallback?.onPlaylist()
        }

        override fun onPipTurn() {
            mVideoPlayCallback?.onSwitchPip()
        }

        /**
         * Shrinks the page type before telling the callback, so touch handling is already in
         * SHRINK mode when onBack runs.
         */
        override fun onCloseClick() {
            setPageType(MediaController.PageType.SHRINK)
            mVideoPlayCallback?.onBack()
        }
    }

    /**
     * Methods with empty defaults are optional; the others must be implemented.
     */
    interface VideoPlayCallback {
        fun onPlayBegin()

        fun onPlayFinish()

        fun onProgress(duration: Int, progress: Int)

        fun onNetDisconnect()

        fun onFileNotFound()

        fun onMediaControllerHide() {}

        fun onMediaControllerShow() {}

        fun onSwitchPageType() {}

        fun onBack()

        fun onSwitchPip() {}

        fun onPlaylist() {}
    }
}
