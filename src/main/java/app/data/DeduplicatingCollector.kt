/*
 * Passes a value downstream only if no equal value was recorded less than window milliseconds ago,
 * keeping recent values and their times in a ring array whose next write slot is lastIndex.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class DeduplicatingCollector<T>(
    private val last: Array<Pair<T, Long>?>,
    private val window: Long,
    private val lastIndex: Ref.IntRef,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val now = System.currentTimeMillis()
        var insertionIndex: Int? = null
        for (i in last.indices) {
            val r = last[i]
            if (r != null && r.first == value) {
                val elapsed = maxOf(now - r.second, 0L)
                if (elapsed < window) {
                    return
                }
            }
            // Reached only when the matching entry is outside the window, so that entry's slot is
            // refreshed instead of using a new one.
            if (r != null && r.first == value) {
                insertionIndex = i
                break
            }
        }
        val new = value to now
        val index = if (insertionIndex != null) {
            insertionIndex
        } else if (lastIndex.element == last.size) {
            // Wraps the ring: with 64 slots and lastIndex at 64, the value goes to slot 0 and the
            // next new value to slot 1.
            lastIndex.element = 1
            0
        } else {
            lastIndex.element++
        }
        last[index] = new
        downstream.emit(value)
    }
}
