package app.timeline.feeds

import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * Job 28 from the app's start: alice votes in the poll of bob's truth from its row in her Following
 * feed; the vote reaches the server and the poll shows the result with her choice.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PollVoteFromFeedAppJobTest {
    @Test
    fun voteInAPollFromTheFeedRow() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val truth = synchronized(stub.store) {
            stub.store.createStatus(stub.account("bob"), "Tea or coffee?", poll = mapOf("options" to listOf("Tea", "Coffee"), "expires_in" to 3600))
        }
        val alice = stub.account("alice")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's poll in the feed: ${app.texts()}", app.waitFor { app.shows("Tea or coffee?") && app.shows("Coffee") })
            assertTrue(app.tap("poll_" + truth.id + "_1"))
            assertTrue("the vote on the server", app.waitFor { synchronized(stub.store) { truth.poll!!.votes[alice.id] != null } })
            assertEquals(listOf(1), truth.poll!!.votes[alice.id])
            assertTrue("the result with her choice: ${app.texts()}", app.waitFor { app.shows("✓ Coffee · 100%") && app.shows("1 vote") })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
