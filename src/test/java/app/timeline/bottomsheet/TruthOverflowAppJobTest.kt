package app.timeline.bottomsheet

import app.timeline.feeds.RunningApp
import org.junit.AfterClass
import org.junit.Assert.assertFalse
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
 * Job 31 from the app's start: the overflow menu of a truth in alice's Following feed. On her own
 * truth it offers pin and delete (and not the author actions): pinning reaches the server, deleting
 * takes the truth off the server and out of the feed. On bob's truth it offers following, muting
 * and blocking bob and reporting (and no delete): muting the conversation and blocking bob reach
 * the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TruthOverflowAppJobTest {
    @Test
    fun pinThenDeleteOwnTruthFromTheMenu() {
        val stub = server!!.server!!
        val mine = stub.post("alice", "A truth to take back")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("alice's truth in the feed: ${app.texts()}", app.waitFor { app.shows("A truth to take back") })
            assertTrue(app.tap("more_" + mine.id))
            assertTrue("the menu of her own truth: ${app.texts()}", app.waitFor { app.shows("Delete truth") && app.shows("Pin on profile") && app.shows("Edit truth") })
            assertFalse("no author actions on her own truth", app.shows("Block @alice") || app.shows("Report truth"))

            assertTrue(app.tap("Pin on profile"))
            assertTrue("pinned on the server", app.waitFor { synchronized(stub.store) { stub.store.statuses[mine.id]?.pinned == true } })

            assertTrue(app.tap("more_" + mine.id))
            assertTrue("the menu again: ${app.texts()}", app.waitFor { app.shows("Delete truth") })
            assertTrue(app.tap("Delete truth"))
            assertTrue("gone from the server", app.waitFor { synchronized(stub.store) { mine.id !in stub.store.statuses } })
            assertTrue("gone from the feed: ${app.texts()}", app.waitFor { !app.shows("A truth to take back") })
        }
    }

    @Test
    fun muteTheConversationThenBlockTheAuthorOfAnothersTruth() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val theirs = stub.post("bob", "Bob says hello")
        val alice = stub.account("alice")
        val bob = stub.account("bob")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth in the feed: ${app.texts()}", app.waitFor { app.shows("Bob says hello") })
            assertTrue(app.tap("more_" + theirs.id))
            assertTrue("the menu of bob's truth: ${app.texts()}", app.waitFor { app.shows("Mute conversation") && app.shows("Report truth") })
            assertFalse("no delete on another's truth", app.shows("Delete truth"))

            assertTrue(app.tap("Mute conversation"))
            assertTrue("conversation muted on the server", app.waitFor { synchronized(stub.store) { theirs.id in alice.mutedStatuses } })

            assertTrue(app.tap("more_" + theirs.id))
            assertTrue("the author actions: ${app.texts()}", app.waitFor { app.shows("Block @bob") })
            assertTrue(app.tap("Block @bob"))
            assertTrue("bob blocked on the server", app.waitFor { synchronized(stub.store) { bob.id in alice.blocking } })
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
