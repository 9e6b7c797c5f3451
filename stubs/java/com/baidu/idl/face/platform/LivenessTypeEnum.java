// Stand-in for the Baidu face SDK's LivenessTypeEnum (not served): the liveness action the app asks for.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye
}
