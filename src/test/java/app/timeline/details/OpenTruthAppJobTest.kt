package app.timeline.details

import app.timeline.feeds.RunningApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * From the app's start: alice taps bob's truth in her Following feed and its thread opens
 * with the replies under it, which the sort sheet reorders; tapping a reply opens that reply's
 * thread, with the truth it answers shown above it (its ancestor) and its own reply below.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OpenTruthAppJobTest {
    @Test
    fun openATruthThenOneOfItsReplies() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val root = stub.post("bob", "Start of the thread")
        val middle = stub.post("bob", "Middle of the thread", inReplyTo = root.id)
        stub.post("bob", "End of the thread", inReplyTo = middle.id)
        stub.post("bob", "Second answer", inReplyTo = root.id)

        // The thread's footer spins while it has replies: its endless frames are cut, as a test rule does.
        app.galtanex.ComposerAppKit.withFiniteFrames { RunningApp("alice", "secret123") }.use { app ->
            assertTrue("bob's truth in the feed: ${app.texts()}", app.waitFor { app.shows("Start of the thread") })
            assertTrue(app.tap("truth_" + root.id))
            assertTrue("the thread with its replies: ${app.texts()}", app.waitFor {
                app.shows("focused_" + root.id) && app.shows("Middle of the thread") && app.shows("End of the thread")
            })
            assertTrue("oldest answer first (trending, no votes): ${app.texts()}", app.waitFor { app.above("Middle of the thread", "Second answer") })
            // The thread opens on its truth, not scrolled past it to its first reply, also when its
            // list comes back with the replies already there (a pull reloads the thread).
            start.Screen.settle(1000)
            assertTrue("the truth in sight: ${app.texts()}", app.inSight("Start of the thread"))
            assertTrue(app.pull("Start of the thread"))
            assertTrue("the thread again: ${app.texts()}", app.waitFor { app.shows("focused_" + root.id) && app.shows("Second answer") })
            start.Screen.settle(1000)
            assertTrue("the truth in sight after the pull: ${app.texts()}", app.inSight("Start of the thread"))

            // The replies' sort sheet: newest first puts the later answer above the earlier one.
            assertTrue("the replies' sort row: ${app.texts()}", app.waitFor { app.shows("Trending") } && app.tap("Trending"))
            assertTrue("the sort sheet: ${app.texts()}", app.waitFor { app.shows("Oldest") })
            assertTrue(app.tap("Newest"))
            assertTrue("newest answer first: ${app.texts()}", app.waitFor { app.above("Second answer", "Middle of the thread") })
            // Opened again, the sheet marks the sort chosen.
            assertTrue(app.tap("Newest"))
            assertTrue("the sort sheet again: ${app.texts()}", app.waitFor { app.shows("Oldest") })
            assertEquals("Newest marked, not Trending", "Trending", app.state("Trending"))
            assertTrue(app.tap("Newest", last = true))
            assertTrue("the sheet closed: ${app.texts()}", app.waitFor { !app.shows("Oldest") })

            assertTrue(app.tap("truth_" + middle.id))
            assertTrue("the reply's thread: ${app.texts()}", app.waitFor {
                app.shows("focused_" + middle.id) && app.shows("ancestor_" + root.id) && app.shows("End of the thread")
            })
            assertFalse("the truth it answers is not among its replies", app.shows("reply_row_" + root.id))
        }
    }

    private fun RunningApp.inSight(text: String): Boolean =
        app.AppUi.allNodes(activity).any { n -> app.AppUi.labels(n).any { it.contains(text) } && n.boundsInWindow.height > 0f }

    private fun RunningApp.above(first: String, second: String): Boolean {
        val texts = texts()
        val a = texts.indexOfFirst { it.contains(first) }
        val b = texts.indexOfFirst { it.contains(second) }
        return a >= 0 && b >= 0 && a < b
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
