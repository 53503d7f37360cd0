/*
 * Subscribes the inbox to the socket client's event stream. Only chat events pass the filter, and
 * each one is fed into the model's chat state until the stream ends.
 */
package com.torletor.app.features.messaging.inbox

import kotlinx.coroutines.CoroutineScope
import socket.WebSocketClient

internal class InboxEventCollectorLambda(
    private val socketClient: WebSocketClient,
    private val model: InboxViewModel,
) {
    suspend fun invoke(scope: CoroutineScope) {
        InboxEventFlow(socketClient.events)
            .collect(InboxChatUpdateCollector(model))
    }
}
