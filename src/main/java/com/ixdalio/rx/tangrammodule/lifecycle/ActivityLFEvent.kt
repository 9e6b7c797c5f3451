package com.ixdalio.rx.tangrammodule.lifecycle

/**
 * The lifecycle steps of the host screen; ACTIVITY_LIFECYCLE names the kind of provider.
 */
enum class ActivityLFEvent {
    ACTIVITY_LIFECYCLE, CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
