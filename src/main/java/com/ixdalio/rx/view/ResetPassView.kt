package com.ixdalio.rx.view

/**
 * The screen that ResetPassController serves (ResetPassActivity). The controller answers through
 * the listener of each call, so the screen adds no members here.
 */
interface ResetPassView
