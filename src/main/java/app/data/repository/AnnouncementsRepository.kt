package app.data.repository

import announcements.AnnouncementService
import app.api.deferred.ApiCalls.Companion.apiCallsAsResult as apiCalls
import app.support2.TruthResult
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.announcements.Announcement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.joda.time.DateTime
import kotlin.coroutines.resume

class AnnouncementsRepository(
    @ApplicationScope private val externalScope: CoroutineScope,
    private val announcementsApiService: AnnouncementService
) {

    /** Last successfully fetched announcement, cached in memory */
    private var cachedAnnouncement: Announcement? = null

    /** System.currentTimeMillis() of the last successful fetch */
    private var cachedAt: Long = 0L

    private val mutex = Mutex()

    /** Re-fetch after 5 minutes even if the cached copy hasn't expired yet */
    private val cacheTtlMillis = 5 * 60 * 1000L

    suspend fun fetchAnnouncements(): TruthResult<List<Announcement>> = apiCalls(externalScope) { continuation ->
        setOnErrorFunc { responseError ->
            continuation.resume(TruthResult.failure(responseError.error))
        }
        val announcements by callAsync(announcementsApiService::getAnnouncements)
        setOnSuccessFunc {
            mutex.withLock {
                // An empty list caches null but still stamps the time; shouldFetchNewAnnouncement
                // then returns true because nothing is cached.
                cachedAnnouncement = announcements.firstOrNull()
                cachedAt = System.currentTimeMillis()
            }
            continuation.resume(TruthResult.success(announcements))
        }
    }

    /**
     * Returns the cached announcement if it hasn't expired or exceeded TTL, null otherwise.
     */
    suspend fun getCachedAnnouncement(): Announcement? = mutex.withLock {
        val ttlExpired = System.currentTimeMillis() - cachedAt >= cacheTtlMillis
        val announcement = cachedAnnouncement ?: return@withLock null

        // An unparseable expiresAt counts as not expired, so only the 5-minute TTL can evict such
        // an announcement.
        val isDueExpired = try {
            val expiryMillis = DateTime.parse(announcement.expiresAt).millis
            // Strictly later than expiresAt; at exactly the expiry millisecond the announcement
            // still counts as valid.
            DateTime.now().millis > expiryMillis
        } catch (e: Exception) {
            false
        }

        // Resetting cachedAt to 0 makes the TTL check fail at once, so shouldFetchNewAnnouncement
        // returns true afterwards.
        if (ttlExpired || isDueExpired) {
            cachedAnnouncement = null
            cachedAt = 0L
            null
        } else {
            announcement
        }
    }

    /**
     * Should call fetchAnnouncements() if:
     *  - there is no cached announcement
     *  - the cache TTL (5 min) has elapsed
     *  - the cached announcement has passed its expiresAt date
     */
    suspend fun shouldFetchNewAnnouncement(): Boolean = mutex.withLock {
        // cachedAt starts at 0, so this is true before the first successful fetch.
        val ttlExpired = System.currentTimeMillis() - cachedAt >= cacheTtlMillis
        if (ttlExpired) return@withLock true

        val announcement = cachedAnnouncement ?: return@withLock true
        try {
            val expiryMillis = DateTime.parse(announcement.expiresAt).millis
            DateTime.now().millis > expiryMillis
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Marks the announcement as seen and updates the cached copy on success.
     */
    suspend fun markAnnouncementSeen(id: String): TruthResult<Unit> = apiCalls(externalScope) { continuation ->
        setOnErrorFunc { responseError ->
            continuation.resume(TruthResult.failure(responseError.error))
        }

        callAsync { announcementsApiService.markAnnouncementSeen(id) }

        setOnSuccessFunc {
            mutex.withLock {
                val current = cachedAnnouncement
                // Only the cached announcement with this id is marked seen; any other cached one
                // stays as it was.
                if (current != null && current.id == id) {
                    cachedAnnouncement = current.copy(seen = true)
                }
            }
            continuation.resume(TruthResult.success(Unit))
        }
    }
}
