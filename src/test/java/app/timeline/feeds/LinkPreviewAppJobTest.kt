/*
 * Sets a profile note for carol, then has bob post a link to her profile and has dave quote that
 * truth. It checks that alice's feed shows carol's preview twice: once under bob's truth and once
 * inside the quote. The window is taller (h2000dp) than in the other tests, so both truths and
 * both previews fit on screen together.
 */
package app.timeline.feeds

import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * From the app's start: bob's truth links carol's profile and dave quotes it; alice's feed
 * shows the first commit's link preview (LinkPreview) under bob's truth and inside dave's quote.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2000dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LinkPreviewAppJobTest {
    @Test
    fun aLinkShowsItsPreviewInTheFeedAndInAQuote() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        stub.follow("alice", "dave")
        // Written under the store lock; this note is the text counted in the previews below.
        synchronized(stub.store) { stub.account("carol").note = "Grows tomatoes on the roof" }
        // The server's baseUrl is joined straight to @carol, so the link points at carol's profile
        // on this server.
        val truth = stub.post("bob", "Say hello to ${server!!.baseUrl}@carol")
        // quote = truth.id nests bob's truth, link and all, inside dave's.
        stub.post("dave", "Worth a follow", quote = truth.id)

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth and dave's quote: ${app.texts()}", app.waitFor { app.shows("Say hello to") && app.shows("Worth a follow") })
            // Exactly two matches are expected, one per preview. A count of 1 would mean the quote
            // lacks its preview.
            assertTrue("the previews: ${app.texts()}", app.waitFor { app.texts().count { it.contains("(@carol)") } == 2 })
            // Checked after the wait, so the count must be exactly 2 and not merely at least 2.
            assertEquals(2, app.texts().count { it == "Grows tomatoes on the roof" })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456", "carol" to "secret789", "dave" to "secret000"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
