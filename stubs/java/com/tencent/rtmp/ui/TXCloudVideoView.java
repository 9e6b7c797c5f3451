// Stand-in for Tencent LiteAV's com.tencent.rtmp.ui.TXCloudVideoView (served only as native Arm code): the surface a
// TXVodPlayer renders into. The stand-in player decodes nothing, so this stays a black frame.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
