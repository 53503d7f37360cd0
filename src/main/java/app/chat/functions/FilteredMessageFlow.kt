/*
 * Narrows an untyped flow to its ConnectionEvent items: each collection of this flow collects the
 * source once, forwards matching values and silently drops everything else.
 */
package app.chat.functions

import com.torletor.core.data.websocket.ConnectionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredMessageFlow(private val source: Flow<Any?>) : Flow<ConnectionEvent> {
    override suspend fun collect(collector: FlowCollector<ConnectionEvent>) {
        source.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                if (value is ConnectionEvent) {
                    collector.emit(value)
                }
            }
        })
    }
}
