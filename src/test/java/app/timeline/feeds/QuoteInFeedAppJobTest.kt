package app.timeline.feeds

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
 * From the app's start: bob quotes carol's truth; alice, who follows bob, sees the quote in
 * her feed with the quoted truth under it (carol's name and text in the quote's card), and a tap
 * on the quoted truth opens carol's truth.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class QuoteInFeedAppJobTest {
    @Test
    fun aQuoteShowsTheQuotedTruth() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val quoted = stub.post("carol", "The river is high today")
        stub.post("bob", "Stay away from the bank", quote = quoted.id)

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's quote in the feed: ${app.texts()}", app.waitFor { app.shows("Stay away from the bank") })
            assertTrue("the quoted truth under it: ${app.texts()}", app.waitFor { app.shows("quote_" + quoted.id) && app.shows("The river is high today") && app.shows("@carol") })
            assertTrue(app.tap("The river is high today"))
            assertTrue("carol's truth opened: ${app.texts()}", app.waitFor { app.shows("focused_" + quoted.id) })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456", "carol" to "secret789"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
