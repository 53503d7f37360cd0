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
 * From the app's start: the overflow menu of a truth, from its row in alice's Following feed
 * (its header's menu button). On her own truth it offers edit, pin and delete (and not the author
 * actions): pinning reaches the server, deleting takes the truth off the server and out of the feed.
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
            assertTrue(app.tap("Truth menu"))
            assertTrue("the menu of her own truth: ${app.texts()}", app.waitFor { app.shows("Delete truth") && app.shows("Pin on profile") && app.shows("Edit truth") })
            assertFalse("no author actions on her own truth", app.shows("Block @alice") || app.shows("Report truth"))

            assertTrue(app.tap("Pin on profile"))
            assertTrue("pinned on the server", app.waitFor { synchronized(stub.store) { stub.store.statuses[mine.id]?.pinned == true } })

            assertTrue(app.tap("Truth menu"))
            assertTrue("the menu again: ${app.texts()}", app.waitFor { app.shows("Delete truth") })
            assertTrue(app.tap("Delete truth"))
            assertTrue("gone from the server", app.waitFor { synchronized(stub.store) { mine.id !in stub.store.statuses } })
            assertTrue("gone from the feed: ${app.texts()}", app.waitFor { !app.shows("A truth to take back") })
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
