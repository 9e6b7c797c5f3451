package com.ixdalio.rx.network.ad

/**
 * Ignores both arguments and returns Unit; visible inside this module (ApiAd's default error callback).
 */
internal val CategoryAdCallback = { _: Int, _: String -> }
