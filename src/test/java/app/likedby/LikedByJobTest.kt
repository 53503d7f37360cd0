/*
 * Checks LikedByViewModel and BrideRelViewModel against one truth by alice that bob and carol like
 * and only carol reblogs. Each view model gets the truth's id under "statusId" in its
 * SavedStateHandle and is injected through the kit's settings. Each is read only after awaitUntil
 * sees the expected users. The kit is closed after each test.
 */
package app.likedby

import androidx.lifecycle.SavedStateHandle
import app.briderel.BrideRelViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timeline.TimelineTestKit

/**
 * Who liked and who retruthed a truth. The lists come from the server stand-in, newest
 * first, and the liked-by list carries the truth (its like count and author) for its header.
 */
@RunWith(RobolectricTestRunner::class)
class LikedByJobTest {
    private val kit = TimelineTestKit()
    private val settings = kit.settings

    @After
    fun tearDown() = kit.close()

    @Test
    fun likedByAndRetruthedByLists() {
        kit.server.seedAccount("bob", "password2")
        kit.server.seedAccount("carol", "password3")
        val truth = kit.server.post("alice", "Who likes this?")
        kit.server.like("bob", truth.id)
        // carol likes after bob, so the newest-first list puts carol ahead of bob.
        kit.server.like("carol", truth.id)
        // Only carol reblogs, so the retruthed-by list holds one user even though two accounts
        // liked the truth.
        kit.server.reblog("carol", truth.id)

        val likedBy = settings.inject(LikedByViewModel(SavedStateHandle(mapOf("statusId" to truth.id)), kit.statusApi, settings.infoBar))
        settings.awaitUntil("the likers") { likedBy.uiState.value.users.size == 2 }
        assertEquals(listOf("carol", "bob"), likedBy.uiState.value.users.map { it.username })
        // extraData carries the truth itself, so its likesCount counts both likes and its account
        // is the author, alice.
        assertEquals(2, likedBy.uiState.value.extraData?.likesCount)
        assertEquals("alice", likedBy.uiState.value.extraData?.account?.username)

        val retruthedBy = settings.inject(BrideRelViewModel(SavedStateHandle(mapOf("statusId" to truth.id)), kit.statusApi, settings.infoBar))
        // Waiting for any user is enough, since exactly one is expected.
        settings.awaitUntil("the retruthers") { retruthedBy.uiState.value.users.isNotEmpty() }
        assertEquals(listOf("carol"), retruthedBy.uiState.value.users.map { it.username })
    }
}
