/*
 * Returns at most one announcement, taken either from the repository's cache or from a fresh
 * fetch, as the repository's shouldFetchNewAnnouncement decides, and passes any failure reported
 * through failureOf on as a new failure result.
 */
package app.announcements.usecase

import app.support2.Failure
import app.support2.TruthResult
import app.data.repository.AnnouncementsRepository
import com.torletor.core.data.models.announcements.Announcement

class GetAnnouncements(
    private val announcementsRepository: AnnouncementsRepository
) {
    suspend operator fun invoke(): TruthResult<Announcement?> {
        return if (!announcementsRepository.shouldFetchNewAnnouncement()) {
            // listOfNotNull turns a missing cached announcement into an empty list, so firstOrNull
            // below yields null.
            val cached = TruthResult<List<Announcement>>(listOfNotNull(announcementsRepository.getCachedAnnouncement()))
            val failure = cached.failureOf()
            if (failure == null) {
                // Only the first cached announcement is returned
                @Suppress("UNCHECKED_CAST")
                TruthResult((cached.value as List<Announcement>).firstOrNull())
            } else {
                TruthResult(Failure(failure))
            }
        } else {
            // Fetch path: a failure is rewrapped, otherwise only the first fetched announcement is
            // returned, null when the list is empty.
            announcementsRepository.fetchAnnouncements().let { fetched ->
                fetched.failureOf()?.let { TruthResult(Failure(it)) }
                    ?: @Suppress("UNCHECKED_CAST") TruthResult((fetched.value as List<Announcement>).firstOrNull())
            }
        }
    }
}
