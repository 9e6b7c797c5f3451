package com.ixdalio.mediakit

/**
 * switchPlayerType saves the ordinal, so keep this order and add new types at the end.
 */
enum class PlayerType {
    Tencent, // 腾讯点播
    Web, // 网页播放器
    OpenUniversity // 开大播放器
}
