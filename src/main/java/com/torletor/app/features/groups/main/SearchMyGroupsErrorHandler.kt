/*
 * Chooses the info-bar message for a failed my-groups search from the result wrapped in
 * ApiErrorMapper, one when branch per result type. Unlike the find-groups handler, it leaves
 * groupsState untouched, so no loading status changes here. Each branch re-casts apiResult() to
 * read its own fields. A failure whose exception has no message, the connection-type results and
 * the MFA and new-device errors all end in show(null).
 */
package com.torletor.app.features.groups.main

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
import com.torletor.app.core.common.error.ApiError
import errordetails.ErrorDetails
import errormapper.ApiErrorMapper
import errormapper.ErrorMessage
import strings.ErrorStrings

internal class SearchMyGroupsErrorHandler(
    private val model: GroupsViewModel,
    ) : suspend (ApiResponse2.ApiResponseSuccess<*>) -> Unit {
    override suspend operator fun invoke(result: ApiResponse2.ApiResponseSuccess<*>) {
        val infoBarManager = model.infoBarManager()
        val apiErrorMapper = ApiErrorMapper(result.apiResult)

        when (apiErrorMapper.apiResult()) {
            is ApiError.TruthErrors -> {
                // An empty list shows null, but a non-empty list whose entries are all filtered
                // out makes no show call.
                if ((apiErrorMapper.apiResult() as ApiError.TruthErrors).errors.isEmpty()) {
                    infoBarManager.show(null)
                } else {
                    // Errors whose code or message the mapper ignores are skipped
                    val firstReportable = (apiErrorMapper.apiResult() as ApiError.TruthErrors)
                        .errors
                        .firstOrNull {
                            // Both checks must pass: for errors [A, B] where only A's message is
                            // in messages, B is the one reported.
                            it.code !in apiErrorMapper.codes &&
                                    it.message !in apiErrorMapper.messages
                        }

                    firstReportable?.let {
                        infoBarManager.show(apiErrorMapper.toErrorMessage(it))
                    }
                }
            }
            is ApiError.MFAChallengeError -> infoBarManager.show(null)
            is ApiError.NewDeviceDetectedError -> infoBarManager.show(null)

            is ApiResult.ApiResultFailure ->
                infoBarManager.show(
                    (apiErrorMapper.apiResult() as ApiResult.ApiResultFailure)
                        .exception
                        .message
                        ?.let { ErrorMessage.Text(it) }
                )

            is ApiResultMessage -> {
                // The server message is shown verbatim as ErrorMessage.Text.
                infoBarManager.show(ErrorMessage.Text((apiErrorMapper.apiResult() as ApiResultMessage).message))
            }
            is ApiResultHttpError -> {
                // HTTP errors map to the fixed HTTP_ERROR string, with details taken from the
                // error itself.
                infoBarManager.show(
                    ErrorMessage.Resource(
                        uiText = ErrorStrings.HTTP_ERROR,
                        details = ErrorDetails.from(apiErrorMapper.apiResult() as ApiResultHttpError)
                    )
                )
            }
            is ApiResultCodeError -> infoBarManager.show(
                errorMessage = ErrorMessage.Resource(
                    ErrorStrings.CODE_ERROR,
                    (apiErrorMapper.apiResult() as ApiResultCodeError).code.toString()
                )
            )
            is ApiResultNoConnection,
            is ApiResultNetworkError,
            is ApiResultTimeout,
            is ApiResultOffline,
            is ApiResultRateLimited -> infoBarManager.show(null)
        }
    }

}
