/*
 * Sits between the raw socket flow and the chat-event collector. The type check in emit both
 * filters and casts, so null and other values are discarded without error.
 */
package com.torletor.app.features.messaging.inbox

import com.torletor.app.data.websocket.SocketEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only chat events from the socket.
internal class InboxFilteredCollector(
    private val downstream: FlowCollector<SocketEvent.ChatEvent>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SocketEvent.ChatEvent) {
            downstream.emit(value)
        }
    }
}
