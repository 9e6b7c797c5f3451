/*
 * A player control bar that inflates view_media_controller into itself. It forwards taps and
 * seek-bar drags to one MediaControlCallback, and the player feeds state back through
 * setProgressBar, setPlayState and playFinish. It records the furthest progress seen in
 * maxProgress; with fastForwardLimit on, a user drag is clamped to that value. Which optional
 * buttons show depends on pageType together with the speed and playlist flags, so setPageType is
 * re-run whenever a flag changes.
 */
package com.ixdalio.mediakit.play.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixdalio.mediakit.R;
import com.ixdalio.mediakit.play.video.util.TCUtilsKt;

/**
 * 播放控制条：播放/暂停、进度条与时间、倍速、选集、小窗、全屏切换。
 * 点击与拖动交给 MediaControlCallback（SuperVideoPlayer）处理，进度由播放器回填。
 */
public class MediaController extends FrameLayout {

    public enum PageType {SHRINK, EXPAND}

    public enum PlayState {PLAY, PAUSE}

    /** 拖动进度条：开始、拖动中、松手 */
    public enum ProgressState {START, DOING, STOP}

    public interface MediaControlCallback {
        void onPlayTurn();

        void onRateChange(float rate);

        void onProgressTurn(ProgressState state, int progress);

        void onPageTurn();

        void onPlaylistTurn();

        void onPipTurn();
    }

    /** 倍速依次切换 */
    private static final float[] RATES = {1f, 1.25f, 1.5f, 2f};

    private final ImageView playBtn;
    private final ImageView pauseBtn;
    private final TextView timePos;
    private final TextView timeDuration;
    private final SeekBar progressView;
    private final TextView speedView;
    private final TextView playlistView;
    private final ImageView pipView;
    private final ImageView expandView;

