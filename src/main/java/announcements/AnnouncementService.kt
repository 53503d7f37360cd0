/*
 * Declares announcement operations: mark one as seen by its id, and fetch the list, each as an
 * ApiFlow.
 */
package announcements

import app.paging2.ApiFlow
import com.torletor.core.data.models.announcements.Announcement

interface AnnouncementService {
    fun markAnnouncementSeen(announcementId: String): ApiFlow<Unit>

    fun getAnnouncements(): ApiFlow<List<Announcement>>
}
