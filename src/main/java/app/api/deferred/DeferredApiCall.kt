package app.api.deferred

import kotlinx.coroutines.Deferred

internal data class DeferredApiCall<T : Any>(val deferred: Deferred<T>) {
    companion object {
        /**
         * Extension form, so a Deferred can be wrapped at the end of a call chain instead of being
         * passed to the constructor.
         */
        fun <T : Any> Deferred<T>.fromDeferred(): DeferredApiCall<T> =
            DeferredApiCall(this)
    }
}
