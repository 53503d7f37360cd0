/*
 * Sends a like or unlike for a status after a short pause, then shows an info-bar message if the
 * repository reports a failure. A successful result produces no UI here, and only the failure path
 * taken through TruthResult.failureOf does any work.
 */
package app.feed2

import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.ui.timeline.intent.TruthIntent.Like
import kotlinx.coroutines.delay
import mapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import resources.ErrorKind
import app.support2.TruthResult

internal suspend fun fetchMediaQuota(
    viewModel: FeedViewModel,
    request: Like,
) {
    // Suspends this coroutine for 100 ms before the request. If the coroutine is cancelled during
    // the wait, the like is never sent.
    delay(100L)
    // request.liked is passed as isUpvote, and the request's likesCount is passed as
    // streamingUpvoteCount.
    val result =
        viewModel.repository.like(
            statusId = request.statusId,
            isUpvote = request.liked,
            streamingUpvoteCount = request.likesCount,
        )
    // failureOf yields null on success, so this block runs only for a failed result.
    TruthResult.failureOf(result)?.let { failure ->
        val dismissedInfobarFields = mutableSetOf<String?>()
        val dismissedInfobarErrorCodes = mutableSetOf<FeedInfoBarErrorCode>()
        val message = when (failure) {
            is TruthErrors -> {
                val firstFilteredError = failure.errors.firstOrNull {
                    !dismissedInfobarFields.contains(it.errorField) &&
                        !dismissedInfobarErrorCodes.contains(it.errorCode)
                }
                // Only the first error left by the filter is mapped, and later errors in the list
                // are not shown.
                if (firstFilteredError != null) ErrorMapper.map(firstFilteredError) else null
            }
            is ExceptionError -> {
                val cause = failure.exception
                cause.message?.let { Str(it) }
            }
            is GenericError -> Str(failure.message)
            is FileTooLargeError -> {
                val mb = failure.bytes / 1024 / 1024
                ResId(ErrorKind.ErrorTypeNetwork, mb.toString())
            }
            is RateLimitError -> {
                // The rate-limit value is turned into text with toString and becomes the argument
                // of the ErrorTypeRateLimit message.
                ResId(ErrorKind.ErrorTypeRateLimit, failure.value.toString())
            }
            is ApiErrorAuth -> null
            is ApiErrorRetry -> null
            is ApiErrorOther -> null
            is MFAChallengeError,
            is NewDeviceDetectedError,
            -> null
        }
        viewModel.infoBarController.showMessageDefault(message)
    }
}
