/*
 * Wraps a coroutine Deferred in a data class; fromDeferred builds one.
 */
package app.api.deferred

import kotlinx.coroutines.Deferred

data class DeferredApiCall<T>(val deferred: Deferred<T>) {
    companion object {
        fun <T> Deferred<T>.fromDeferred(): DeferredApiCall<T> =
            DeferredApiCall(this)
    }
}
