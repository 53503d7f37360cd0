/*
 * Handles a failed channel fetch by marking the UI state failed, turning the failure body into an
 * error type and choosing an info bar message for that type. Listed server errors go through the
 * filtered search below. Thrown failures show their message when it is not null. Offline shows its
 * own text. Rate limits and server errors use string resources with a detail. All remaining types
 * pass null to the info bar.
 */
package com.torletor.app.features.tv

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import errorformat.errorMessage
import kotlinx.coroutines.flow.update
import network.ApiFailureResponse
import res.Strings
import result.ApiResult
import result.ApiResultCancelled
import result.ApiResultForbidden
import result.ApiResultNotFound
import result.ApiResultOffline
import result.ApiResultRateLimited
import result.ApiResultServerError
import result.ApiResultTimeout
import result.ApiResultUnauthorized
import ui.ApiErrorHandler
import ui.InfoBarMessage

internal suspend fun LiveTVViewModel.invokeWithError(error: ApiFailureResponse.Failure) {
  // The failed state is set first and for every error type, including the types that show no
  // message.
  _uiState.update { it.copy(loadingState = LoadingState.FAILED) }
  // ApiErrorHandler parses the body into the errorType that the when below branches on.
  val errorState = ApiErrorHandler(error.body)
  when (errorState.errorType) {
    is ApiError.TruthErrors -> {
      // If every entry is filtered out, find returns null and show is never called, unlike the
      // empty-list case, which calls show(null).
      if (errorState.errorType.errors.isNotEmpty()) {
        // Shows the first error that is neither a bad word nor a blocked country error
        errorState.errorType.errors
          .find { error -> error.message !in errorState.badWordError && error.code !in errorState.blockedCountryError }
          ?.let { error -> mInfoBarManager.show(errorState.toErrorMessage(error)) }
      } else {
        // An empty error list passes null instead of a message, the same call that the timeout,
        // cancelled and auth-related branches make.
        mInfoBarManager.show(null)
      }
    }
    is ApiResult.ApiResultFailure -> mInfoBarManager.show(errorState.errorType.e.message?.let { errorMessage -> InfoBarMessage.Text(errorMessage) })
    is ApiResultOffline -> mInfoBarManager.show(InfoBarMessage.Text(errorState.errorType.mError))
    is ApiResultRateLimited -> mInfoBarManager.show(InfoBarMessage.Resource(Strings.rate_limited_error, errorState.errorType.errorMessage()))
    is ApiResultServerError -> mInfoBarManager.show(InfoBarMessage.Resource(Strings.server_error_code, errorState.errorType.mError.toString()))
    is ApiResultTimeout,
    is ApiResultCancelled,
    is ApiResultUnauthorized,
    is ApiResultNotFound,
    is ApiResultForbidden,
    is ApiError.MFAChallengeError,
    is ApiError.NewDeviceDetectedError,
    -> mInfoBarManager.show(null)
  }

}
