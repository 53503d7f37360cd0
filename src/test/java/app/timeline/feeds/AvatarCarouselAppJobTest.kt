/*
 * Checks, through the real app, the avatar carousel above Following. Alice follows bob and carol,
 * and both have posted. Tapping bob's avatar narrows the feed to his truths, and tapping it again
 * brings back the whole feed. After each tap the test waits for the expected truths, then checks
 * once, without waiting, that no "0 new truths" pill shows. It also checks that no load error
 * shows at the end. One AppServer, seeded with three accounts, is shared by the class.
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
 * The home timeline's avatar carousel through the real app: above Following, the accounts alice follows that
 * posted lately; tapping one shows only that account's truths, tapping it again the whole feed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AvatarCarouselAppJobTest {
    @Test
    fun anAvatarOfTheCarouselNarrowsFollowingToItsAccount() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        stub.follow("alice", "carol")
        stub.post("bob", "Bob's garden news")
        stub.post("carol", "Carol's kitchen news")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the carousel over Following: ${app.texts()}", app.waitFor { app.shows("New from people you follow") && app.shows("Carol's kitchen news") })
            // The avatar is found by its "@bob" label.
            assertTrue(app.tap("@bob"))
            assertTrue("only bob's truths: ${app.texts()}", app.waitFor { app.shows("Bob's garden news") && !app.shows("Carol's kitchen news") })
            // Checked once, not polled: right after the switch to the narrowed feed, no pill with
            // a zero count may show.
            assertFalse("no new-truths pill: ${app.texts()}", app.shows("0 new truths"))
            // A second tap on the same avatar clears the filter.
            assertTrue(app.tap("@bob"))
            assertTrue("the whole feed again: ${app.texts()}", app.waitFor { app.shows("Bob's garden news") && app.shows("Carol's kitchen news") })
            assertFalse("no new-truths pill for the whole feed: ${app.texts()}", app.shows("0 new truths"))
            // The switches back and forth must not leave the feed in its error state.
            assertFalse(app.shows("Could not load the feed. Tap to retry."))
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Carol is seeded so she can post and appear in the carousel.
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456", "carol" to "secret789"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
