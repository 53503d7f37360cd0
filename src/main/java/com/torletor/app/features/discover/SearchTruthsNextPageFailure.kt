/*
 * Turns a failed next-page truth search into an info bar message on DiscoverViewModel. The
 * response's error goes through ApiErrorMapper and each error kind picks one message; unlike the
 * group search failure, no loading state is changed.
 */
package com.torletor.app.features.discover

import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultMessage
import apiresult.ApiResultHttpError
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import errordetails.ErrorDetails
import apiresponse.ApiResponse2
import com.torletor.app.core.common.error.ApiError
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import resources.ErrorStrings

internal class SearchTruthsNextPageFailure(
    private val model: DiscoverViewModel,
) : suspend (ApiResponse2.Failure) -> Unit {
    override suspend fun invoke(response: ApiResponse2.Failure) {
        val err = response.error()

        // Inside run, error(), ignoredCodes(), ignoredMessages() and mapError() resolve against
        // the mapper.
        ApiErrorMapper(err).run {
            val infoBarManager = model.infoBarManager()
            // Connection, network, timeout, offline, rate-limit, MFA and new-device errors show a
            // null message; HTTP and code errors use ErrorStrings resources; kinds in else show
            // nothing.
            when (val error = error()) {
                is ApiError.TruthErrors -> {
                    // An empty TruthErrors list still shows the info bar with a null message.
                    if (error.errors().isEmpty()) {
                        infoBarManager.show(null)
                    } else {
                        // For example, if the first error's code is ignored and the second's is
                        // not, the second is mapped with mapError and shown.
                        error.errors().firstOrNull {
                            it.code() !in ignoredCodes() && it.message() !in ignoredMessages()
                        }?.let { infoBarManager.show(mapError(it)) }
                    }
                }

                is ApiResult.ApiResultFailure ->
                    infoBarManager.show(error.exception().message?.let { ErrorMessage.Text(it) })

                is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text((error).message()))

                is ApiResultHttpError -> infoBarManager.show(
                    ErrorMessage.Resource(
                        ErrorStrings.HTTP_ERROR,
                        ErrorDetails.of(error)
                    )
                )

                is ApiResultCodeError -> infoBarManager.show(
                    ErrorMessage.Resource(
                        ErrorStrings.CODE_ERROR,
                        error.code().toString()
                    )
                )

                is ApiResultNoConnection, is ApiResultNetworkError, is ApiResultTimeout,
                is ApiResultOffline, is ApiResultRateLimited,
                is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError,
                    -> infoBarManager.show(null)

                else -> {}
            }
        }
    }
}
