/*
 * Submits the chosen poll choices for a status and reports any failure through the info bar. The
 * success callback is empty, so a successful vote has no further effect in this function.
 * useIfFailure maps errors the same way as the other feed actions.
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
import com.torletor.core.ui.timeline.intent.TruthIntent.VotePoll
import mapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import resources.ErrorKind

internal suspend fun votePoll(
    viewModel: FeedViewModel,
    request: VotePoll,
) {
    // The poll id comes from request.poll, while choices and statusId are forwarded straight from
    // the request.
    viewModel.repository.votePoll(
        pollId = request.poll.id,
        choices = request.choices,
        statusId = request.statusId,
    )
        .useIfSuccessful { _ ->
        }
        .useIfFailure { failure ->
            val dismissedInfobarFields = mutableSetOf<String?>()
            val dismissedInfobarErrorCodes = mutableSetOf<FeedInfoBarErrorCode>()
            // Each failure type becomes a plain string message, a resource message with one
            // argument, or null.
            val message = when (failure) {
                is TruthErrors -> {
                    val firstFilteredError = failure.errors.firstOrNull {
                        !dismissedInfobarFields.contains(it.errorField) &&
                            !dismissedInfobarErrorCodes.contains(it.errorCode)
                    }
                    // Each failure shows at most one error, namely the first one left after
                    // filtering.
                    if (firstFilteredError != null) ErrorMapper.map(firstFilteredError) else null
                }
                is ExceptionError -> {
                    val cause = failure.exception
                    cause.message?.let { Str(it) }
                }
                is GenericError -> Str(failure.message)
                is FileTooLargeError -> {
                    // The figure is in whole mebibytes and is rounded down if bytes is an integer.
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
            // A null message is still passed on here, as in every other branch.
            viewModel.infoBarController.showMessageDefault(message)
        }
}
