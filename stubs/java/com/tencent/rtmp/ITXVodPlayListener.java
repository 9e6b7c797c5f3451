// Stand-in for Tencent LiteAV's com.tencent.rtmp.ITXVodPlayListener (served only as native Arm code): the VOD
// player's event callbacks (event code plus a Bundle with EVT_MSG and, for progress, the *_MS values).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
