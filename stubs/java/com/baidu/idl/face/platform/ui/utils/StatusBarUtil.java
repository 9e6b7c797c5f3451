// Stand-in for the Baidu face SDK's ui.utils.StatusBarUtil (not served): the leaf library's helper plus light icons.
package com.baidu.idl.face.platform.ui.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil extends com.leaf.library.StatusBarUtil {
    /** Light status bar icons, for dark or image backgrounds. */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
