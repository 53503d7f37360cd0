/*
 * Carries a single Notification as a WebSocketEvent subtype with value equality.
 */
package com.torletor.core.data.websocket

import com.torletor.core.data.models.Notification

data class NotificationEvent(
    val notification: Notification
) : WebSocketEvent()
