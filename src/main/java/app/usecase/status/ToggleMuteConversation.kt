/*
 * Flips a status's mute state through the timeline repository: isMuted is the current state, so
 * true unmutes and false mutes, and the repository's result is returned as is.
 */
package app.usecase.status

import app.support2.TruthResult
import com.torletor.core.data.models.TruthStatus
import timeline.TimelineRepository

class ToggleMuteConversation(private val timelineRepository: TimelineRepository) {

    suspend fun execute(
        statusId: String,
        isMuted: Boolean
    ): TruthResult<TruthStatus> {
        return if (isMuted) {
            timelineRepository.unMuteStatus(statusId)
        } else {
            timelineRepository.muteStatus(statusId)
        }
    }
}
