/*
 * Calls the repository's fetchTimeline for the status and group named by a Reply request and shows
 * an info-bar message if the call fails. Two helper objects are built from the view model for this
 * call: a FeedEditHistoryLookups, and a DispatchingThunk that also wraps the request. A success
 * result is not used here.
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
import com.torletor.core.ui.timeline.intent.TruthIntent.Reply
import mapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.data.repository.DispatchingThunk
import resources.ErrorKind
import app.support2.TruthResult

internal suspend fun fetchTimeline(
    viewModel: FeedViewModel,
    request: Reply,
) {
    // groupId and isLive come from the request unchanged. A new FeedEditHistoryLookups and
    // DispatchingThunk are created on each call.
    val result = viewModel.repository.fetchTimeline(
        statusId = request.statusId,
        groupId = request.groupId,
        isLive = request.isLive,
        editHistoryLookups = FeedEditHistoryLookups(viewModel),
        transaction = DispatchingThunk(request, viewModel),
    )
    // Only a non-null failure from failureOf reaches the mapping below.
    TruthResult.failureOf(result)?.let { failure ->
        val dismissedInfobarFields = mutableSetOf<String?>()
        val dismissedInfobarErrorCodes = mutableSetOf<FeedInfoBarErrorCode>()
        val message = when (failure) {
            is TruthErrors -> {
                // The chosen error must match neither a field in dismissedInfobarFields nor a code
                // in dismissedInfobarErrorCodes. An empty errors list gives null.
                val firstFilteredError = failure.errors.firstOrNull {
                    !dismissedInfobarFields.contains(it.errorField) &&
                        !dismissedInfobarErrorCodes.contains(it.errorCode)
                }
                if (firstFilteredError != null) ErrorMapper.map(firstFilteredError) else null
            }
            is ExceptionError -> {
                val cause = failure.exception
                // An exception whose message is null gives no text, and no fallback string is
                // used.
                cause.message?.let { Str(it) }
            }
            is GenericError -> Str(failure.message)
            is FileTooLargeError -> {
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
        // A null message is handed over as well, and showMessageDefault decides what that means.
        viewModel.infoBarController.showMessageDefault(message)
    }
}
