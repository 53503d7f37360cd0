package app.timeline.feeds

import java.time.Instant
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import com.torletor.app.ts.TorleTorApplication
import start.AppServer

/**
 * A harmless mistake in the timeline from the app's start: alice's feed shows bob's poll while
 * it is open, the poll ends before she taps a choice, and the server refuses the late vote: the app
 * shows the server's message and no vote is counted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VoteInAnEndedPollAppJobTest {
    @Test
    fun aVoteAfterThePollEndedShowsTheServersMessage() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val truth = synchronized(stub.store) {
            stub.store.createStatus(stub.account("bob"), "Tea or coffee?", poll = mapOf("options" to listOf("Tea", "Coffee"), "expires_in" to 3600))
        }
        val alice = stub.account("alice")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's poll in the feed: ${app.texts()}", app.waitFor { app.shows("Tea or coffee?") && app.shows("Coffee") })
            // Two hours pass on the server: the poll's hour is over.
            synchronized(stub.store) { stub.store.clock = { Instant.now().plusSeconds(7200) } }
            assertTrue(app.tap("Coffee"))
            assertTrue("the server's message: ${app.texts()}", app.waitFor { app.shows("The poll has ended") })
            assertNull("no vote counted", synchronized(stub.store) { truth.poll!!.votes[alice.id] })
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
