/*
 * Posts a video on the server, starts the app signed in, and follows the fullscreen player through
 * play, pause, the speed sheet and picture-in-picture. The feed's Fullscreen tap only records a
 * started intent. The test builds FullscreenVideoActivity from that intent itself and reads its
 * videoManager's stateFlow to check playback. The app and the fullscreen activity are closed in
 * nested finally blocks, the inner one first, so a failed assertion leaks neither. The companion
 * starts one server per class, seeded with the account AppKit signs in with.
 */
package com.torletor.app.features.video.fullscreen

import app.chat.model.StandardVideoItem
import app.AppKit
import com.torletor.core.data.models.VideoSpeed
import com.torletor.core.ui.video.VideoLocation
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import stubs.server.postWithMedia

/**
 * From the app's start: alice's truth with a video, its inline player's Fullscreen button in
 * the feed opens the fullscreen player, which plays the stand-in's video file through the app's player;
 * its controls pause it and show it paused, and its settings sheet leads to the speed sheet, which shows the speed and changes it; its
 * picture-in-picture button shrinks it, and the window's action plays/pauses it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class FullscreenVideoAppJobTest {

    @Test
    fun aTruthsVideoPlaysFullscreenAndPausesAndChangesSpeed() {
        // The double unwrap reaches the stub server, which can create posts with media directly.
        val stub = server!!.server!!
        val truth = stub.postWithMedia("alice", "My clip", "video")
        // single() fails unless the post has exactly one media item. Its id is later compared with
        // the playing item.
        val mediaId = truth.media.single().id

        val app = AppKit("alice", "pw-alice-123")
        try {
            // The tap sits inside waitFor, so it is retried until the post is shown and the tap
            // succeeds.
            assertTrue("the video truth's Fullscreen: " + app.texts(), app.waitFor { app.shows("My clip") && app.tap("Fullscreen") })

            val started = shadowOf(app.activity).nextStartedActivity
            assertNotNull("the fullscreen player was started", started)
            assertEquals(FullscreenVideoActivity::class.java.name, started.component?.className)
            // setup() takes the activity to resumed with the same intent the feed started.
            val fullscreen = Robolectric.buildActivity(FullscreenVideoActivity::class.java, started).setup()
            try {
                val player = fullscreen.get().videoManager
                // The id check rejects state that belongs to any other player, even if that player
                // is playing.
                assertTrue("playing: " + player.stateFlow.value, app.waitFor {
                    player.stateFlow.value.playerId == FullscreenVideoActivity.PLAYER_ID && player.stateFlow.value.isPlaying
                })
                val state = player.stateFlow.value
                                assertEquals(mediaId, state.videoItem?.id)
                assertEquals(VideoLocation.FULLSCREEN, state.location)
                assertTrue(app.shows("Pause"))
                assertTrue(app.tap("Pause"))
                // The label must turn to Play and the player must report not playing; both the UI
                // and the state are checked.
                assertTrue("paused: " + app.texts(), app.waitFor { app.shows("Play") && !player.stateFlow.value.isPlaying })

                // The settings sheet leads to the first commit's fullscreen speed sheet.
                assertTrue(app.tap("Video settings"))
                assertTrue("the settings sheet: " + app.texts(), app.waitFor { app.shows("Playback speed") })
                assertTrue(app.tap("Playback speed"))
                // A check mark prefixes the current speed, so the marked Normal confirms the
                // starting speed before it is changed.
                assertTrue("the speed sheet: " + app.texts(), app.waitFor { app.shows("1.5x") && app.shows("✓ Normal") })
                assertTrue(app.tap("1.5x"))
                // Two conditions are required: the sheet has closed (1.5x is no longer shown), and
                // the manager's item for this media id has the new speed.
                assertTrue("speed taken: " + app.texts(), app.waitFor {
                    (player.videoItemFor(mediaId) as StandardVideoItem).videoSpeed == VideoSpeed.ONE_AND_A_HALF && !app.shows("1.5x")
                })
                assertTrue(app.tap("Video settings"))
                assertTrue(app.waitFor { app.shows("Playback speed") })
                assertTrue(app.tap("Playback speed"))
                // Reopening the sheet must show the mark moved to 1.5x and gone from Normal.
                assertTrue(app.waitFor { app.shows("✓ 1.5x") })
                assertFalse(app.shows("✓ Normal"))
                assertTrue(app.tap("✓ 1.5x"))

                // Picture-in-picture: the controls' button shrinks the screen; its window's action plays/pauses.
                assertTrue(app.tap("Picture in picture"))
                assertTrue(app.waitFor { fullscreen.get().isInPictureInPictureMode })
                // The state is sampled before the broadcast, so the check expects the opposite of
                // whatever it was.
                val wasPlaying = player.stateFlow.value.isPlaying
                // setPackage keeps the broadcast within the app's own package.
                fullscreen.get().sendBroadcast(
                    android.content.Intent("com.torletor.app.video.PIP_PLAY_PAUSE").setPackage(fullscreen.get().packageName)
                )
                assertTrue("toggled by the picture-in-picture action", app.waitFor { player.stateFlow.value.isPlaying != wasPlaying })
            } finally {
                // The fullscreen activity is taken through pause, stop and destroy before the app
                // is closed in the outer finally.
                fullscreen.pause().stop().destroy()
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
