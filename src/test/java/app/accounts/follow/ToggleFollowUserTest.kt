/*
 * Signs alice in through a ChatRig and builds the toggle from follow and unfollow use cases over
 * the rig's accounts repository and relationship store. The same call then runs twice on bob, and
 * after each call the result is checked on the server's account and in the app's local
 * relationship map.
 */
package app.accounts.follow

import app.chat.ChatRig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** A profile's follow button: the toggle follows an account not followed and unfollows one followed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ToggleFollowUserTest {
    private val server = StubServer.create()

    @After
    fun stop() = server.stop()

    @Test
    fun theToggleFollowsThenUnfollows() {
        server.seedAccount("alice", "pw-alice-123")
        val bob = server.seedAccount("bob", "pw-bob-123")
        val rig = ChatRig(server, "alice")
        val toggle = ToggleFollowUser(FollowUser(rig.accountsRepository), UnFollowUser(rig.accountsRepository), rig.relationships)

        // The toggle is called as a function and suspends, so runBlocking waits for the server
        // call to finish.
        runBlocking { toggle(bob.id) }
        assertTrue(bob.id in server.account("alice").following)
        // Comparing with true rather than using assertTrue lets a missing map entry, which is
        // null, fail the check.
        assertEquals(true, rig.relationships.userRelationships.value[bob.id]?.following)

        // With bob now recorded as followed, the same call unfollows him.
        runBlocking { toggle(bob.id) }
        assertFalse(bob.id in server.account("alice").following)
        assertEquals(false, rig.relationships.userRelationships.value[bob.id]?.following)
    }
}
