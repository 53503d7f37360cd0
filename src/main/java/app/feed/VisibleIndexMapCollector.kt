/*
 * Replaces the shared map's contents on each emission, marking every emitted index true.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector

internal class VisibleIndexMapCollector<T>(
    private val map: HashMap<Int, Boolean>
) : FlowCollector<T> {
    override suspend fun emit(visible: T) {
        map.clear()
        for (idx in visible as List<Int>) {
            map[idx] = true
        }
    }
}
