/*
 * Handles a failed trending-hashtag load. It sets the trending loading state to FAILED, clears the
 * trending loading flag, then reports the error through the view model's info bar. The wording is
 * picked by matching the concrete type of the error inside the ApiResponse.Error, and at most one
 * message is shown per failure.
 */
package app.discover

import app.errors.ErrorKind
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.paging2.ApiResponse
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import java.util.LinkedHashSet
import kotlinx.coroutines.flow.update

internal class TrendingHashtagsResultLambda(private val viewModel: DiscoverViewModel) {
    suspend operator fun invoke(result: ApiResponse.Error) {
        val baseError = result.error
        // Runs before the flag is cleared, so observers never see loading end without the FAILED
        // state.
        viewModel.stateFlow.update { state -> state.copy(trendingHashTagsLoadingState = LoadingState.FAILED) }
        viewModel.setTrendingHashTagsLoading(false)

        baseError.apply {
            val visitedFields = LinkedHashSet<String?>()
            val visitedCodes = LinkedHashSet<String?>()
            val infoBarController = viewModel.infoBarManager
            // The branches give mapped text for TruthErrors; null for auth, retry, other, MFA and
            // new-device errors; and a Str of the exception's or the generic error's message. A
            // FileTooLargeError gives a ResId with ErrorTypeNetwork and size divided by 1024
            // twice, so 2097152 gives 2 with integer arithmetic. A RateLimitError gives
            // ErrorTypeRateLimit with retryAfter as its description text.
            when (baseError) {
                is TruthErrors -> {
                    // An empty list falls back to a null message rather than skipping the info
                    // bar.
                    if (baseError.errors.isNotEmpty()) {
                        val firstError = baseError.errors.firstOrNull { err ->
                            err.errorField !in visitedFields && err.errorCode !in visitedCodes
                        }
                        if (firstError != null) {
                            infoBarController.showMessageDefault(
                                ErrorMapper.toErrorMessage(firstError),
                            )
                        }
                    } else {
                        // Reached only when the TruthErrors list is empty.
                        infoBarController.showMessageDefault(null)
                    }
                }
                is ApiErrorAuth,
                is ApiErrorOther,
                is ApiErrorRetry,
                is MFAChallengeError,
                is NewDeviceDetectedError,
                ->
                    infoBarController.showMessageDefault(null)
                is ExceptionError ->
                    infoBarController.showMessageDefault(baseError.ex.message?.let { Str(it) })
                is GenericError ->
                    infoBarController.showMessageDefault(Str(baseError.message))
                is FileTooLargeError ->
                    infoBarController.showMessageDefault(
                        ResId(
                            titleId = ErrorKind.ErrorTypeNetwork,
                            descriptionId = (baseError.size / 1024 / 1024).toString(),
                        ),
                    )
                is RateLimitError ->
                    infoBarController.showMessageDefault(
                        ResId(
                            titleId = ErrorKind.ErrorTypeRateLimit,
                            descriptionId = baseError.retryAfter.toString(),
                        ),
                    )
            }
        }
    }
}
