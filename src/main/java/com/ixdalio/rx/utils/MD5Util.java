package com.ixdalio.rx.utils;

import com.ixdalio.rx.network.Util;

public class MD5Util {

    /**
     * MD5 of the UTF-8 bytes of text, as 32 lowercase hex digits.
     */
    public static String getMD5(String text) {
        return Util.md5(text);
    }
}
