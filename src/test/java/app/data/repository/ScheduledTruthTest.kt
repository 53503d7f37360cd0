package app.data.repository

import app.support2.getOrNull
import com.torletor.core.common.error.ApiError
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Scheduling a truth, its rule on the server: a truth scheduled less than five minutes ahead is refused with the
 * server's message; one scheduled later waits in the scheduled list and is not published.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledTruthTest {
    private val kit = PlaceholderTestKit()

    @After
    fun tearDown() = kit.close()

    @Test
    fun tooSoonIsRefusedAndLaterWaitsScheduled() = runBlocking {
        val repository = kit.repository
        val tooSoon = repository.saveOrPublishStatusPlaceholder(
            null, kit.account.id, true, kit.content("Soon", scheduledAt = DateTime.now().plusMinutes(2)),
        )
        val refusal = tooSoon.result.failureOf() as ApiError.TruthErrors
        assertEquals("Scheduled time must be at least 5 minutes ahead", refusal.errors.single().errorMessage)

        val later = repository.saveOrPublishStatusPlaceholder(
            tooSoon.id, kit.account.id, true, kit.content("Later", scheduledAt = DateTime.now().plusHours(1)),
        )
        val scheduled = checkNotNull(later.result.getOrNull())
        assertNull(scheduled.statusId)
        assertTrue(kit.server.store.statuses.values.none { it.text == "Later" })
        val listed = checkNotNull(repository.getNetworkScheduledStatusPlaceholders(null).getOrNull())
        assertEquals(listOf(later.id), listed.payload.map { it.id })
    }
}
