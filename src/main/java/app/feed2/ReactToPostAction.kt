/*
 * Sends a reaction for a status, along with its current upvote and downvote counts, and shows an
 * info-bar message if the reaction fails. react returns the failure itself or null, so the error
 * path is entered only when that value is non-null.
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
import com.torletor.core.ui.timeline.intent.TruthIntent.Upvote
import mapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import resources.ErrorKind

internal suspend fun reactToPost(
    viewModel: FeedViewModel,
    request: Upvote,
) {
    // currentReaction is passed as the downvote argument. Both counts are forwarded from the
    // request as they are.
    viewModel.repository.react(
        statusId = request.statusId,
        downvote = request.currentReaction,
        upvotesCount = request.currentUpvotesCount,
        downvotesCount = request.currentDownvotesCount,
    )?.let { failure ->
        val dismissedInfobarFields = mutableSetOf<String?>()
        val dismissedInfobarErrorCodes = mutableSetOf<FeedInfoBarErrorCode>()
        val message = when (failure) {
            is TruthErrors -> {
                val errors = failure.errors
                // An empty errors list short-circuits to null. firstOrNull on an empty list would
                // also give null, so the result matches the other feed actions.
                if (errors.isEmpty()) {
                    null
                } else {
                    val firstFilteredError = errors.firstOrNull {
                        !dismissedInfobarFields.contains(it.errorField) &&
                            !dismissedInfobarErrorCodes.contains(it.errorCode)
                    }
                    // If every error is filtered out, firstFilteredError is null and no mapped
                    // message is made.
                    firstFilteredError?.let { ErrorMapper.map(it) }
                }
            }
            is ExceptionError -> {
                val cause = failure.exception
                cause.message?.let { Str(it) }
            }
            is GenericError -> Str(failure.message)
            is FileTooLargeError -> {
                // With integer bytes, each step truncates. For example, 2,097,151 bytes gives 2047
                // and then 1.
                val mb = failure.bytes / 1024 / 1024
                ResId(ErrorKind.ErrorTypeNetwork, mb.toString())
            }
            is RateLimitError -> {
                ResId(ErrorKind.ErrorTypeRateLimit, failure.value.toString())
            }
            is ApiErrorAuth -> null
            is ApiErrorRetry -> null
            is ApiErrorOther -> null
            is MFAChallengeError,
            is NewDeviceDetectedError,
            -> null
        }
        // Only the server-error, exception, generic, file-size and rate-limit branches can produce
        // a non-null message here.
        viewModel.infoBarController.showMessageDefault(message)
    }
}
