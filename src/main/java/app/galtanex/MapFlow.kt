/*
 * Adapts an upstream flow of text and Q_2 pairs into a flow of strings by collecting it through
 * MapCollector.
 */
package app.galtanex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import q1.Q_2

class MapFlow(private val upstream: Flow<Pair<CharSequence, Q_2>>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(MapCollector(collector))
    }
}
