// Stand-in for the Baidu face SDK's utils.Base64Utils (not served): Base64 decoding with android.util.Base64 flags.
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public class Base64Utils {
    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }
}
