package app.timeline.components

import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState as StatusState
import com.torletor.core.data.models.predictions.PredictionStatus

/**
 * Converts a StatusState to a PredictionStatus.
 *
 * This function casts the StatusState to an AdResultItem.
 *
 * @return The PredictionStatus representation of the StatusState, or null if the status has no prediction.
 */
fun StatusState.toPredictionStatus(): PredictionStatus? {
    // The receiver must be an AdResultItem; any other StatusState throws ClassCastException here.
    val adResultItem = this as AdResultItem
    val status = adResultItem.status

    // Get the prediction from the status
    val prediction = status.prediction ?: return null
    val sportingEvent = status.sportingEvent

    return PredictionStatus(
        id = status.id,
        repliesCount = adResultItem.repliesCount(),
        reblogsCount = adResultItem.reblogsCount(),
        uri = status.uri ?: "",
        url = status.url ?: "",
        reblogged = adResultItem.reblogged(),
        content = status.content,
        group = status.group,
        prediction = prediction,
        sportingEvent = sportingEvent
    )
}
