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
 * From the app's start: alice bookmarks bob's truth from its row in her Following feed; the
 * bookmark reaches the server and the row shows it bookmarked (her first bookmark also opens the
 * intro sheet, which she closes); a second tap removes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BookmarkFromFeedAppJobTest {
    @Test
    fun bookmarkAndRemoveFromTheFeedRow() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val truth = stub.post("bob", "Worth keeping")
        val alice = stub.account("alice")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth in the feed: ${app.texts()}", app.waitFor { app.shows("Worth keeping") })
            assertTrue(app.tap("bookmark_" + truth.id))
            assertTrue("the bookmark on the server", app.waitFor { truth.id in alice.bookmarks })
            assertTrue("the row shows it bookmarked: ${app.texts()}", app.waitFor { app.state("bookmark_" + truth.id) == "selected" })
            // The row shows it before the app's bookmark call ends, and a tap while that call runs is
            // dropped; the first bookmark's intro sheet opens once it has ended. Closing it leaves the feed.
            assertTrue("the intro after the first bookmark: ${app.texts()}", app.waitFor { app.shows("Got it") })
            assertTrue(app.tap("Got it"))

            assertTrue(app.tap("bookmark_" + truth.id))
            assertTrue("the bookmark removed on the server", app.waitFor { truth.id !in alice.bookmarks })
            assertTrue("the row no longer bookmarked: ${app.texts()}", app.waitFor { app.state("bookmark_" + truth.id) == "" })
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
