/*
 * Runs the whole app as alice, who follows bob, and checks that the bookmark intro sheet opens
 * only on her first bookmark. That first bookmark must open the sheet and set bookmarks_onboarded
 * to "true" in her settings on the server. After Got it closes the sheet, a second bookmark must
 * reach the server with no sheet. Server state is read while holding the lock on stub.store.
 */
package app.feed

import app.timeline.feeds.RunningApp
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
import start.Screen
import stubs.server.settingsOf

/**
 * Bookmarks from the app's start, the intro: alice's first bookmark (from her Following feed) opens
 * the bookmark intro sheet over the feed and saves on the server that she saw it; "Got it" closes
 * it. A later bookmark does not open it again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BookmarkIntroAppJobTest {
    @Test
    fun firstBookmarkOpensTheIntroOnce() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val first = stub.post("bob", "The first one kept")
        val second = stub.post("bob", "The second one kept")
        val alice = stub.account("alice")
        // The settings map is fetched once and read again later, each read taken under the store's
        // lock.
        val settings = synchronized(stub.store) { stub.store.settingsOf(alice).values }

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truths in the feed: ${app.texts()}", app.waitFor { app.shows("The second one kept") })
            // The tag joins bookmark_ with the truth's id, so the tap hits that truth's button.
            assertTrue(app.tap("bookmark_" + first.id))
            assertTrue("the intro over the feed: ${app.texts()}", app.waitFor { app.shows("Bookmarks are private") })
            assertTrue("saved as seen on the server", app.waitFor { synchronized(stub.store) { settings["bookmarks_onboarded"] } == "true" })
            assertTrue(app.tap("Got it"))
            assertTrue("the intro closed: ${app.texts()}", app.waitFor { !app.shows("Bookmarks are private") })

            // Only the first bookmark opens it.
            assertTrue(app.tap("bookmark_" + second.id))
            // Waiting for the server first shows the tap was handled before checking that no sheet
            // appeared.
            assertTrue("the second bookmark on the server", app.waitFor { second.id in alice.bookmarks })
            // Absence would satisfy waitFor at once, so the test settles for a second and then
            // checks once.
            Screen.settle(1000)
            assertFalse("no intro the second time: ${app.texts()}", app.shows("Bookmarks are private"))
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // bob is seeded so he can author the truths alice bookmarks.
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
