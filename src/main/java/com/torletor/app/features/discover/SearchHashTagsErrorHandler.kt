/*
 * Turns a failed search API response into a FAILED loading state and at most one info-bar message.
 */
package com.torletor.app.features.discover

import apiresponse.ApiResponse2
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import errordetails.ErrorDetails
import errormapper.ApiErrorMapper
import errormapper.ErrorMessage
import kotlinx.coroutines.flow.update
import strings.ErrorStrings

class SearchHashTagsErrorHandler(
    private val model: DiscoverViewModel
) {
    /**
     * Marks loading as FAILED before any mapping, so the state is failed even when no message ends
     * up shown.
     */
    suspend operator fun invoke(response: ApiResponse2.Failure) {
        // Reset loading state
        model.searchState.update { it.copy(loadingState = LoadingState.FAILED) }

        val infoMgr = model.infoBarManager
        val err: ApiError = response.error

        // Map the API error to a user‑facing message
        val mapper = ApiErrorMapper(err)
        // The mapped result is matched by type, and any type not listed falls to the empty else
        // branch, which shows nothing.
        when (val e = mapper.result) {
            // TruthErrors → pick the first error that is not ignored
            is ApiError.TruthErrors -> {
                // An empty error list still calls show with null, while a list whose every entry
                // is ignored calls show not at all.
                if (e.errors.isEmpty()) {
                    infoMgr.show(null)
                } else {
                    // An entry is skipped if either its code or its message is in the mapper's
                    // ignore lists, so with errors [one with an ignored code, B] the pick is B.
                    val firstError = e.errors.firstOrNull { truthError ->
                        truthError.code !in mapper.ignoredCodes() &&
                                truthError.message !in mapper.ignoredMessages()
                    }
                    if (firstError != null) {
                        infoMgr.show(mapper.toErrorMessage(firstError))
                    }
                }
            }

            // Generic failure with its own message
            is ApiResult.ApiResultFailure -> {
                // A null exception message passes null to show, the same call the default-message
                // branch makes.
                val msg = e.exception.message
                infoMgr.show(
                    if (msg != null)
                        ErrorMessage.Text(msg)
                    else
                        null
                )
            }

            // Plain message errors
            is ApiResultMessage -> {
                infoMgr.show(ErrorMessage.Text(e.message))
            }

            // HTTP‑level errors
            is ApiResultHttpError -> {
                // The SERVER_ERROR string is paired with details built from the HTTP error itself.
                infoMgr.show(
                    ErrorMessage.Formatted(
                        ErrorStrings.SERVER_ERROR,
                        ErrorDetails.of(e)
                    )
                )
            }

            // Code‑based errors
            is ApiResultCodeError -> {
                // The numeric code is turned into text to fill the CODE_ERROR string.
                infoMgr.show(
                    ErrorMessage.Formatted(
                        ErrorStrings.CODE_ERROR,
                        e.code.toString()
                    )
                )
            }

            // Errors shown with the default message
            is ApiResultNoConnection,
            is ApiResultNetworkError,
            is ApiResultTimeout,
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> {
                infoMgr.show(null)
            }


            else -> {}
        }
    }
}
