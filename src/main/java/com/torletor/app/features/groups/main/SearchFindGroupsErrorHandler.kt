/*
 * Reacts to a failed find-groups search by marking the groups state FAILED and then choosing what,
 * if anything, the info bar shows. The raw result is wrapped in ApiErrorMapper, and a when over
 * its apiResult() takes one branch per result type. Each branch re-casts apiResult() to reach that
 * type's own fields. The MFA and new-device errors, the connection-type results and a failure
 * whose exception has no message all end in show(null), and one TruthErrors case makes no show
 * call at all.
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
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import errordetails.ErrorDetails
import errormapper.ApiErrorMapper
import errormapper.ErrorMessage
import kotlinx.coroutines.flow.update
import strings.ErrorStrings

internal class SearchFindGroupsErrorHandler(
    private val model: GroupsViewModel
) : suspend (ApiResponse2.ApiResponseSuccess<*>) -> Unit {
    override suspend operator fun invoke(result: ApiResponse2.ApiResponseSuccess<*>) {
        // FAILED is set before any branch runs, so it holds whichever message, or none, the info
        // bar gets below.
        model.groupsState.update {
            it.copy(
                status = LoadingState.FAILED,
            )
        }

        val infoBarManager = model.infoBarManager()
        val apiErrorMapper = ApiErrorMapper(result.apiResult)

        when (apiErrorMapper.apiResult()) {
            is ApiError.TruthErrors -> {
                // An empty error list gives show(null), while a non-empty list whose every entry
                // is filtered out below makes no show call at all.
                if ((apiErrorMapper.apiResult() as ApiError.TruthErrors).errors.isEmpty()) {
                    infoBarManager.show(null)
                } else {
                    // Errors whose code or message the mapper ignores are skipped
                    val firstReportable = (apiErrorMapper.apiResult() as ApiError.TruthErrors)
                        .errors
                        .firstOrNull {
                            // Both checks must pass for an error to be reported; e.g. for errors
                            // [A, B] where A's code is in codes and B matches neither list,
                            // firstOrNull returns B and only B is shown.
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
                // The server's message is shown verbatim, wrapped as ErrorMessage.Text rather than
                // a string resource.
                infoBarManager.show(ErrorMessage.Text((apiErrorMapper.apiResult() as ApiResultMessage).message))
            }
            is ApiResultHttpError -> {
                // HTTP errors map to the fixed HTTP_ERROR string, with details built from the HTTP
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
