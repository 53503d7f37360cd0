/*
 * Pairs a FeedUpdatedPayload with a list of feed ids as a WebSocketEvent subtype.
 */
package com.torletor.core.data.websocket

import com.torletor.core.data.models.FeedUpdatedPayload

data class FeedUpdatedEvent(
    val payload: FeedUpdatedPayload,
    val feedIds: List<String>
) : WebSocketEvent()
