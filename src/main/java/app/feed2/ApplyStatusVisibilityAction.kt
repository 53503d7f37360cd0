/*
 * Sends a mute or unmute request for a conversation through the view model's repository and
 * reports the result in the info bar. On success it queues an info bar whose text depends on the
 * returned status. Dismissing that bar passes an Unmute, built from the original request and that
 * status, to dismissFeedInfoBar. On failure the error becomes an optional message that goes to
 * showMessageDefault.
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
import com.torletor.core.ui.timeline.intent.TruthIntent.MuteConversation
import mapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import resources.ErrorKind

internal suspend fun applyStatusVisibility(
    viewModel: FeedViewModel,
    request: MuteConversation,
) {
    viewModel.repository.muteConversation(request.statusId, request.muted)
        .useIfSuccessful { status ->
            val fmt = if (status.muted == true) viewModel.strings.unmuteResId else viewModel.strings.muteResId
            // The text follows the status the server returned, not request.muted: muted == true
            // selects unmuteResId, and false or null selects muteResId.
            viewModel.infoBarController.enqueueInfoBar(
                fmt,
                onDismiss = { viewModel.dismissFeedInfoBar { Unmute(request, status) } },
            )
        }
        .useIfFailure { failure ->
            val dismissedInfobarFields = mutableSetOf<String?>()
            val dismissedInfobarErrorCodes = mutableSetOf<FeedInfoBarErrorCode>()
            // This when is used as a value, so it must cover every failure type, and a new failure
            // subtype needs its own branch here. Branches that yield null leave the message empty.
            val message = when (failure) {
                is TruthErrors -> {
                    val firstFilteredError = failure.errors.firstOrNull {
                        !dismissedInfobarFields.contains(it.errorField) &&
                            !dismissedInfobarErrorCodes.contains(it.errorCode)
                    }
                    // An empty errors list gives null here, so no mapped message is built.
                    if (firstFilteredError != null) ErrorMapper.map(firstFilteredError) else null
                }
                is ExceptionError -> {
                    val cause = failure.exception
                    cause.message?.let { Str(it) }
                }
                is GenericError -> Str(failure.message)
                is FileTooLargeError -> {
                    // If bytes is an integer, each division truncates. For example, 5,767,168
                    // bytes gives 5632 and then 5, so the shown size is whole mebibytes rounded
                    // down.
                    val mb = failure.bytes / 1024 / 1024
                    ResId(ErrorKind.ErrorTypeNetwork, mb.toString())
                }
                is RateLimitError -> {
                    ResId(
                        ErrorKind.ErrorTypeRateLimit,
                        failure.value.toString(),
                    )
                }
                is ApiErrorAuth -> null
                is ApiErrorRetry -> null
                is ApiErrorOther -> null
                is MFAChallengeError,
                is NewDeviceDetectedError,
                -> null
            }
            // message is null for the auth, retry, other, MFA and new-device cases, and for an
            // exception with no message. It is passed on unchanged in every case.
            viewModel.infoBarController.showMessageDefault(message)
        }
}
