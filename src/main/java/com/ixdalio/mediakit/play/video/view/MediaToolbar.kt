/*
 * A toolbar view that inflates its layout into itself, shows a title, and passes close-button taps
 * to a callback supplied later through setMediaControl; the two open text views are exposed for
 * the host to wire up.
 */
package com.ixdalio.mediakit.play.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ixdalio.mediakit.databinding.ViewMediaToolbarBinding

class MediaToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface MediaToolbarCallback {
        fun onCloseClick()
    }

    private val binding: ViewMediaToolbarBinding
    /**
     * Null until setMediaControl is called, so taps on close before then do nothing.
     */
    private var mMediaToolbarCallback: MediaToolbarCallback? = null
    /**
     * Exposed so callers attach their own listeners or visibility; this class sets nothing on
     * openKeynote or openAudio.
     */
    val openKeynote: TextView
    val openAudio: TextView

    init {
        binding = ViewMediaToolbarBinding.inflate(LayoutInflater.from(context), this, true)
        openKeynote = binding.mediaToolbarOpenKeynote
        openAudio = binding.mediaToolbarOpenAudio
        initView()
    }

    fun setMediaControl(mediaControl: MediaToolbarCallback) {
        this.mMediaToolbarCallback = mediaControl
    }

    private fun initView() {
        binding.mediaToolbarClose.setOnClickListener {
            mMediaToolbarCallback?.onCloseClick()
        }
    }

    fun updateTitle(title: String) {
        binding.mediaToolbarTitle.text = title
    }
}
