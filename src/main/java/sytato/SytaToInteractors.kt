package sytato

import app.predictions.usecase.FetchPredictionStatuses
import app.predictions.usecase.PredictionPagingSource
import app.timeline.TimelineFetcher
import app.usecase.groups.GetGroup
import conversations.ConversationSource

/**
 * A collection of interactors for the prediction group screen.
 */
class SytaToInteractors(
    val fetchSytaToTimeline: FetchSytaToTimeline,
    val fetchSytaToTimelineNext: FetchSytaToTimelineNext,
    val fetchPredictionStatuses: FetchPredictionStatuses,
    val getTimelineById: TimelineFetcher,
    val getGroup: GetGroup,
    val observePredictionStatusUpdates: PredictionPagingSource
) {
    /** The group itself. */
    suspend fun group(groupId: String) = getGroup(groupId)

    /** The group's conversations as stored (the first page and the next ones land there). */
    fun getAllPredictionsConversation(source: ConversationSource) = getTimelineById.observeTimeline(source.timelineId)

    /** Re-truths and reply counts of the markets, as the predictions repository reports them. */
    fun observePredictionEvents() = observePredictionStatusUpdates.getPagingSource()
}
