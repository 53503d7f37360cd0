/*
 * Opens bob's profile through alice's followers list, switches to the Media tab and checks both
 * kinds of tile. The video tile is found by its size and tapped. The test then polls the
 * activity's video manager until it plays the clip's one media item in the feed location. Back
 * returns to the grid, and the picture tile from there opens the media viewer.
 */
package app.profile

import app.AppKit
import com.torletor.app.ts.TruthActivity
import com.torletor.core.ui.video.VideoLocation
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
import stubs.server.postWithMedia
import kotlin.math.abs

/**
 * A profile's media tab is the first commit's grid; its video tile opens the
 * scrolling video feed of the account's media at that video, which plays there; its picture tile
 * opens the media viewer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class ProfileMediaGridAppJobTest {

    @Test
    fun theMediaGridOpensTheVideoFeedAndTheViewer() {
        val stub = server!!.server!!
        // One picture post and one video post give the grid one tile of each kind; the clip's post
        // is kept so its media id can be matched later.
        stub.postWithMedia("bob", "Bob's picture", "image")
        val clip = stub.postWithMedia("bob", "Bob's clip", "video")
        // Bob following alice puts him in her followers list, the route to his profile.
        stub.follow("bob", "alice")

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue("the drawer's user row", app.tap("drawer_profile"))
            // The tap is retried inside the wait, since the count can be missing until the profile
            // has loaded.
            assertTrue("her followers count opens the lists", app.waitFor { app.tap("1 Followers") })
            assertTrue("the Followers chip", app.tap("filter_followers"))
            assertTrue("bob's row: " + app.texts(), app.waitFor { app.shows("@bob") })
            assertTrue(app.tap("@bob"))
            assertTrue("bob's profile: " + app.texts(), app.waitFor { app.shows("Bob's clip") })
            assertTrue(app.tap("Media"))
            assertTrue("the grid's tiles: " + app.texts(), app.waitFor { app.shows("media_grid_video_tile") && app.shows("media_grid_image_tile") })

            // The video's tile: the grid's square picture with no label of its own.
            val density = app.activity.resources.displayMetrics.density
            // Sizes are in pixels. At density 2 a tile must be wider than 200 px and within 10 px
            // of square, so a 300 x 305 tile passes while a wide banner fails.
            assertTrue(app.tapPicture { w, h -> w > 100 * density && abs(w - h) < 10 })
            assertTrue("the video feed at bob's clip: " + app.texts(), app.waitFor { app.showsText("Bob's clip") && app.shows("scrolling_video") })
            val player = (app.activity as TruthActivity).videoManager
            assertTrue("playing in the feed: " + player.stateFlow.value, app.waitFor {
                // single fails unless the clip has exactly one media item; the player must also
                // report that it is playing and that it is in the FEED location.
                player.stateFlow.value.let { it.isPlaying && it.videoItem?.id == clip.media.single().id && it.location == VideoLocation.FEED }
            })

            (app.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            // Back from the video feed must land on the grid again.
            assertTrue("the grid again: " + app.texts(), app.waitFor { app.shows("media_grid_image_tile") })
            assertTrue(app.tap("media_grid_image_tile"))
            assertTrue("the media viewer: " + app.texts(), app.waitFor { app.shows("media_viewer") })
        } finally {
            app.close()
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
