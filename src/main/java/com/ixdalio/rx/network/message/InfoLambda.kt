/*
 * Singleton function taking a code and a message that does nothing with either.
 */
package com.ixdalio.rx.network.message

internal object InfoLambda : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
    }

}
