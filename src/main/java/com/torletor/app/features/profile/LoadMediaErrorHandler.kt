/*
 * Handles a failed media load. It first marks the media tab FAILED, then maps the error inside the
 * ApiResponse.Error to a message for the view model's info bar. A TruthErrors list shows its first
 * entry, an exception shows its message, and a generic error shows its text. Size and rate-limit
 * errors show a resource with a number. Auth, retry, MFA and new-device errors show null.
 */
package com.torletor.app.features.profile

import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.errors.ResId
import app.errors.Str
import kotlinx.coroutines.flow.updateAndGet
import mapper.toErrorMessage
import resources.ErrorKind
import app.paging2.ApiResponse
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError

/**
 * Error handler for [LoadMediaForAcctSync].
 */
class LoadMediaErrorHandler(
    private val model: UserProfileViewModel,
) {
    suspend operator fun invoke(stateEvent: ApiResponse.Error) {
        val result = stateEvent.error
        model.stateFlow().updateAndGet { it.copy(mediaTabLoadingState = LoadingState.FAILED) }

        // Both filters start empty and nothing adds to them, so the first TruthErrors entry always
        // passes the check below.
        val errorFieldsFilter = mutableSetOf<String?>()
        val errorCodesFilter = mutableSetOf<String?>()
        val infoBar = UserProfileViewModel.infoBarOf(model)

        when (result) {
            is ApiError.TruthErrors -> {
                if (result.errors.isNotEmpty()) {
                    result.errors
                        .firstOrNull { it.field !in errorFieldsFilter && it.code !in errorCodesFilter }
                        ?.let { infoBar.show(it.toErrorMessage()) }
                } else {
                    infoBar.show(null)
                }
            }
            is ExceptionError -> infoBar.show(result.throwable.message?.let { Str(it) })
            is GenericError -> infoBar.show(Str(result.message))
            is FileTooLargeError ->
                infoBar.show(ResId(ErrorKind.FILE_TOO_LARGE, (result.sizeInBytes / 1024L / 1024L).toString()))
            is RateLimitError ->
                infoBar.show(ResId(ErrorKind.RATE_LIMITED, result.retryAfter.toString()))
            is ApiErrorAuth,
            is ApiErrorOther,
            is ApiErrorRetry,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> infoBar.show(null)
        }
    }
}
