/*
 * Drives the running app as alice against the server that AppServer starts once per class, to
 * check that a quote is composed and posted. Before the app starts, the test makes alice follow
 * bob and has bob post. Each screen step after that is retried through app.waitFor. The last check
 * reads the server's store under its lock until some status holds both alice's typed text and a
 * quote whose id is bob's truth.
 */
package app.galtanex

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

/**
 * From the app's start: alice quotes bob's truth from its retruth sheet; the composer shows
 * the quoted truth under her text (bob's handle and his text, not its markup), and the posted
 * truth quotes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class QuoteComposerAppJobTest {
    @Test
    fun theQuotedTruthShowsUnderTheComposer() {
        // Both properties are nullable and set only by startServer, so the double !! fails the
        // test at once if the server did not start.
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        // The returned truth's id is used twice: once for the retruth tag and once for the final
        // quote check.
        val truth = stub.post("bob", "Tomatoes are ripe")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth in the feed: ${app.texts()}", app.waitFor { app.shows("Tomatoes are ripe") })
            // The retruth control is found by a tag made of "retruth_" followed by this truth's
            // id.
            assertTrue(app.tap("retruth_" + truth.id))
            assertTrue("the sheet: ${app.texts()}", app.waitFor { app.shows("Quote") })
            assertTrue(app.tap("Quote", last = true))
            // waitFor retries type until it returns true, so typing waits for the composer field
            // to appear.
            assertTrue("the composer: ${app.texts()}", app.waitFor { app.type("composer_text_field", "Pick them now") })
            assertTrue("the quoted truth under it: ${app.texts()}", app.waitFor { app.shows("Tomatoes are ripe") && app.shows("@bob") })
            // This check is not retried; it reads the texts once, right after the quoted truth was
            // seen.
            assertFalse("no markup: ${app.texts()}", app.texts().any { it.contains("<p>") })
            assertTrue(app.waitFor { app.tap("composer_submit") })
            assertTrue("the quote on the server", app.waitFor {
                // A match needs both conditions on one status. A status with the text but no
                // quote, or quoting another truth, does not count.
                synchronized(stub.store) { stub.store.statuses.values.any { it.text.contains("Pick them now") && it.quote?.id == truth.id } }
            })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Each pair is a username and its password; alice's password must match the one given
            // to RunningApp.
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The safe call skips close when startServer left server null.
            server?.close()
        }
    }
}
