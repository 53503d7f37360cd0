/*
 * Forwards a failed ancestors request's error to the view model's info bar.
 */
package com.torletor.app.features.timeline.details

import response.ApiResponse2

class AncestorsErrorHandler(
    private val model: TruthDetailViewModel,
) {
    operator fun invoke(result: ApiResponse2.Failure) {
        model.showInfoBarError(result.error)
    }
}
