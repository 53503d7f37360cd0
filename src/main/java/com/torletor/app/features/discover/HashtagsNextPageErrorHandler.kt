/*
 * Shows the info-bar message for a failed next-page hashtag load. It uses the same error mapping
 * as the first-page search handler, but this handler changes no search or loading state, so the
 * loaded list and its loading state are left untouched.
 */
package com.torletor.app.features.discover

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
import errorformat.formatHttpError
import errors.ApiErrorMapper
import errors.ErrorMessage
import network.ApiState
import resources.R

class HashtagsNextPageErrorHandler(private val model: DiscoverViewModel) {
    suspend operator fun invoke(result: ApiState.Failure) {
        val error = result.error

        val mapper = ApiErrorMapper(error)
        val infoBar = model.infoBarManager
        // Error kinds missing from this when reach else and produce no info-bar call.
        when (val apiError = mapper.error) {
            is ApiError.TruthErrors -> {
                // An empty list calls show(null), while a list whose every entry hits an ignore
                // list never calls show.
                if (apiError.errors.isEmpty()) {
                    infoBar.show(null)
                } else {
                    // First error whose code and id are not on the mapper's ignore lists
                    val shownError = apiError.errors.firstOrNull {
                        !(mapper.ignoredCodes.contains(it.code) || mapper.ignoredIds.contains(it.id))
                    }
                    if (shownError != null) {
                        // Only the first usable entry gets a message from the mapper; later
                        // entries are dropped.
                        infoBar.show(mapper.messageFor(shownError))
                    }
                }
            }
            is ApiResult.Failure -> {
                val message = apiError.throwable.message
                // A null throwable message becomes show(null).
                infoBar.show(message?.let { ErrorMessage.Text(it) })
            }
            is ApiResultMessage -> infoBar.show(ErrorMessage.Text(apiError.message))
            is ApiResultHttpError -> infoBar.show(
                ErrorMessage.Resource(R.string.http_error, formatHttpError(apiError))
            )
            is ApiResultCodeError -> infoBar.show(
                ErrorMessage.Resource(R.string.error_code, apiError.code.toString())
            )
            is ApiResultNoConnection,
            is ApiResultRateLimited,
            is ApiResultOffline,
            is ApiResultTimeout,
            is ApiResultNetworkError,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> infoBar.show(null)
            else -> {}
        }
    }
}
