package com.ixdalio.rx.x5

import java.security.MessageDigest

/**
 * 以 url 等字符串的 MD5（32 位小写十六进制）作缓存文件名
 */
object Md5Tool {
    fun hashKey(key: String): String =
        MessageDigest.getInstance("MD5").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
}
