/*
 * Handles a failed topics request by clearing the topics loading flag before reporting the error.
 */
package com.torletor.app.features.groups.profile

import T6.RequestState

class TopicsErrorHandler(
    private val viewModel: GroupProfileViewModel,
) {
    operator fun invoke(failure: RequestState.Failure) {
        viewModel.topicsLoading = false
        viewModel.handleError(failure.apiError)
    }
}
