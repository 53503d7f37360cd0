package sytato

import app.predictions.usecase.FetchPredictionStatuses
import app.predictions.usecase.PredictionPagingSource
import app.timeline.TimelineFetcher
import app.usecase.groups.GetGroup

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
)
