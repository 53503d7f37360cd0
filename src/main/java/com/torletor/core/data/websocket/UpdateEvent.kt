/*
 * Pairs a TruthStatus with a list of feed ids as a WebSocketEvent subtype.
 */
package com.torletor.core.data.websocket

import com.torletor.core.data.models.TruthStatus

data class UpdateEvent(
    val status: TruthStatus,
    val feedIds: List<String>
) : WebSocketEvent()
