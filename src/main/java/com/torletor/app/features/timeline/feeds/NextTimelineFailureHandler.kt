/*
 * Reports a failed next-page timeline request only by passing its error to the view model's
 * showApiError.
 */
package com.torletor.app.features.timeline.feeds

import apiresult.ApiResult

class NextTimelineFailureHandler(
    private val model: FeedViewModel
) {

    suspend fun handleFailure(result: ApiResult.Failure) {
        val apiError = result.error
        model.showApiError(apiError)
    }
}
