/*
 * Reports a failed truths load. It first marks the profile view's loading state FAILED, then maps
 * the failure's error to an info-bar message. Known error kinds map to their own message text or
 * to showError(null). Any other error type throws NoWhenBranchMatchedException, and this happens
 * after the state has already been updated.
 */
package com.torletor.app.features.profile

import apiresult.ApiCallResult
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import errors.LimitExceededError
import errors.MessageError
import errors.NetworkError
import errors.UnauthorizedError
import errortext.toUiText
import kotlinx.coroutines.flow.update
import resources.Strings
import uitext.DynamicText
import uitext.ResourceText
import kotlin.NoWhenBranchMatchedException

class LoadTruthsFailureHandler(private val viewModel: UserProfileViewModel) {
    suspend operator fun invoke(failure: ApiCallResult.Failure) {
        val error = failure.error
        // The state update comes before the error mapping, so the view shows FAILED even when no
        // message is shown or the mapping throws.
        viewModel.viewState.update { original ->
            original.copy(loadingState = LoadingState.FAILED)
        }
        // Nothing is added to these sets, so the filter passes every entry and the first error in
        // the list is the one shown.
        val ignoredTypes = LinkedHashSet<String>()
        val ignoredCodes = LinkedHashSet<String>()
        val infoBarController = viewModel.infoBarController
        // Shows the first error that is not ignored; other kinds map to a fixed message or none
        when (error) {
            is ApiError.TruthErrors -> {
                if (error.errors.isNotEmpty()) {
                    // Only the first error that passes the filter is shown. If none passes,
                    // showError is not called at all.
                    error.errors
                        .firstOrNull { !ignoredTypes.contains(it.type) && !ignoredCodes.contains(it.code) }
                        ?.let { infoBarController.showError(it.toUiText()) }
                } else {
                    // An empty error list still goes through showError, with no text.
                    infoBarController.showError(null)
                }
            }
            is ExceptionError -> infoBarController.showError(
                error.throwable.message?.let { DynamicText(it) },
            )
            is MessageError -> infoBarController.showError(DynamicText(error.message))
            is FileTooLargeError -> infoBarController.showError(
                ResourceText(Strings.fileTooLarge, (error.sizeBytes / 1024 / 1024).toString()),
            )
            is LimitExceededError -> infoBarController.showError(
                ResourceText(Strings.limitExceeded, error.limit.toString()),
            )
            is UnauthorizedError,
            is NetworkError,
            is GenericError,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError,
            -> infoBarController.showError(null)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
