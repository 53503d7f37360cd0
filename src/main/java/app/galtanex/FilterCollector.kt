/*
 * Passes a pair downstream only when Q_2.e of its second element's a field returns zero, and drops
 * every other pair.
 */
package app.galtanex

import kotlinx.coroutines.flow.FlowCollector
import q1.Q_2

class FilterCollector(private val downstream: FlowCollector<Pair<CharSequence, Q_2>>) : FlowCollector<Pair<CharSequence, Q_2>> {
    override suspend fun emit(value: Pair<CharSequence, Q_2>) {
        if (Q_2.e(value.second.a) == 0) {
            downstream.emit(value)
        }
    }
}
