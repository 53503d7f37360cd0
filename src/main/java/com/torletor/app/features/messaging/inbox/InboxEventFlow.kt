/*
 * Presents an untyped flow as a flow of chat events. Each collect subscribes to the source again
 * and routes every value through a collector that drops all non-chat values.
 */
package com.torletor.app.features.messaging.inbox

import com.torletor.app.data.websocket.SocketEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InboxEventFlow(
    private val flow: Flow<Any?>,
) : Flow<SocketEvent.ChatEvent> {
    override suspend fun collect(collector: FlowCollector<SocketEvent.ChatEvent>) {
        flow.collect(InboxFilteredCollector(collector))
    }
}
