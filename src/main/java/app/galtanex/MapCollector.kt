/*
 * Turns each text and Q_2 pair into a display string by formatting the text with Q_2.g of the
 * pair's a field, then emits that string downstream.
 */
package app.galtanex

import app.extension.toDisplayString
import kotlinx.coroutines.flow.FlowCollector
import q1.Q_2

class MapCollector(private val downstream: FlowCollector<String>) : FlowCollector<Pair<CharSequence, Q_2>> {
    override suspend fun emit(value: Pair<CharSequence, Q_2>) {
        val result = value.first.toString().toDisplayString(Q_2.g(value.second.a))
        downstream.emit(result)
    }
}
