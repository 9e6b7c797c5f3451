package com.ixdalio.rx.tangrammodule.lifecycle

import io.reactivex.ObservableTransformer
import io.reactivex.subjects.BehaviorSubject

/**
 * Passes on the host's lifecycle steps; bindUntil ends a stream at the given step.
 */
class LifeCycleProviderImpl(val kind: ActivityLFEvent) {
    private val events = BehaviorSubject.create<ActivityLFEvent>()

    fun emitNext(event: ActivityLFEvent) {
        events.onNext(event)
    }

    fun <T> bindUntil(event: ActivityLFEvent): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream.takeUntil(events.filter { it == event }) }
}
