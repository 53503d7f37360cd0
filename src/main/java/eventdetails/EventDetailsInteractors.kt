/*
 * Bundles the dependencies the event details code works with into one data class, so they can be
 * passed around as a single value. Conversations are read through the same TimelineFetcher that
 * serves timelines by id, reached under a second name.
 */
package eventdetails

import app.cdna.CheckCdnaAuthRequired
import app.cdna.CheckCdnaOnboardingRequired
import app.cdna.CheckHasInsufficientFunds
import app.chart.ChartColorPalette
import app.predictions4.GetPredictionsPageUseCase
import app.predictions4.LoadPredictionInteractor
import app.predictions.usecase.PredictionPagingSource
import app.timeline.TimelineFetcher

/**
 * As a data class, equals, hashCode and copy cover only the ten constructor properties.
 * observeEventConversations is a getter over getTimelineById, so it always returns that same
 * instance and copy cannot set it separately.
 */
data class EventDetailsInteractors(
    val getPredictionStatusById: LoadPredictionInteractor,
    val getEventGraph: GetPredictionsPageUseCase,
    val mapGraphResponseToTimeSeries: ChartColorPalette,
    val checkCdnaOnboardingRequired: CheckCdnaOnboardingRequired,
    val checkCdnaAuthRequired: CheckCdnaAuthRequired,
    val checkHasInsufficientFunds: CheckHasInsufficientFunds,
    val fetchEventConversations: FetchEventConversations,
    val fetchEventConversationsNext: FetchEventConversationsNext,
    val getTimelineById: TimelineFetcher,
    val observePredictionStatusUpdates: PredictionPagingSource
) {
    /** An event's conversations are a timeline kept under their cache key. */
    val observeEventConversations: TimelineFetcher get() = getTimelineById
}

/** The conversations kept under [timelineId]. */
fun TimelineFetcher.observe(timelineId: String) = observeTimeline(timelineId)
