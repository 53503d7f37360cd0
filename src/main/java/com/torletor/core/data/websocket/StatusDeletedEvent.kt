package com.torletor.core.data.websocket

/**
 * A status was deleted; the payload is the deleted status's id as the server sent it.
 */
data class StatusDeletedEvent(val statusId: String) : WebSocketEvent()

/**
 * The user's content filters changed, so filtered timelines must be fetched again.
 */
data object FiltersChangedEvent : WebSocketEvent()
