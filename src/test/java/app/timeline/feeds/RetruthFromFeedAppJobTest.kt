package app.timeline.feeds

import org.junit.AfterClass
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
 * From the app's start: alice opens the retruth sheet from the ReTruth action of bob's truth
 * in her Following feed and retruths it; the retruth reaches the server and the row shows it
 * retruthed; the sheet opened again offers to undo it, which takes the retruth back. On a truth of a
 * private group the sheet tells that only its members will see the retruth.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RetruthFromFeedAppJobTest {
    @Test
    fun retruthAndUndoFromTheSheet() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val truth = stub.post("bob", "Spread the word")
        val alice = stub.account("alice")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth in the feed: ${app.texts()}", app.waitFor { app.shows("Spread the word") })
            assertTrue(app.tap("retruth_" + truth.id))
            assertTrue("the sheet: ${app.texts()}", app.waitFor { app.shows("Quote") })
            // The sheet's ReTruth (the card's retruth button under it has the same label).
            assertTrue(app.tap("ReTruth", last = true))
            assertTrue("the retruth on the server", app.waitFor { synchronized(stub.store) { stub.store.reblogOf(alice, truth) != null } })
            assertTrue("the row shows it retruthed: ${app.texts()}", app.waitFor { app.state("retruth_" + truth.id) == "1 selected" })

            assertTrue(app.tap("retruth_" + truth.id))
            assertTrue("the sheet offers the undo: ${app.texts()}", app.waitFor { app.shows("Undo ReTruth") })
            assertTrue(app.tap("Undo ReTruth"))
            assertTrue("the retruth taken back", app.waitFor { synchronized(stub.store) { stub.store.reblogOf(alice, truth) == null } })

            // alice's truth in her private group: its sheet tells her only the members will see the retruth.
            val club = stub.group("alice", "Club", membersOnly = true)
            val secret = stub.postInGroup("alice", club.id, "Secret plans")
            assertTrue(app.tap("Groups"))
            assertTrue("the group's truth: ${app.texts()}", app.waitFor { app.shows("Secret plans") })
            assertTrue(app.tap("retruth_" + secret.id))
            assertTrue("the members-only notice: ${app.texts()}", app.waitFor { app.shows("only its members will see your ReTruth") })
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
