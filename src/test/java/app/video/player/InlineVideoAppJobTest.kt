package app.video.player

import app.chat.model.StandardVideoItem
import app.timeline.feeds.RunningApp
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import com.torletor.core.data.models.VideoSpeed
import com.torletor.core.ui.video.VideoLocation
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
import stubs.server.postWithMedia

/**
 * From the app's start: a followed account's truth with a video plays inline in the home
 * feed (the stand-in's video file through the app's player), its controls show and change the
 * player's state (muted, paused), a tap on the video hides and shows them, and its settings sheet
 * leads to the speed sheet, whose choice the player takes; after a switch of the feeds' tabs the
 * video shown plays.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class InlineVideoAppJobTest {

    @Test
    fun aVideoInTheHomeFeedPlaysInlineMutesPausesAndChangesSpeed() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val mediaId = stub.postWithMedia("bob", "Bob's clip", "video").media.single().id

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the video truth in the feed: " + app.texts(), app.waitFor { app.shows("Bob's clip") })
            val player = (app.activity as TruthActivity).videoManager
            // Autoplay: the video plays in its card.
            assertTrue("playing inline: " + player.stateFlow.value, app.waitFor {
                player.stateFlow.value.let { it.isPlaying && it.videoItem?.id == mediaId && it.location == VideoLocation.FEED } && app.shows("Pause")
            })

            assertTrue(app.tap("Mute"))
            assertTrue("muted: " + app.texts(), app.waitFor { app.shows("Unmute") && player.isMuted.value })
            assertTrue(app.tap("Pause"))
            assertTrue("paused: " + app.texts(), app.waitFor { app.shows("Play") && !player.stateFlow.value.isPlaying })
            // A tap on the video hides its controls, another shows them again.
            assertTrue(app.tap("video_$mediaId"))
            assertTrue("controls hidden: " + app.texts(), app.waitFor { !app.shows("Unmute") && !app.shows("Play") })
            assertTrue(app.tap("video_$mediaId"))
            assertTrue("controls shown: " + app.texts(), app.waitFor { app.shows("Unmute") && app.shows("Play") })

            assertTrue(app.tap("Video settings"))
            assertTrue("the settings sheet: " + app.texts(), app.waitFor { app.shows("Playback speed") })
            assertTrue(app.tap("Playback speed"))
            assertTrue("the speed sheet: " + app.texts(), app.waitFor { app.shows("1.5x") && app.shows("✓ Normal") })
            assertTrue(app.tap("1.5x"))
            assertTrue("speed taken: " + app.texts(), app.waitFor {
                (player.videoItemFor(mediaId) as StandardVideoItem).videoSpeed == VideoSpeed.ONE_AND_A_HALF && !app.shows("1.5x")
            })
            assertEquals(mediaId, player.stateFlow.value.videoItem?.id)

            // The truth is in For You too: the video shown plays after each switch of the feeds'
            // tabs, once the page turned and the page left went (its card stops only its own player).
            for (tab in listOf("For You", "Following")) {
                assertTrue(app.tap(tab))
                start.Screen.settle(1500)
                assertTrue("playing in $tab: " + app.texts(), app.waitFor { player.stateFlow.value.isPlaying && app.shows("Pause") })
            }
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
