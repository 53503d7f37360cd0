package app.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

/**
 * Returns a flow that emits the same element only if the last emission was before
 * the specified [window] in milliseconds.
 *
 * This uses a non-blocking approach to dedupe elements using an internal cache of size 64.
 */
fun <T> Flow<T>.deduplicate(window: Long): Flow<T> = deduplicateFlow(window)

private fun <T> Flow<T>.deduplicateFlow(window: Long): Flow<T> = flow {
    // Built inside flow {}, so every collection gets its own 64-slot table of (value, last
    // emission time) and write cursor.
    val last = arrayOfNulls<Pair<T, Long>?>(64)
    val lastIndex = Ref.IntRef()
    collect(DeduplicatingCollector(last, window, lastIndex, this))
}
