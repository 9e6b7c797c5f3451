// Stand-in for the Baidu face SDK's FaceConfig (not served): the liveness and quality settings as
// FaceLinvenessConfig sets them; the stand-in SDK only keeps them.
package com.baidu.idl.face.platform;

import java.util.List;

public class FaceConfig {
    public List<LivenessTypeEnum> livenessTypeList;
    public boolean isLivenessRandom;
    public float blurnessValue;
    public float brightnessValue;
    public int cropFaceValue;
    public int headPitchValue;
    public int headRollValue;
    public int headYawValue;
    public int livenessRandomCount;
    public float notFaceValue;
    public float occlusionValue;
    public boolean isCheckFaceQuality;
    public int faceDecodeNumberOfThreads;
}
