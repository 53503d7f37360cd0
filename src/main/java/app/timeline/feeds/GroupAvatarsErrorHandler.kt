/*
 * Handles a failed group carousel avatar request by marking the carousel FAILED with an empty
 * avatar list, then showing an info-bar message chosen by the error's type. Retry, auth, MFA,
 * new-device and other API errors get the default message with no text, while the remaining types
 * pass their own details.
 */
package app.timeline.feeds

import app.errors.ResId
import app.errors.Str
import app.mappers.ErrorMapper
import app.paging2.ApiResponse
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

internal class GroupAvatarsErrorHandler(
    private val feedViewModel: FeedViewModel,
) {
    suspend operator fun invoke(error: ApiResponse.Error) {
        val baseError = error.error
        feedViewModel.stateFlow.update {
            // The state is cleared before any message, so old avatars are dropped even if no
            // message follows.
            it.copy(carouselLoadingState = LoadingState.FAILED, carouselAvatars = mutableListOf())
        }

        // Fields and codes to skip when picking the error to show
        val estr = LinkedHashSet<String>()
        val ecode = LinkedHashSet<String>()

        feedViewModel.infoBarManager.run {
            // An exception with a null message gives the default text. A file size is divided by
            // 1024 twice in whole numbers, so 5,767,168 shows as "5".
            when (baseError) {
                is ApiErrorRetry, is ApiErrorAuth, is MFAChallengeError,
                is NewDeviceDetectedError,
                -> showMessageDefault(null)

                is ApiErrorOther -> showMessageDefault(null)
                is TruthErrors -> baseError.errors.run {
                    // An empty list shows the default message. Otherwise the first entry not in
                    // estr or ecode is mapped, and nothing is shown if every entry is skipped.
                    // Both sets are empty, so the first entry wins.
                    if (isEmpty()) showMessageDefault(null)
                    else firstOrNull { it.errorField !in estr && it.errorCode !in ecode }
                        ?.let {
                            showMessageDefault(ErrorMapper.toErrorMessage(it))
                        }
                }

                is ExceptionError -> showMessageDefault(baseError.exception.message?.let(::Str))
                is GenericError -> showMessageDefault(Str(baseError.message))
                is FileTooLargeError -> showMessageDefault(
                    ResId(
                        ErrorKind.ErrorTypeNetwork,
                        (baseError.size / 1024L / 1024L).toString(),
                    ),
                )

                is RateLimitError -> showMessageDefault(
                    ResId(
                        ErrorKind.ErrorTypeRateLimit,
                        baseError.retryAfter.toString(),
                    ),
                )
            }
        }
    }
}
