/*
 * Turns a group-search response that carries an error into a failed loading state and an info bar
 * message. The state is marked failed first. Then an ApiErrorMapper classifies the error, and the
 * when picks one message per result kind. HTTP and code errors get resource messages with details,
 * failures and plain messages get text, and the remaining kinds pass null. Truth errors are
 * filtered against the mapper's ignore lists.
 */
package com.torletor.app.features.groups.main

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.core.data.models.groups.TruthGroup
import details.ErrorDetails
import errors.ApiErrorMapper
import errors.ErrorMessage
import kotlinx.coroutines.flow.update
import network.ApiResponse2
import paging.TopicPage
import resources.ErrorStrings
import results.ApiResult.ApiResultFailure
import results.ApiResultCodeError
import results.ApiResultHttpError
import results.ApiResultMessage
import results.ApiResultNetworkError
import results.ApiResultNoConnection
import results.ApiResultOffline
import results.ApiResultRateLimited
import results.ApiResultTimeout

class SearchMyGroupsResultHandler(private val viewModel: GroupsViewModel) {

    internal suspend fun handleResponse(response: ApiResponse2.ApiResponseSuccess<TopicPage<List<TruthGroup>>>) {
        val error = response.error()

        // The state is set to FAILED before any mapping, so it changes even when no message ends
        // up shown.
        viewModel.getState().update {
            it.copy(
                loadingState = LoadingState.FAILED,
            )
        }

        // One mapper is kept in a local so the TruthErrors branch can reuse its ignore lists and
        // message conversion for the same error.
        val mapper = ApiErrorMapper(error)
        val infoBarManager = viewModel.infoBarManager()
        when (val apiResult = mapper.result()) {
            is ApiResultHttpError -> {
                infoBarManager.show(
                    ErrorMessage.Resource(
                        resId = ErrorStrings.httpError,
                        details = ErrorDetails.fromHttpError(error = apiResult),
                    ),
                )
            }

            is ApiResultCodeError -> {
                // The numeric code becomes the details text, so code 404 shows as "404" beside the
                // error-code string.
                infoBarManager.show(
                    ErrorMessage.Resource(
                        resId = ErrorStrings.errorCode,
                        details = apiResult.code().toString(),
                    ),
                )
            }

            is ApiResultNoConnection -> {
                infoBarManager.show(null)
            }
            is ApiResultNetworkError -> {
                infoBarManager.show(null)
            }
            is ApiResultTimeout -> {
                infoBarManager.show(null)
            }
            is ApiResultFailure -> {
                // When the throwable has no message, the ?. call yields null, so this passes null
                // just like the connectivity branches.
                infoBarManager.show(
                    apiResult.throwable().message?.let { ErrorMessage.Text(it) },
                )
            }

            is ApiResultMessage -> {
                infoBarManager.show(
                    ErrorMessage.Text(apiResult.message()),
                )
            }

            is ApiResultOffline -> {
                infoBarManager.show(null)
            }
            is ApiResultRateLimited -> {
                infoBarManager.show(null)
            }
            is ApiError.MFAChallengeError -> {
                infoBarManager.show(null)
            }
            is ApiError.NewDeviceDetectedError -> {
                infoBarManager.show(null)
            }
            is ApiError.TruthErrors -> {
                // An empty error list shows null and returns at once, skipping the filtering
                // below.
                if (apiResult.errors.isEmpty()) {
                    infoBarManager.show(null)
                    return
                }

                // Show the first error that the mapper does not ignore.
                val error = apiResult.errors.firstOrNull { error ->
                    !mapper.ignoredCodes().contains(error.code) &&
                        !mapper.ignoredMessages().contains(error.message)
                }
                // If every error is ignored, nothing is shown at all: for example, errors [ignored
                // code, kept code] shows the second error, while [ignored code] alone shows
                // nothing.
                error?.let {
                    infoBarManager.show(mapper.toErrorMessage(it))
                }
            }
        }
    }
}
