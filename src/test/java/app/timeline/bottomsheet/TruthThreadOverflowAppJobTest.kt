/*
 * Runs the whole app through RunningApp, signed in as alice, against one AppServer that both tests
 * share; it starts in @BeforeClass and closes in @AfterClass. A thread is opened by tapping the
 * "truth_<id>" tag, counts as open once "focused_<id>" shows, and its menu is opened with
 * MORE_ACTIONS. Every assertion polls with waitFor and reads the server's store under its lock.
 * Nothing here resets the store, so posts, follows, mutes and blocks from one test remain for the
 * other.
 */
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
 * The overflow menu from a truth's thread: the overflow menu of bob's truth offers muting the conversation,
 * blocking bob and reporting (and no delete): muting the conversation and blocking bob reach the
 * server. Alice's own truth deleted from its thread gives way to its tombstone there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TruthThreadOverflowAppJobTest {
    @Test
    fun muteTheConversationThenBlockTheAuthorOfAnothersTruth() {
        // Fails with a NullPointerException if startServer did not set the server.
        val stub = server!!.server!!
        // alice follows bob so that his truth appears in her feed.
        stub.follow("alice", "bob")
        val theirs = stub.post("bob", "Bob says hello")
        // The later checks read mutedStatuses and blocking through these two references, holding
        // the store's lock each time.
        val alice = stub.account("alice")
        val bob = stub.account("bob")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth in the feed: ${app.texts()}", app.waitFor { app.shows("Bob says hello") })
            // This time from the truth's thread: its top bar's more-actions button opens the menu.
            assertTrue(app.tap("truth_" + theirs.id))
            assertTrue("the thread: ${app.texts()}", app.waitFor { app.shows("focused_" + theirs.id) })
            assertTrue(app.tap(MORE_ACTIONS))
            assertTrue("the menu of bob's truth: ${app.texts()}", app.waitFor { app.shows("Mute conversation") && app.shows("Report truth") })
            // Checked once, not polled: the menu is already showing after the wait above, so
            // Delete truth must be absent at that moment.
            assertFalse("no delete on another's truth", app.shows("Delete truth"))

            assertTrue(app.tap("Mute conversation"))
            assertTrue("conversation muted on the server", app.waitFor { synchronized(stub.store) { theirs.id in alice.mutedStatuses } })

            // The menu is opened again before blocking, and Block @bob is waited for before it is
            // tapped.
            assertTrue(app.tap(MORE_ACTIONS))
            assertTrue("the author actions: ${app.texts()}", app.waitFor { app.shows("Block @bob") })
            assertTrue(app.tap("Block @bob"))
            assertTrue("bob blocked on the server", app.waitFor { synchronized(stub.store) { bob.id in alice.blocking } })
        }
    }

    @Test
    fun herOwnTruthDeletedFromItsThreadLeavesItsTombstone() {
        val stub = server!!.server!!
        val mine = stub.post("alice", "A truth to take back")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("her truth in the feed: ${app.texts()}", app.waitFor { app.tap("truth_" + mine.id) })
            assertTrue("the thread: ${app.texts()}", app.waitFor { app.shows("focused_" + mine.id) })
            assertTrue(app.tap(MORE_ACTIONS))
            assertTrue("the menu of her truth: ${app.texts()}", app.waitFor { app.tap("Delete truth") })
            assertTrue("gone from the server", app.waitFor { synchronized(stub.store) { mine.id !in stub.store.statuses } })
            // The tombstone needs both conditions: the deleted notice is shown, and the focused
            // truth's tag is gone from the thread.
            assertTrue("the thread says so at once: ${app.texts()}", app.waitFor { app.shows("This truth was deleted") && !app.shows("focused_" + mine.id) })
        }
    }

    companion object {
        /**
         * The label of the thread's top-bar button that both tests tap to open the menu.
         */
        private const val MORE_ACTIONS = "More actions"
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
