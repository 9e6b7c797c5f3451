// Stand-in for the Baidu face SDK's FaceStatusEnum (not served): the capture outcomes the app
// handles, and Error_LicenseRefused, which the stand-in reports because its licence check refuses.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout,
    Error_LicenseRefused
}
