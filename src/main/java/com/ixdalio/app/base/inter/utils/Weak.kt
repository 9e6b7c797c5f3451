package com.ixdalio.app.base.inter.utils

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that holds its value through a WeakReference, so the owner does not keep it
 * alive.
 */
class Weak<T : Any> : ReadWriteProperty<Any?, T?> {
    private var reference = WeakReference<T>(null)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}
