/*
 * Checks, through the real app under Robolectric, that a truth edited from its own thread shows
 * its new text there. One AppServer serves the whole class: it is started before the tests and
 * closed after them. The test posts alice's truth on the server's stub, then drives a RunningApp
 * through the feed, the thread, the menu and the composer. Each step is retried in waitFor so the
 * paused looper and the server's replies can catch up. The server store must hold the edit before
 * the thread is checked for the new text.
 */
package app.timeline.details

import app.timeline.feeds.RunningApp
import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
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
 * From the app's start: alice opens her truth's thread, edits it from the thread's menu, and the
 * thread shows the new text (the server streams the published edit).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EditFromThreadAppJobTest {
    @Test
    fun anEditFromTheThreadShowsInIt() {
        // Both the server and its inner stub must exist; the double !! fails at once if
        // startServer did not set them.
        val stub = server!!.server!!
        // Posted before the app starts so it is in alice's first feed load; its id builds the
        // truth_ and focused_ tags used below.
        val truth = stub.post("alice", "Morning all")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("her truth in the feed: ${app.texts()}", app.waitFor { app.shows("Morning all") })
            assertTrue(app.tap("truth_" + truth.id))
            assertTrue("the thread: ${app.texts()}", app.waitFor { app.shows("focused_" + truth.id) })
            assertTrue(app.tap("More actions"))
            // The menu item may take frames to appear, so the tap is retried until it succeeds.
            assertTrue("the menu: ${app.texts()}", app.waitFor { app.tap("Edit truth") })
            // The result is not asserted: this dismisses a "Got it" sheet if one shows before the
            // composer.
            app.waitFor { app.tap("Got it") }
            assertTrue("the composer: ${app.texts()}", app.waitFor { app.type("composer_text_field", "Good morning everyone") })
            assertTrue(app.waitFor { app.tap("composer_submit") })
            // The store is read under its own lock so the server's threads cannot change it
            // mid-read.
            assertTrue("the edit on the server", app.waitFor { synchronized(stub.store) { stub.store.statuses[truth.id]?.text == "Good morning everyone" } })
            // All three must hold at once: the app is still on the focused thread, shows the new
            // text and no longer shows the old one.
            assertTrue("the edit in the thread: ${app.texts()}", app.waitFor { app.shows("focused_" + truth.id) && app.shows("Good morning everyone") && !app.shows("Morning all") })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Seeds alice with the password that RunningApp logs in with.
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The ?. skips the close when the start left the server null.
            server?.close()
        }
    }
}
