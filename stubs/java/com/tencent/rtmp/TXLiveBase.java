// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLiveBase (served only as native Arm code): the SDK-wide switch
// for its console log; the stand-in TXVodPlayer logs its events only while it is on.
package com.tencent.rtmp;

public class TXLiveBase {
    static boolean consoleEnabled;

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }
}
