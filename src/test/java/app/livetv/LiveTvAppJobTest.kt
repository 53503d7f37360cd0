package app.livetv

import android.content.Intent
import android.net.Uri
import app.chat.model.LiveTVItem
import app.AppKit
import app.galtanex.ComposerAppKit
import com.torletor.app.ts.TruthActivity
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import com.torletor.core.ui.video.VideoLocation
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import stubs.server.channel

/**
 * From the app's start: with a live show on air above alice's feed, its channel's link
 * (what the show's chip opens) plays the channel live in the fullscreen player (the stream the stand-in hands
 * out for the channel, at the live edge, marked LIVE); a channel the server does not know says the
 * video is not available.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class LiveTvAppJobTest {

    @Test
    fun aLiveShowInTheFeedPlaysItsChannelLive() {
        val stub = server!!.server!!
        stub.channel(7, "News TV", "Evening News")

        // The feed stays under the channel's link and animates on while the player comes up (whose
        // setup runs the main looper until it is idle), so its endless frame loops are cut.
        val app = ComposerAppKit.withFiniteFrames { AppKit("alice", "pw-alice-123") }
        try {
            // The feed and its live shows load at the app's start (slow on a busy machine).
            assertTrue("the live show: " + app.texts(), (1..3).any { app.waitFor { app.shows("Evening News") } })
            // A tap on the chip opens the show's link (its redirect URL, the channel's page on the
            // service); the launcher activity (single task) gets that link as a new intent.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse(server!!.baseUrl + "tv/channels/7"))
                .setClassName(app.activity, TruthActivity::class.java.name)
            app.controller.newIntent(link)

            var started: Intent? = null
            val others = mutableListOf<Intent>()
            assertTrue("the fullscreen player for the channel (started: $others) " + app.texts(), app.waitFor {
                generateSequence { shadowOf(app.activity).nextStartedActivity }.forEach { intent ->
                    if (intent.component?.className == FullscreenVideoActivity::class.java.name) started = intent else others.add(intent)
                }
                started != null
            })
            val fullscreen = Robolectric.buildActivity(FullscreenVideoActivity::class.java, started).setup()
            try {
                val player = fullscreen.get().videoManager
                assertTrue("the stream: " + app.texts(), app.waitFor { player.stateFlow.value.currentStreamUrl != null })
                val state = player.stateFlow.value
                val item = state.videoItem as LiveTVItem
                assertEquals(7, item.channelId)
                assertEquals("Evening News", item.displayName)
                assertEquals(VideoLocation.FULLSCREEN, state.location)
                assertEquals(0L, state.currentLiveStreamDelay)
                val token = state.currentStreamUrl!!.substringAfter("token=").substringBefore('&')
                assertEquals(7 to 0L, synchronized(stub.store) { stub.store.video.streams[token] })
                assertTrue(app.waitFor { app.shows("LIVE") })
            } finally {
                fullscreen.pause().stop().destroy()
            }

            val unknown = Robolectric.buildActivity(
                FullscreenVideoActivity::class.java,
                Intent(app.activity, FullscreenVideoActivity::class.java).putExtra("channel_id", 99),
            ).setup()
            try {
                assertTrue("an unknown channel: " + app.texts(), app.waitFor { app.shows("This video is not available.") })
            } finally {
                unknown.pause().stop().destroy()
            }
        } finally {
            app.close()
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
