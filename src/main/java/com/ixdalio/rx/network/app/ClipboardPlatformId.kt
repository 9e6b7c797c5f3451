package com.ixdalio.rx.network.app

import com.squareup.moshi.JsonClass

/**
 * A platform id copied to the clipboard as JSON, e.g. {"webPlatformId":69}. Read by
 * ClipboardPlatformIdJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ClipboardPlatformId(val webPlatformId: Int)
