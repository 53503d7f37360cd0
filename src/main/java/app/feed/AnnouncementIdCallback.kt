package app.feed

import com.torletor.core.ui.timeline.intent.TruthIntent.MarkAnnouncementSeen

/** Wraps an announcement id in a [MarkAnnouncementSeen] before forwarding it. */
private class AnnouncementIdCallback(
    private val action: (MarkAnnouncementSeen) -> Unit,
) : (String) -> Unit {
    /**
     * Each call builds a new MarkAnnouncementSeen; the id passes through unchanged.
     */
    override fun invoke(announcementId: String) {
        action(MarkAnnouncementSeen(announcementId))
    }
}
