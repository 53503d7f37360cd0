/*
 * Follows bob, posts his truth, turns on tv in the store and adds channel 7. It then starts
 * alice's app inside ComposerAppKit.withFiniteFrames. The test waits until the feed shows the
 * "Live now" carousel beside bob's truth, then polls the store's stream records until one for
 * channel 7 appears.
 */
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
import stubs.server.channel

/**
 * The live content carousel from the app's start: with a channel on air, alice's
 * Following feed shows the "Live now" carousel, whose centred channel asks the server for its stream.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LiveContentCarouselAppJobTest {
    @Test
    fun theChannelsOnAirShowInTheFeedAndTheCentredOnePlays() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        stub.post("bob", "Watching the news")
        synchronized(stub.store) { stub.store.tv = true }
        // 7 is the channel id that streams() matches below.
        stub.channel(7, "News TV", "Evening News")
        // Counts stream entries whose first element is channel 7, read under the store lock like
        // the other store accesses; entries for any other channel are ignored.
        fun streams() = synchronized(stub.store) { stub.store.video.streams.values.count { it.first == 7 } }

        app.galtanex.ComposerAppKit.withFiniteFrames { RunningApp("alice", "secret123") }.use { app ->
            assertTrue("the carousel in the feed: ${app.texts()}", app.waitFor { app.shows("Live now") && app.shows("Watching the news") })
            // > 0 rather than == 1: any stream fetch for channel 7 passes.
            assertTrue("the centred channel's stream fetched", app.waitFor { streams() > 0 })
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
