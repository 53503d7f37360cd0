/*
 * Turns the error carried by a successful API response into a message on the view model's info
 * bar. An instance is used as a suspend function: invoke takes the error out of the response and
 * hands it to showError. showError lets ApiErrorMapper classify the error and then picks a message
 * for each result type. Connectivity, rate-limit and account-verification results pass null to the
 * info bar instead of a message.
 */
package com.torletor.app.features.discover

import api.ApiResponse2
import com.torletor.app.core.common.error.ApiError
import errordetails.ErrorDetails
import errorhandling.ApiErrorMapper
import errorhandling.ErrorMessage
import errors.ApiResult
import errors.ApiResultCodeError
import errors.ApiResultHttpError
import errors.ApiResultMessage
import errors.ApiResultNetworkError
import errors.ApiResultNoConnection
import errors.ApiResultOffline
import errors.ApiResultRateLimited
import errors.ApiResultTimeout
import resources.ErrorStrings

class SearchProfilesErrorHandler2(private val model: DiscoverViewModel) :
    suspend (ApiResponse2.ApiResponseSuccess) -> Unit {

    private fun showError(result: ApiResult) {
        val mapper = ApiErrorMapper(result)
        val infoBar = model.infoBar
        when (val err = mapper.result()) {
            is ApiError.TruthErrors -> {
                // An empty list passes null to the info bar. A non-empty list in which every entry
                // is ignored makes firstOrNull return null, so show is never called and the two
                // cases behave differently.
                if (err.errors().isEmpty()) {
                    infoBar.show(null)
                    return
                }
                // Shows the first error whose code and field are not ignored by the mapper
                err.errors()
                    .firstOrNull { e -> e.code() !in mapper.ignoredCodes() && e.field() !in mapper.ignoredFields() }
                    ?.let { firstUnignored ->
                        val message = mapper.messageFor(firstUnignored)
                        infoBar.show(message)
                    }
            }
            is ApiResult.ApiResultFailure -> {
                // If the exception has no message this yields null, so show receives null just as
                // it does in the connectivity cases.
                val message = err.exception().message?.let { ErrorMessage.Text(it) }
                infoBar.show(message)
            }
            is ApiResultMessage -> {
                infoBar.show(ErrorMessage.Text(err.text()))
            }
            is ApiResultHttpError -> {
                infoBar.show(
                    ErrorMessage.Localized(
                        ErrorStrings.HTTP_ERROR,
                        ErrorDetails.from(err)
                    )
                )
            }
            is ApiResultCodeError -> {
                // The numeric code is passed as a string argument, so a code of 7 becomes "7".
                infoBar.show(ErrorMessage.Localized(ErrorStrings.CODE_ERROR, err.code().toString()))
            }
            is ApiResultNoConnection,
            is ApiResultNetworkError,
            is ApiResultTimeout,
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> {
                infoBar.show(null)
            }
        }
    }

    override suspend fun invoke(result: ApiResponse2.ApiResponseSuccess) {
        showError(result.error())
    }
}
