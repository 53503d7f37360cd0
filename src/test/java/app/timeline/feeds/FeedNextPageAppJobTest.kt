/*
 * Checks, through the real app, that Following loads its truths in pages. Bob posts 25 numbered
 * truths before alice's app starts. The newest shows first, and the oldest must be absent until
 * the list is scrolled. The scroll to the end of feed_list is repeated inside waitFor, so each
 * pass can trigger one more page load until the oldest truth appears.
 */
package app.timeline.feeds

import com.torletor.app.ts.TorleTorApplication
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
import start.AppServer

/**
 * The home timeline through the real app: Following loads its truths a page at a time; scrolling to the end
 * of the list brings the next page (the oldest of bob's 25 truths).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FeedNextPageAppJobTest {
    @Test
    fun theEndOfFollowingLoadsItsNextPage() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        (1..25).forEach { stub.post("bob", "Bob's truth number $it") }

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the newest truth: ${app.texts()}", app.waitFor { app.shows("Bob's truth number 25") })
            // Checked once, after the first page shows: the oldest must not be loaded yet.
            assertFalse(app.shows("Bob's truth number 1"))
            assertTrue("the oldest truth after the list's end: ${app.texts()}", app.waitFor {
                // Scrolling again on each pass allows more than one page load if a single one does
                // not reach the oldest truth.
                app.scrollToEnd("feed_list")
                app.shows("Bob's truth number 1")
            })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Alice logs in; bob is seeded so he can post.
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
