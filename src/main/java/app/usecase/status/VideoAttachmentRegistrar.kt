package app.usecase.status

import app.feed.items.TruthStatusState
import app.video.player.VideoPlayerManager

/**
 * Registers videos from statuses with the video player manager.
 * Handles registration for both main statuses and nested statuses (reblogs, quotes, announcements).
 */
class VideoAttachmentRegistrar(
    private val videoManager: VideoPlayerManager
) {
    /**
     * Registers a single cached status and its nested statuses with the video manager.
     */
    fun registerVideos(status: TruthStatusState) {
        // For a reblog, only the reblogged status and its nested items are registered, not the
        // wrapper's own media.
        val targetStatus = status.reblog ?: status
        // The announcement and quote below are registered even when the target has no attachments.
        if (targetStatus.status.mediaAttachments.isNotEmpty()) {
            videoManager.registerVideos(targetStatus)
        }

        targetStatus.announcement?.let {
            videoManager.registerVideos(it)
        }

        // Items nested inside the quote, such as its announcement, are not registered here.
        targetStatus.quote?.let {
            videoManager.registerVideos(it)
        }
    }

    /**
     * Registers all statuses from a list with the video manager, including nested statuses.
     */
    fun registerAllVideos(statuses: List<TruthStatusState>) {
        statuses.forEach { status ->
            registerVideos(status)
        }
    }
}
