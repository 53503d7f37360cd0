/*
 * Summarizes a list of media placeholders: whether any item is in a given state, and the mean of
 * their progress values.
 */
package app.extension

import app.chat.model.MediaPlaceholder
import com.torletor.core.data.models.MediaPlaceholderState

internal fun List<MediaPlaceholder>.hasInProgressMedia(): Boolean {
    if (this.isEmpty()) {
        return false
    }

    return this.any {
        // In progress means local media that is neither Failed nor Completed, so non-local items
        // never count.
        it.isLocalMedia && it.state != MediaPlaceholderState.Failed &&
                it.state != MediaPlaceholderState.Completed
    }
}

internal fun List<MediaPlaceholder>.hasFailedMedia(): Boolean {
    if (this.isEmpty()) {
        return false
    }
    return this.any { it.state == MediaPlaceholderState.Failed }
}

internal fun List<MediaPlaceholder>.hasLowStorageMedia(): Boolean {
    if (this.isEmpty()) {
        return false
    }
    return this.any { it.state == MediaPlaceholderState.LowStorage }
}

internal fun List<MediaPlaceholder>.hasMeteredNetworkMedia(): Boolean {
    if (this.isEmpty()) {
        return false
    }
    return this.any { it.state == MediaPlaceholderState.MeteredNetwork }
}

internal fun List<MediaPlaceholder>.hasWaitingForInternetMedia(): Boolean {
    if (this.isEmpty()) {
        return false
    }
    return this.any { it.state == MediaPlaceholderState.WaitingForInternet }
}

internal fun List<MediaPlaceholder>.averageProgress(): Float {
    if (this.isEmpty()) {
        return 0f
    }

    // Plain mean of the progress values; for example, 20 and 60 give 40. The empty guard above
    // keeps 0 divided by 0 from producing NaN.
    return this.map { it.progress }.sum() / this.size
}
