/*
 * Turns a failed groups next-page call into an info bar message. The failure's API error goes
 * through ApiErrorMapper, and the resulting kind picks what is shown: plain text, a localized
 * string with details, or a null message. A truth-error result whose errors are all filtered out
 * shows nothing.
 */
package com.torletor.app.features.discover

import base.BaseViewModel
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import errors.ErrorDetails
import network.CallResult
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.common.error.Error
import common.ApiErrorMapper
import common.ErrorMessage
import resources.ErrorStrings

internal class HandleGroupsNextPageError(
    private val model: DiscoverViewModel,
) {
    // Show the error of a failed groups next-page search request
    suspend fun handleSearchError(response: CallResult.Failure) {
        val error = response.apiError()
        val baseModel: BaseViewModel = model
        val mapper = ApiErrorMapper(error)
        val manager = baseModel.infoBarManager
        when (val result = mapper.toResult()) {
            is ApiError.TruthErrors -> {
                if (result.errors().isEmpty()) {
                    // An empty error list still calls showMessage, but with a null message.
                    manager.showMessage(null as ErrorMessage?)
                } else {
                    // This keeps the first error whose code and field are both outside the
                    // mapper's ignored sets. For example, if the first error has an ignored code
                    // and the second passes both checks, the second one is shown.
                    val matchingError: Error? = result.errors().firstOrNull { err ->
                        !mapper.ignoredCodes().contains(err.code()) &&
                            !mapper.ignoredFields().contains(err.field())
                    }
                    // If every error is ignored, showMessage is not called at all. This differs
                    // from the empty-list case above.
                    if (matchingError != null) {
                        manager.showMessage(mapper.toErrorMessage(matchingError))
                    }
                }
            }
            is ApiResult.Failure -> manager.showMessage(
                result.exception().message?.let { ErrorMessage.Text(it) },
            )
            is ApiResultMessage -> manager.showMessage(ErrorMessage.Text(result.message()))
            is ApiResultHttpError -> manager.showMessage(
                ErrorMessage.Localized(
                    ErrorStrings.HTTP_ERROR_MESSAGE,
                    ErrorDetails.describe(result),
                ),
            )
            is ApiResultCodeError -> manager.showMessage(
                ErrorMessage.Localized(
                    ErrorStrings.CODE_ERROR_MESSAGE,
                    result.code().toString(),
                ),
            )
            is ApiResultNoConnection,
            is ApiResultNetworkError,
            is ApiResultTimeout,
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError,
            -> manager.showMessage(null as ErrorMessage?)
        }
    }
}
