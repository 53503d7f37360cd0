/*
 * Passes the API error of a failed media page request to the view model.
 */
package com.torletor.app.features.groups.profile

import T6.RequestState

class MediaNextResultHandler(
    private val viewModel: GroupProfileViewModel,
) {
    operator fun invoke(failure: RequestState.Failure) {
        viewModel.handleError(failure.apiError)
    }
}
