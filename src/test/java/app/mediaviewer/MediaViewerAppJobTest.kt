package app.mediaviewer

import app.AppKit
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import stubs.server.postWithMedia

/**
 * From the app's start: alice's truth with two pictures, tapped on her profile's Media tab,
 * opens the media viewer on its first picture with a dot per picture (no player is started for
 * it), over the whole screen (no tabs under it); closing the viewer returns to the profile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class MediaViewerAppJobTest {

    @Test
    fun aTruthsPicturesOpenInTheViewerAndItCloses() {
        val stub = server!!.server!!
        stub.postWithMedia("alice", "Holiday", "image", "image")

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("drawer_profile"))
            assertTrue(app.tap("Media"))
            assertTrue("the media tab: " + app.texts(), app.waitFor { app.tap("media_grid_image_tile") })

            assertTrue("the viewer: " + app.texts(), app.waitFor {
                app.shows("media_viewer") && app.shows("media_viewer_page_0") && app.shows("media_viewer_indicator")
            })
            assertNull("no fullscreen player for pictures", shadowOf(app.activity).nextStartedActivity)
            assertFalse("no tabs under the viewer: " + app.texts(), app.shows("bottom_nav_Feeds"))

            assertTrue(app.tap("media_viewer_close"))
            assertTrue("back on the profile: " + app.texts(), app.waitFor { !app.shows("media_viewer") && app.shows("profile_screen") })
            assertFalse(app.shows("media_viewer_indicator"))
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
