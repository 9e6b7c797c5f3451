// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXVodPlayConfig (served only as native Arm code): request headers
// and cache settings handed to TXVodPlayer.setConfig. The stand-in player downloads nothing, so the cache
// settings are only kept.
package com.tencent.rtmp;

import java.util.Map;

public class TXVodPlayConfig {
    Map<String, String> headers;
    String cacheFolderPath;
    int maxCacheItems;

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }
}
