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
 * From the app's start: alice votes in bob's multiple-choice poll from its row in her
 * Following feed (the first commit's PollView): two choices, then Vote; the vote reaches the server
 * and the poll shows its results, which do not read as a closed poll (it runs for an hour yet).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PollVoteFromFeedAppJobTest {
    @Test
    fun voteForTwoChoicesFromTheFeedRow() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val truth = synchronized(stub.store) {
            stub.store.createStatus(stub.account("bob"), "Tea, coffee or water?",
                poll = mapOf("options" to listOf("Tea", "Coffee", "Water"), "expires_in" to 3600, "multiple" to true))
        }
        val alice = stub.account("alice")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's poll in the feed: ${app.texts()}", app.waitFor { app.shows("Choose one or more") && app.shows("Water") && app.shows("left") })
            assertTrue(app.tap("Tea"))
            assertTrue(app.tap("Water"))
            assertTrue("no vote before Vote", synchronized(stub.store) { truth.poll!!.votes[alice.id] == null })
            assertTrue(app.tap("Vote"))
            assertTrue("the vote on the server", app.waitFor { synchronized(stub.store) { truth.poll!!.votes[alice.id] != null } })
            assertEquals(listOf(0, 2), truth.poll!!.votes[alice.id])
            assertTrue("the results: ${app.texts()}", app.waitFor { app.shows("50%") && app.shows("2 votes · Results") })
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
