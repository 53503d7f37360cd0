package app.messaging

import app.navigation.routes.ScrollingVideoRoute
import app.AppKit
import com.torletor.app.ts.TruthActivity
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
 * The vertical video feed's cache rule: once alice's profile has shown its Media tab, the
 * feed opened at a video of that tab (from its tile in the tab's grid)
 * takes the tab's page from the media cache and asks the server for nothing; opened at a truth the
 * tab never showed, it loads the profile's truths from the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class ScrollingVideoCacheAppJobTest {

    @Test
    fun theFeedOpensFromTheMediaTabsPageWithoutAskingTheServer() {
        val stub = server!!.server!!
        val clip = stub.postWithMedia("alice", "My clip", "video")
        val alice = stub.account("alice").id
        val statusesOfAlice = "/api/v1/accounts/$alice/statuses"

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("drawer_profile"))
            assertTrue(app.tap("Media"))
            val mediaTab = app.waitFor { app.shows("media_grid_video_tile") }
            assertTrue("the media tab: " + app.texts(), mediaTab)
            val before = stub.recentRequests.count { it.contains(statusesOfAlice) }

            val activity = app.activity as TruthActivity
            // The tab's grid opens the feed at the video's tile.
            val density = app.activity.resources.displayMetrics.density
            assertTrue(app.tapPicture { w, h -> w > 100 * density && kotlin.math.abs(w - h) < 10 })
            val player = activity.videoManager
            val opened = app.waitFor { app.showsText("My clip") && app.shows("scrolling_video") }
            assertTrue("the video page: " + app.texts(), opened)
            assertTrue("playing: " + player.stateFlow.value, app.waitFor {
                player.stateFlow.value.let { it.isPlaying && it.videoItem?.id == clip.media.single().id && it.location == VideoLocation.FEED }
            })
            assertEquals("no request for the feed", before, stub.recentRequests.count { it.contains(statusesOfAlice) })

            // A truth the Media tab never showed: the feed asks the server.
            val later = stub.postWithMedia("alice", "A later clip", "video")
            activity.navHandler.navigate(ScrollingVideoRoute.profileMediaRoute(alice, later.id))
            val later2 = app.waitFor { app.showsText("A later clip") }
            assertTrue("the later video: " + app.texts(), later2)
            assertTrue(stub.recentRequests.count { it.contains(statusesOfAlice) } > before)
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
