package app.timeline.feeds

import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import stubs.server.channel

/**
 * Live content in the home timeline from the app's start: the programs on air are shown
 * above alice's Following feed; "See less" hides them. A channel's programme in the feed is its live TV
 * card, which plays the channel.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LiveShowsInFeedAppJobTest {
    @Test
    fun theProgramsOnAirAreShownAboveTheFeedUntilDismissed() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        stub.post("bob", "Watching the news")
        stub.channel(7, "News TV", "Evening News")

        app.galtanex.ComposerAppKit.withFiniteFrames { RunningApp("alice", "secret123") }.use { app ->
            assertTrue("the program on air and the feed: ${app.texts()}", app.waitFor { app.shows("Evening News") && app.shows("Watching the news") })
            assertTrue(app.tap("See less"))
            assertTrue("the live shows hidden: ${app.texts()}", app.waitFor { !app.shows("Evening News") && app.shows("Watching the news") })
            // The channel's own truth of its programme, once alice follows it: the live TV card, whose play plays the channel.
            stub.follow("alice", "tv7")
            assertTrue(app.pull("Watching the news"))
            assertTrue("the programme's card: ${app.texts()}", app.waitFor { app.shows("Evening News") && app.shows("News TV") && app.shows("LIVE") })
            assertTrue(app.tap("Play"))
            val played = generateSequence { shadowOf(app.activity).nextStartedActivity }.firstOrNull { it.component?.className == FullscreenVideoActivity::class.java.name }
            assertEquals(7, played?.getIntExtra("channel_id", -1))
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
