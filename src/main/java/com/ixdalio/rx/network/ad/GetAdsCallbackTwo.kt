package com.ixdalio.rx.network.ad

/**
 * Ignores both arguments and returns Unit; visible inside this module (ApiAd's default error callback).
 */
internal val GetAdsCallbackTwo = { _: Int, _: String -> }
