package com.torletor.app.common.push

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Hands the data of every push message the messaging service receives to those in the app that
 * react to pushes (whether or not a notification was shown for it).
 */
class PushNotificationRepository {
    private val received = MutableSharedFlow<Map<String, String>>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** The data maps of the pushes received from now on. */
    val pushes: SharedFlow<Map<String, String>> = received.asSharedFlow()

    /** Ids of the status placeholders that pushes name (a publish or media result). */
    val placeholderIds: Flow<String> = pushes.mapNotNull { it[KEY_PLACEHOLDER_ID] }

    fun onPushReceived(data: Map<String, String>) {
        received.tryEmit(data.toMap())
    }

    companion object {
        const val KEY_PLACEHOLDER_ID = "status_placeholder_id"
    }
}
