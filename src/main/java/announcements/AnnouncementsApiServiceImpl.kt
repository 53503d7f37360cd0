/*
 * Implements AnnouncementService by forwarding each call, with its arguments unchanged, to the
 * matching AnnouncementsApi method inside an apiFlowOf block.
 */
package announcements

import app.paging2.ApiFlow
import app.paging2.apiFlowOf
import com.torletor.app.data.api.service.announcements.AnnouncementsApi
import com.torletor.core.data.models.announcements.Announcement

class AnnouncementsApiServiceImpl(private val announcementsApi: AnnouncementsApi) : AnnouncementService {
    override fun markAnnouncementSeen(announcementId: String): ApiFlow<Unit> {
        // The id goes through as given, and nothing here checks it for being empty or blank.
        return apiFlowOf {
            announcementsApi.markAnnouncementSeen(announcementId)
        }
    }

    override fun getAnnouncements(): ApiFlow<List<Announcement>> {
        return apiFlowOf {
            announcementsApi.getAnnouncements()
        }
    }
}
