package push

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The data of every push message the app receives, for the parts of the app that react to pushes
 * while running (the messaging service hands each message in through [onPushReceived]).
 */
@Singleton
class PushNotificationRepository @Inject constructor() {
    private val mutablePushes = MutableSharedFlow<Map<String, String>>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** Received pushes, from the moment of collecting on; nothing is replayed. */
    val pushes: SharedFlow<Map<String, String>> = mutablePushes

    /** Ids of the status placeholders that pushes name (a publish or media result). */
    val placeholderIds: Flow<String> = pushes.mapNotNull { it[KEY_PLACEHOLDER_ID] }

    fun onPushReceived(data: Map<String, String>) {
        mutablePushes.tryEmit(data)
    }

    companion object {
        const val KEY_PLACEHOLDER_ID = "status_placeholder_id"
    }
}
