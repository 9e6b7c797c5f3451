// Stand-in for the Baidu face SDK's FaceSDKManager (not served: a licensed outside SDK with native
// code). It keeps the liveness settings the app writes, and its licence check refuses: no licence
// can be verified here (the app passes a placeholder), so liveness capture never starts.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.util.Log;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    /** Checks the licence; the stand-in refuses every licence, so the SDK stays unusable. */
    public void initialize(Context context, String licenseId, String licenseFileName) {
        Log.w("FaceSDKManager", "licence " + licenseId + " (" + licenseFileName + ") refused");
    }

    /** Whether initialize accepted a licence: never, in this stand-in. */
    public boolean isLicenseValid() {
        return false;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
