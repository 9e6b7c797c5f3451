// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXVodPlayer (served only as native Arm code). It decodes no video:
// startPlay reads the source's length from its metadata (off the main thread), and playback is a clock from the
// start time at the set rate. Events go to the listener on the main thread with the SDK's codes: 2013 prepared,
// 2004 play begin, 2003 first frame, 2005 progress each second (EVT_PLAY_PROGRESS_MS, EVT_PLAY_DURATION_MS,
// EVT_PLAYABLE_DURATION_MS), 2006 end, -2303 source not found, -2301 cloud file lookup failed (no cloud service
// here). A length that cannot be read is 0: the clock then runs until stopped.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.util.Collections;
import java.util.Map;

public class TXVodPlayer {
    private static final int PREPARED = 2013, PLAY_BEGIN = 2004, FIRST_FRAME = 2003, PROGRESS = 2005, END = 2006;
    private static final int NET_DISCONNECT = -2301, FILE_NOT_FOUND = -2303;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private TXCloudVideoView playerView;
    private boolean autoPlay = true;
    private boolean hardwareDecode;
    private int renderMode;
    private float startTime;
    private float rate = 1f;
    /** Bumped on every start and stop, so work begun for an earlier source is dropped. */
    private int generation;
    private boolean prepared;
    private boolean begun;
    private boolean playing;
    private long durationMs;
    private long positionMs;

    public TXVodPlayer(Context context) {
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Seconds into the source where the next startPlay begins. */
    public void setStartTime(float seconds) {
        startTime = seconds;
    }

    /** Returns 0 when the start was taken, -1 for an empty url. */
    public int startPlay(String url) {
        if (url == null || url.trim().isEmpty()) {
            return -1;
        }
        final int gen = restart();
        final Map<String, String> headers = config.headers;
        new Thread(() -> {
            long length = readDurationMs(url, headers);
            handler.post(() -> {
                if (gen != generation) {
                    return;
                }
                if (length < 0) {
                    event(FILE_NOT_FOUND, "file not found: " + url);
                } else {
                    prepare(length);
                }
            });
        }).start();
        return 0;
    }

    /** The file's url would come from the cloud VOD service, which the stand-in cannot reach. */
    public int startPlay(TXPlayerAuthBuilder auth) {
        final int gen = restart();
        handler.post(() -> {
            if (gen == generation) {
                event(NET_DISCONNECT, "cannot fetch play info of file " + auth.fileId);
            }
        });
        return 0;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!prepared || playing || (durationMs > 0 && positionMs >= durationMs)) {
            return;
        }
        if (!begun) {
            begin();
            return;
        }
        playing = true;
        handler.postDelayed(tick, 1000);
    }

    public int stopPlay(boolean clearLastFrame) {
        restart();
        return 0;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    /** Jumps to the given second, kept within the source's length. */
    public void seek(int seconds) {
        positionMs = Math.max(0, seconds * 1000L);
        if (durationMs > 0) {
            positionMs = Math.min(positionMs, durationMs);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getDuration() {
        return durationMs / 1000f;
    }

    public float getCurrentPlaybackTime() {
        return positionMs / 1000f;
    }

    /** Nothing is streamed, so the whole known length counts as buffered. */
    public float getBufferDuration() {
        return durationMs / 1000f;
    }

    private int restart() {
        handler.removeCallbacks(tick);
        prepared = begun = playing = false;
        durationMs = 0;
        positionMs = (long) (startTime * 1000);
        startTime = 0;
        return ++generation;
    }

    private void prepare(long length) {
        prepared = true;
        durationMs = length;
        if (length > 0) {
            positionMs = Math.min(positionMs, length);
        }
        event(PREPARED, "prepared");
        if (autoPlay) {
            begin();
        }
    }

    private void begin() {
        begun = playing = true;
        event(PLAY_BEGIN, "play begin");
        event(FIRST_FRAME, "first frame");
        handler.postDelayed(tick, 1000);
    }

    private void tick() {
        if (!playing) {
            return;
        }
        positionMs += (long) (1000 * rate);
        boolean ended = durationMs > 0 && positionMs >= durationMs;
        if (ended) {
            positionMs = durationMs;
        }
        Bundle progress = new Bundle();
        progress.putInt("EVT_PLAY_PROGRESS_MS", (int) positionMs);
        progress.putInt("EVT_PLAY_DURATION_MS", (int) durationMs);
        progress.putInt("EVT_PLAYABLE_DURATION_MS", (int) durationMs);
        send(PROGRESS, "progress", progress);
        if (ended) {
            playing = false;
            event(END, "play end");
        } else if (playing) {
            handler.postDelayed(tick, 1000);
        }
    }

    private void event(int code, String message) {
        send(code, message, new Bundle());
    }

    private void send(int code, String message, Bundle param) {
        param.putString("EVT_MSG", message);
        if (TXLiveBase.consoleEnabled) {
            Log.d("TXVodPlayer", code + " " + message);
        }
        if (listener != null) {
            listener.onPlayEvent(this, code, param);
        }
    }

    /** The length in ms from the source's metadata: 0 when it gives none, -1 when a local file is missing. */
    private static long readDurationMs(String url, Map<String, String> headers) {
        Uri uri = Uri.parse(url);
        boolean remote = uri.getScheme() != null && uri.getScheme().startsWith("http");
        String path = remote ? url : uri.getPath() != null ? uri.getPath() : url;
        if (!remote && !new File(path).exists()) {
            return -1;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (remote) {
                retriever.setDataSource(url, headers != null ? headers : Collections.emptyMap());
            } else {
                retriever.setDataSource(path);
            }
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms != null ? Long.parseLong(ms) : 0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing was opened
            }
        }
    }
}
