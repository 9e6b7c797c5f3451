// Stand-in for the Baidu face SDK's liveness screen (not served). With no valid licence (the
// stand-in FaceSDKManager refuses every one) it captures nothing: when shown it reports
// Error_LicenseRefused with its message to the callback and shows that message until the user
// leaves.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    /** Receives the outcome of a capture. */
    public interface OnLivenessCallBack {
        void onLivenessComplete(FaceStatusEnum status, String message, String base64Image);
    }

    public static final String LICENSE_REFUSED_MESSAGE = "人脸识别授权失败，无法采集人脸";

    /** True once a liveness capture has completed. */
    protected boolean mIsCompletion = false;
    protected OnLivenessCallBack onLivenessCallBack;
    private TextView messageView;
    private boolean reported = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageView = new TextView(this);
        messageView.setGravity(Gravity.CENTER);
        setContentView(messageView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!reported && !FaceSDKManager.getInstance().isLicenseValid()) {
            reported = true;
            messageView.setText(LICENSE_REFUSED_MESSAGE);
            onLivenessCompletion(FaceStatusEnum.Error_LicenseRefused, LICENSE_REFUSED_MESSAGE, null);
        }
    }

    /** Hands the outcome to the callback, with the best image of the map (none without a capture). */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        if (onLivenessCallBack != null) {
            String image = base64ImageMap == null || base64ImageMap.isEmpty() ? null : base64ImageMap.values().iterator().next();
            onLivenessCallBack.onLivenessComplete(status, message, image);
        }
    }
}
