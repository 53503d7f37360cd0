/*
 * Turns the results of feed repository calls into info-bar messages. externalLinksJob opens an ad
 * link and enqueues one of three info bars, for failure, a false result or success. showApiError
 * maps each ApiFailure subtype to a message for the given InfoBarController and passes null where
 * a subtype has no specific text.
 */
package app.feed2

import app.errors.ErrorKind
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.feed2.events.ExternalAdUrlClicked
import infobar.InfoBarController
import app.preferences.HashtagSearchState
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError

suspend fun FeedViewModel<*, *>.externalLinksJob(linkClicked: ExternalAdUrlClicked) {
    val result = repository.openExternalUrl(linkClicked.url, linkClicked.adsEventId)
    // Both handlers are attached, but only the one matching the result's outcome runs.
    result.onFailure {
        showApiError(eventChannel, it)
    }
    result.onSuccess {
        // A false result shows the link-failed message with a retry action that reruns
        // retryExternalLink for the same click.
        if (!it) {
            eventChannel.enqueueInfoBar(
                message = strings.linkFailedMessage(),
                actionText = strings.retryLabel(),
                action = { retryExternalLink(linkClicked) }
            )
        } else {
            // Extra work only the first time a link is opened
            if (!preferences.getValue(HashtagSearchState.LinkInfoShown)) {
                // The flag is set before logging and tracking, so later successful opens skip this
                // block.
                preferences.setValue(HashtagSearchState.LinkInfoShown, true)
                log()
                analyticsTracker.track()
            }
            eventChannel.enqueueTitledInfoBar(
                message = strings.linkOpenedMessage(),
                title = strings.linkOpenedTitle(),
                actionText = strings.linkOpenedActionLabel(),
                action = { openLinkSettings() }
            )
        }
    }
}

internal fun FeedViewModel<*, *>.showApiError(
    eventChannel: InfoBarController,
    failure: ApiFailure
) {
    val codes = mutableSetOf<Any?>()
    val types = mutableSetOf<Any?>()
    when (failure) {
        is ApiError.TruthErrors -> {
            // For a non-empty list, the first error passing the filter is mapped through
            // ErrorMapper, and nothing is shown if none passes; an empty list shows the default
            // message.
            if (failure.errors.isNotEmpty()) {
                val error = failure.errors.firstOrNull {
                    !codes.contains(it.code) && !types.contains(it.type)
                }
                error?.let { eventChannel.showMessageDefault(ErrorMapper.toErrorMessage(it)) }
            } else {
                eventChannel.showMessageDefault(null)
            }
        }

        is ApiErrorAuth -> eventChannel.showMessageDefault(null)
        is ApiErrorOther -> eventChannel.showMessageDefault(null)
        is ApiErrorRetry -> eventChannel.showMessageDefault(null)
        is ExceptionError -> eventChannel.showMessageDefault(failure.t.message?.let(::Str))
        is GenericError -> eventChannel.showMessageDefault(Str(failure.message))
        is ApiError.MFAChallengeError -> eventChannel.showMessageDefault(null)
        is ApiError.NewDeviceDetectedError -> eventChannel.showMessageDefault(null)
        is FileTooLargeError -> {
            // Divides maxBytes by 1024 twice to express the limit in megabytes, e.g. 5242880 gives
            // 5.
            eventChannel.showMessageDefault(
                ResId(
                    messageId = ErrorKind.ErrorTypeNetwork,
                    param = "${failure.maxBytes / 1024 / 1024}"
                )
            )
        }

        is RateLimitError -> {
            // retryAfter is inserted as text into the rate-limit message.
            eventChannel.showMessageDefault(
                ResId(
                    messageId = ErrorKind.ErrorTypeRateLimit,
                    param = "${failure.retryAfter}"
                )
            )
        }
    }
}
