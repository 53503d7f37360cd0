/*
 * Reports an ad click, showing the generic error if the repository invokes the failure callback.
 */
package app.feed2

import com.torletor.core.ui.timeline.intent.TruthIntent.AdClicked

suspend fun FeedViewModel.predictionTrackerJob(clicked: AdClicked) {
    repository.trackAdClick(clicked.ad) { showGenericError() }
}
