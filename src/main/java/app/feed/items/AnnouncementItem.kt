/*
 * Wraps an announcement as a feed row whose default key comes from the announcement's id, so the
 * same announcement keeps the same key.
 */
package app.feed.items

import app.chat.model.BlurredOverlay
import app.chat.model.Identified
import com.torletor.core.data.models.TruthOverlayState
import com.torletor.core.data.models.announcements.Announcement

data class AnnouncementItem(
    val announcement: Announcement,
    val overlay: BlurredOverlay = BlurredOverlay(TruthOverlayState.None),
    val uniqueKey: String = "announcement_${announcement.id}",
) : Identified {
    /**
     * Both tag and id return the key; an announcement with id 7 gives announcement_7.
     */
    override val tag: String get() = uniqueKey
    override val id: String get() = tag
}