    /**
     * Null until setMediaControl is called; every listener checks it, so taps before then do
     * nothing.
     */
    private MediaControlCallback callback;
    private PageType pageType = PageType.SHRINK;
    private boolean playSpeedEnable;
    private boolean playlistEnable;
    /** 开启后不能拖过已播放到的最远进度（maxProgress） */
    private boolean fastForwardLimit;
    /**
     * Furthest progress reported by playback or at finish, in the seek bar's units. Only
     * resetPlayMaxProgress lowers it.
     */
    private int maxProgress;
    /**
     * Index into RATES, starting at 0, which is 1x.
     */
    private int rateIndex;
    /**
     * True from the start to the end of a user drag. While it is set, setProgressBar leaves the
     * thumb where the user put it.
     */
    private boolean dragging;

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout to this view, so the findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.view_media_controller, this, true);
        playBtn = findViewById(R.id.play_btn);
        pauseBtn = findViewById(R.id.pause);
        timePos = findViewById(R.id.time_pos);
        timeDuration = findViewById(R.id.time_duration);
        progressView = findViewById(R.id.media_controller_progress);
        speedView = findViewById(R.id.media_controller_speed);
        playlistView = findViewById(R.id.media_controller_playlist);
        pipView = findViewById(R.id.media_controller_pip);
        expandView = findViewById(R.id.media_controller_expand);

        // The centre play button and the bar's play/pause button share one handler; the callback
        // decides whether to play or pause.
        OnClickListener playTurn = v -> {
            if (callback != null) callback.onPlayTurn();
        };
        playBtn.setOnClickListener(playTurn);
        pauseBtn.setOnClickListener(playTurn);
        speedView.setOnClickListener(v -> {
            // Cycles through RATES and wraps around. From 2x at index 3, (3+1)%4 gives 0, which is
            // back to 1x. The label is the float followed by X, such as 1.25X or 1.0X.
            rateIndex = (rateIndex + 1) % RATES.length;
            speedView.setText(RATES[rateIndex] + "X");
            if (callback != null) callback.onRateChange(RATES[rateIndex]);
        });
        playlistView.setOnClickListener(v -> {
            if (callback != null) callback.onPlaylistTurn();
        });
        pipView.setImageResource(R.drawable.ic_picture_in_picture);
        pipView.setOnClickListener(v -> {
            if (callback != null) callback.onPipTurn();
        });
        expandView.setImageResource(R.drawable.ic_vod_fullscreen);
        expandView.setOnClickListener(v -> {
            if (callback != null) callback.onPageTurn();
        });
        progressView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                if (callback != null) callback.onProgressTurn(ProgressState.START, seekBar.getProgress());
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made in code by setProgressBar or playFinish are ignored, so they do not
                // echo back to the callback.
                if (!fromUser) {
                    return;
                }
                // For example, with maxProgress at 120, a drag to 300 puts the thumb back at 120
                // and reports 120.
                if (fastForwardLimit && progress > maxProgress) {
                    seekBar.setProgress(maxProgress);
                    progress = maxProgress;
                }
                // Time labels follow the drag as it moves, using the bar's max as the duration.
                setPlayProgressTxt(progress, seekBar.getMax());
                if (callback != null) callback.onProgressTurn(ProgressState.DOING, progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                // Reports the thumb's final position, which was already clamped during the drag.
                if (callback != null) callback.onProgressTurn(ProgressState.STOP, seekBar.getProgress());
            }
        });
        // Starts paused and collapsed, so the initial icons and visibility match the field
        // defaults.
        setPlayState(PlayState.PAUSE);
        setPageType(PageType.SHRINK);
    }

    public void setMediaControl(MediaControlCallback callback) {
        this.callback = callback;
    }

    /** PLAY 显示暂停键并隐藏中间的播放键，PAUSE 相反 */
    public void setPlayState(PlayState state) {
        boolean play = state == PlayState.PLAY;
        pauseBtn.setImageResource(play ? R.drawable.ic_vod_pause_normal : R.drawable.ic_vod_play_normal);
        playBtn.setVisibility(play ? GONE : VISIBLE);
    }

    /** 播完：进度停在末尾，回到可重新播放的状态 */
    public void playFinish(int duration) {
        // Sets the max first, so setting the progress to duration is not clamped by an older,
        // smaller max.
        progressView.setMax(duration);
        progressView.setProgress(duration);
        maxProgress = Math.max(maxProgress, duration);
        setPlayProgressTxt(duration, duration);
        setPlayState(PlayState.PAUSE);
    }

    /** 倍速、选集、小窗只在全屏（EXPAND）时显示 */
    public void setPageType(PageType pageType) {
        this.pageType = pageType;
        boolean expand = pageType == PageType.EXPAND;
        // The enable flags are read only here; the setters below re-run this method to apply them.
        speedView.setVisibility(expand && playSpeedEnable ? VISIBLE : GONE);
        playlistView.setVisibility(expand && playlistEnable ? VISIBLE : GONE);
        pipView.setVisibility(expand ? VISIBLE : GONE);
    }

    /** 强制横屏时不再提供全屏切换 */
    public void forceLandscapeMode() {
        expandView.setVisibility(GONE);
    }

    /** 换片源时清除已播放到的最远进度 */
    public void resetPlayMaxProgress() {
        maxProgress = 0;
    }

    /** 时间为秒 */
    public void setPlayProgressTxt(int progress, int duration) {
        timePos.setText(TCUtilsKt.formattedTime(progress));
        timeDuration.setText(TCUtilsKt.formattedTime(duration));
    }

    /** 拖动中不覆盖用户拖到的位置；最远进度随播放前进 */
    public void setProgressBar(int duration, int progress, int bufferProgress) {
        // Sets the max before the progress, so a new duration does not clip the progress.
        progressView.setMax(duration);
        if (!dragging) {
            progressView.setProgress(progress);
        }
        // The buffered position is shown as the secondary progress and is updated even during a
        // drag.
        progressView.setSecondaryProgress(bufferProgress);
        // Raised from the playback position, not the thumb, and this happens during a drag too.
        maxProgress = Math.max(maxProgress, progress);
    }

    public void setPlaySpeedEnable(boolean enable) {
        playSpeedEnable = enable;
        // Re-applies the current page type, so the speed button shows or hides immediately.
        setPageType(pageType);
    }

    public void setPlaylistEnable(boolean enable) {
        playlistEnable = enable;
        setPageType(pageType);
    }

    public void hideProgressBar() {
        progressView.setVisibility(GONE);
    }

    public boolean getFastForwardLimit() {
        return fastForwardLimit;
    }

    public void setFastForwardLimit(boolean fastForwardLimit) {
        // Takes effect on the next user change of the bar; a thumb already past maxProgress is not
        // moved back.
        this.fastForwardLimit = fastForwardLimit;
    }

    public SeekBar getProgressView() {
        return progressView;
    }
}
