// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXPlayerAuthBuilder (served only as native Arm code): the cloud
// VOD file to play (appId, fileId, signature), given to TXVodPlayer.startPlay.
package com.tencent.rtmp;

public class TXPlayerAuthBuilder {
    int appId;
    String fileId;
    String sign;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
