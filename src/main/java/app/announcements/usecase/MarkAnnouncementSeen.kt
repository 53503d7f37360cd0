/*
 * Marks an announcement seen by its id, delegating to the repository and returning its result
 * unchanged.
 */
package app.announcements.usecase

import app.support2.TruthResult
import app.data.repository.AnnouncementsRepository

class MarkAnnouncementSeen(
    private val announcementsRepository: AnnouncementsRepository
) {
    suspend operator fun invoke(announcementId: String): TruthResult<Unit> =
        announcementsRepository.markAnnouncementSeen(announcementId)
}
