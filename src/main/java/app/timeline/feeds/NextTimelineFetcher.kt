/*
 * Fetches the next timeline page for one feed from the link saved by the last result. On success
 * it records the new link and marks loading SUCCEEDED; on failure it shows an info-bar message.
 * The link is replaced only on success, so successive calls walk page after page, and a failed
 * call leaves both the link and loadingState unchanged.
 */
package app.timeline.feeds

import app.errors.ResId
import app.errors.Str
import app.mappers.ErrorMapper
import app.resources.ErrorKind
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import kotlinx.coroutines.flow.update

internal class NextTimelineFetcher(
    private val feedViewModel: FeedViewModel,
    private val feedId: String,
    private val firstPage: Boolean,
    private val refresh: Boolean,
) {
    suspend operator fun invoke() {
        // Without a next link there is no further page, so nothing is requested and state stays as
        // it is.
        val lastTimeline = feedViewModel.lastFeedResult?.next ?: return
        val timeline = feedViewModel.interactors.fetchTimelineNextPage().invoke(
            url = lastTimeline,
            feedId = feedId,
            refresh = firstPage,
            nopaging = refresh,
            lastId = null,
            lastAddedId = null,
        )
        if (timeline.isSuccess()) {
            // The new link header becomes the next call's starting point. The !! relies on a
            // successful result always carrying a value.
            feedViewModel.setLastFeedResult(timeline.getOrNull()!!.linkHeader)
            feedViewModel.stateFlow.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
        }

        // Failure is checked apart from success. The message choice follows the avatar error
        // handlers but leaves loadingState alone.
        timeline.failureOrNull()?.let { error ->
            // Fields and codes to skip when picking the error to show
            val estr = LinkedHashSet<String>()
            val ecode = LinkedHashSet<String>()

            feedViewModel.infoBarManager.run {
                // A FileTooLargeError size is divided by 1024 twice, dropping remainders, so
                // 3,145,728 shows as "3". An exception with no message gets the default text.
                when (error) {
                    is ApiErrorRetry, is ApiErrorAuth, is MFAChallengeError,
                    is NewDeviceDetectedError,
                    -> showMessageDefault(null)

                    is ApiErrorOther -> showMessageDefault(null)
                    is TruthErrors -> error.errors.run {
                        // An empty list shows the default message. Otherwise the first entry that
                        // passes the estr and ecode filters is mapped; with both sets empty, that
                        // is simply the first entry.
                        if (isEmpty()) showMessageDefault(null)
                        else firstOrNull { it.errorField !in estr && it.errorCode !in ecode }
                            ?.let {
                                showMessageDefault(ErrorMapper.toErrorMessage(it))
                            }
                    }

                    is ExceptionError -> showMessageDefault(error.exception.message?.let(::Str))
                    is GenericError -> showMessageDefault(Str(error.message))
                    is FileTooLargeError -> showMessageDefault(
                        ResId(
                            ErrorKind.ErrorTypeNetwork,
                            (error.size / 1024L / 1024L).toString(),
                        ),
                    )

                    is RateLimitError -> showMessageDefault(
                        ResId(
                            ErrorKind.ErrorTypeRateLimit,
                            error.retryAfter.toString(),
                        ),
                    )
                }
            }
        }
    }
}
