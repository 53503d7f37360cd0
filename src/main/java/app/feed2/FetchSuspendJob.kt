package app.feed2

import uievent.AdClicked

/**
 * showGenericError is the callback handed to the repository.
 */
suspend fun FeedViewModel.predictionTrackerJob(clicked: AdClicked) {
    repository.trackAdClick(clicked.ad) { showGenericError() }
}
