/*
 * Awaits a Deferred and returns null whenever await throws, cancellation included.
 */
package app.extension

import kotlinx.coroutines.Deferred

@Suppress("Detekt.TooGenericExceptionCaught")
internal suspend inline fun <T> Deferred<T>.awaitSafely(): T? {
    return try {
        await()
    } catch (throwable: Throwable) {
        null
    }
}
