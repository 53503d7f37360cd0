/*
 * Wraps an upstream flow of text and Q_2 pairs so that each collection goes through
 * FilterCollector, which drops the pairs that fail its check.
 */
package app.galtanex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import q1.Q_2

class FilterFlow(private val upstream: Flow<Pair<CharSequence, Q_2>>) : Flow<Pair<CharSequence, Q_2>> {
    override suspend fun collect(collector: FlowCollector<Pair<CharSequence, Q_2>>) {
        upstream.collect(FilterCollector(collector))
    }
}
